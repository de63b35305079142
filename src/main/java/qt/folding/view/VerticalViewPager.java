/*
 * Maps each touch point onto the other axis, scaled by the view's aspect, so the horizontal paging
 * logic follows vertical finger movement.
 */
package qt.folding.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * A ViewPager paged by vertical drags: each touch reaches it with its axes swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    /**
     * Mutates the event and is its own inverse: with width 400 and height 800, (100, 600) becomes
     * (300, 200) and then back again.
     */
    private MotionEvent swapXY(MotionEvent event) {
        event.setLocation(event.getY() / getHeight() * getWidth(), event.getX() / getWidth() * getHeight());
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Swaps back so the event that reaches the children after interception keeps its real
        // coordinates.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
