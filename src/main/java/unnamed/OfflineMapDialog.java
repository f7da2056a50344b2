/*
 * A confirm dialog for one city's offline map download, acting on the OfflineMapManager passed in.
 * updateState records the city and a download state and sets which buttons show. A later tap on
 * the primary button pauses or starts the download depending on that stored state, the remove
 * button deletes the city's data, and cancel or a tap on the footer background just dismisses.
 * initView must have built the views before updateState runs, since updateState writes to them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.navi.R;

/**
 * 提示弹框
 */

public final class OfflineMapDialog extends BaseDialog implements View.OnClickListener {
    public TextView cityNameText;
    public TextView primaryButton;
    public TextView removeButton;
    public TextView cancelButton;
    public View footerView;
    public int downloadState;
    public String cityName;
    public OfflineMapManager offlineMapManager;

    public OfflineMapDialog(Context context, OfflineMapManager offlineMapManager) {
        super(context);
        this.offlineMapManager = offlineMapManager;
    }

    @Override
    public final void initView() {
        this.footerView = ViewInflater.inflate(this.getContext(), R.layout.ae_simnavi_port_footer);

        this.setContentView(this.footerView);
        // A tap anywhere on the inflated footer that no child button consumes closes the dialog.
        this.footerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OfflineMapDialog.this.dismiss();
            }
        });
        this.cityNameText = this.footerView.findViewById(com.moor.imkf.R.dimen.abc_action_bar_overflow_padding_end_material);
        this.primaryButton = this.footerView.findViewById(com.moor.imkf.R.dimen.abc_action_bar_overflow_padding_start_material);
        this.primaryButton.setText("");
        this.removeButton = this.footerView.findViewById(com.moor.imkf.R.dimen.abc_action_bar_stacked_max_height);
        this.cancelButton = this.footerView.findViewById(com.moor.imkf.R.dimen.abc_action_bar_stacked_tab_max_width);
        this.primaryButton.setOnClickListener(this);
        this.removeButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            int clickViewId = view.getId();
            if (clickViewId == com.moor.imkf.R.dimen.abc_action_bar_overflow_padding_start_material) {
                // State 0 pauses; states 3, -1, 101, 102 and 103 restart the download; any other
                // state does nothing, but the dialog is still dismissed.
                if (this.downloadState == 0) {
                    this.primaryButton.setText("");
                    this.offlineMapManager.pauseByName(this.cityName);
                } else if (this.downloadState == 3 || this.downloadState == -1 || this.downloadState == 101 || this.downloadState == 102 || this.downloadState == 103) {
                    this.primaryButton.setText("");
                    this.offlineMapManager.downloadByCityName(this.cityName);
                }

                this.dismiss();
            } else if (clickViewId == com.moor.imkf.R.dimen.abc_action_bar_stacked_max_height) {
                // Remove needs a city name; with none set, nothing is removed and the dialog stays
                // open.
                if (!TextUtils.isEmpty(this.cityName)) {
                    this.offlineMapManager.remove(this.cityName);
                    this.dismiss();
                }
            } else if (clickViewId == com.moor.imkf.R.dimen.abc_action_bar_stacked_tab_max_width) {
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateState(int state, String cityName) {
        this.cityNameText.setText(cityName);
        // Not exclusive with the chain below: state 0 also falls through it, matches none of its
        // branches and keeps the visible primary button set here.
        if (state == 0) {
            this.primaryButton.setText("");
            this.primaryButton.setVisibility(View.VISIBLE);
            this.removeButton.setText("");
        }

        if (state == 2) {
            this.primaryButton.setVisibility(View.GONE);
            this.removeButton.setText("");
        } else if (state != -1 && state != 101 && state != 102 && state != 103) {
            if (state == 3) {
                this.primaryButton.setVisibility(View.VISIBLE);
                this.primaryButton.setText("");
                this.removeButton.setText("");
            } else if (state == 4) {
                this.removeButton.setText("");
                this.primaryButton.setVisibility(View.GONE);
            }
        } else {
            this.primaryButton.setText("");
            this.primaryButton.setVisibility(View.VISIBLE);
        }

        this.downloadState = state;
        this.cityName = cityName;
    }
}
