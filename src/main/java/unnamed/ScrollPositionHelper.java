/*
 * Measures in pixels how far a ScrollView, ListView or RecyclerView has scrolled from its top, or
 * how far it can still scroll toward its bottom. For the list types it estimates content that is
 * off screen by assuming every item is as tall as the visible child it measures. It returns 0 for
 * null views, other view types, lists with no children and lists with no adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 专门处理是否可以滑动的帮助类
 * ScrollView，ListView，RecyclerView
 */
public class ScrollPositionHelper {
    /**
     * 是否可以滑动
     * @param isTop 是否取顶部滑动的值，false是取到底部滑动的值
     * @return int 0不能滑动
     */
    public int getScrollableViewScrollPosition(View viewGroup, boolean isTop) {
        if (viewGroup == null) return 0;
        if (viewGroup instanceof ScrollView) {
            // Distance left is the content child's bottom minus the visible bottom edge: child
            // bottom 2000, height 800 and scrollY 500 give 2000 - 1300 = 700.
            return isTop ? viewGroup.getScrollY() : (((ScrollView) viewGroup).getChildAt(0).getBottom() - (((ScrollView) viewGroup).getHeight() + ((ScrollView) viewGroup).getScrollY()));
        } else if (viewGroup instanceof ListView && ((ListView) viewGroup).getChildCount() > 0) {
            ListView listView = (ListView) viewGroup;
            if (listView.getAdapter() == null) return 0;
            if (isTop) {
                View topChild = listView.getChildAt(0);
                // Example: rows 50 px tall, first visible position 3 and the top child at -20 give
                // 50 * 3 - (-20) = 170.
                return topChild.getHeight() * listView.getFirstVisiblePosition() - topChild.getTop();
            } else {
                View lastChild = listView.getChildAt(listView.getChildCount() - 1);
                // The last child's overflow plus the unseen rows below it: last bottom 900, height
                // 800, 20 items, last visible 15 and 50 px rows give 100 + 50 * 4 = 300.
                return lastChild.getBottom() - listView.getHeight() + lastChild.getHeight() * (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1);
            }
        } else if (viewGroup instanceof RecyclerView && ((RecyclerView) viewGroup).getChildCount() > 0) {
            RecyclerView recyclerView = (RecyclerView) viewGroup;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (recyclerView.getAdapter() == null) return 0;
            if (isTop) {
                View topChild = recyclerView.getChildAt(0);
                int topChildPosition = recyclerView.getChildLayoutPosition(topChild);
                // Same estimate as the ListView branch, but decorated sizes make item decorations
                // count toward each row's height.
                return layoutManager.getDecoratedMeasuredHeight(topChild) * topChildPosition - layoutManager.getDecoratedTop(topChild);
            } else {
                View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                int lastChildPosition = recyclerView.getChildLayoutPosition(lastChild);
                return layoutManager.getDecoratedBottom(lastChild) - recyclerView.getHeight() + layoutManager.getDecoratedMeasuredHeight(lastChild) * (recyclerView.getAdapter().getItemCount() - lastChildPosition - 1);
            }
        }
        return 0;
    }
}
