/*
 * Groups a count, a fee total, a list of individual fees and a name as plain fields with
 * accessors. Nothing links count or fee to the size or sum of feeList.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class TripFeeListDTO {
    public int count = 0;
    public double fee = 0d;
    /**
     * Null until set; count and fee default to 0.
     */
    public List<Double> feeList;
    public String name;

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
