/*
 * Scroll handling for two-page pagers opened on page 0, with the fold aligned to the start from
 * construction. The factor follows the offset directly, so a 40% drag toward page 1 gives 0.4.
 * Once page 1 is fully shown, the pager reports position 1 and the locker unlocks.
 */
package qt.folding.animation;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerLayout;

abstract class StartAlignedFoldAnimator extends FoldAnimator {

    StartAlignedFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
        foldingLayout.setFoldAlignStart(true);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            foldingLayout.setFoldFactor(positionOffset);
            foldingLayout.invalidate();
        } else if (position == 1) {
            locker.unlock();
        }
    }

}
