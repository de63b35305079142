package qt.folding.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerLayout;

/**
 * A three-page horizontal pager opened in the middle, so dragging either way folds. Fast shimmer
 * with reverse repeat mode.
 */
public final class HorizontalFoldAnimator extends ForwardFoldAnimator {

    public HorizontalFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldHorizontally(true);
    }

    @Override
    public final View createView(Context context) {
        return createViewPager(context, 3, 1);
    }

    @Override
    public final void applyShimmer(ShimmerLayout shimmerLayout) {
        applyFastShimmer(shimmerLayout);
        shimmerLayout.setRepeatMode(ValueAnimator.REVERSE);
    }

}
