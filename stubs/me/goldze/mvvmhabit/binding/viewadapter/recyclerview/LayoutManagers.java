/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers
 * (the library is not served): factories of RecyclerView layout managers for the bindings.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagers {

    /** A vertical list. */
    public static LayoutManagerFactory linear() {
        return linear(LinearLayoutManager.VERTICAL);
    }

    /** A horizontal list. */
    public static LayoutManagerFactory linearHorizontal() {
        return linear(LinearLayoutManager.HORIZONTAL);
    }

    private static LayoutManagerFactory linear(final int orientation) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext(), orientation, false);
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
