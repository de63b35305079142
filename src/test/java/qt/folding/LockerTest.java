/*
 * Robolectric tests that drive the lock screen end to end. They start LockerService and
 * LockerActivity through the shadow application's queues of started intents, send screen-off
 * broadcasts, drag the pager with synthetic touch events, and run the main looper forward so
 * posted work fires. Saved settings are written before lockNow, so the screen that is built reads
 * them.
 */
package qt.folding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Date;

import qlocker.common.LockerActivity;
import qlocker.common.LockerService;
import qt.folding.view.ShimmerLayout;
import qt.folding.view.VerticalViewPager;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** Opens the lock screen that the last started activity intent asks for, or null. */
    static LockerActivity shownLockScreen() {
        // getNextStartedActivity removes the intent it returns, so each call looks at a new start.
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(LockerActivity.class, intent).setup().get();
    }

    /**
     * Starts the lock screen the way the service does, then builds the activity from the resulting
     * intent.
     */
    static LockerActivity lockNow() {
        LockerService.lockNow(RuntimeEnvironment.getApplication());
        return shownLockScreen();
    }

    private void screenOff() {
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast reaches the receiver only through the main looper, so the looper is idled
        // before any check.
        shadowOf(context.getMainLooper()).idle();
    }

    @Test
    public void runningServiceLocksOnScreenOffAndStoppedDoesNot() {
        final SettingsActivity settings = SettingsActivityTest.open();
        // Opening settings started the service; building it from that intent and calling create
        // registers the screen-off receiver.
        final ServiceController<LockerService> service = Robolectric.buildService(LockerService.class,
                shadowOf(context).getNextStartedService()).create();
        screenOff();
        assertTrue(shownLockScreen() != null);

        // Unchecking enable_locker asks to stop the service; destroy is called by hand because
        // stopService here only records the request.
        SettingsActivityTest.click(settings, "enable_locker");
        assertEquals(LockerService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        screenOff();
        // With the receiver unregistered, turning the screen off starts no activity.
        assertNull(shownLockScreen());
        // Checking the row again asks to start the service once more.
        SettingsActivityTest.click(settings, "enable_locker");
        assertEquals(LockerService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lockNowRowOpensTheLockScreen() {
        SettingsActivityTest.click(SettingsActivityTest.open(), "lock");
        assertTrue(shownLockScreen() != null);
    }

    @Test
    public void lockScreenFoldsIntoTheSavedCountOverThePager() {
        // The fold count is saved before the lock screen is built, because the screen reads it at
        // creation.
        SettingsActivity.setFoldNum(3, context);
        final LockerActivity lockScreen = lockNow();
        final ViewGroup root = (ViewGroup) lockScreen.findViewById(R.id.fold).getParent();
        // The private field is read by reflection because FoldingLayout has no getter for it.
        assertEquals(3, (int) ReflectionHelpers.getField(lockScreen.findViewById(R.id.fold), "mNumberOfFolds"));
        assertTrue(root.getChildAt(0) instanceof ViewPager);
        // The fold comes after the pager in the same parent, so it draws on top.
        assertEquals(R.id.fold, root.getChildAt(1).getId());
        assertTrue(((ShimmerLayout) lockScreen.findViewById(R.id.shimmer)).isAnimationStarted());
    }

    @Test
    public void clockShowsTodayAndRefreshesEachMinute() {
        final LockerActivity lockScreen = lockNow();
        final TextView time = (TextView) lockScreen.findViewById(R.id.time);
        // The date uses this pattern and the time uses the system format, both taken at the moment
        // the screen opened.
        assertEquals(DateFormat.format("EEEE, MMMM d", new Date()).toString(),
                ((TextView) lockScreen.findViewById(R.id.date)).getText().toString());
        assertEquals(DateFormat.getTimeFormat(context).format(new Date()), time.getText().toString());
        time.setText("");
        // Clearing the text and then advancing a minute shows that the updater's repost refilled
        // it.
        shadowOf(context.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(time.getText().toString().isEmpty());
    }

    @Test
    public void swipingTheRightWayUnlocksInEachDirection() {
        final String[] directions = context.getResources().getStringArray(R.array.folding_direction);
        // The finger's way for horizontal, left, right, vertical, up and down.
        final int[][] ways = {{-1, 0}, {-1, 0}, {1, 0}, {0, -1}, {0, -1}, {0, 1}};
        for (int i = 0; i < directions.length; i++) {
            // Each pass stores one direction in the preferences file named after SettingsActivity,
            // then opens a new lock screen.
            context.getSharedPreferences(SettingsActivity.class.getName(), 0).edit().putString("direction", directions[i]).commit();
            final LockerActivity lockScreen = lockNow();
            final View fold = lockScreen.findViewById(R.id.fold);
            final ViewPager pager = (ViewPager) ((ViewGroup) fold.getParent()).getChildAt(0);
            // The first three directions use the horizontal pager, the last three the vertical
            // one.
            assertEquals(directions[i], i >= 3, pager instanceof VerticalViewPager);
            final TextView time = (TextView) lockScreen.findViewById(R.id.time);

            // A slow drag over 0.6 of the half-length starts folding but does not unlock once it
            // settles.
            drag(pager, ways[i], 0.6f, false);
            assertTrue(directions[i], (float) ReflectionHelpers.getField(fold, "mFoldFactor") > 0.1f);
            settle(pager);
            assertFalse(directions[i], lockScreen.isFinishing());

            // A fast drag from the centre to the edge unlocks, which finishes the activity.
            drag(pager, ways[i], 1, true);
            settle(pager);
            assertTrue(directions[i], lockScreen.isFinishing());
            time.setText("");
            shadowOf(context.getMainLooper()).idleFor(Duration.ofMinutes(1));
            // The clock stays empty after a minute, so unlocking stopped its updates.
            assertEquals("", time.getText().toString());
        }
    }

    /** Drags over part of the pager; a slow drag rests before it is let go. */
    private static void drag(View view, int[] way, float part, boolean fast) {
        // The drag starts at the centre; with part 1 the finger ends at the edge, for example 240
        // px for a width of 480.
        final float startX = view.getWidth() / 2f, startY = view.getHeight() / 2f;
        final long down = SystemClock.uptimeMillis();
        long now = down;
        view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_DOWN, startX, startY, 0));
        float x = startX, y = startY;
        for (int step = 1; step <= 20; step++) {
            // Moves 1 to 9 take 10 ms each; from move 10 on, a slow drag takes 50 ms per move, so
            // the finger rests about 550 ms before release and leaves little velocity for a fling.
            now += fast || step < 10 ? 10 : 50;
            // The finger reaches part after 10 moves and stays there for the other 10.
            final float done = Math.min(1, step / 10f) * part;
            x = startX + way[0] * done * view.getWidth() / 2;
            y = startY + way[1] * done * view.getHeight() / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void settle(ViewPager pager) {
        shadowOf(pager.getContext().getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Advancing time lets the scroll animation finish, and computeScroll applies its final
        // position.
        pager.computeScroll();
    }
}
