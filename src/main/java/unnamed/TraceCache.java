/*
 * Buffers track segments per string key and forwards them, strictly in index order, to an Android
 * Handler. addSession must run first for a key; addSegment then stores segments by index in any
 * order, and each sendSegments call posts every consecutive stored segment from nextIndex on as
 * message 100. Once the segment at lastIndex has gone out, it posts message 101 with all collected
 * points, their distance and the threshold, or message 102 with an error text when no segment was
 * sent. One shared instance comes from getInstance.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceCache {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile TraceCache INSTANCE;
    public Map<String, TraceSession> sessions = null;

    public final class TraceSession {
        /**
         * Inclusive index of the final segment; a session with lastIndex 2 expects segments 0, 1
         * and 2.
         */
        public int lastIndex = 0;
        public int lineId = 0;
        public int nextIndex = 0;
        public int threshold = 0;
        public int sentCount = 0;
        public List<LatLng> points = new ArrayList();
        public HashMap<Integer, List<LatLng>> segments;

        public TraceSession(int lineId, int lastIndex, int threshold, HashMap<Integer, List<LatLng>> segments) {
            this.lastIndex = lastIndex;
            this.segments = segments;
            this.lineId = lineId;
            this.threshold = threshold;
        }

        public final HashMap<Integer, List<LatLng>> getSegments() {
            return this.segments;
        }

        // Sends every consecutive segment that is available; once the last one is sent, sends the result.
        public final void sendSegments(Handler handler) {
            // sendSegment advances nextIndex, so i and nextIndex move together; a gap stops the
            // loop and a later call resumes at the missing index. For lastIndex 2 with segments 0
            // and 1 stored, one call sends both and stops; after segment 2 arrives, the next call
            // sends it, makes nextIndex 3 and sends the result.
            for (int i = this.nextIndex; i <= this.lastIndex; i++) {
                List<LatLng> list = this.segments.get(Integer.valueOf(i));
                if (list == null) {
                    break;
                }
                this.points.addAll(list);
                sendSegment(handler, list);
            }
            if (this.nextIndex == this.lastIndex + 1) {
                sendResult(handler);
            }
        }

        private void sendResult(Handler handler) {
            // sentCount stays 0 only if the loop never ran, for example with lastIndex -1, where
            // nextIndex 0 already equals lastIndex + 1.
            if (this.sentCount <= 0) {
                TraceCache.sendErrorMessage(handler, this.lineId, "轨迹点太少或距离太近,轨迹纠偏失败");
                return;
            }
            int distance = PolylineUtils.computeDistance(this.points);
            Message obtainMessage = handler.obtainMessage();
            obtainMessage.obj = this.points;
            obtainMessage.what = 101;
            obtainMessage.arg1 = distance;
            obtainMessage.arg2 = this.threshold;
            Bundle bundle = new Bundle();
            bundle.putInt("lineID", this.lineId);
            obtainMessage.setData(bundle);
            handler.sendMessage(obtainMessage);
        }

        private void sendSegment(Handler handler, List<LatLng> list) {
            Message obtainMessage = handler.obtainMessage();
            obtainMessage.obj = list;
            obtainMessage.what = 100;
            // nextIndex is read before it is incremented below, so arg1 carries this segment's own
            // index.
            obtainMessage.arg1 = this.nextIndex;
            Bundle bundle = new Bundle();
            bundle.putInt("lineID", this.lineId);
            obtainMessage.setData(bundle);
            handler.sendMessage(obtainMessage);
            this.nextIndex++;
            this.sentCount++;
        }
    }

    public TraceCache() {
        this.sessions = Collections.synchronizedMap(new HashMap());
    }

    public static TraceCache getInstance() {
        if (INSTANCE == null) {
            synchronized (TraceCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TraceCache();
                }
            }
        }
        return INSTANCE;
    }

    public static void sendErrorMessage(Handler handler, int lineId, String message) {
        Message obtainMessage = handler.obtainMessage();
        obtainMessage.obj = message;
        obtainMessage.what = 102;
        Bundle bundle = new Bundle();
        bundle.putInt("lineID", lineId);
        obtainMessage.setData(bundle);
        handler.sendMessage(obtainMessage);
    }

    /**
     * The session for key must already exist through addSession, because its segment map is
     * dereferenced without a null check.
     */
    public final synchronized void addSegment(String key, int index, List<LatLng> segment) {
        if (this.sessions != null) {
            this.sessions.get(key).getSegments().put(Integer.valueOf(index), segment);
        }
    }

    public final synchronized void addSession(String key, int lineId, int lastIndex, int threshold) {
        if (this.sessions != null) {
            // Replaces any session under the same key, discarding its stored segments and
            // progress.
            this.sessions.put(key, new TraceSession(lineId, lastIndex, threshold, new HashMap(16)));
        }
    }

    public final synchronized TraceSession getSession(String key) {
        if (this.sessions != null) {
            return this.sessions.get(key);
        }
        return null;
    }
}
