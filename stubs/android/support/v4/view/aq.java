package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's obfuscated pager adapter name: hands support-v4's
 * PagerAdapter calls on to the short-named methods that the app implements.
 */
public abstract class aq extends PagerAdapter {

    /** The page count. */
    public abstract int a();

    /** Creates the page inside parent. */
    public abstract Object a(View parent);

    /** Removes the page from parent. */
    public abstract void a(ViewGroup parent, Object object);

    /** Whether view is the page of object. */
    public abstract boolean a(View view, Object object);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        return a(container);
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        a((ViewGroup) container, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }
}
