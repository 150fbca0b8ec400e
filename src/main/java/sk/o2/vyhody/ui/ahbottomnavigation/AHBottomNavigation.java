/*
 * Builds a horizontal bar of equal-width tabs, one per addItem call, each a FrameLayout holding an
 * icon-and-title column plus a badge. The item, notification, icon, title and badge lists run in
 * parallel by tab position. The colour, tint, title-state, selection and badge setters store their
 * value and then call updateItems, which repaints every tab from that state, so they work before
 * or after items are added. A tab click goes through setCurrentItem, where the listener may refuse
 * the change.
 */
package sk.o2.vyhody.ui.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import sk.o2.vyhody.ui.ahbottomnavigation.notification.AHNotification;

// A bottom bar of tabs (icon, title, badge).
public class AHBottomNavigation extends LinearLayout {

    /**
     * Decides in updateItems whether a tab's title shows only on the current tab, on every tab, or
     * on none.
     */
    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    /**
     * Returning false keeps the current tab unchanged; wasSelected is true when the chosen
     * position is already the current one.
     */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * Index i in each of these lists refers to the same tab, because addItem appends exactly one
     * entry to every list.
     */
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    /**
     * Any position is stored as given; one with no tab behind it leaves every tab drawn as
     * inactive.
     */
    private int currentItem = 0;
    private int defaultBackgroundColor = Color.WHITE;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    /**
     * When false, icons keep their own drawable colours and only titles take the accent or
     * inactive colour.
     */
    private boolean forceTint;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMinimumHeight(dp(56));
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding: at density 2.75, dp(24) gives 66 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void addItem(AHBottomNavigationItem item) {
        Context context = getContext();
        // The index the new tab gets; the click listener keeps it to select this tab.
        final int position = items.size();
        items.add(item);
        // A null placeholder keeps notifications aligned with items, so setNotification can later
        // replace the entry at this index.
        notifications.add(null);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getDrawable(context));
        int iconSize = dp(24);
        column.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setText(item.getTitle(context));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setSingleLine(true);
        column.addView(title);

        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With centre gravity, the left margin moves the badge 20dp right of the tab's centre and
        // the top margin 4dp down, beside the top of the 24dp icon.
        badgeParams.leftMargin = dp(20);
        badgeParams.topMargin = dp(4);

        FrameLayout tab = new FrameLayout(context);
        tab.addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.addView(badge, badgeParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 splits the bar's width equally, so four tabs each get a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        icons.add(icon);
        titles.add(title);
        badges.add(badge);
        // Repaints all tabs so the new one gets its colours, title visibility and hidden badge at
        // once.
        updateItems();
    }

    private void updateItems() {
        // Applied here because setDefaultBackgroundColor only stores the colour before calling
        // this method.
        setBackgroundColor(defaultBackgroundColor);
        for (int i = 0; i < items.size(); i++) {
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            if (forceTint) {
                icons.get(i).setColorFilter(color);
            } else {
                icons.get(i).clearColorFilter();
            }
            TextView title = titles.get(i);
            title.setTextColor(color);
            // For example, with SHOW_WHEN_ACTIVE an unselected tab's title is GONE; with
            // ALWAYS_HIDE even the selected tab's title is GONE.
            title.setVisibility(titleState == TitleState.ALWAYS_SHOW
                    || (selected && titleState != TitleState.ALWAYS_HIDE) ? VISIBLE : GONE);

            TextView badge = badges.get(i);
            AHNotification notification = notifications.get(i);
            // Setting a notification with null or empty text therefore removes the badge.
            if (notification == null || TextUtils.isEmpty(notification.getText())) {
                badge.setVisibility(GONE);
            } else {
                // A fresh rounded drawable per repaint, since each notification may carry its own
                // background colour.
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(8));
                background.setColor(notification.getBackgroundColor());
                badge.setBackground(background);
                badge.setTextColor(notification.getTextColor());
                badge.setText(notification.getText());
                badge.setVisibility(VISIBLE);
            }
        }
    }

    public void setUseElevation(boolean useElevation) {
        // 8dp of elevation gives the bar a shadow; 0 removes it.
        ViewCompat.setElevation(this, useElevation ? dp(8) : 0);
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        updateItems();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateItems();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateItems();
    }

    // Nothing to do: the bar is laid out above the navigation bar, not under it.
    public void setTranslucentNavigationEnabled(boolean translucentNavigationEnabled) {
    }

    // The bar never hides on scroll.
    public void setBehaviorTranslationEnabled(boolean behaviorTranslationEnabled) {
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    // The bar keeps its default background colour.
    public void setColored(boolean colored) {
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        // The listener is asked first and can veto; with useCallback false it is skipped, so the
        // selection always changes.
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setNotification(AHNotification notification, int position) {
        // The tab at this position must already exist, as List.set throws
        // IndexOutOfBoundsException otherwise.
        notifications.set(position, notification);
        updateItems();
    }
}
