/*
 * Settings screen for the locker, and the owner of the preferences file the locker reads. Static
 * helpers read and write the fold count and direction in a private SharedPreferences file named
 * after this class. onCreate points the preference screen at the same file, so edits made on the
 * screen and in the fold-count dialog land where Locker reads them. Preference clicks open the
 * lock, the fold-count dialog or the background picker. A change listener, registered between
 * onResume and onPause, keeps the locker service and the summaries in step with saved values.
 * onCreate also requests a banner ad and either downloads or loads promotion data.
 */
package qt.folding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.utils.ResourceUtils;
import com.utils.ViewUtils;
import com.utils.prefs.PrefUtils;
import com.crittercism.app.Crittercism;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import qlocker.common.LibraryResources;
import qlocker.common.LockerService;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.promotion.PromotionDownloadReceiver;
import qlocker.common.promotion.PromotionDownloadTask;
import qlocker.common.promotion.PromotionIntents;
import qlocker.common.promotion.PromotionSettingsActivity;
import qlocker.common.utils.BannerAdListener;

import qt.folding.animation.CancelClickListener;
import qt.folding.animation.FoldCountSaveListener;
import qt.folding.animation.FoldProgressListener;

public class SettingsActivity extends PromotionSettingsActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener{
    /**
     * The class name serves as the preferences file name, shared by every static helper and by the
     * preference manager.
     */
    private final static String prefsName = SettingsActivity.class.getName();

    public static int getFoldNum(Context context) {
        return getPrefs(context).getInt("fold_num", 6);
    }

    /**
     * commit writes synchronously, and the change reaches onSharedPreferenceChanged while the
     * activity is resumed, which refreshes the summary.
     */
    public static void setFoldNum(int foldCount, Context context) {
        final SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt("fold_num", foldCount);
        editor.commit();
    }

    /**
     * Falls back to the first entry of the folding_direction array when no direction has been
     * stored, so a fresh install still gets a direction.
     */
    public static String getDirection(Context context) {
        final String direction = getPrefs(context).getString("direction", null);
        return direction == null ? context.getResources().getStringArray(R.array.folding_direction)[0] : direction;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before addPreferencesFromResource, so the inflated preferences load from
        // and save to the same file the static helpers use.
        getPreferenceManager().setSharedPreferencesName(prefsName);
        addPreferencesFromResource(R.xml.settings);
        setContentView(R.layout.settings);

        // Brings the service in line with the saved checkbox on every creation, since the change
        // listener only covers later edits.
        if(((CheckBoxPreference)findPreference("enable_locker")).isChecked()) {
            LockerService.start(this);
        } else {
            LockerService.stop(this);
        }

        findPreference("lock").setOnPreferenceClickListener(this);
        findPreference("fold_num").setOnPreferenceClickListener(this);
        findPreference("background").setOnPreferenceClickListener(this);
        findPreference("direction").setOnPreferenceClickListener(this);
        // The summaries start with the current values, and onSharedPreferenceChanged keeps them
        // current afterwards.
        findPreference("fold_num").setSummary(String.valueOf(getFoldNum(this)));
        findPreference("direction").setSummary(getDirection(this));

        // adView is an inherited field. The banner starts hidden before its ad request is made.
        adView = (AdView) this.findViewById(R.id.banner);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new BannerAdListener(this, (byte) 0));
        adView.loadAd(new AdRequest.Builder().build());

        /**
         * checks time already passed
         */
        boolean isTime = System.currentTimeMillis()>PrefUtils.getLong(this, "server_download_time");
        // When the saved download time has passed, a receiver for the result is registered under
        // the promotion download action before the task starts. Otherwise the stored promotion is
        // loaded.
        if (isTime){
            /**
             * start a broadcastreceiver for check the result of downloading task
             */
            promotionReceiver = new PromotionDownloadReceiver(this, (byte) 0);
            registerReceiver(promotionReceiver, new IntentFilter(PromotionIntents.getDownloadAction(this)));
            String url = ResourceUtils.getString(LibraryResources.remote_settings, this);
            Log.i("test", "startDownloadTask");
            new PromotionDownloadTask(getApplicationContext()).execute(url);
        }else {
            super.loadPromotion();
        }

        Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // 50609 is the id passed to showDialog for the fold-count preference. Activity builds this
        // dialog on first show and reuses it for the same id afterwards.
        if (id == 50609) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            final View view = ViewUtils.inflate(R.layout.dialog_fold_num, this);
            builder.setView(view);

            final TextView textView = (TextView) view.findViewById(R.id.fold_num);
            final SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_fold_num);

            // The label listener is set before setProgress, so a change made by that first call
            // updates the label. Max 6 with an offset of 2 maps the bar to 2 through 8 folds; the
            // default of 6 starts the bar at 4.
            seekBar.setOnSeekBarChangeListener(new FoldProgressListener(textView));
            seekBar.setMax(6);
            seekBar.setProgress(getFoldNum(this) - 2);

            builder.setTitle("Number of folds");
            // OK stores the progress plus 2 through FoldCountSaveListener, while Cancel leaves the
            // saved count unchanged.
            builder.setPositiveButton("OK", new FoldCountSaveListener(seekBar, this)).setNegativeButton("Cancel", new CancelClickListener());

            return builder.create();
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so changes are handled only while the screen is
        // in the foreground.
        getPrefs(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys not matched here, such as direction, fall through and still report the click as
        // handled.
        final String key = preference.getKey();
        if ("lock".equals(key)) {
            LockerService.lockNow(this);
        } else if ("fold_num".equals(key)) {
            this.showDialog(50609);
        } else if ("background".equals(key)) {
            this.startActivity(new Intent(this, BackgroundActivity.class));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPrefs(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("enable_locker".equals(key)) {
            // Treated as enabled when the key has no stored value.
            if (sharedPreferences.getBoolean(key, true)) {
                LockerService.start(this);
            } else {
                LockerService.stop(this);
            }
        } else if ("fold_num".equals(key)) {
            findPreference(key).setSummary(String.valueOf(getFoldNum(this)));
        } else if ("direction".equals(key)) {
            findPreference(key).setSummary(getDirection(this));
        }
    }
}
