/*
 * Holds one page of a paged message list: page, total_pages and total_items_count describe the
 * paging, and items carries the messages as ItemsBean records. Each record has title, abstract,
 * content, image, link, a read flag, a type, a time and several related ids. Fields are public and
 * also reachable through getters and setters, so either field access or bean access can fill them.
 * getItems is the only accessor with logic, and it spares callers a null check on the list.
 */
package com.jalvivio.user.entity;

import java.util.ArrayList;
import java.util.List;

public class InfoEntity {



    public int total_items_count;
    public int page;
    public int total_pages;
    /**
     * Stays null until a list is assigned; read it through getItems rather than directly to avoid
     * null handling.
     */
    public List<ItemsBean> items;

    /**
     * Returns the stored list, or a fresh empty ArrayList when items is null. That empty list is
     * not stored back, so elements added to it are lost and items stays null; a second call
     * returns another new list.
     */
    public List<ItemsBean> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_items_count() {
        return total_items_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_items_count(int total_items_count) {
        this.total_items_count = total_items_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Static nested class, so a message entry can be created without an enclosing InfoEntity;
     * every accessor only copies a field, with no validation or defaults.
     */
    public static class ItemsBean {

        public String msgContent;
        /**
         * Kept as a raw int; nothing here maps its values to read or unread states.
         */
        public int isRead;
        public String msgTitle;
        public String orderSn;
        public int msgId;
        public String msgAbstract;
        /**
         * Raw int code, stored and returned unchanged.
         */
        public int msgType;
        public long msgTime;
        public String userId;
        public String msgLink;
        public int faultId;
        /**
         * Unlike faultId, which is an int, this id and cooperatorId are held as strings and never
         * parsed here.
         */
        public String appealId;
        public String cooperatorId;
        public String msgImage;

        public String getAppealId() {
            return appealId;
        }

        public String getCooperatorId() {
            return cooperatorId;
        }

        public int getFaultId() {
            return faultId;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getMsgAbstract() {
            return msgAbstract;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public int getMsgId() {
            return msgId;
        }

        public String getMsgImage() {
            return msgImage;
        }

        public String getMsgLink() {
            return msgLink;
        }

        public long getMsgTime() {
            return msgTime;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getUserId() {
            return userId;
        }

        public void setAppealId(String appealId) {
            this.appealId = appealId;
        }

        public void setCooperatorId(String cooperatorId) {
            this.cooperatorId = cooperatorId;
        }

        public void setFaultId(int faultId) {
            this.faultId = faultId;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMsgAbstract(String msgAbstract) {
            this.msgAbstract = msgAbstract;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public void setMsgImage(String msgImage) {
            this.msgImage = msgImage;
        }

        public void setMsgLink(String msgLink) {
            this.msgLink = msgLink;
        }

        public void setMsgTime(int msgTime) {
            this.msgTime = msgTime;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
