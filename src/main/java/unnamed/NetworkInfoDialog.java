/*
 * Shows a centered dialog that cannot be cancelled by the user, where a host picked from a spinner
 * is passed to a NetworkProbe, and each message the probe reports is appended to the info text
 * view. The probe is created on the first start click, and the exit button cancels the dialog and
 * stops the probe if one exists.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.navi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态查看的对话框
 */

public final class NetworkInfoDialog extends Dialog implements View.OnClickListener {
  /**
   * Null until the first start click; once set, later start clicks are ignored.
   */
  public NetworkProbe probe;
  public TextView networkInfo;
  public Spinner hostSpinner;

  public NetworkInfoDialog(Context context) {
    super(context, R.style.amap_navi_dialog_theme);
    View view = ViewInflater.inflate(context, R.layout.amap_navi_custom_dialog, null);
    setContentView(view);
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.CENTER;
    window.setAttributes(params);
    networkInfo = view.findViewById(R.id.network_Info);
    hostSpinner = view.findViewById(R.id.spDwon);
    TextView startButton = view.findViewById(R.id.start);
    TextView exitButton = view.findViewById(R.id.exit);
    exitButton.setOnClickListener(this);
    startButton.setOnClickListener(this);
    List<String> list = new ArrayList<>();
    list.add("tsapi.navi.example");
    list.add("restsdk.navi.example");
    list.add("dualstack-tsapi.navi.example");
    list.add("dualstack-restsdk.navi.example");
    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, (int) android.R.layout.simple_spinner_item, list);
    adapter.setDropDownViewResource((int) android.R.layout.simple_spinner_item);
    hostSpinner.setAdapter(adapter);
    // Back presses and outside touches do not dismiss the dialog, so only the exit button closes
    // it.
    setCancelable(false);
  }

  public static TextView getNetworkInfo(NetworkInfoDialog dialog) {
    return dialog.networkInfo;
  }

  @Override
  public final void onClick(View v) {
    if (R.id.exit == v.getId()) {
      cancel();
      if (probe != null) {
        probe.stop();
      }
    } else if (R.id.start == v.getId() && probe == null) {
      probe = new NetworkProbe(getContext(),
          new NetworkProbe.ProbeListener() {
            @Override
            public final void onResult(String msg) {
              // Appends rather than replaces, so the view keeps every message.
              networkInfo.append(msg);
            }
          });
      // The target is the spinner's current selection, one of the four hosts added in the
      // constructor.
      probe.start(hostSpinner.getSelectedItem().toString());
    }

  }
}
