/*
 * Adapts a MenuBuilder's items to list rows of ListMenuItemView. The rows come from the menu's
 * non-action items, or from its visible items when nonActionMode is false. findExpandedIndex
 * records where the menu's expanded item sits among the non-action items. getCount and getItem
 * then hide that one position by shrinking the count and shifting later positions up by one.
 * notifyDataSetChanged recomputes that position before notifying, so menu changes should be
 * announced through it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public class MenuListAdapter extends BaseAdapter {
    /**
     * -1 means no item is hidden; any other value is the hidden item's position.
     */
    public int expandedIndex = -1;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public MenuBuilder menu;
    public final boolean nonActionMode;

    public MenuListAdapter(MenuBuilder menu, LayoutInflater inflater, boolean nonActionMode, int itemLayoutRes) {
        this.nonActionMode = nonActionMode;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        findExpandedIndex();
    }

    /**
     * Compares items by reference. If there is no expanded item or it is not found, the index
     * falls back to -1.
     */
    public void findExpandedIndex() {
        MenuItemImpl expandedItem = this.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> nonActionItems = this.menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemImpl) nonActionItems.get(i)) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    public MenuBuilder getAdapterMenu() {
        return this.menu;
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> nonActionItems = this.nonActionMode ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        // Example: 5 items with expandedIndex 2 give 4 rows.
        return this.expandedIndex < 0 ? nonActionItems.size() : nonActionItems.size() - 1;
    }

    public boolean getForceShowIcon() {
        return this.forceShowIcon;
    }

    @Override
    public MenuItemImpl getItem(int i) {
        ArrayList<MenuItemImpl> nonActionItems = this.nonActionMode ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        // skip the expanded item, which is not listed
        if (this.expandedIndex >= 0 && i >= this.expandedIndex) {
            // Example: with expandedIndex 2, position 2 maps to item 3 and position 1 stays at
            // item 1.
            i++;
        }
        return (MenuItemImpl) nonActionItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
        }
        int groupId = getItem(i).getGroupId();
        int previous = i - 1;
        boolean dividerEnabled = false;
        // The first row compares with itself, so it never gets a divider. Any other row gets one
        // when its group differs from the row above and the menu has group dividers enabled.
        int groupId2 = previous >= 0 ? getItem(previous).getGroupId() : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) convertView;
        if (this.menu.isGroupDividerEnabled() && groupId != groupId2) {
            dividerEnabled = true;
        }
        listMenuItemView.setGroupDividerEnabled(dividerEnabled);
        MenuView.ItemView menuItemView = (MenuView.ItemView) convertView;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        menuItemView.initialize(getItem(i), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        findExpandedIndex();
        super.notifyDataSetChanged();
    }

    public void setForceShowIcon(boolean forceShow) {
        this.forceShowIcon = forceShow;
    }
}
