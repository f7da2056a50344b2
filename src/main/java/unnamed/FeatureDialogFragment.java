package unnamed;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class FeatureDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 更改 Dialog 为自己定义的那个
        return new AppCompatDialog(getContext(), getTheme());
    }

    /**
     * Only AppCompatDialog gets this handling. Style 3 also blocks focus and touch, then falls
     * through to drop the title like styles 1 and 2.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog feature = (AppCompatDialog) dialog;
            switch (style) {
                case 3:
                    // 无输入风格：窗口不可获取焦点且不可触摸
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through
                case 1:
                case 2:
                    feature.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
            }
            // Returning here skips the base setup for AppCompatDialog. Any other dialog type goes to
            // super.
            return;
        }
        super.setupDialog(dialog, style);
    }
}
