/*
 * Batches repeated log calls by counting identical level, tag and message triples in one static
 * map shared by every instance, and writes one summary entry per batch instead of one per call.
 * log finds or creates the Counter for a triple and increments it; when the count passes 100 it
 * reports the total through reportCounter and removes the entry, so the next call starts a new
 * Counter. flush reports every pending counter, empties the map and flushes the Logger2 instance.
 * reportCounter writes the message with " counter N" appended, and also prints it locally when
 * DebugConfig.debug is set.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 计数汇报
 */
public final class CounterLogger implements LogSink {
    public static Map<String, Counter> counters = new ConcurrentHashMap<>();

    public final class Counter {
        public final AtomicInteger count;
        public String tag = "";
        public String message = "";
        public int level;

        public Counter(int level, String tag, String message) {
            this.tag = tag;
            this.message = message;
            this.level = level;
            this.count = new AtomicInteger(0);
        }
        public final int increment() {
            return count.incrementAndGet();
        }
    }

    /**
     * A null tag or message counts as empty text, so (1, null, "x") gives the key "1x".
     */
    public static String buildKey(int level, String tag, String msg) {
        return level + (tag==null ? "" : tag) + (msg==null ? "" : msg);
    }
    public static void logLocal(int level, String tag, String msg) {
        // level 0 only builds the text and prints nothing
        if (level==0) {
            StringBuilder sb = new StringBuilder();
            sb.append(tag);sb.append(" ");sb.append(msg);
        } else {
            // Every nonzero level prints at error priority under the fixed tag "linklog".
            Log.e("linklog", tag + " " + msg);
        }
    }
    @Override
    public final void log(int level, String tag, String message) {
        try {
            String key = CounterLogger.buildKey(level, tag, message);
            // Get and put are separate calls, so this is a plain lookup followed by an insert, not
            // one atomic step.
            Counter c = counters.get(key);
            if (c == null) {
                c = new Counter(level, tag, message);
                counters.put(key, c);
            }

            int count = c.increment();
            // Example: the 101st identical call makes count 101, reports "message counter 101" and
            // drops the key, so the 102nd call starts a fresh Counter at 1.
            if (count > 100) {
                CounterLogger.reportCounter(c.level, c.tag, c.message, c.count.get());
                counters.remove(key);
            }
        } catch (Throwable e) {
        }
    }
    @Override
    public final void flush() {
        try {
            // Counters still below the threshold are reported here with their partial counts.
            for (Map.Entry<String, Counter> item : counters.entrySet()) {
                Counter c = item.getValue();
                if (c != null) {
                    CounterLogger.reportCounter(c.level, c.tag, c.message, c.count.get());
                }
            }
            // Cleared only after the loop, so every counter read in the loop was reported first.
            counters.clear();
            Logger2.getInstance(ContextHolder.getContext()).flush();
        } catch (Throwable e) {
        }
    }

    public static void reportCounter(int level, String tag, String message, int count) {
        // Both branches write the same entry, so level changes only what logLocal does.
        if (level == 0)
            Logger2.getInstance(ContextHolder.getContext()).write(LogEntry.create(tag, message + " counter " + count));
        else
            Logger2.getInstance(ContextHolder.getContext()).write(LogEntry.create(tag, message + " counter " + count));
        if (DebugConfig.debug)
            logLocal(level, tag, message + " counter " + count);
    }
}
