/*
 * Declares the action bar operations a host must offer: the themed up indicator and context,
 * setting the up indicator and content description, and reporting navigation visibility.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * ActionBar 相关操作的方法集
 */
public interface ActionBarHost {
    Drawable getThemeUpIndicator();

    Context getActionBarThemedContext();

    void setActionBarUpIndicator(Drawable indicator, int contentDescRes);

    void setActionBarDescription(int contentDescRes);

    boolean isNavigationVisible();
}
