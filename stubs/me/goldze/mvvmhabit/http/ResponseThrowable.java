/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.ResponseThrowable (the library is not served):
 * a failed request, with a message that the screens show.
 */
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.message = message;
    }
}
