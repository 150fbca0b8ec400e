/*
 * Builds a horizontal bar view in code through a fluent API: with creates it, each setter returns
 * the same instance, and SnackbarManager.show attaches it to a parent. Tapping the action icon
 * first calls the listener and then dismisses the bar. Dismissing clears the manager's current
 * reference and detaches the view. Both icons start hidden and become visible only when an image
 * is set.
 */
package sk.o2.vyhody.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import sk.o2.vyhody.snackbar.enums.SnackbarType;
import sk.o2.vyhody.snackbar.listeners.ActionClickListener;

// A bar with a leading icon, the text and an action icon; it stays until dismissed.
public class Snackbar extends LinearLayout {

    public enum SnackbarDuration {
        LENGTH_INDEFINITE
    }

    private final ImageView icon;
    private final TextView textView;
    private final ImageView action;
    private ActionClickListener actionListener;

    private Snackbar(Context context) {
        super(context);
        // 12 dp converted to pixels and rounded; at density 2.0 this gives 24 px, used for the
        // outer padding and the text's side padding.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);
        // Consuming clicks keeps taps on the bar from reaching views beneath it.
        setClickable(true);
        icon = addIcon();
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(padding, 0, padding, 0);
        // Width 0 with weight 1 gives the text all space left between the two icons, so long text
        // ellipsizes instead of pushing the action icon off.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        action = addIcon();
        action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the bar is dismissed whether or not one is set.
                if (actionListener != null) {
                    actionListener.onActionClicked(Snackbar.this);
                }
                dismiss();
            }
        });
        // Defaults to one line; type(MULTI_LINE) raises it to two.
        type(SnackbarType.SINGLE_LINE);
    }

    /**
     * Icons are added as GONE so they take no space until an image is set. The order of calls
     * fixes the layout order: icon, then text, then action.
     */
    private ImageView addIcon() {
        ImageView view = new ImageView(getContext());
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public static Snackbar with(Context context) {
        return new Snackbar(context);
    }

    public Snackbar text(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public Snackbar text(int resId) {
        textView.setText(resId);
        return this;
    }

    public Snackbar type(SnackbarType type) {
        // With END ellipsize, text beyond this line count is cut off with an ellipsis.
        textView.setMaxLines(type.getMaxLines());
        return this;
    }

    /**
     * Takes a drawable resource id, shows it as the action icon and makes that icon visible.
     */
    public Snackbar actionLabel(int drawableRes) {
        action.setImageDrawable(AppCompatResources.getDrawable(getContext(), drawableRes));
        action.setVisibility(VISIBLE);
        return this;
    }

    public Snackbar iconLabel(int drawableRes) {
        icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), drawableRes));
        icon.setVisibility(VISIBLE);
        return this;
    }

    // LENGTH_INDEFINITE is the only duration: the bar stays until dismiss().
    public Snackbar duration(SnackbarDuration duration) {
        return this;
    }

    public Snackbar color(int color) {
        setBackgroundColor(color);
        return this;
    }

    // The bar has no swipe gesture.
    public Snackbar swipeToDismiss(boolean swipeToDismiss) {
        return this;
    }

    public Snackbar actionListener(ActionClickListener listener) {
        actionListener = listener;
        return this;
    }

    /**
     * Clears the manager's reference first, then detaches the view; on a bar that was never
     * attached it only clears the reference, and only if it matches.
     */
    public void dismiss() {
        SnackbarManager.onDismissed(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
