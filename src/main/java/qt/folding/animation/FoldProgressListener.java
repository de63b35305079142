/*
 * Shows the seek bar progress plus two in a text view on every change, so bar positions 0 to 6
 * read as 2 to 8 folds, the value FoldCountSaveListener later stores.
 */
package qt.folding.animation;

import android.widget.SeekBar;
import android.widget.TextView;

public final class FoldProgressListener implements SeekBar.OnSeekBarChangeListener {

    private final TextView textView;

    public FoldProgressListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        textView.setText(String.valueOf(progress + 2));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
