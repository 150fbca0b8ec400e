/*
 * Tracks the single visible Snackbar in a static field shared by the whole process. Because it
 * adds and removes views, it must be called on the UI thread.
 */
package sk.o2.vyhody.snackbar;

import android.view.ViewGroup;

public class SnackbarManager {
    private static Snackbar currentSnackbar;

    // Shows one snackbar at a time; showing the current one again changes nothing.
    public static void show(Snackbar snackbar, ViewGroup parent) {
        // Dismissing the old bar runs onDismissed, which sets the current reference to null
        // briefly until the new bar is stored below.
        if (currentSnackbar != null && currentSnackbar != snackbar) {
            currentSnackbar.dismiss();
        }
        // A bar that sits in another parent is moved: it is removed there and added here at full
        // width and wrapped height.
        if (snackbar.getParent() != parent) {
            if (snackbar.getParent() != null) {
                ((ViewGroup) snackbar.getParent()).removeView(snackbar);
            }
            parent.addView(snackbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        currentSnackbar = snackbar;
    }

    public static Snackbar getCurrentSnackbar() {
        return currentSnackbar;
    }

    /**
     * Clears the reference only when the dismissed bar is the current one, so dismissing an older
     * bar leaves the newer one tracked.
     */
    static void onDismissed(Snackbar snackbar) {
        if (currentSnackbar == snackbar) {
            currentSnackbar = null;
        }
    }
}
