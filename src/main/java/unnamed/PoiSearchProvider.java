/*
 * Serves POI searches by building a new PoiInfoSearchTask for each query on the application
 * context, and returns that task's results cast to a string-keyed PoiItem map.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.model.search.PoiItem;

import java.util.Map;

public final class PoiSearchProvider implements PoiSearchHandler {
    public Context context;

    public PoiSearchProvider(Context context) {
        this.context = context.getApplicationContext();
        init();
    }

    @Override
    public final Map<String, PoiItem> search(ItemListHolder query) throws com.amap.api.col._3nsl.fm {
        PoiInfoSearchTask poiInfoSearchTask = new PoiInfoSearchTask(context, query);
        return (Map) poiInfoSearchTask.search();
    }

    private void init() {

    }

}
