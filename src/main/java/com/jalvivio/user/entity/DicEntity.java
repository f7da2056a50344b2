/*
 * Groups two lists of value and text pairs, comment tags and refund deposit reasons, where each
 * pair carries a check flag the caller can toggle.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class DicEntity {

    public List<Item> COMMENT_TAGS;
    public List<Item> REFUND_DEPOSIT_REASON;

    /**
     * Unlike the paged entities, these getters return null when the list was never set.
     */
    public List<Item> getCOMMENT_TAGS() {
        return COMMENT_TAGS;
    }

    public List<Item> getREFUND_DEPOSIT_REASON() {
        return REFUND_DEPOSIT_REASON;
    }

    public void setCOMMENT_TAGS(List<Item> COMMENT_TAGS) {
        this.COMMENT_TAGS = COMMENT_TAGS;
    }

    public void setREFUND_DEPOSIT_REASON(List<Item> REFUND_DEPOSIT_REASON) {
        this.REFUND_DEPOSIT_REASON = REFUND_DEPOSIT_REASON;
    }

    /**
     * Item is an inner, not static, class, so creating one outside DicEntity needs an enclosing
     * instance, as in dic.new Item().
     */
    public class Item {
        public String itemValue;
        public String itemText;
        public boolean isCheck;

        public String getItemText() {
            return itemText;
        }

        public String getItemValue() {
            return itemValue;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setItemText(String itemText) {
            this.itemText = itemText;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }
    }
}
