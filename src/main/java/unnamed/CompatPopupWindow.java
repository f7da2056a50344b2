/*
 * A PopupWindow that reads AppCompat's PopupWindow style attributes when it is constructed and
 * makes overlap-with-anchor work before Lollipop too. Both constructors hand their styles to init,
 * which sets the overlap flag and the background from the styled attributes. On older platforms
 * the flag lives in overlapAnchor, and the two showAsDropDown overloads and update subtract the
 * anchor height from the vertical offset themselves. On newer platforms PopupWindowCompat passes
 * the flag to the platform.
 */
package unnamed;
import androidx.core.widget.PopupWindowCompat;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;

public class CompatPopupWindow extends PopupWindow {
    /**
     * Computed once when the class loads, and checked by every override below before it touches
     * the offset.
     */
    public static final boolean IS_PRE_LOLLIPOP = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    public boolean overlapAnchor;

    public CompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public CompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The typed array is recycled at the end of init, so every read from it has to happen
        // before that point.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        // Only an explicitly set attribute changes the overlap; otherwise the platform default is
        // left as it is.
        if (a.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            setSupportOverlapAnchor(a.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }
        setBackgroundDrawable(a.getDrawable(R.styleable.PopupWindow_android_popupBackground));
        a.recycle();
    }

    /**
     * From Lollipop on, the flag goes to PopupWindowCompat and the field stays false, so the
     * overrides below never shift.
     */
    private void setSupportOverlapAnchor(boolean overlapAnchor) {
        // Before Lollipop the overlap is emulated by shifting the vertical offset
        if (IS_PRE_LOLLIPOP) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupWindowCompat.setOverlapAnchor(this, overlapAnchor);
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (IS_PRE_LOLLIPOP && this.overlapAnchor) {
            // Example: with a 48-pixel anchor and yoff 0, the offset becomes -48, so the popup
            // starts at the anchor's top edge instead of below it.
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (IS_PRE_LOLLIPOP && this.overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (IS_PRE_LOLLIPOP && this.overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.update(anchor, xoff, yoff, width, height);
    }
}
