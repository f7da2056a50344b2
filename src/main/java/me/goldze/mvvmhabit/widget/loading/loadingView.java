/*
 * A ProgressDialog whose onCreate replaces the default look with the custom_loading_layout view
 * and shrinks its window to wrap that content. It also exposes the layout's title TextView through
 * tvTitle. The back key cancels it but touches outside do not. Dialog.onCreate runs when the
 * dialog is first created or shown, so tvTitle is null until then.
 */
package me.goldze.mvvmhabit.widget.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

public class loadingView extends ProgressDialog {

    /**
     * Stays null until onCreate has run, so callers must show the dialog before setting its text.
     */
    public TextView tvTitle;

    public loadingView(Context context) {
        super(context);
    }

    public loadingView(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(this.getContext());
    }


    private void init(Context context) {
        // 设置是否可以按退回键取消
        setCancelable(true);
        // Even with cancelable true, taps outside the dialog are ignored; only the back key
        // dismisses it.
        setCanceledOnTouchOutside(false);
        // 设置布局
        setContentView(R.layout.custom_loading_layout);
        // 获取对话框所在的窗体
        Window dialogWindow = getWindow();
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Both sizes are WRAP_CONTENT, so the window takes the size of the custom layout instead
        // of the default dialog width.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // 设置窗口高度为包裹内容
        dialogWindow.setAttributes(lp);

        tvTitle = findViewById(R.id.tv_load_dialog);

    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
