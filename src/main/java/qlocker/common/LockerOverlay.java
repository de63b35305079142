/*
 * Groups the ILocker interface, whose unlock is the one operation a lock screen exposes.
 */
package qlocker.common;

public final class LockerOverlay {

    /** The app's lock screen, built on the inflated locker layout. */
    public interface ILocker {
        void unlock();
    }
}
