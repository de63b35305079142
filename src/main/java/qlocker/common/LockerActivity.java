/*
 * Shows the lock screen above the keyguard: onCreate sets the window flags, inflates the layout
 * found by name, then builds the app's Locker class reflectively around the inflated view, which
 * drives the screen from there; dismiss ends it.
 */
package qlocker.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.utils.ResourceUtils;
import com.utils.ViewUtils;

/**
 * The lock screen, shown over the system's keyguard. It inflates the app's layout "locker" and
 * builds the app's Locker class on it; both are reached by name.
 */
public class LockerActivity extends Activity {

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void dismiss(Context context) {
        ((Activity) context).finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window appear over a locked keyguard, asks to dismiss a keyguard that has no
        // security, and hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View view = ViewUtils.inflate(ResourceUtils.getIdentifier(LibraryResources.locker, "layout", this), this);
        setContentView(view);
        try {
            // The class must be named Locker in the app's package and have a public constructor
            // taking a View; any reflective failure becomes an IllegalStateException that aborts
            // onCreate.
            Class.forName(getPackageName() + ".Locker").getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
