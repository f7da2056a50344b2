/*
 * Holds one page of deposit records: int paging counters plus a list of items, each with an id,
 * name, cash amount as a string, and remark. Accessors only read and write fields, apart from the
 * null check in getItems.
 */
package com.jalvivio.user.entity;

import java.util.ArrayList;
import java.util.List;

public class DepositEntity {

    public int page;
    public int totalItemsCount;
    public int totalPages;
    public List<ItemsBean> items;

    /**
     * A null items field yields a new empty ArrayList on each call; it is not kept, so anything
     * added to it is dropped.
     */
    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public int getPage() {
        return page;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public static class ItemsBean {

        /**
         * cashAmount is a string, so arithmetic on it needs parsing first.
         */
        public String cashAmount;
        public String name;
        public String id;
        public String remark;

        public String getCashAmount() {
            return cashAmount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
