/*
 * Lets the owner halt time updates without knowing how they are scheduled.
 */
package qlocker.common.utils;

/**
 * Keeps views showing the current time until stopped.
 */
public interface DateTimeUpdater {
    void stop();
}
