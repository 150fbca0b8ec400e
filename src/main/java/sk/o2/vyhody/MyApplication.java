/*
 * Sets up process-wide state before any screen runs. Realm is initialised so later code can open
 * instances, Calligraphy gets its default configuration, and on Android O and later two
 * notification channels are registered: a low-importance one for the GEO id and a
 * default-importance one for PUSH.
 */
package sk.o2.vyhody;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import io.realm.Realm;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends Application {

    /**
     * Public, mutable and static, so it goes back to false only when the process restarts.
     */
    public static boolean isLocationDialogShown = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().build());
        createNotificationChannels();
    }

    private void createNotificationChannels() {
        // Notification channels exist only from API 26, so older releases skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("sk.o2.vyhody.notify.GEO",
                    getString(R.string.channel_geo), NotificationManager.IMPORTANCE_LOW));
            manager.createNotificationChannel(new NotificationChannel("sk.o2.vyhody.notify.PUSH",
                    getString(R.string.channel_push), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
