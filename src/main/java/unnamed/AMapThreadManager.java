/*
 * Keeps one lazily created manager that owns a thread handle built by ThreadFactoryUtil under the
 * name "AMapThreadUtil", and routes task submission and cancellation through it. getInstance uses
 * double-checked locking on the volatile instance field, so at most one manager is built even when
 * threads race. executeTask and cancelTask print and swallow any exception instead of passing it
 * to the caller.
 */
package unnamed;

public class AMapThreadManager {
    public static volatile AMapThreadManager instance;
    public ThreadHandle threadHandle = null;

    public AMapThreadManager() {
        this.threadHandle = ThreadFactoryUtil.create("AMapThreadUtil");
    }

    public static AMapThreadManager getInstance() {
        if (instance == null) {
            synchronized (AMapThreadManager.class) {
                if (instance == null) {
                    instance = new AMapThreadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shuts the handle down and logs any failure, then clears both the handle and the singleton,
     * so the next getInstance builds a fresh manager with a new handle.
     */
    public static void destroy() {
        if (instance != null) {
            try {
                if (instance.threadHandle != null) {
                    instance.threadHandle.shutdown();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            instance.threadHandle = null;
            instance = null;
        }
    }

    public final void executeTask(ThreadTask threadTask) {
        try {
            this.threadHandle.execute(threadTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelTask(ThreadTask threadTask) {
        try {
            if (threadTask != null) {
                threadTask.cancelTask();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
