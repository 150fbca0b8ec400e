package sk.o2.vyhody.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

// Without a Custom Tabs browser the link goes to whatever app views it.
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    private static final String TAG = WebviewFallback.class.getSimpleName();

    @Override
    public void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }
}
