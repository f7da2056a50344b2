/*
 * One public field; alert stays null until something assigns it.
 */
package com.jalvivio.user.entity;

/**
 * Answer to an SMS-code request: the text the app shows.
 */
public class SMSEntity {

    public String alert;

    public String getAlert() {
        return alert;
    }
}
