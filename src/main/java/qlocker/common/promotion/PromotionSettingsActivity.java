/*
 * Serves as the base for settings screens: it holds the ad banner view and a download receiver
 * field, and loadPromotion turns the stored remote settings into a clickable row at the top.
 */
package qlocker.common.promotion;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.utils.prefs.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A settings screen with an ad banner and the promotion held by the stored remote settings.
 */
public class PromotionSettingsActivity extends PreferenceActivity {

    /**
     * Public so BannerAdListener can show it once an ad loads.
     */
    public AdView adView;
    protected BroadcastReceiver promotionReceiver;

    /** Shows the stored promotion as the first row, opening its link; nothing when none is stored. */
    protected void loadPromotion() {
        final String remoteSettings = PrefUtils.getPrefs(this).getString("remote_settings", null);
        if (remoteSettings == null) {
            return;
        }
        try {
            // The settings must be a JSON object with string fields title and link; a missing
            // field throws before the row is added, so nothing is shown and a warning is logged.
            final JSONObject promotion = new JSONObject(remoteSettings);
            final Preference row = new Preference(this);
            row.setTitle(promotion.getString("title"));
            row.setSummary(promotion.getString("link"));
            row.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(promotion.getString("link"))));
            // -1 sorts the row ahead of the others, which the tests read back as item 0.
            row.setOrder(-1);
            // Each call adds a new row; earlier ones are not removed.
            getPreferenceScreen().addPreference(row);
        } catch (JSONException e) {
            Log.w("PromotionSettings", "bad remote settings", e);
        }
    }
}
