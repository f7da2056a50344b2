/*
 * Replacement for AndroidPicker's BottomDialog (com.github.gzuliyujiang.dialog), which no registry
 * here serves; written from its one subclass, CustomTimePicker. A dialog across the bottom of the
 * screen. The subclass makes its content in a(), may set the window up further in c() and finds its
 * views in d(); all three run when the dialog is made, so its views exist before it is shown.
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BottomDialog extends Dialog {

    /** The activity the dialog belongs to. */
    protected final Activity a;

    /** The content view that a() made. */
    protected View b;

    public BottomDialog(Activity activity) {
        this(activity, 0);
    }

    public BottomDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        a = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        b = a();
        setContentView(b);
        c();
        d();
    }

    /** Makes the content view. */
    public abstract View a();

    /** Lays the window across the bottom of the screen. */
    public void c() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Finds and sets up the content's views; nothing here. */
    public void d() {
    }
}
