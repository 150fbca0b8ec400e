/*
 * Lets a caller show web pages in Custom Tabs without knowing which browsers are installed. One
 * static method lists the browsers and then either pins the intent to one of them or defers to a
 * fallback the caller supplies.
 */
package sk.o2.vyhody.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;

public class CustomTabActivityHelper {

    /**
     * Implemented by callers to decide what happens to the URI when no installed browser offers
     * Custom Tabs.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    // Opens the uri in a Custom Tab of a browser that supports them, else hands it to the fallback.
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        List<String> browsers = new ArrayList<>();
        // A bare http view intent is resolved only to list the apps that handle web links. Its own
        // URI is never opened.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(viewIntent, 0)) {
            browsers.add(info.activityInfo.packageName);
        }
        // Returns null when none of the listed packages supports Custom Tabs.
        String packageName = CustomTabsClient.getPackageName(activity, browsers);
        if (packageName == null) {
            // When no fallback is given, nothing is opened.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package makes the tab open in the browser chosen above rather than
            // through a chooser.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
