/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.ResponseThrowable (the library is not served):
 * a failed request, with a message that the screens show.
 */
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {
    public String message;

    public ResponseThrowable(Throwable throwable, String message) {
        super(message, throwable);
        this.message = message;
    }
}
