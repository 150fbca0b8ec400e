/*
 * Keeps a tab's title and icon resource ids and resolves them against a Context only when
 * AHBottomNavigation builds the tab.
 */
package sk.o2.vyhody.ui.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class AHBottomNavigationItem {
    private final int titleRes;
    private final int drawableRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    String getTitle(Context context) {
        return context.getString(titleRes);
    }

    /**
     * AppCompatResources also inflates vector drawables on older API levels.
     */
    Drawable getDrawable(Context context) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
