/*
 * Static view helpers. One attaches refresh and load-more commands to a TwinklingRefreshLayout,
 * and one hands a string list to a FlowLayout. One sets a top margin given in dp, and two size a
 * view from its other dimension once layout has measured it.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.widget.FlowLayout;

import java.util.List;

public class BindingAdapters {
    /**
     * 刷新和加载更多
     *
     * @param twinklingRefreshLayout
     * @param refreshCommand         刷新监听
     * @param loadMoreCommand        加载更多监听
     */
    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout twinklingRefreshLayout, final BindingCommand refreshCommand, final BindingCommand loadMoreCommand) {
        // Each callback runs the base adapter's handling first and executes its command only if
        // one was supplied, so either command may be null.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (refreshCommand != null) {
                    refreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (loadMoreCommand != null) {
                    loadMoreCommand.execute();
                }
            }
        });
    }

    /**
     * flowLayout 标签
     *
     * @param flowLayout
     * @param list
     */
    public static void setFlowLayoutText(FlowLayout flowLayout, List<String> list) {
        flowLayout.setTextList(list);
    }


    public static void setLayoutMarginTop(View view, float value) {
        // A view whose layout params carry no margins is left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // Converts dp to pixels and truncates. For example, 10 dp at density 2.0 gives 20 px,
            // and 10.5 dp at density 1.5 gives 15.75, which is cast to 15.
            int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin, dimension, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin);
            // Left, right and bottom margins were kept as they were; requestLayout makes the new
            // top margin take effect.
            view.requestLayout();
        }
    }

    public static void setWidthHeightRatioH(final View view, final float ratio) {
        // Width is 0 until the view has been laid out, so the height is set from a global-layout
        // callback rather than immediately.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int width = view.getWidth();
                if (width > 0) {
                    // Height is width times ratio, truncated: width 300 with ratio 0.5 gives 150.
                    final int height = (int) (width * ratio);
                    view.getLayoutParams().height = height;
                    view.requestLayout();
                    // Removing the listener after the first non-zero width stops the resize from
                    // repeating on the layout pass that requestLayout triggers.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public static void setWidthHeightRatioW(final View view, final float ratio) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int height = view.getHeight();
                if (height > 0) {
                    // Mirrors the height case: height 200 with ratio 1.5 gives width 300, and
                    // passes with zero height are skipped until a later layout.
                    final int width = (int) (height * ratio);
                    view.getLayoutParams().width = width;
                    view.requestLayout();
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
