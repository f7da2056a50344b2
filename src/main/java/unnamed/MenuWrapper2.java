/*
 * Keeps one wrapper per MenuItemDelegate and per MenuDelegate, so wrapping the same delegate again
 * returns the same MenuItemWrapper or SubMenuWrapper. Both caches are created on the first wrap;
 * removeItem, removeGroup and clearCache prune them and do nothing before that.
 */
package unnamed;
import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper2 {

    public final Context context;
    public SimpleArrayMap<MenuItemDelegate, MenuItem> menuItemCache;
    public SimpleArrayMap<MenuDelegate, SubMenu> subMenuCache;

    public MenuWrapper2(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not a MenuItemDelegate are returned unchanged and never cached.
        if (menuItem instanceof MenuItemDelegate) {
            MenuItemDelegate supportMenuItem = (MenuItemDelegate) menuItem;
            if (menuItemCache == null) {
                menuItemCache = new SimpleArrayMap<>();
            }
            menuItem = menuItemCache.get(menuItem);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(context, supportMenuItem);
                menuItemCache.put(supportMenuItem, menuItem);
            }
        }
        return menuItem;
    }

    public final void removeItem(int id) {
        if (menuItemCache == null) {
            return;
        }
        // Stops at the first cached item with this id, so at most one entry is removed.
        for (int i = 0; i < menuItemCache.size(); i++) {
            if (menuItemCache.keyAt(i).getItemId() == id) {
                menuItemCache.removeAt(i);
                return;
            }
        }
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof MenuDelegate) {
            MenuDelegate supportSubMenu = (MenuDelegate) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new SimpleArrayMap<>();
            }
            subMenu = subMenuCache.get(supportSubMenu);
            if (subMenu == null) {
                subMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuCache.put(supportSubMenu, subMenu);
            }
        }
        return subMenu;
    }

    public final void clearCache() {
        if (menuItemCache != null) {
            menuItemCache.clear();
        }
        if (subMenuCache != null) {
            subMenuCache.clear();
        }
    }

    public final void removeGroup(int groupId) {
        if (menuItemCache == null) {
            return;
        }
        for (int i = 0; i < menuItemCache.size(); i++) {
            if (menuItemCache.keyAt(i).getGroupId() == groupId) {
                menuItemCache.removeAt(i);
                // Steps back because removeAt shifts the next entry into slot i. For example, with
                // matching entries at 0 and 1, removing slot 0 moves the second entry to 0, which
                // is then checked again.
                i--;
            }
        }
    }
}
