package qt.folding.animation;

import android.content.Context;
import android.support.v4.view.aq;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies foldCount empty placeholder views. The pages carry no content.
 */
final class FoldPagerAdapter extends aq {

    private final Context context;
    private final int foldCount;

    public FoldPagerAdapter(Context context, int foldCount) {
        this.context = context;
        this.foldCount = foldCount;
    }

    @Override
    public final int a() {
        return foldCount;
    }

    @Override
    public final Object a(View parent) {
        final View child = new View(context);
        ((ViewGroup) parent).addView(child, 0);
        return child;
    }

    @Override
    public final void a(ViewGroup parent, Object object) {
        parent.removeView((View)object);
    }

    @Override
    public final boolean a(View view, Object object) {
        // Pages are matched by identity, since the key object is the view itself.
        return view == ((View) object);
    }

}
