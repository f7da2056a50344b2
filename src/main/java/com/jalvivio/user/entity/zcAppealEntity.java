/*
 * Groups an order's number and end time with one combo's number, end time, type, price, count and
 * overdue flag, plus a list of ListDTO entries, as public fields with plain getters and setters.
 */
package com.jalvivio.user.entity;

import java.util.List;

//篮次余时申诉
public class zcAppealEntity {

    public String orderSn = "";
    public long orderEndTime = 0;
    public String comboSn = "";
    public long comboEndTime = 0;
    public int comboType = 0;
    /**
     * comboPrice is an int, while fees in ZCTripEntity are doubles, so prices held here carry no
     * fractional part.
     */
    public int comboPrice = 0;
    public int comboNum = 0;
    /**
     * isOverdue is an int flag defaulting to 0, not a boolean, and the class itself gives no
     * meaning to other values.
     */
    public int isOverdue = 0;
    /**
     * list is the only field without an initializer and stays null until set.
     */
    public List<ListDTO> list;

    public long getComboEndTime() {
        return comboEndTime;
    }

    public int getComboNum() {
        return comboNum;
    }

    public int getComboPrice() {
        return comboPrice;
    }

    public String getComboSn() {
        return comboSn;
    }

    public int getComboType() {
        return comboType;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setComboEndTime(long comboEndTime) {
        this.comboEndTime = comboEndTime;
    }

    public void setComboNum(int comboNum) {
        this.comboNum = comboNum;
    }

    public void setComboPrice(int comboPrice) {
        this.comboPrice = comboPrice;
    }

    public void setComboSn(String comboSn) {
        this.comboSn = comboSn;
    }

    public void setComboType(int comboType) {
        this.comboType = comboType;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
