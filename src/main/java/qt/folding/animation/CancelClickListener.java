/*
 * Dialog button listener that does nothing, so the only effect of the click is the dialog's usual
 * dismissal.
 */
package qt.folding.animation;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
