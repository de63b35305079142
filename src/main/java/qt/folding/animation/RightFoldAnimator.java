/*
 * Horizontal single-step animator. It uses a two-page horizontal pager opened on the second page,
 * so dragging back toward the first page folds the layout and reaching it unlocks. It applies the
 * fast shimmer at CW_0.
 */
package qt.folding.animation;

import android.content.Context;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerAngle;
import qt.folding.view.ShimmerLayout;

public final class RightFoldAnimator extends SingleStepFoldAnimator {

    public RightFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldHorizontally(true);
    }

    @Override
    public final View createView(Context context) {
        return createViewPager(context, 2, 1);
    }

    @Override
    public final void applyShimmer(ShimmerLayout shimmerLayout) {
        applyFastShimmer(shimmerLayout);
        shimmerLayout.setAngle(ShimmerAngle.CW_0);
    }

}
