/*
 * Feeds an Android list with offline map cities from the AMap offline manager. Each row shows the
 * city name, its size in megabytes, and either a download button or a status text chosen from the
 * city's state code. Rows are recycled through a ViewHolder stored as the view's tag. Pressing a
 * row's button hides the button, shows an in-progress status and asks the manager to download that
 * city by name. setCities replaces the whole city list, and the adapter methods read it by
 * position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.navi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * offline Map data adapter
 *
 */
public final class OfflineMapAdapter extends BaseAdapter {

    /**
     * Offline cities shown in the list
     */
    public List<OfflineMapCity> cities = new ArrayList<>();
    /**
     * 离线地图管理类
     */
    public OfflineMapManager offlineManager;
    /**
     * Used only as the context for inflating row layouts.
     */
    public Activity activity;

    public OfflineMapAdapter(OfflineMapManager offlineMapManager, OfflineMapActivity offlineMapActivity) {
        offlineManager = offlineMapManager;
        activity = offlineMapActivity;
    }

    /**
     * 设置离线城市数据
     */
    public void setCities(List<OfflineMapCity> list) {
        // Only the reference is swapped and no change notification is sent here, so the caller
        // must notify the list before it redraws.
        this.cities = list;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different city once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any exception while building the row is printed and swallowed. The method then returns
        // whatever convertView holds, which is null if the failure came before a new row was
        // inflated.
        try {
            final OfflineMapCity city = this.cities.get(position);
            ViewHolder holderView;
            if (convertView == null) {
                holderView = new ViewHolder();

                convertView = ResourceInflater.inflate(this.activity,
                        R.layout.amap_navi_api_hudlayout);

                holderView.cityNameView = (TextView) convertView
                        .findViewById(com.moor.imkf.R.dimen.abc_action_bar_subtitle_bottom_margin_material);
                holderView.sizeView = (TextView) convertView
                        .findViewById(com.moor.imkf.R.dimen.abc_action_button_min_width_overflow_material);
                holderView.statusView = (TextView) convertView
                        .findViewById(com.moor.imkf.R.dimen.abc_action_button_min_height_material);
                holderView.downloadButton = (ImageView) convertView
                        .findViewById(com.moor.imkf.R.dimen.abc_action_button_min_width_material);
                // The holder is kept as the tag so that a recycled row skips the four view
                // lookups.
                convertView.setTag(holderView);
            } else {
                holderView = (ViewHolder) convertView.getTag();
            }

            final ViewHolder holderRef = holderView;

            // The listener is reset on every call because a recycled row may now show another
            // city, and it captures this position's city.
            holderView.downloadButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            holderRef.downloadButton.setVisibility(View.GONE);
                            holderRef.statusView.setVisibility(View.VISIBLE);
                            holderRef.statusView.setText("下载中");

                            try {
                                OfflineMapAdapter
                                        .getOfflineManager(OfflineMapAdapter.this)
                                        .downloadByCityName(city.getCity());

                            } catch (AMapException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

            int state = city.getState();

            // Status visibility is restored first because the not-downloaded case hides it and the
            // row may be reused for a city in another state.
            holderView.statusView.setVisibility(View.VISIBLE);
            holderView.cityNameView.setText(city.getCity());
            // Converts bytes to megabytes and truncates to two decimals. For example, 5,500,000
            // bytes is 5.2452… MB, times 100 gives 524.52, the cast makes 524, and the row shows
            // "5.24 M".
            double size = city.getSize() / 1024.0 / 1024.0;
            size = ((int) (size * 100)) / (double) 100;

            holderView.sizeView.setText(size + " M");
            switch (state) {
                case 4:
                    // 已下载
                    holderView.downloadButton.setVisibility(View.GONE);
                    holderView.statusView.setText("已下载");
                    break;

                case 0:
                case 1:
                    // 下载中
                    holderView.downloadButton.setVisibility(View.GONE);
                    holderView.statusView.setText("下载中");
                    break;

                case 2:
                    // 等待下载中
                    holderView.downloadButton.setVisibility(View.GONE);
                    holderView.statusView.setText("等待下载");
                    break;

                case 3:
                    // 暂停，未完成
                    holderView.downloadButton.setVisibility(View.GONE);
                    holderView.statusView.setText("暂停中");
                    break;

                case 6:
                    // 未下载
                    holderView.downloadButton.setVisibility(View.VISIBLE);
                    holderView.statusView.setVisibility(View.GONE);
                    break;

                // These codes fall through to the download-failed handling below.
                case -1:
                case 101:
                case 102:
                    // 出现错误
                case 103:
                    // 下载失败
                    holderView.downloadButton.setVisibility(View.GONE);
                    holderView.statusView.setText("下载失败");
                    break;

                // Other codes keep the button visibility and status text that a recycled row
                // already had.
                default:
                    break;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView cityNameView;
        public TextView statusView;
        public TextView sizeView;
        public ImageView downloadButton;
    }

    /**
     * Static accessor that the click listener uses to reach the adapter's manager.
     */
    public static OfflineMapManager getOfflineManager(
            OfflineMapAdapter offlineMapAdapter) {
        return offlineMapAdapter.offlineManager;
    }
}
