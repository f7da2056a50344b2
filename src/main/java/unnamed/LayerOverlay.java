/*
 * Map overlay subclass whose constructor passes only the overlay name on to BaseOverlay.
 */
package unnamed;

import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.BaseOverlay;

import java.lang.ref.WeakReference;

public final class LayerOverlay extends BaseOverlay {
    public LayerOverlay(IGlOverlayLayer overlayLayer, com.amap.api.col._3nsl.et mapDelegate, String overlayName) {
        super(overlayName);
        new WeakReference<>(overlayLayer);
    }
}
