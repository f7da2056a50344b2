/*
 * Works out scroll offsets for a ScrollView or a ListView: either how far the view has scrolled
 * from the top, or how much is left to scroll to the bottom. Null, any other view type, an empty
 * ListView or a ListView without an adapter gives 0. ListView figures are estimates that assume
 * every row is as tall as the row that was measured.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * ScrollView、ListView 滚动视图滚动帮助类
 */
public final class ScrollHelper {

    // fromStart 为 true 时返回已滚动的距离，否则返回距底部的剩余距离
    public static int getScrollOffset(View view, boolean fromStart) {
        if (view == null) {
            return 0;
        }
        if (view instanceof ScrollView) {
            if (fromStart) {
                return ((ScrollView) view).getScrollY();
            } else {
                ScrollView scrollView = (ScrollView) view;
                View child = scrollView.getChildAt(0);
                // Bottom of the content minus bottom of the viewport. Example: child bottom 2000,
                // height 800, scrollY 500 gives 2000 - 1300 = 700.
                return child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            }
        }
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null) {
                    return 0;
                }
                if (fromStart) {
                    View firstChild = listView.getChildAt(0);
                    int top = firstChild.getTop();
                    // Rows above the first visible one are taken to share its height. Example:
                    // first visible position 3, height 100, top -40 gives 300 - (-40) = 340.
                    int firstVisiblePositionY = listView.getFirstVisiblePosition()
                            * firstChild.getHeight();
                    return firstVisiblePositionY - top;
                } else {
                    View lastChild = listView.getChildAt(listView.getChildCount() - 1);
                    int lastChildBottom = lastChild.getBottom();
                    int childCount = listView.getAdapter().getCount();
                    int listBottom = listView.getHeight();
                    int lastVisiblePosition = listView.getLastVisiblePosition();
                    // Rows after the last visible one times its height, plus how far that child
                    // overhangs the list. Example: 20 items, last visible 9, height 100, bottom
                    // 1050, list 1000 gives 10 × 100 + 50 = 1050.
                    int remainPositionY = (childCount - lastVisiblePosition - 1)
                            * lastChild.getHeight() + lastChildBottom - listBottom;
                    return remainPositionY;
                }
            }
        }
        return 0;
    }
}
