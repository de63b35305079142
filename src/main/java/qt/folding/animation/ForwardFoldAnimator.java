/*
 * Scroll handling for three-page pagers opened on the middle page. Dragging toward either
 * neighbour folds the layout: it aligns to the end when moving toward page 0 and to the start when
 * moving toward page 2. Reaching either end page unlocks.
 */
package qt.folding.animation;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerLayout;

abstract class ForwardFoldAnimator extends FoldAnimator {

    ForwardFoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        super(locker, foldingLayout, shimmerLayout);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            if (positionOffset > 0) {
                foldingLayout.setFoldAlignStart(false);
                // Example: a drag 30% of the way toward page 0 reports position 0 with offset 0.7,
                // which gives factor 0.3.
                foldingLayout.setFoldFactor(1 - positionOffset);
                foldingLayout.invalidate();
            } else {
                locker.unlock();
            }
        } else if (position == 1) {
            foldingLayout.setFoldAlignStart(true);
            foldingLayout.setFoldFactor(positionOffset);
            foldingLayout.invalidate();
        } else if (position == 2) {
            locker.unlock();
        }
    }

}
