/*
 * Swaps an ImageView's drawable between a default and a checked image. readAttributes loads both
 * from a styled attribute array (index 5 default, index 4 checked), and applyState shows the
 * checked one when the flag is true and the default one otherwise, after the base helper applies
 * its own state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class DrawableStateImage<T extends ImageView> extends BaseImageHelper<T> {

    public Drawable defaultDrawable;

    public Drawable checkedDrawable;

    public DrawableStateImage(Context context, AttributeSet attrs, int defStyleAttr, T view) {
        super(context, attrs, defStyleAttr, view);
    }

    public final void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
    }

    public final void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
    }

    @Override
    public final void readAttributes(TypedArray typedArray) {
        super.readAttributes(typedArray);
        defaultDrawable = typedArray.getDrawable(5);
        checkedDrawable = typedArray.getDrawable(4);
    }

    @Override
    public final void applyState(boolean enabled) {
        super.applyState(enabled);
        // A missing drawable for the chosen state leaves whatever image the view already shows
        // rather than clearing it.
        if (enabled) {
            if (checkedDrawable != null) {
                view.setImageDrawable(checkedDrawable);
            }
        } else {
            if (defaultDrawable != null) {
                view.setImageDrawable(defaultDrawable);
            }
        }
    }
}
