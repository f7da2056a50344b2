/*
 * Holds three booking counts (total, left and used) as public Integer fields with plain getters
 * and setters; being boxed, each can be null, and nothing here keeps left plus used equal to the
 * total.
 */
package com.jalvivio.user.entity;

public class BookTimesEntity {

    public Integer bookTimes;
    public Integer leftBookTimes;
    public Integer usedBookTimes;

    public Integer getBookTimes() {
        return bookTimes;
    }

    public void setBookTimes(Integer bookTimes) {
        this.bookTimes = bookTimes;
    }

    public Integer getLeftBookTimes() {
        return leftBookTimes;
    }

    public void setLeftBookTimes(Integer leftBookTimes) {
        this.leftBookTimes = leftBookTimes;
    }

    public Integer getUsedBookTimes() {
        return usedBookTimes;
    }

    public void setUsedBookTimes(Integer usedBookTimes) {
        this.usedBookTimes = usedBookTimes;
    }
}
