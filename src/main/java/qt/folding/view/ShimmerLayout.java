/*
 * Adds a setter taking ShimmerAngle and converts it to the inherited MaskAngle constant of the
 * same name; Enum.valueOf throws if no such constant exists.
 */
package qt.folding.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLayout extends ShimmerFrameLayout {

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngle(ShimmerAngle angle) {
        setAngle(MaskAngle.valueOf(angle.name()));
    }
}
