/*
 * Keeps a screen-off receiver registered from onCreate to onDestroy; each screen-off broadcast
 * calls lockNow, which opens LockerActivity. start and stop drive the service by intent, and
 * binding is refused by returning null.
 */
package qlocker.common;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, the screen turning off shows the lock screen.
 */
public class LockerService extends Service {

    /**
     * Listens only for ACTION_SCREEN_OFF, which the system delivers only to receivers registered
     * in code, so it has to live in this running service.
     */
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lockNow(context);
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, LockerService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LockerService.class));
    }

    /**
     * NEW_TASK is required because the context here may be a service or the application, not an
     * activity.
     */
    public static void lockNow(Context context) {
        context.startActivity(new Intent(context, LockerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; after destroy, turning the screen off no longer
        // locks.
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
