/*
 * Robolectric tests of the settings screen and what it starts: the default rows, the fold-count
 * and direction dialogs, background picking, the promotion download from a local HTTP server, and
 * the ad banner. AsyncTasks run inline, so a download triggered by opening the screen ends before
 * open() returns, which the promotion test relies on.
 */
package qt.folding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpServer;
import com.utils.prefs.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import qlocker.common.LockerService;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.BannerAdListener;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void runTasksInline() {
        // Replaces the AsyncTask executor with one that runs each task on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Finds the adapter position holding the preference and clicks that position, as a user tap
     * would; an unknown key clicks nothing.
     */
    static void click(PreferenceActivity activity, String key) {
        final PreferenceScreen screen = activity.getPreferenceScreen();
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == activity.findPreference(key)) {
                screen.onItemClick(activity.getListView(), null, i, 0);
            }
        }
    }

    @Test
    public void opensWithDefaultsAndStartsTheLocker() {
        final SettingsActivity activity = open();
        final ListView list = activity.getListView();
        // No remote settings server runs here, so the failed download adds no promotion row.
        assertEquals(5, list.getAdapter().getCount());
        // Enable locker is the first row and starts checked, so opening the screen starts
        // LockerService.
        assertEquals("Enable locker", ((Preference) list.getAdapter().getItem(0)).getTitle());
        assertTrue(((CheckBoxPreference) activity.findPreference("enable_locker")).isChecked());
        // The defaults are six folds and horizontal folding.
        assertEquals("6", activity.findPreference("fold_num").getSummary());
        assertEquals("Fold horizontally", activity.findPreference("direction").getSummary());
        assertEquals(LockerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void foldNumberDialogSavesOnOkOnly() {
        final SettingsActivity activity = open();
        click(activity, "fold_num");
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        final SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seek_fold_num);
        final TextView count = (TextView) dialog.findViewById(R.id.fold_num);
        // Progress is the fold count minus two: progress 4 shows 6, progress 6 shows 8, and
        // progress 0 shows 2.
        assertEquals(4, seekBar.getProgress());
        assertEquals("6", count.getText().toString());
        seekBar.setProgress(6);
        assertEquals("8", count.getText().toString());
        // Cancel leaves the saved count at 6 even though the bar moved.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals(6, SettingsActivity.getFoldNum(activity));

        // The views found in the first dialog are used again, so this relies on the second click
        // showing that same dialog.
        click(activity, "fold_num");
        seekBar.setProgress(0);
        assertEquals("2", count.getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by OK run before the checks.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, SettingsActivity.getFoldNum(activity));
        assertEquals("2", activity.findPreference("fold_num").getSummary());
    }

    @Test
    public void pickedDirectionIsSavedAndShown() {
        final SettingsActivity activity = open();
        click(activity, "direction");
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 3 in the dialog's list is the vertical folding choice.
        dialog.getListView().performItemClick(null, 3, 0);
        // The pick posts the dialog's dismissal to its window, which Robolectric leaves pending.
        dialog.dismiss();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("Fold vertically", SettingsActivity.getDirection(activity));
        assertEquals("Fold vertically", activity.findPreference("direction").getSummary());
    }

    @Test
    public void initialisesCrashReportingWithTheAppIdAndGoesOn() {
        // The screen still shows after crash reporting is set up, and the first message under that
        // log tag carries the configured app id.
        assertTrue(open().getWindow().getDecorView().isShown());
        assertTrue(ShadowLog.getLogsForTag("Crittercism").get(0).msg.contains("YOUR_CRITTERCISM_APP_ID"));
    }

    /**
     * Opens the background row, builds BackgroundActivity from the intent it started, checks that
     * it asked the picker for an image, and feeds it the given result; the activity must finish
     * either way.
     */
    private static void pickBackground(SettingsActivity settings, int resultCode, Intent data) {
        click(settings, "background");
        final BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        final Intent picker = shadowOf(background).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(background).receiveResult(picker, resultCode, data);
        assertTrue(background.isFinishing());
    }

    @Test
    public void pickedBackgroundIsKeptAndShownBehindTheLockScreen() throws Exception {
        final SettingsActivity settings = open();
        // Before any pick, the lock screen's background has no drawable.
        assertNull(((ImageView) LockerTest.lockNow().findViewById(R.id.background)).getDrawable());
        final File picture = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a 4×4 PNG to the cache directory for the picker result to point at.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickBackground(settings, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Deleting the source shows the screen uses the kept copy, and the cancelled pick that
        // follows leaves that copy in place.
        picture.delete();
        pickBackground(settings, Activity.RESULT_CANCELED, null);
        assertNotNull(((ImageView) LockerTest.lockNow().findViewById(R.id.background)).getDrawable());
    }

    @Test
    public void promotionIsDownloadedWhenDueAndShownFromStorage() throws Exception {
        // Counts requests across both openings; the array lets the handler lambda change the
        // count.
        final int[] requests = {0};
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
        server.createContext("/remote_settings.json", exchange -> {
            // The response body is read from a file relative to the working directory.
            final byte[] body = Files.readAllBytes(Paths.get("stubs/remote_settings.json"));
            requests[0]++;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The screen is opened twice: the first opening downloads and sets the next due time a
            // day ahead, so the second makes no request and shows the row from storage.
            for (int open = 1; open <= 2; open++) {
                final SettingsActivity activity = open();
                final Preference row = (Preference) activity.getListView().getAdapter().getItem(0);
                assertEquals(1, requests[0]);
                assertEquals("More lock screens", row.getTitle());
                assertEquals(Uri.parse("market://search?q=lock%20screen"), row.getIntent().getData());
                final long next = PrefUtils.getLong(activity, "server_download_time") - System.currentTimeMillis();
                // The due time lies within the next day, allowing for the time spent since the
                // save.
                assertTrue(next > 23 * 3600 * 1000L && next <= 24 * 3600 * 1000L);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void bannerShowsOnlyWhenAnAdLoads() {
        final SettingsActivity activity = open();
        // The banner stays hidden until an ad loads; onAdLoaded is called directly, as the ad
        // library would call it.
        assertEquals(View.GONE, activity.adView.getVisibility());
        new BannerAdListener(activity, (byte) 0).onAdLoaded();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }
}
