/*
 * Writes log lines into the Logger2 instance for the app context, wrapped as either level-zero or
 * other entries, and flushes that logger on request.
 */
package unnamed;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * LogReporter是LogSink的一个实现。
 */
public final class LogReporter implements LogSink {

    /**
     * 输出日志
     *
     * @param level   错误等级
     * @param tag     模块标签
     * @param message 错误信息
     */
    @Override
    public final void log(int level, String tag, String message) {
        // Only level 0 builds a level-zero entry; every other value, negative ones included, takes
        // the other path.
        if (level == 0) {
            Logger2.getInstance(Utils.getContext()).append(LogEntry.createLevelZero(tag, message));
        } else {
            Logger2.getInstance(Utils.getContext()).append(LogEntry.createOther(tag, message));
        }
    }

    @Override
    public final void flush() {
        // Any Throwable raised by the flush is swallowed, so the caller never sees a failure.
        try {
            Logger2.getInstance(Utils.getContext()).flush();
        } catch (Throwable e) {
            /** ignore **/
        }
    }
}
