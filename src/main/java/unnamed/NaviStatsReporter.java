/*
 * Sends one statistics record per call, tagged "navi" with a fixed version string and the caller's
 * module, carrying the JSON parameters as text.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class NaviStatsReporter {
    public static volatile boolean uploadEnabled = true;
    public static volatile boolean debugEnabled = true;
    public static volatile boolean statsEnabled = true;

    public static synchronized void report(Context context, String module, JSONObject params) {
        if(context == null) {
            return;
        }
        // Every step sits inside the try, so any failure, including a null params, is swallowed
        // and never reaches the caller.
        try {
            StatsRecord statsRecord = new StatsRecord(context, "navi", "10.1.302", module);
            statsRecord.setContent(params.toString());
            StatsUploader.upload(statsRecord, context);
        } catch (Throwable e) {
            // reporting failures are ignored
        }
    }
}
