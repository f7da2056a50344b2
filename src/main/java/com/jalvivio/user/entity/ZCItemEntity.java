/*
 * Each setter stores its value and then calls notifyChange, which tells listeners that every
 * property changed, so one setter refreshes all bindings of the button.
 */
package com.jalvivio.user.entity;

import androidx.databinding.BaseObservable;

/**
 * One rental-plan button of the rental screen (随租随还, 时租, 日租, 月租): its name, its price, the
 * original price shown crossed out when visible is set, and whether it is the chosen plan. A
 * change is told to the bound button.
 */
public class ZCItemEntity extends BaseObservable {

    /**
     * The fields are public, but writing one directly skips notifyChange, so a bound view keeps
     * its old value until some setter runs.
     */
    public String name;
    public String present;
    public String original;
    public boolean visible;
    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
        notifyChange();
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
        notifyChange();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
