/*
 * Vertical single-step animator. It uses a two-page vertical pager opened on the second page, so a
 * drag back toward the first page folds the layout and reaching that page unlocks. It applies the
 * slow shimmer rotated to CW_90, and sets vertical folding after the superclass constructor has
 * run.
 */
package qt.folding.animation;

import android.content.Context;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerAngle;
import qt.folding.view.ShimmerLayout;

public final class DownFoldAnimator extends SingleStepFoldAnimator {

    public DownFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldHorizontally(false);
    }

    @Override
    public final View createView(Context context) {
        return createVerticalViewPager(context, 2, 1);
    }

    @Override
    public final void applyShimmer(ShimmerLayout shimmerLayout) {
        applySlowShimmer(shimmerLayout);
        shimmerLayout.setAngle(ShimmerAngle.CW_90);
    }

}
