/*
 * Supplies a pager with a fixed number of blank pages that serve only as a drag surface. The
 * animators turn the pager's scroll position into fold progress. Each page's key object is its own
 * View, hence the identity test, and destroyItem removes that same view.
 */
package qt.folding.animation;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class FoldPagerAdapter extends PagerAdapter {

    private final Context context;
    private final int foldCount;

    public FoldPagerAdapter(Context context, int foldCount) {
        this.context = context;
        this.foldCount = foldCount;
    }

    @Override
    public final int getCount() {
        return foldCount;
    }

    @Override
    public final Object instantiateItem(View parent, int position) {
        final View child = new View(context);
        ((ViewGroup) parent).addView(child, 0);
        return child;
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView((View)object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
