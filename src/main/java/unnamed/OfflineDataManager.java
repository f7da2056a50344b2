/*
 * Manages one offline database shared through a static field, storing track, segment, key and time
 * records in it under keys produced by the record classes. getInstance gives a lazily created
 * singleton. Each public instance method first calls ensureDatabase, which retries creation if an
 * earlier attempt failed, and returns null, an empty list or nothing if the database still cannot
 * be opened. Reads and writes other than getAllTracks and saveTimeRecord are synchronized on the
 * instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OfflineDataManager {
    public static OfflineDatabase database;//离线数据库
    public Context context;
    public volatile static OfflineDataManager instance;//实例

    public OfflineDataManager(Context context) {
        this.context = context;
        // database is static, so constructing another manager replaces the shared database for
        // every instance.
        database = createDatabase(this.context);
    }

    public static OfflineDataManager getInstance(Context context) {
        // Uses double-checked locking; the volatile field makes the fully built manager visible to
        // other threads. The context passed by the first caller is the one kept.
        if (instance == null) {
            synchronized (OfflineDataManager.class) {
                if (instance == null) {
                    instance = new OfflineDataManager(context);
                }
            }
        }

        return instance;
    }

    public static OfflineDatabase createDatabase(Context context) {
        OfflineDatabase db = null;
        try {
            db = new OfflineDatabase(context, DatabasePaths.getDatabasePath());
        } catch (Throwable e) {
            ErrorLogger.logError(e, "OfflineDB", "getDB");
            e.printStackTrace();
        }
        return db;
    }

    public final synchronized void clearCache(final String storageKey) {
        if (!ensureDatabase()) return;

        String key = KeyRecord.trackKey(storageKey);
        database.delete(key, KeyRecord.class);

        key = SegmentRecord.segmentKey(storageKey);
        database.delete(key, SegmentRecord.class);

        key = TimeRecord.timeKey(storageKey);
        database.delete(key, TimeRecord.class);
    }

    public final synchronized String getRecordValue(String storage) {
        if (!ensureDatabase()) return null;

        String key = KeyRecord.recordKey(storage);
        List<KeyRecord> r = database.query(key, KeyRecord.class);
        String value = null;
        // Only the first matching record is used when several share a key.
        if (r.size() > 0) {
            value = r.get(0).getValue();
        }
        return value;
    }

    private boolean ensureDatabase() {
        if (database == null)
            database = createDatabase(context);
        return database != null;
    }

    public final ArrayList<TrackRecord> getAllTracks() {
        final ArrayList<TrackRecord> trackRecordArrayList = new ArrayList<>();
        if (!ensureDatabase()) return trackRecordArrayList;

        String key = "";
        List<TrackRecord> r = database.query(key, TrackRecord.class);
        // Copies the results into a fresh ArrayList, so callers may modify the returned list
        // without touching the query result.
        for (TrackRecord track : r) {
            trackRecordArrayList.add(track);
        }
        return trackRecordArrayList;
    }

    public final synchronized List<String> getSegmentNames(String trackId) {
        List<String> segments = new ArrayList<>();
        if (!ensureDatabase()) return segments;

        String key = SegmentRecord.segmentKey(trackId);
        List<SegmentRecord> r = database.query(key, SegmentRecord.class);
        segments.addAll(toSegmentNames(r));

        return segments;
    }

    public final synchronized TrackRecord getTrack(String trackId) {
        if (!ensureDatabase()) return null;

        String key = KeyRecord.trackKey(trackId);
        List<TrackRecord> r = database.query(key, TrackRecord.class);
        if (r.size() > 0) {
            return r.get(0);
        }
        return null;
    }

    public final synchronized void removeTrack(TrackRecord r) {
        if (!ensureDatabase()) return;

        String key = KeyRecord.recordKey(r.getTrackId());
        database.delete(key, KeyRecord.class);
        // Segment and time records are keyed by track name while the key record uses the track id,
        // matching how saveTrack stores segments.
        key = SegmentRecord.segmentKey(r.getTrackName());
        database.delete(key, SegmentRecord.class);
        key = TimeRecord.timeKey(r.getTrackName());
        database.delete(key, TimeRecord.class);
    }

    public final synchronized void saveTrack(final TrackRecord r) {
        if (!ensureDatabase()) return;

        String key = KeyRecord.recordKey(r.getTrackId());
        database.save(r, key);

        String segments = r.getSegments();
        // saveSegments uses the static database directly, so it depends on the ensureDatabase call
        // above having succeeded.
        saveSegments(r.getTrackName(), segments);
    }

    public static void saveSegments(String trackId, String value) {
        // Null or empty input leaves any existing segments untouched.
        if (value == null || value.length() <= 0) return;

        // delete segments before writing
        String key = SegmentRecord.segmentKey(trackId);
        List<SegmentRecord> r = database.query(key, SegmentRecord.class);
        if (r.size() > 0) {
            database.delete(key, SegmentRecord.class);
        }

        // For example, "a;b;" splits into "a" and "b" because String.split drops trailing empty
        // strings, while "a;;b" yields an empty middle segment.
        String[] segments = value.split(";");
        List<SegmentRecord> list = new ArrayList<>();
        for (String segment : segments) {
            list.add(new SegmentRecord(trackId, segment));
        }
        database.saveAll(list);
    }

    public static List<String> toSegmentNames(List<SegmentRecord> list) {
        List<String> ret = new ArrayList<>();
        if (list.size() > 0) {
            for (SegmentRecord record : list) {
                ret.add(record.getName());
            }
        }
        return ret;
    }

    public final void saveTimeRecord(String trackId, int monthIndex, long installTime, long mobileTime, long wifiTime) {
        if (!ensureDatabase()) return;

        // Only index 0 carries data, because insertTimeRecord reads only mobileTime[0] and
        // wifiTime[0]. So mobileTime 120 and wifiTime 300 become a TimeRecord holding those two
        // values.
        long[] mobileUsage = {mobileTime, 0, 0, 0, 0};
        long[] wifiUsage = {wifiTime, 0, 0, 0, 0};
        insertTimeRecord(trackId, monthIndex, installTime, mobileUsage, wifiUsage);
    }

    private synchronized void insertTimeRecord(String trackId, int monthIndex, long firstLaunchTime, long[] mobileTime, long[] wifiTime) {
        if (!ensureDatabase()) return;

        TimeRecord r = new TimeRecord(trackId, firstLaunchTime, monthIndex, mobileTime[0], wifiTime[0]);
        String key = TimeRecord.timeKey(trackId);
        database.save(r, key);
    }
}
