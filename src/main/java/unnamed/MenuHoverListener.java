package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives hover enter and exit events for menu items.
 */
public interface MenuHoverListener {

  /**
   * Called when the pointer starts hovering item inside menu.
   */
  void onItemHoverEnter(@NonNull MenuBuilder menu, @NonNull MenuItem item);

  /**
   * Called when the pointer leaves item inside menu.
   */
  void onItemHoverExit(@NonNull MenuBuilder menu, @NonNull MenuItem item);
}
