// Stand-in for Firebase Instance ID: one token per install, kept in SharedPreferences; issuing it starts the app's INSTANCE_ID_EVENT service.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String TAG = "FirebaseInstanceId";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        Context context = currentApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // Unlike Firebase, whose getToken can return null while a token is fetched from its
            // servers, this stub makes a random UUID locally and returns it at once.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
            Log.i(TAG, "New token issued");
            Intent query = new Intent(FirebaseInstanceIdService.ACTION).setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
                context.startService(new Intent(FirebaseInstanceIdService.ACTION)
                        .setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
            }
        }
        return token;
    }

    // getInstance() gets no Context, so the running Application is asked for through android.app.ActivityThread
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No current application", e);
        }
    }
}
