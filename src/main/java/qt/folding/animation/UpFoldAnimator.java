/*
 * Vertical start-aligned animator. It uses a two-page vertical pager opened on the first page, so
 * dragging toward the second page folds the layout and reaching it unlocks. It applies the slow
 * shimmer at CW_270.
 */
package qt.folding.animation;

import android.content.Context;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerAngle;
import qt.folding.view.ShimmerLayout;

public final class UpFoldAnimator extends StartAlignedFoldAnimator {

    public UpFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldHorizontally(false);
    }

    @Override
    public final View createView(Context context) {
        return createVerticalViewPager(context, 2, 0);
    }

    @Override
    public final void applyShimmer(ShimmerLayout shimmerLayout) {
        applySlowShimmer(shimmerLayout);
        shimmerLayout.setAngle(ShimmerAngle.CW_270);
    }

}
