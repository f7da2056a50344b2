/*
 * Adapts a MenuDelegate to Android's SubMenu interface. Header, icon and item calls go straight to
 * the delegate, and each setter returns this wrapper rather than the delegate, so chained calls
 * stay on the wrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapper implements SubMenu {
  /**
   * Typed reference to the same delegate given to MenuWrapper, used for the SubMenu-only calls.
   */
  public final MenuDelegate menu;

  public SubMenuWrapper(Context context, MenuDelegate menu) {
    super(context, menu);
    this.menu = menu;
  }

  @Override
  public MenuItem getItem() {
    // Passes the delegate's own item through the inherited wrapMenuItem instead of returning it
    // raw.
    return wrapMenuItem(this.menu.getItem());
  }

  @Override
  public SubMenu setHeaderTitle(int i) {
    menu.setHeaderTitle(i);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(CharSequence charSequence) {
    menu.setHeaderTitle(charSequence);
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(int i) {
    menu.setHeaderIcon(i);
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(Drawable drawable) {
    menu.setHeaderIcon(drawable);
    return this;
  }

  @Override
  public SubMenu setHeaderView(View view) {
    menu.setHeaderView(view);
    return this;
  }

  @Override
  public void clearHeader() {
    menu.clearHeader();
  }

  @Override
  public SubMenu setIcon(int i) {
    this.menu.setIcon(i);
    return this;
  }

  @Override
  public SubMenu setIcon(Drawable drawable) {
    this.menu.setIcon(drawable);
    return this;
  }
}
