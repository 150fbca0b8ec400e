/*
 * A service that reacts when the app's task is removed from recents by stopping ControlService,
 * GPSTracker and then itself. It binds to nothing and is not restarted by the system.
 */
package sk.o2.vyhody.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

public class OnClearFromRecentService extends Service {

    private static final String TAG = OnClearFromRecentService.class.getSimpleName();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d(TAG, "Task removed, stopping services");
        // If a service is not running, stopService only returns false, so this step does no harm
        // when either one was never started.
        stopService(new Intent(this, ControlService.class));
        stopService(new Intent(this, GPSTracker.class));
        stopSelf();
    }
}
