/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.interceptor.logging.Level (the library is not
 * served): how much the logging interceptor writes.
 */
package me.goldze.mvvmhabit.http.interceptor.logging;

public enum Level {
    /** Nothing is logged. */
    NONE,
    /** Requests and responses are logged. */
    BASIC
}
