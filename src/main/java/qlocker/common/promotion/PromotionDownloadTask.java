/*
 * Fetches the body of the first URL off the main thread, then on the main thread saves it under
 * remote_settings together with the time the next download falls due. It then broadcasts the
 * download action so a waiting receiver can reload.
 */
package qlocker.common.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.utils.prefs.PrefUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Downloads the remote settings; on success stores them with the next download time, a day on.
 * Either way it broadcasts the download action.
 */
public class PromotionDownloadTask extends AsyncTask<String, Void, String> {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DOWNLOAD_INTERVAL = 24 * 60 * 60 * 1000L;

    private final Context context;

    public PromotionDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole body;
            // an empty body throws NoSuchElementException, caught below as a RuntimeException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException | RuntimeException e) {
            Log.w("PromotionDownloadTask", "download failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String remoteSettings) {
        if (remoteSettings != null) {
            // server_download_time holds when the next download is due, not when this one ran;
            // commit writes both values synchronously.
            PrefUtils.getPrefs(context).edit().putString("remote_settings", remoteSettings)
                    .putLong("server_download_time", System.currentTimeMillis() + DOWNLOAD_INTERVAL).commit();
        }
        // Sent after a failed download too, so a waiting receiver always gets exactly one
        // broadcast per task.
        context.sendBroadcast(new Intent(PromotionIntents.getDownloadAction(context)));
    }
}
