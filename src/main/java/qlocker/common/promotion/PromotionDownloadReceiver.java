/*
 * PromotionSettingsActivity registers it for the download action; on the first broadcast it
 * unregisters itself, so later broadcasts are ignored, then reloads the promotion from stored
 * settings whether or not the download succeeded.
 */
package qlocker.common.promotion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for one download result, then shows what is stored.
 */
public class PromotionDownloadReceiver extends BroadcastReceiver {

    private final PromotionSettingsActivity activity;

    public PromotionDownloadReceiver(PromotionSettingsActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.unregisterReceiver(this);
        activity.loadPromotion();
    }
}
