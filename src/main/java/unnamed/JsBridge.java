/*
 * Holds the activity that shows the web pages, for their scripts to reach.
 */
package unnamed;

import android.app.Activity;

/**
 * The object the web page screen hands to its pages' scripts as "AndroidJs", holding the activity
 * that shows them.
 */
public class JsBridge {
    public final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }
}
