/*
 * Keeps two tile overlays on an AMap map in step with two conditions: the map config's language
 * being "en", and the SDK-wide world grid map setting. refreshOverlays runs both refresh steps in
 * turn. The first time either condition holds, its refresh creates both overlays through the map
 * delegate. After that, each refresh toggles its own overlay only when its cached visibility flag
 * changes.
 */
package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

public final class TileOverlayManager {
    public final IAMapDelegate mapDelegate;
    public boolean languageOverlayVisible = false;
    public boolean worldGridOverlayVisible = false;
    public TileOverlay languageTileOverlay;
    public TileOverlay worldGridTileOverlay;

    public TileOverlayManager(IAMapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    /**
     * The body runs only while languageTileOverlay is null, so both overlays are added together at
     * most once. If the first addTileOverlay throws RemoteException, the trace is printed,
     * languageTileOverlay stays null, and a later refresh tries again.
     */
    private void createOverlays() {
        if (this.languageTileOverlay == null) {
            ConfigTileProvider tileProvider = new ConfigTileProvider(this.mapDelegate.getMapConfig());
            TileOverlayOptions options = (new TileOverlayOptions()).tileProvider(tileProvider);
            // 10485760 is 10 * 1024 * 1024.
            options.memCacheSize(10485760);
            options.diskCacheSize(20480);
            // Both overlays start with the language flag's value before the caller updates it,
            // false on the first English refresh. The caller's setVisible then corrects each
            // overlay.
            options.visible(this.languageOverlayVisible);

            try {
                this.languageTileOverlay = this.mapDelegate.addTileOverlay(options);
                this.worldGridTileOverlay = this.mapDelegate.addTileOverlay(options);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    private void refreshLanguageOverlay() {
        boolean englishMap = this.isEnglishMap();
        if (englishMap) {
            this.createOverlays();
        }

        // Comparing with the cached flag means setVisible runs only on a change. For example, two
        // English refreshes in a row call it once, and a non-English refresh before any overlay
        // exists just stores false.
        if (this.languageOverlayVisible != englishMap) {
            this.languageOverlayVisible = englishMap;
            if (this.languageTileOverlay != null) {
                this.languageTileOverlay.setVisible(this.languageOverlayVisible);
            }
        }

    }

    private void refreshWorldGridOverlay() {
        boolean worldGridLoaded = isWorldGridMapLoaded();
        if (worldGridLoaded) {
            this.createOverlays();
        }

        if (this.worldGridOverlayVisible != worldGridLoaded) {
            this.worldGridOverlayVisible = worldGridLoaded;
            if (this.worldGridTileOverlay != null) {
                this.worldGridTileOverlay.setVisible(this.worldGridOverlayVisible);
            }
        }

    }

    private boolean isEnglishMap() {
        // A null delegate counts as not English, and the match is exact and case-sensitive.
        return this.mapDelegate == null ? false : this.mapDelegate.getMapConfig().getMapLanguage().equals("en");
    }

    public static boolean isWorldGridMapLoaded() {
        return MapsInitializer.isLoadWorldGridMap();
    }

    public final void refreshOverlays() {
        this.refreshLanguageOverlay();
        this.refreshWorldGridOverlay();
    }
}
