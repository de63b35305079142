/*
 * Builds the download-ended action from the package name, so sender and receiver agree without a
 * shared constant, and apps with different packages use different actions.
 */
package qlocker.common.promotion;

import android.content.Context;

public final class PromotionIntents {

    /** Broadcast when a download of the remote settings has ended, well or not. */
    public static String getDownloadAction(Context context) {
        return context.getPackageName() + ".PROMOTION_DOWNLOADED";
    }
}
