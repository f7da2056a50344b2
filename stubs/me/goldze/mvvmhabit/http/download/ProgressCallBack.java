/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.download.ProgressCallBack (the library is not
 * served): receives a download's start, progress, result and end, on the main thread, and names the
 * file that DownLoadManager writes.
 */
package me.goldze.mvvmhabit.http.download;

public abstract class ProgressCallBack<T> {
    public final String destFileDir;
    public final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart() {
    }

    public abstract void progress(long progress, long total);

    /** The file has been written. */
    public abstract void onSuccess(T t);

    /** The download ended well, after onSuccess. */
    public abstract void onCompleted();

    public abstract void onError(Throwable e);
}
