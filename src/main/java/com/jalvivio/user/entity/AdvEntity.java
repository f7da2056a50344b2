/*
 * Holds one advertisement or selectable list item as public fields with accessors, and can travel
 * between Android components as a Parcelable. Only id, image1x, link, title and regionId cross a
 * Parcel; the other fields come back with default values (null, false or 0) after unparcelling.
 */
package com.jalvivio.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseEntity;

public class AdvEntity extends BaseEntity implements Parcelable {

    public String id;
    public String image1x;
    public String regionId;
    public String link;
    public String title;
    public boolean isCheck;
    public int status;
    public String attrValue;
    public String itemText;
    public String itemValue;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    /**
     * The image and link accessors use the Adv prefix while the fields are image1x and link; link
     * has no setter.
     */
    public String getAdvImage1x() {
        return image1x;
    }

    public void setAdvImage1x(String image1x) {
        this.image1x = image1x;
    }

    public String getAdvLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Parcelable needs this public static CREATOR; Android calls it to rebuild objects from the
     * Parcel that writeToParcel filled.
     */
    public static final Creator<AdvEntity> CREATOR = new Creator<AdvEntity>() {

        // 将序列化好的对象从对应的地方读出来
        @Override
        public AdvEntity createFromParcel(Parcel parcel) {
            return new AdvEntity(parcel);
        }

        @Override
        public AdvEntity[] newArray(int i) {
            return new AdvEntity[i];
        }
    };


    /**
     * Reads strings in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every value into the wrong field.
     */
    public AdvEntity(Parcel parcel) {
        id = parcel.readString();
        image1x = parcel.readString();
        link = parcel.readString();
        title = parcel.readString();
        regionId = parcel.readString();

    }


    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(image1x);
        parcel.writeString(link);
        parcel.writeString(title);
        parcel.writeString(regionId);
    }
}
