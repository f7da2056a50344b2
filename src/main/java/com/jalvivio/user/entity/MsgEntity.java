/*
 * Holds a message to show, with a fixed non-empty default title, empty content by default and an
 * isBack flag that starts false.
 */
package com.jalvivio.user.entity;

public class MsgEntity {
    public String title ="温馨提示";
    public String content ="";
    public boolean isBack = false;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Named isBack and setBack, so bean-style access sees this as a boolean property called back.
     */
    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
