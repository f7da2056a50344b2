/*
 * Plain value holder for a named entry with a count, a fee and a list of fees; name, count and fee
 * start as empty string, 0 and 0.0, while feeList stays null until setFeeList is called.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class ListDTO {

    public String name = "";
    public int count = 0;
    public double fee = 0.00;

    /**
     * No default list, so getFeeList returns null until a list is set.
     */
    public List<Double> feeList;

    public int getCount() {
        return count;
    }

    public double getFee() {
        return fee;
    }

    public List<Double> getFeeList() {
        return feeList;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setFeeList(List<Double> feeList) {
        this.feeList = feeList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
