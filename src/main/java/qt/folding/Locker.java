/*
 * Builds the lock screen from an inflated layout and tears it down on unlock. The constructor
 * reads the fold count and drag direction from SettingsActivity and configures the folding and
 * shimmer views. It then picks one FoldAnimator subclass for the direction and inserts that
 * animator's pager into the layout, so drags on the pager drive the fold. Animators hold this
 * object and call unlock once a drag completes, which dismisses the locker activity and stops the
 * clock updates started here.
 */
package qt.folding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import qlocker.common.LockerActivity;
import qlocker.common.LockerOverlay;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.DateTimeUpdater;
import qlocker.common.utils.DateTimeViewUpdater;

import qt.folding.animation.DownFoldAnimator;
import qt.folding.animation.FoldAnimator;
import qt.folding.animation.HorizontalFoldAnimator;
import qt.folding.animation.LeftFoldAnimator;
import qt.folding.animation.RightFoldAnimator;
import qt.folding.animation.UpFoldAnimator;
import qt.folding.animation.VerticalFoldAnimator;
import qt.folding.view.FoldingLayout;
import qt.folding.view.ShimmerLayout;

public class Locker implements LockerOverlay.ILocker {
    private Context mContext;
    private FoldingLayout mFoldingLayout;
    private ShimmerLayout mShimmerLayout;
    private DateTimeUpdater mDateTimeUpdater;

    /**
     * The view must be a ViewGroup whose descendants include the background, fold, shimmer, time
     * and date ids, because each lookup is cast without a check.
     */
    public Locker(View view) {
        mContext = view.getContext();

        BackgroundActivity.applyBackground((PhotoView) view.findViewById(R.id.background));

        mFoldingLayout = (FoldingLayout) view.findViewById(R.id.fold);
        // The count is the stored value, 6 by default, and the settings dialog limits saved values
        // to 2 through 8.
        mFoldingLayout.setNumberOfFolds(SettingsActivity.getFoldNum(mContext));

        mShimmerLayout = (ShimmerLayout) view.findViewById(R.id.shimmer);
        mShimmerLayout.setAutoStart(true);

        final String direction = SettingsActivity.getDirection(mContext);
        // Substrings are tested in order and the first match wins, so horizontal and vertical are
        // checked before left, right, up and down. The chosen animator's view is added at index 0,
        // so it sits under the children already in the layout.
        final FoldAnimator foldAnimator = direction.contains("horizontal") ?
                new HorizontalFoldAnimator(this, mFoldingLayout, mShimmerLayout) :
                direction.contains("left") ?
                        new LeftFoldAnimator(this, mFoldingLayout, mShimmerLayout) :
                        direction.contains("right") ?
                                new RightFoldAnimator(this, mFoldingLayout, mShimmerLayout) :
                                direction.contains("vertical") ?
                                        new VerticalFoldAnimator(this, mFoldingLayout, mShimmerLayout) :
                                        direction.contains("up") ?
                                                new UpFoldAnimator(this, mFoldingLayout, mShimmerLayout) :
                                                direction.contains("down") ?
                                                        new DownFoldAnimator(this, mFoldingLayout, mShimmerLayout) :
                                                        null;
        ((ViewGroup) view).addView(foldAnimator.createView(mContext), 0);

        final TextView timeView = (TextView) view.findViewById(R.id.time);
        final TextView dateView = (TextView) view.findViewById(R.id.date);
        // The updater is kept in a field so that unlock can stop it.
        mDateTimeUpdater = new DateTimeViewUpdater(timeView, dateView, "EEEE, MMMM d");
    }

    @Override
    public void unlock() {
        LockerActivity.dismiss(mContext);
        mDateTimeUpdater.stop();
    }

}
