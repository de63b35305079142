/*
 * Fills both views at construction, then reposts itself on a Handler so each run lands on the next
 * minute boundary; stop removes the pending post, which ends the cycle.
 */
package qlocker.common.utils;

import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

/**
 * Shows the time in the system's 12/24-hour format and the date in datePattern, refreshed at
 * each minute until stop().
 */
public class DateTimeViewUpdater implements DateTimeUpdater, Runnable {

    private final TextView timeView;
    private final TextView dateView;
    private final String datePattern;
    /**
     * Bound to the constructing thread's Looper, so the updater must be built on a thread that has
     * one, such as the UI thread.
     */
    private final Handler handler = new Handler();

    public DateTimeViewUpdater(TextView timeView, TextView dateView, String datePattern) {
        this.timeView = timeView;
        this.dateView = dateView;
        this.datePattern = datePattern;
        run();
    }

    @Override
    public void run() {
        final Date now = new Date();
        timeView.setText(DateFormat.getTimeFormat(timeView.getContext()).format(now));
        dateView.setText(DateFormat.format(datePattern, now));
        // Waits until the next whole minute: at 45,300 ms into a minute the delay is 60,000 −
        // 45,300 = 14,700 ms.
        handler.postDelayed(this, 60000 - now.getTime() % 60000);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(this);
    }
}
