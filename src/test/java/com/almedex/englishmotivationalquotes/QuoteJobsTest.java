/*
 * Drives the app under Robolectric as a user would: the launcher's buttons, then on each of the
 * eight category screens the card actions for favouriting, copying, sharing, editing, viewing
 * alone and hearing, plus the favourites, credits and menu screens. Before each test writeDatabase
 * writes a JSON file with two quotes under every category node and points the system property
 * firebase.database.file at it, and resetDatabase clears the property afterwards. Helpers open a
 * screen and idle the main looper, then find cards by their on-screen row, so assertions can name
 * a card by position and its expected text by quote().
 */
package com.almedex.englishmotivationalquotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.englishmotivationalquotes.Activity.AffairmationMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.BusinessMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.ConfidenceActivity;
import com.almedex.englishmotivationalquotes.Activity.CreditImage;
import com.almedex.englishmotivationalquotes.Activity.ExamMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.FavoriteActivity;
import com.almedex.englishmotivationalquotes.Activity.GratitudeMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.MoneyMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.StoicQuotesActivity;
import com.almedex.englishmotivationalquotes.Activity.SuccessfulPeopleQuotesActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does from the launcher and on the eight category screens, one test each. */
@RunWith(RobolectricTestRunner.class)
public class QuoteJobsTest {
    /**
     * Expected at the end of every shared quote, after four line breaks.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.almedex.englishmotivationalquotes.Activity";
    // Each category screen with the database node it reads and the title it shows.
    static final Object[][] SCREENS = {
            {AffairmationMotivationActivity.class, "Affirmation", "Affirmation Quotes"},
            {BusinessMotivationActivity.class, "BusinessMotivation", "Business Motivation  Quotes"},
            {ConfidenceActivity.class, "Confidence", "Confidence Quotes"},
            {ExamMotivationActivity.class, "ExamMotivation", "ExamMotivation Quotes"},
            {GratitudeMotivationActivity.class, "GratitudeMotivation", "GratitudeMotivation Quotes"},
            {MoneyMotivationActivity.class, "MoneyMotivation", "MoneyMotivation Quotes"},
            {StoicQuotesActivity.class, "StoicQuotes", "Stoic Quotes  "},
            {SuccessfulPeopleQuotesActivity.class, "SuccessfulPeople", "SuccessfulPeople Quotes"},
    };

    /**
     * Gives each test a fresh folder, removed afterwards, for the database files written by
     * useDatabase.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Points the database stand-in at a file holding two quotes under each screen's node. */
    @Before
    public void writeDatabase() throws IOException {
        useDatabase(folder, database(""));
    }

    /** Two quotes under each screen's node, then the children given. */
    static String database(String more) {
        // For the Affirmation row this builds "Affirmation":{"k1":{"des":"Affirmation one,
        // first"},"k2":{"des":"Affirmation two"}}, with more placed after k2 inside the node's
        // braces so a caller can add children such as a k3.
        StringBuilder json = new StringBuilder("{");
        for (Object[] screen : SCREENS) {
            // A comma goes before every node but the first, since only the opening brace makes the
            // length exactly 1.
            json.append(json.length() > 1 ? "," : "").append('"').append(screen[1]).append("\":{")
                    .append("\"k1\":{\"des\":\"").append(screen[1]).append(" one, first\"},")
                    .append("\"k2\":{\"des\":\"").append(screen[1]).append(" two\"}").append(more).append('}');
        }
        return json.append("}").toString();
    }

    @After
    public void resetDatabase() {
        // Cleared so no later test reads a file from a folder the rule has already removed.
        System.clearProperty("firebase.database.file");
    }

    static void useDatabase(TemporaryFolder folder, String json) throws IOException {
        // A new file on each call, so calling it again within one test moves the property to new
        // content without overwriting the earlier file.
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create, resume and visible; idling the main looper then
        // runs work posted during those steps, so the lists are filled before the test looks at
        // them.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static Activity openCategory(Object[] screen) {
        return open((Class<? extends Activity>) screen[0], null);
    }

    static String quote(Object[] screen, int card) {
        // Mirrors the two texts database writes: card 0 is the k1 quote and any other card number
        // the k2 quote; for Stoic, card 0 gives "StoicQuotes one, first".
        return screen[1] + (card == 0 ? " one, first" : " two");
    }

    /** The card at that row of the screen's list, top first. */
    static View card(Activity activity, int id, int row) {
        // Attached children are not kept in screen order once cards are recycled, so they are
        // sorted by their top edge; row therefore counts attached cards from the top, not adapter
        // positions.
        RecyclerView list = activity.findViewById(id);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildAt(i));
        }
        cards.sort((a, b) -> a.getTop() - b.getTop());
        return cards.get(row);
    }

    static View cardButton(Activity activity, int row, int button) {
        return card(activity, R.id.recyclerview_demo, row).findViewById(button);
    }

    static String cardText(Activity activity, int id, int row) {
        return ((TextView) card(activity, id, row).findViewById(R.id.movie_descriptin_details_demo_more)).getText().toString();
    }

    @Test
    public void startShowsAWayIntoEachScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be MainActivity, or the rest of the test would check the
        // wrong screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = open(MainActivity.class, launch);
        List<Class<?>> expected = new ArrayList<>();
        for (Object[] screen : SCREENS) {
            expected.add((Class<?>) screen[0]);
        }
        expected.addAll(Arrays.asList(FavoriteActivity.class, CreditImage.class));
        // The content view's first child is MainActivity's ScrollView, and its first child is the
        // button column.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        // Ten buttons: the eight categories in SCREENS order, then favourites and credits,
        // matching the order of MainActivity's arrays.
        assertEquals(expected.size(), buttons.getChildCount());
        for (int i = 0; i < expected.size(); i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // screen started by this click.
            assertEquals(expected.get(i).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void browseListsTheNodesQuotesAndHidesTheLoadingViews() {
        for (Object[] screen : SCREENS) {
            Activity activity = openCategory(screen);
            assertEquals(screen[2], ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle());
            assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview_demo)).getAdapter().getItemCount());
            assertEquals(quote(screen, 0), cardText(activity, R.id.recyclerview_demo, 0));
            assertEquals(quote(screen, 1), cardText(activity, R.id.recyclerview_demo, 1));
            // Both loading views must be hidden once the quotes have arrived.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.textview_iidi).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar_id).getVisibility());
        }
    }

    /** A change to the node is listed once on an open screen and reaches no closed one. */
    @Test
    public void browseListsAChangedNodeOnceAndAClosedScreenStopsListening() throws IOException {
        // Each screen is opened twice: the copy added to open stays running, while the copy added
        // to closed is taken through pause, stop and destroy before the data changes.
        List<RecyclerView> open = new ArrayList<>();
        List<RecyclerView> closed = new ArrayList<>();
        for (Object[] screen : SCREENS) {
            for (List<RecyclerView> lists : Arrays.asList(open, closed)) {
                @SuppressWarnings("unchecked")
                ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
                shadowOf(getMainLooper()).idle();
                lists.add(controller.get().findViewById(R.id.recyclerview_demo));
                if (lists == closed) {
                    controller.pause().stop().destroy();
                }
            }
        }
        // Every node gains a third child, k3, written to a new file.
        useDatabase(folder, database(",\"k3\":{\"des\":\"Added\"}"));
        // Advances the main looper's clock by one second so work delayed after the change has run
        // before the counts are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < SCREENS.length; i++) {
            // Three, not four or more, shows the change was listed once and not appended on top of
            // the old two; two on a destroyed screen shows it no longer receives changes.
            assertEquals(3, open.get(i).getAdapter().getItemCount());
            assertEquals(2, closed.get(i).getAdapter().getItemCount());
        }
    }

    static boolean isRed(View heart) {
        // Compares the drawable resource the heart's background was created from, so a heart
        // counts as red only when set from ic_favorite_red_24dp.
        return shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.ic_favorite_red_24dp;
    }

    @Test
    public void favouriteStoresTheQuoteOnceAndTurnsTheHeartRed() {
        OfflineStorage storage = new OfflineStorage(RuntimeEnvironment.getApplication());
        List<String> expected = new ArrayList<>();
        // Favourites that hold each second quote inside a longer text, which makes no card a favourite.
        for (Object[] screen : SCREENS) {
            expected.add(quote(screen, 1) + " and more");
        }
        // Stored first, these eight entries must stay at the front of the list, with each new
        // favourite expected after them.
        storage.putListString("fav", new ArrayList<>(expected));
        for (Object[] screen : SCREENS) {
            Activity activity = openCategory(screen);
            View heart = cardButton(activity, 0, R.id.favourite_button);
            assertFalse(isRed(heart));
            // The first tap must append card 0's quote to the end of the stored list and turn its
            // heart red.
            heart.performClick();
            expected.add(quote(screen, 0));
            assertEquals(expected, storage.getListString("fav"));
            assertTrue(isRed(heart));
            assertEquals("This Status added to your favourite list!", ShadowToast.getTextOfLatestToast());

            // A second tap on the same heart must leave the stored list as it was, with no
            // duplicate entry.
            heart.performClick();
            assertEquals(expected, storage.getListString("fav"));
            assertEquals("Shayari already in your Favourite List!", ShadowToast.getTextOfLatestToast());

            // Opened again, the screen shows the stored quote's heart red and the other one not.
            activity = openCategory(screen);
            // After reopening, card 0 is red because its exact text is stored, while card 1 stays
            // plain although its text is part of a stored entry.
            assertTrue(isRed(cardButton(activity, 0, R.id.favourite_button)));
            assertFalse(isRed(cardButton(activity, 1, R.id.favourite_button)));
        }
    }

    @Test
    public void favouritesShowNewestFirstOrSayThereAreNone() {
        open(FavoriteActivity.class, null);
        // With nothing stored yet, opening favourites shows this toast.
        assertEquals("Nothing is Added To Favourite!!", ShadowToast.getTextOfLatestToast());

        // SCREENS[6] is the Stoic screen.
        Activity stoic = openCategory(SCREENS[6]);
        cardButton(stoic, 0, R.id.favourite_button).performClick();
        cardButton(stoic, 1, R.id.favourite_button).performClick();
        Activity favourites = open(FavoriteActivity.class, null);
        // Card 1 was favourited last, so it must head the favourites list with card 0 after it.
        assertEquals(quote(SCREENS[6], 1), cardText(favourites, R.id.favRecyclerfav, 0));
        assertEquals(quote(SCREENS[6], 0), cardText(favourites, R.id.favRecyclerfav, 1));
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        for (Object[] screen : SCREENS) {
            Activity activity = openCategory(screen);
            cardButton(activity, 1, R.id.copy_imgbtn).performClick();
            // The clip's first item must hold card 1's quote exactly.
            assertEquals(quote(screen, 1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("text copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareSendsTheQuoteAndTheStoreLink() {
        for (Object[] screen : SCREENS) {
            Activity activity = openCategory(screen);
            cardButton(activity, 1, R.id.share_imagbtn).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser wraps the actual send intent under EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // For Stoic this is "StoicQuotes two", four newlines, then STORE_LINK.
            assertEquals(quote(screen, 1) + "\n\n\n\n" + STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /** The edit button, the card's text area and the pager button each open their screen with the quote. */
    @Test
    public void editTextAreaAndPagerButtonsOpenTheirScreenWithTheQuote() {
        for (Object[] screen : SCREENS) {
            Activity activity = openCategory(screen);
            // buttons[i] on card 1 must start opened[i], with the quote under the extra abc.
            int[] buttons = {R.id.edit_imgbtn, R.id.liner_layout_view, R.id.viewpgr_imgbtn};
            Class<?>[] opened = {EditActivity.class, EditActivity.class, ViewPagerActivity.class};
            for (int i = 0; i < buttons.length; i++) {
                cardButton(activity, 1, buttons[i]).performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(opened[i].getName(), intent.getComponent().getClassName());
                assertEquals(quote(screen, 1), intent.getStringExtra("abc"));
            }
        }
    }

    @Test
    public void viewAloneShowsTheQuote() {
        Activity stoic = openCategory(SCREENS[6]);
        cardButton(stoic, 0, R.id.viewpgr_imgbtn).performClick();
        // The intent the view-alone button started is used to open ViewPagerActivity itself, so
        // the quote reaches it as the app would hand it on.
        Activity alone = open(ViewPagerActivity.class, shadowOf(stoic).getNextStartedActivity());
        // ViewPagerActivity's content is the single TextView it sets.
        TextView shown = (TextView) ((ViewGroup) alone.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(quote(SCREENS[6], 0), shown.getText().toString());
    }

    @Test
    public void hearSpeaksTheQuoteAndCancelClosesTheDialog() {
        for (Object[] screen : SCREENS) {
            Activity activity = openCategory(screen);
            cardButton(activity, 1, R.id.music_imgbtn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The most recently created TextToSpeech, read after the dialog has opened.
            TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            dialog.findViewById(R.id.playaudioBtn).performClick();
            assertEquals(quote(screen, 1), shadowOf(speech).getLastSpokenText());
            // Play must reveal the pause button, which the next step taps.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.pauseaudioBtn).getVisibility());
            dialog.findViewById(R.id.pauseaudioBtn).performClick();
            assertTrue(shadowOf(speech).isStopped());
            assertEquals("Stop..!", ((TextView) dialog.findViewById(R.id.playpausetxt)).getText().toString());
            dialog.findViewById(R.id.audioCancel).performClick();
            // Cancel must both shut the speech engine down and dismiss the dialog.
            assertTrue(shadowOf(speech).isShutdown());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void creditsShowTheCreditLayout() {
        Activity credits = open(CreditImage.class, null);
        // The credits screen's first content view is expected to be a TextView whose text begins
        // with Credits.
        TextView text = (TextView) ((ViewGroup) credits.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Credits"));
    }

    @Test
    public void menuShowsItsToastsAndUpClosesTheScreen() {
        List<Activity> screens = new ArrayList<>();
        for (Object[] screen : SCREENS) {
            screens.add(openCategory(screen));
        }
        screens.add(open(FavoriteActivity.class, null));
        for (Activity activity : screens) {
            // A MenuBuilder lets each screen inflate its options menu outside a toolbar, so its
            // items can be found and selected directly.
            MenuBuilder menu = new MenuBuilder(activity);
            activity.onCreateOptionsMenu(menu);
            activity.onOptionsItemSelected(menu.findItem(R.id.rating_id));
            assertEquals("Give us 5 Star", ShadowToast.getTextOfLatestToast());
            activity.onOptionsItemSelected(menu.findItem(R.id.shareappmenu_id));
            assertEquals("Share This App ", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            // android.R.id.home is the id an Up press sends; the isFinishing check just before
            // shows the other two items leave the screen open.
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void demoAdapterCardOpensTheQuoteAlone() {
        Activity caller = open(MainActivity.class, null);
        RecyclerView list = new RecyclerView(caller);
        // An id is needed so card() can find the list again through findViewById.
        list.setId(View.generateViewId());
        list.setLayoutManager(new LinearLayoutManager(caller));
        // Gson fills DemoModel's private des field straight from the JSON, since the class has no
        // setter.
        list.setAdapter(new DemoAdapter(caller, Arrays.asList(
                new Gson().fromJson("{\"des\":\"First\"}", DemoModel.class),
                new Gson().fromJson("{\"des\":\"Second\"}", DemoModel.class))));
        caller.setContentView(list);
        // Idling lets the list lay out its cards before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Second", cardText(caller, list.getId(), 1));
        // The click goes to the card's root view, not to one of its buttons.
        card(caller, list.getId(), 1).performClick();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Second", intent.getStringExtra("abc"));
    }
}
