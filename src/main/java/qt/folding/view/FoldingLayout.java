/*
 * Renders its children into a reused offscreen bitmap, then draws that bitmap once per panel
 * through a perspective matrix that maps the panel's flat strip onto a narrower trapezoid, shading
 * each copy. The setters only store values, which are read on the next dispatchDraw.
 */
package qt.folding.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws its content as equal panels folded like an accordion. A fold factor of 0 draws the content
 * flat and 1 folds it away; in between, the panels take (1 - factor) of the length, gathered at the
 * start or the end edge, alternate panels angled in perspective and shaded.
 */
public class FoldingLayout extends FrameLayout {

    /**
     * Number of equal panels the length is divided into.
     */
    private int mNumberOfFolds = 2;
    private boolean mFoldHorizontally = true;
    private boolean mFoldAlignStart = true;
    /**
     * 0 or below draws the children normally; 1 or above draws nothing.
     */
    private float mFoldFactor;
    /**
     * Reused across frames while the view size stays the same, and recreated when it changes.
     */
    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final Paint mShadePaint = new Paint();

    public FoldingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfFolds(int numberOfFolds) {
        mNumberOfFolds = numberOfFolds;
    }

    public void setFoldHorizontally(boolean foldHorizontally) {
        mFoldHorizontally = foldHorizontally;
    }

    public void setFoldAlignStart(boolean foldAlignStart) {
        mFoldAlignStart = foldAlignStart;
    }

    public void setFoldFactor(float foldFactor) {
        mFoldFactor = foldFactor;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mFoldFactor <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        final int width = getWidth(), height = getHeight();
        if (mFoldFactor >= 1 || width == 0 || height == 0) {
            return;
        }
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Cleared each frame so transparent areas do not keep the last frame's pixels.
        mBitmap.eraseColor(Color.TRANSPARENT);
        super.dispatchDraw(new Canvas(mBitmap));

        // length runs along the folding axis and depth across it; vertical folding works in
        // swapped axes and swaps the points back before use.
        final float length = mFoldHorizontally ? width : height;
        final float depth = mFoldHorizontally ? height : width;
        final float panel = length / mNumberOfFolds;
        final float folded = panel * (1 - mFoldFactor);
        // Worked example: width 600, height 400, 3 folds, factor 0.5, folding horizontally gives
        // panel 200, folded 100, inset 25, and offset 0 at the start or 600 − 300 = 300 at the
        // end.
        final float inset = depth * mFoldFactor / 8;
        final float offset = mFoldAlignStart ? 0 : length - folded * mNumberOfFolds;
        for (int i = 0; i < mNumberOfFolds; i++) {
            // Even panels lean away at their far edge, odd panels at their near edge.
            final float near = i % 2 == 0 ? 0 : inset, far = i % 2 == 0 ? inset : 0;
            final float start = offset + i * folded;
            final float[] src = {i * panel, 0, (i + 1) * panel, 0, (i + 1) * panel, depth, i * panel, depth};
            // In that example panel 0's source strip from 0 to 200 maps to the corners (0,0),
            // (100,25), (100,375) and (0,400).
            final float[] dst = {start, near, start + folded, far, start + folded, depth - far, start, depth - near};
            if (!mFoldHorizontally) {
                swapAxes(src);
                swapAxes(dst);
            }
            // Maps the four source corners onto the four target corners, which gives the
            // perspective.
            mMatrix.setPolyToPoly(src, 0, dst, 0, 4);
            canvas.save();
            canvas.concat(mMatrix);
            // The clip is in source coordinates, so only this panel's strip of the bitmap is
            // drawn, and drawPaint shades only that strip.
            canvas.clipRect(src[0], src[1], src[4], src[5]);
            canvas.drawBitmap(mBitmap, 0, 0, null);
            // Odd panels are shaded darker: at factor 0.5 the alpha is 30 for even panels and 80
            // for odd ones.
            mShadePaint.setColor(Color.argb((int) (mFoldFactor * (i % 2 == 0 ? 60 : 160)), 0, 0, 0));
            canvas.drawPaint(mShadePaint);
            canvas.restore();
        }
    }

    /**
     * Turns each (x, y) pair into (y, x); after swapping, src[0..1] and src[4..5] still hold
     * opposite corners of the rectangle.
     */
    private static void swapAxes(float[] points) {
        for (int i = 0; i < points.length; i += 2) {
            final float x = points[i];
            points[i] = points[i + 1];
            points[i + 1] = x;
        }
    }
}
