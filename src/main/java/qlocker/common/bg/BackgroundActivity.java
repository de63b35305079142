/*
 * Launches the system content picker for any image on create, copies the chosen content into a
 * private app file when the result is OK, and finishes either way; applyBackground later decodes
 * that file into a PhotoView. The two share only the fixed file name, so each accepted pick
 * replaces the previous picture.
 */
package qlocker.common.bg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the system's picker for a picture and keeps a copy of it as the lock screen's background.
 */
public class BackgroundActivity extends Activity {

    private static final String FILE_NAME = "background";

    /**
     * Leaves the view unchanged when no picture was ever kept; a file that cannot be decoded gives
     * a null bitmap, which clears the view.
     */
    public static void applyBackground(PhotoView photoView) {
        final File file = photoView.getContext().getFileStreamPath(FILE_NAME);
        if (file.exists()) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request code 0 is not checked when the result comes back.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without data, keeps the earlier picture.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
                final byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.w("BackgroundActivity", "picture not kept", e);
            }
        }
        finish();
    }
}
