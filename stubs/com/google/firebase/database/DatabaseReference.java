// Stand-in for the Firebase Realtime Database client: a path into the JSON file that
// FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DatabaseReference {
    /** How often a registered listener's node is read again to see whether it changed. */
    private static final long WATCH_MILLIS = 500;

    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, Runnable> reads = new HashMap<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the node on the main thread after this call returns and hands it to the listener, then
     * again each time the node in the file has changed, until the listener is removed. A read error
     * goes to onCancelled and ends the listener, as in the real client.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable read = new Runnable() {
            private boolean delivered;
            private JsonElement last;

            @Override
            public void run() {
                JsonElement node;
                String file = System.getProperty("firebase.database.file", "stubs/database.json");
                try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                    node = JsonParser.parseReader(reader);
                    // A leading slash or an empty path gives an empty key and a null node here,
                    // while Firebase reads such paths from the root.
                    for (String key : path.split("/")) {
                        node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                    }
                } catch (Exception e) {
                    reads.remove(listener);
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                if (!delivered || !Objects.equals(node, last)) {
                    delivered = true;
                    last = node;
                    listener.onDataChange(new DataSnapshot(node));
                }
                if (reads.get(listener) == this) {
                    handler.postDelayed(this, WATCH_MILLIS);
                }
            }
        };
        reads.put(listener, read);
        handler.post(read);
        return listener;
    }

    /** Stops handing the node to the listener. */
    public void removeEventListener(ValueEventListener listener) {
        Runnable read = reads.remove(listener);
        if (read != null) {
            handler.removeCallbacks(read);
        }
    }
}
