/*
 * Callback run when a bar's action icon is tapped, just before that bar dismisses itself.
 */
package sk.o2.vyhody.snackbar.listeners;

import sk.o2.vyhody.snackbar.Snackbar;

public interface ActionClickListener {
    void onActionClicked(Snackbar snackbar);
}
