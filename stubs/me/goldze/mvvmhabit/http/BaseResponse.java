/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.BaseResponse (the library is not served): the
 * envelope of every back-end answer, {"code": int, "message": text, "result": data}.
 */
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /** The back end answers code 0 when the call succeeded. */
    public boolean isOk() {
        return code == 0;
    }
}
