/*
 * Relays restricted-area results from the navigation core to an AMapNaviRestrictAreaInfoListener
 * by posting each callback to the handler from HandlerHolder.getHandler(), so the listener runs on
 * that handler's thread.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.autonavi.amap.navicore.RestrictAreaInfoObserver;

public final class RestrictAreaListenerAdapter implements RestrictAreaInfoObserver {
    public AMapNaviRestrictAreaInfoListener listener;

    public RestrictAreaListenerAdapter(Context context, AMapNaviRestrictAreaInfoListener listener) {
        this.listener = listener;
    }

    public static AMapNaviRestrictAreaInfoListener getListener(RestrictAreaListenerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public final void onRestrictAreaInfoResult(final boolean restricted, final String title, final String desc) {
        // Results with a null title or a null description are dropped before anything is posted.
        if (title == null || desc == null) {
            return;
        }
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // The listener is read when the runnable runs, not when it is posted, so a
                // listener that is null at that point skips the call.
                if (getListener(RestrictAreaListenerAdapter.this) != null) {
                    getListener(RestrictAreaListenerAdapter.this).onRestrictAreaInfoResult(restricted, title, desc);
                }
            }
        });
    }

}
