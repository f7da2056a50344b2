/*
 * A dialog contract with two operations: taking a menu presenter callback and dismissing itself.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

public interface PresenterDialog {

    void setPresenterCallback(MenuPresenter.Callback callback);

    void dismiss();
}
