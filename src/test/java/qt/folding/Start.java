/*
 * Builds and resumes the activity named by the package's launch intent, prints the top-level rows
 * of its preference screen, then draws its decor view into an ARGB bitmap and writes that as a PNG
 * file; the native graphics mode makes the drawing produce real pixels.
 */
package qt.folding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: opens the launcher activity, prints its rows and saves a
 * picture of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity, or this intent is null and the next
        // statement throws.
        final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start, resume and visible, so the window is laid out with a real
        // size before it is drawn below.
        final Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The launcher activity must be a PreferenceActivity, or this cast throws.
        final PreferenceScreen screen = ((PreferenceActivity) activity).getPreferenceScreen();
        // Only direct children are printed; rows nested under a category are not reached.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            final Preference row = screen.getPreference(i);
            System.out.println(row.getTitle() + (row.getSummary() == null ? "" : ": " + row.getSummary()));
        }
        final View window = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which is why the layout from setup() is
        // needed first.
        final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }
}
