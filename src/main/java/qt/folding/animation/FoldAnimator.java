/*
 * Base for the drag-driven fold animators. Each subclass builds a pager whose page-scroll
 * callbacks, received here, set the fold factor on the shared FoldingLayout and eventually call
 * Locker.unlock. The constructor stores the locker and layout, then calls the subclass's
 * applyShimmer before the subclass constructor body runs, so overrides may rely only on their
 * argument. The pager factories install a FoldPagerAdapter, jump to the starting page without
 * animation and register this object as the page listener. numberOfFolds is passed to the adapter
 * as the page count, which the subclasses set to 2 or 3.
 */
package qt.folding.animation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import qt.folding.Locker;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerLayout;
import qt.folding.view.VerticalViewPager;

public abstract class FoldAnimator implements ViewPager.OnPageChangeListener {

    protected final Locker locker;
    protected final FoldingLayout foldingLayout;

    FoldAnimator(Locker locker, FoldingLayout foldingLayout, ShimmerLayout shimmerLayout) {
        this.locker = locker;
        this.foldingLayout = foldingLayout;
        applyShimmer(shimmerLayout);
    }

    /**
     * The fast and slow presets differ only in duration, 2500 against 3500; both use a dropoff of
     * 0.3 and no tilt.
     */
    protected static void applyFastShimmer(ShimmerLayout shimmerLayout) {
        shimmerLayout.setDuration(2500);
        shimmerLayout.setDropoff(0.3f);
        shimmerLayout.setTilt(0);
    }

    protected static void applySlowShimmer(ShimmerLayout shimmerLayout) {
        shimmerLayout.setDuration(3500);
        shimmerLayout.setDropoff(0.3f);
        shimmerLayout.setTilt(0);
    }

    public abstract void applyShimmer(ShimmerLayout shimmerLayout);

    protected final ViewPager createViewPager(Context context, int numberOfFolds, int initialPageNumber) {
        final ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new FoldPagerAdapter(context, numberOfFolds));
        viewPager.setCurrentItem(initialPageNumber, false);
        viewPager.setOnPageChangeListener(this);
        return viewPager;
    }

    protected final VerticalViewPager createVerticalViewPager(Context context, int numberOfFolds, int initialPageNumber) {
        final VerticalViewPager viewPager = new VerticalViewPager(context);
        viewPager.setAdapter(new FoldPagerAdapter(context, numberOfFolds));
        viewPager.setCurrentItem(initialPageNumber, false);
        viewPager.setOnPageChangeListener(this);
        return viewPager;
    }

    public abstract View createView(Context context);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
