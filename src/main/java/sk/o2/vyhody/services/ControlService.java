/*
 * Runs as a sticky background service whose timer repeatedly decides whether to launch GPSTracker.
 * On creation it reads the GPS update frequency from the first stored Static object and multiplies
 * it by 1000 into the shared checkInterval. It then schedules a task at that rate, starting
 * immediately. Each tick starts GPSTracker only when the allow_geopush preference is true and
 * fine-location permission is granted. Destroying the service cancels the timer and closes the
 * Realm it opened.
 */
package sk.o2.vyhody.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.util.Timer;
import java.util.TimerTask;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.objects.Static;

public class ControlService extends Service {

    private static final String TAG = ControlService.class.getSimpleName();

    /**
     * Shared with GPSTracker, which copies it into its own update interval when that class is
     * first loaded. The 60000 ms default stays in effect when no Static object is stored.
     */
    public static volatile long checkInterval = 60000L;

    private Timer timer;
    private Realm realm;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final AppPreferences settings = new AppPreferences(this);
        realm = Realm.getDefaultInstance();

        if (realm.where(Static.class).findFirst() != null) {
            // Example: a stored frequency of 120 gives a timer period of 120000 ms.
            checkInterval = (realm.where(Static.class).findFirst().getConstants().getGps_update_frequency())*1000;
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                boolean allowGeoPush = settings.getBoolean("allow_geopush", false);
                int permissionCheck = ContextCompat.checkSelfPermission(ControlService.this, Manifest.permission.ACCESS_FINE_LOCATION);

                Log.d(TAG, "allowGeoPush: " + allowGeoPush + " permissionCheck: " + permissionCheck);

                if (allowGeoPush && permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Starting GPSTracker service");
                    Intent i = new Intent(ControlService.this, GPSTracker.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O a service started from the background must be started as
                        // a foreground service, so GPSTracker calls startForeground in its
                        // onStartCommand.
                        ControlService.this.startForegroundService(i);
                    } else {
                        ControlService.this.startService(i);
                    }
                } else {
                    Log.i(TAG, "GEO push is not allowed");
                }
            }
        }, 0, checkInterval);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts the timer.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Stopping ControlService");
        timer.cancel();
        realm.close();
    }

}
