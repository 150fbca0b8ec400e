// Stand-in for the Facebook SDK's FacebookSdk: the two setters the app calls keep their flags.
package com.facebook;

public final class FacebookSdk {

    private static volatile boolean advertiserIDCollectionEnabled;
    private static volatile boolean autoLogAppEventsEnabled;

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIDCollectionEnabled = enabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }
}
