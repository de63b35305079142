package qt.folding.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerAngle;
import qt.folding.view.ShimmerLayout;

/**
 * A three-page vertical pager opened in the middle, so dragging up or down folds. Slow shimmer at
 * CW_90 with reverse repeat mode.
 */
public final class VerticalFoldAnimator extends ForwardFoldAnimator {

    public VerticalFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldHorizontally(false);
    }

    @Override
    public final View createView(Context context) {
        return createVerticalViewPager(context, 3, 1);
    }

    @Override
    public final void applyShimmer(ShimmerLayout shimmerLayout) {
        applySlowShimmer(shimmerLayout);
        shimmerLayout.setAngle(ShimmerAngle.CW_90);
        shimmerLayout.setRepeatMode(ValueAnimator.REVERSE);
    }

}
