// Stand-in for the Firebase Realtime Database client: one node of the JSON file.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** One snapshot per child, in the file's order; none for a missing node or a plain value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    /** Maps the node's fields onto the class; null for a missing node. */
    public <T> T getValue(Class<T> valueType) {
        // Gson sets private fields here; Firebase maps through setters and public fields.
        return new Gson().fromJson(node, valueType);
    }
}
