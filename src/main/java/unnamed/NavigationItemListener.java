/*
 * Forwards spinner item selections to an ActionBar navigation listener with the position and row
 * id. A null listener turns selections into no-ops, and clearing the selection does nothing.
 */
package unnamed;
import androidx.appcompat.app.ActionBar;

import android.view.View;
import android.widget.AdapterView;

public class NavigationItemListener implements AdapterView.OnItemSelectedListener {

    public final ActionBar.OnNavigationListener navigationListener;

    public NavigationItemListener(ActionBar.OnNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        if (this.navigationListener != null) {
            this.navigationListener.onNavigationItemSelected(i, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
