/*
 * Checks three rules under Robolectric: OfflineStorage returns a stored list unchanged; a category
 * screen whose database file lacks its node, is malformed or is absent ends with an empty list;
 * and scrolled, recycled cards in a long list show a red heart only for the favourite's text. The
 * database tests set firebase.database.file themselves, and resetDatabase clears it after each
 * test.
 */
package com.almedex.englishmotivationalquotes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The rules that the screens rest on: the favourites store, the hearts of recycled cards and the database's error paths. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void resetDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void offlineStorageKeepsTheListInOrderAndAnswersEmpty() {
        OfflineStorage storage = new OfflineStorage(RuntimeEnvironment.getApplication());
        // An unset key reads as "", which must split to an empty list rather than to a list
        // holding one empty string.
        assertEquals(new ArrayList<String>(), storage.getListString("fav"));
        assertEquals("", storage.getString("fav"));

        // Items with a comma and a line break must come back whole, since neither is the
        // separator.
        ArrayList<String> quotes = new ArrayList<>(Arrays.asList("Second, with a comma", "First\non two lines", "Third"));
        storage.putListString("fav", quotes);
        // A second OfflineStorage reads the same preferences file, so the list outlives the
        // instance that wrote it.
        assertEquals(quotes, new OfflineStorage(RuntimeEnvironment.getApplication()).getListString("fav"));

        // An empty list is stored as "" and so reads back as empty too.
        storage.putListString("fav", new ArrayList<String>());
        assertEquals(new ArrayList<String>(), storage.getListString("fav"));
    }

    /** A missing node ends the loading with nothing listed; an unreadable file shows its error in place of the loading text. */
    @Test
    public void aMissingNodeOrUnreadableFileListsNothing() throws IOException {
        File other = folder.newFile();
        Files.write(other.toPath(), "{\"Confidence\":{\"k\":{\"des\":\"Elsewhere\"}}}".getBytes());
        File malformed = folder.newFile();
        Files.write(malformed.toPath(), "{\"StoicQuotes\":{".getBytes());
        // Three cases: a file without a StoicQuotes node, a truncated file, and a path where no
        // file exists.
        String[] files = {other.getPath(), malformed.getPath(), new File(folder.getRoot(), "absent.json").getPath()};
        for (String file : files) {
            System.setProperty("firebase.database.file", file);
            Activity stoic = QuoteJobsTest.openCategory(QuoteJobsTest.SCREENS[6]);
            assertEquals(0, ((RecyclerView) stoic.findViewById(R.id.recyclerview_demo)).getAdapter().getItemCount());
            TextView loading = stoic.findViewById(R.id.textview_iidi);
            // The identity comparison with files[0] works because file is taken from the same
            // array; the missing-node case is the one that hides the loading text.
            assertEquals(file == files[0] ? View.INVISIBLE : View.VISIBLE, loading.getVisibility());
            assertEquals(file != files[0], loading.getText().toString().contains("Exception"));
            assertEquals(View.INVISIBLE, stoic.findViewById(R.id.progressbar_id).getVisibility());
        }
    }

    /** Scrolled to its end, a long list shows a red heart on no card but the favourite's. */
    @Test
    public void aRecycledCardShowsARedHeartOnlyForAFavourite() throws IOException {
        // Each node gets twenty children, k101 to k120, whose texts run from "Confidence 1." to
        // "Confidence 20." for Confidence, more than fit on screen at once.
        StringBuilder json = new StringBuilder("{");
        for (Object[] screen : QuoteJobsTest.SCREENS) {
            json.append(json.length() > 1 ? "," : "").append('"').append(screen[1]).append("\":{");
            for (int i = 1; i <= 20; i++) {
                json.append(i > 1 ? "," : "").append("\"k").append(100 + i).append("\":{\"des\":\"").append(screen[1]).append(' ').append(i).append(".\"}");
            }
            json.append('}');
        }
        QuoteJobsTest.useDatabase(folder, json.append('}').toString());
        for (Object[] screen : QuoteJobsTest.SCREENS) {
            Activity activity = QuoteJobsTest.openCategory(screen);
            QuoteJobsTest.cardButton(activity, 0, R.id.favourite_button).performClick();
            RecyclerView list = activity.findViewById(R.id.recyclerview_demo);
            // Scrolls 200 pixels at a time until the list cannot go further, checking every
            // attached card after each step; the assertion message is the card's text.
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, 200);
                for (int row = 0; row < list.getChildCount(); row++) {
                    String text = QuoteJobsTest.cardText(activity, R.id.recyclerview_demo, row);
                    assertEquals(text, text.equals(screen[1] + " 1."), QuoteJobsTest.isRed(QuoteJobsTest.cardButton(activity, row, R.id.favourite_button)));
                }
            }
            // The last attached card must be adapter position 19, the twentieth quote, proving the
            // scroll reached the end.
            assertEquals(19, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        }
    }
}
