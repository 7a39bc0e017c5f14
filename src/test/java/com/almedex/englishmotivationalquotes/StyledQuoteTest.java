/*
 * Opens EditActivity with a fixed quote under the extra abc and checks its controls: background
 * colour and gradient, a text size seek bar, a text colour dialog and the back button, then saving
 * the styled view as a JPEG into a BestHindiAttitude folder on external storage and sharing it.
 * Other tests make storage fail, either with a file standing where the folder goes or with content
 * streams that throw on close, and walk the storage permission request through denial and then
 * grant.
 */
package com.almedex.englishmotivationalquotes;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** EditActivity: styling the quote handed to it, then saving and sharing it as an image. */
@RunWith(RobolectricTestRunner.class)
public class StyledQuoteTest {
    static final String QUOTE = "Well begun is half done.";

    static EditActivity openEditor() {
        // QuoteJobsTest.open sets the activity up and idles the main looper, so the screen is
        // ready when returned.
        return QuoteJobsTest.open(EditActivity.class, new Intent().putExtra("abc", QUOTE));
    }

    @Test
    public void styleChangesBackgroundTextSizeAndTextColour() {
        EditActivity editor = openEditor();
        TextView title = editor.findViewById(R.id.movie_title);
        assertEquals(QUOTE, title.getText().toString());

        editor.findViewById(R.id.bgcolore_id).performClick();
        // Alpha 255 means the chosen background colour is fully opaque.
        assertEquals(255, Color.alpha(((ColorDrawable) editor.findViewById(R.id.view).getBackground()).getColor()));
        editor.findViewById(R.id.bggradient_id).performClick();
        assertTrue(editor.findViewById(R.id.view).getBackground() instanceof GradientDrawable);

        editor.findViewById(R.id.textsize_id).performClick();
        assertEquals(TextView.VISIBLE, editor.findViewById(R.id.linearlayout_seekbarholder).getVisibility());
        SeekBar seekBar = editor.findViewById(R.id.seekbar);
        // getTextSize is in pixels; dividing by scaledDensity gives sp, so the checks hold at any
        // test density.
        float density = editor.getResources().getDisplayMetrics().scaledDensity;
        seekBar.setProgress(5);
        // Progress 5 gives 23sp and progress 2 gives 20sp, so the size follows 18 plus the
        // progress.
        assertEquals(23f, title.getTextSize() / density, 0.01f);
        seekBar.setProgress(2);
        assertEquals(20f, title.getTextSize() / density, 0.01f);
        // The size label is checked after the drag-end call, which is made by hand since
        // setProgress sends no touch events.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("2/" + seekBar.getMax(), ((TextView) editor.findViewById(R.id.fontsizetx)).getText().toString());

        editor.findViewById(R.id.textcolor_id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the dialog's button posted before the colour is read.
        shadowOf(getMainLooper()).idle();
        // Accepting the dialog without picking another colour must leave the text in colorPrimary.
        assertEquals(editor.getColor(R.color.colorPrimary), title.getCurrentTextColor());

        editor.findViewById(R.id.back_bbtn).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesAJpegIntoTheFolderAndItsSnackbarShares() throws Exception {
        // Granted first so the tap saves at once instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditActivity editor = openEditor();
        editor.findViewById(R.id.download_button).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "BestHindiAttitude").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] image = Files.readAllBytes(saved[0].toPath());
        // Every JPEG begins with the bytes 0xFF 0xD8, so this checks the file is a JPEG and not
        // just named like one.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{image[0], image[1]});
        assertEquals("Image saved in BestHindiAttitude folder", ShadowToast.getTextOfLatestToast());

        // Idling lets the Snackbar that follows a save appear so its action can be found.
        shadowOf(getMainLooper()).idle();
        editor.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertSharesAnImage(shadowOf(editor));
    }

    @Test
    public void shareSendsTheStyledImage() {
        EditActivity editor = openEditor();
        editor.findViewById(R.id.sharebtn_id).performClick();
        assertSharesAnImage(shadowOf(editor));
    }

    static void assertSharesAnImage(ShadowActivity editor) {
        // Consumes the next started activity, which must be a chooser wrapping an image send with
        // a stream extra.
        Intent chooser = editor.getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A write or an insert that fails is told as such, and nothing is shared. */
    @Test
    public void saveAndShareSayWhenTheImageCannotBeStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditActivity editor = openEditor();
        File folder = new File(Environment.getExternalStorageDirectory(), "BestHindiAttitude");
        // A plain file named like the folder stops the folder from being created, so the save must
        // fail with a toast and no Snackbar.
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.download_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(editor.findViewById(com.google.android.material.R.id.snackbar_action));

        assertTrue(folder.delete());
        // With the file gone this save succeeds, leaving its Snackbar for the share checks below.
        editor.findViewById(R.id.download_button).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        // After the insert ids are reset, image rows numbered 1 and 2 each get a stream that
        // accepts writes but throws on close, one for each of the two shares below.
        resolver.setNextDatabaseIdForInserts(0);
        for (int id = 1; id <= 2; id++) {
            resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), new OutputStream() {
                @Override
                public void write(int b) {
                }

                @Override
                public void close() throws IOException {
                    throw new IOException("storage unavailable");
                }
            });
        }
        // Both the Snackbar action and the share button must report the failure and start nothing.
        int[] shares = {com.google.android.material.R.id.snackbar_action, R.id.sharebtn_id};
        for (int share : shares) {
            editor.findViewById(share).performClick();
            assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(editor).getNextStartedActivity());
        }
    }

    @Test
    public void saveAsksForTheStoragePermissionWhenNotGranted() {
        EditActivity editor = openEditor();
        editor.findViewById(R.id.download_button).performClick();
        // Without the grant, the tap must request WRITE_EXTERNAL_STORAGE and write nothing yet.
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        File folder = new File(Environment.getExternalStorageDirectory(), "BestHindiAttitude");
        assertFalse(folder.exists());

        // A denial must give a toast and leave a dialog showing.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once granted, the result callback itself carries out the save, so one file appears
        // without another tap.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.showedToast("Permission Granted"));
        assertEquals(1, folder.listFiles().length);
        assertEquals("Image saved in BestHindiAttitude folder", ShadowToast.getTextOfLatestToast());
    }
}
