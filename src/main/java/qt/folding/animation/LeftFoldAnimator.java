/*
 * Horizontal start-aligned animator. It uses a two-page horizontal pager opened on the first page,
 * so dragging toward the second page folds the layout and reaching it unlocks. It applies the fast
 * shimmer rotated to CW_180.
 */
package qt.folding.animation;

import android.content.Context;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerAngle;
import qt.folding.view.ShimmerLayout;

public final class LeftFoldAnimator extends StartAlignedFoldAnimator {

    public LeftFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldHorizontally(true);
    }

    @Override
    public final View createView(Context context) {
        return createViewPager(context, 2, 0);
    }

    @Override
    public final void applyShimmer(ShimmerLayout shimmerLayout) {
        applyFastShimmer(shimmerLayout);
        shimmerLayout.setAngle(ShimmerAngle.CW_180);
    }

}
