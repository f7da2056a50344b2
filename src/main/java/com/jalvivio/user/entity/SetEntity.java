/*
 * A settings row is filled only through its constructor, but both fields stay public and writable.
 */
package com.jalvivio.user.entity;

/**
 * One row of a settings list: its title and its type.
 */
public class SetEntity {

    public String title;
    public int type;

    public SetEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
