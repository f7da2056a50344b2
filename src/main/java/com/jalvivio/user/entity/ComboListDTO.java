/*
 * Holds one combo entry as three int values (number, price and type), exposed both as public
 * fields and through matching getters and setters that do no checking or conversion.
 */
package com.jalvivio.user.entity;

public class ComboListDTO {

    public int comboNum;

    public int comboPrice;

    public int comboType;

    public int getComboNum() {
        return comboNum;
    }

    public int getComboPrice() {
        return comboPrice;
    }

    public int getComboType() {
        return comboType;
    }

    public void setComboNum(int comboNum) {
        this.comboNum = comboNum;
    }

    public void setComboPrice(int comboPrice) {
        this.comboPrice = comboPrice;
    }

    public void setComboType(int comboType) {
        this.comboType = comboType;
    }
}
