/*
 * Stores a tint list and tint mode for a CompoundButton and applies them to the button drawable.
 * loadFromAttributes reads the drawable from buttonCompat, falls back to android:button, and
 * passes any buttonTint and buttonTintMode to CompoundButtonCompat. The support setters record a
 * value and a has-flag, then reapply at once. applyButtonTint wraps and mutates the current
 * drawable, sets only the tint parts that were set, copies the button's drawable state and puts
 * the drawable back on the button. refreshOrSkip applies the tint on every other call.
 */
package unnamed;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;

public class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public final CompoundButton button;
    /**
     * The has-flags separate a tint that was explicitly set to null from one that was never set;
     * only a set value is applied.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Toggled by refreshOrSkip: true means the next call returns without applying.
     */
    public boolean skipNextUpdate;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        // Attributes are resolved against defStyleAttr i with no default style resource.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.button.getContext(), attributeSet, R.styleable.CompoundButton, i, 0);
        ViewCompat.saveAttributeDataForStyleable(this.button, this.button.getContext(), R.styleable.CompoundButton, attributeSet, obtainStyledAttributes.getWrappedTypeArray(), i, 0);
        try {
            // buttonDrawableLoaded makes android:button the fallback, used only when buttonCompat
            // is absent, is 0, or names a resource that is not found.
            boolean buttonDrawableLoaded = false;
            if (obtainStyledAttributes.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int resourceId = obtainStyledAttributes.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), resourceId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                        // falls back to android:button below
                    }
                }
            }
            if (!buttonDrawableLoaded && obtainStyledAttributes.hasValue(R.styleable.CompoundButton_android_button)) {
                int resourceId = obtainStyledAttributes.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    // A missing resource here is not caught; the exception propagates, though the
                    // finally block still recycles the array.
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), resourceId));
                }
            }
            if (obtainStyledAttributes.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(this.button, obtainStyledAttributes.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (obtainStyledAttributes.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // Passing -1 as the default and null as the fallback mode means an absent or
                // unrecognised value gives a null mode.
                CompoundButtonCompat.setButtonTintMode(this.button, DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when a drawable lookup throws.
            obtainStyledAttributes.recycle();
        }
    }

    public ColorStateList getSupportButtonTintList() {
        return this.buttonTintList;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return this.buttonTintMode;
    }

    public void refreshOrSkip() {
        // Alternates: the first call sets the flag and applies the tint, the second clears it and
        // does nothing, the third applies again.
        if (this.skipNextUpdate) {
            this.skipNextUpdate = false;
            return;
        }
        this.skipNextUpdate = true;
        applyButtonTint();
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        this.buttonTintList = colorStateList;
        this.hasButtonTint = true;
        applyButtonTint();
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        this.buttonTintMode = mode;
        this.hasButtonTintMode = true;
        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        // Nothing happens with no drawable, or when neither a tint list nor a tint mode has been
        // set.
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Mutating the wrapped drawable keeps the tint from reaching other drawables that
            // share its constant state.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, this.buttonTintMode);
            }
            // Copying the button's current state (for example checked) makes a stateful tint show
            // the right color at once.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(this.button.getDrawableState());
            }
            // The drawable is set back because wrap may return a different object from the one the
            // button holds.
            this.button.setButtonDrawable(buttonDrawable);
        }
    }

    public int getCompoundPaddingLeft(int superValue) {
        // before API 17 the button drawable width is not part of the padding
        if (Build.VERSION.SDK_INT < 17) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
            if (buttonDrawable != null) {
                // For example, a platform value of 40 and a 24 px wide drawable give 64; from API
                // 17 the value passes through unchanged.
                superValue += buttonDrawable.getIntrinsicWidth();
            }
        }
        return superValue;
    }
}
