/*
 * Scroll handling for two-page pagers opened on page 1, with the fold aligned to the end from
 * construction. At rest on page 1 the offset is 0, and so is the fold factor.
 */
package qt.folding.animation;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerLayout;

abstract class SingleStepFoldAnimator extends FoldAnimator {

    SingleStepFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldAlignStart(false);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            if (positionOffset > 0) {
                // Dragging 25% of the way toward page 0 reports offset 0.75, which gives factor
                // 0.25; offset 0 means page 0 is fully shown, and the branch below unlocks.
                foldingLayout.setFoldFactor(1 - positionOffset);
                foldingLayout.invalidate();
            } else {
                locker.unlock();
            }
        } else if (position == 1) {
            foldingLayout.setFoldFactor(positionOffset);
            foldingLayout.invalidate();
        }
    }

}
