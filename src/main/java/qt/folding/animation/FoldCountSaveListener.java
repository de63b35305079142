/*
 * Saves the seek bar position plus two as the fold count when its dialog button is clicked. This
 * matches the offset FoldProgressListener shows, so progress 0 to 6 stores 2 to 8.
 */
package qt.folding.animation;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.SeekBar;

import qt.folding.SettingsActivity;

public final class FoldCountSaveListener implements DialogInterface.OnClickListener {

    private final SeekBar seekBar;
    private final Context context;

    public FoldCountSaveListener(SeekBar seekBar, Context context) {
        this.seekBar = seekBar;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity.setFoldNum(seekBar.getProgress() + 2, context);
    }

}
