/*
 * Holds one advert record as public fields, each with a getter and a setter, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes 39 values in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR calls that constructor to
 * rebuild single objects, and it also makes arrays. attrValue is in neither list, so it does not
 * survive a trip through a Parcel, and the accessors only read or write their field without
 * checks.
 */
package com.milevio.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseEntity;

/**
 * The Parcelable contract here is describeContents, writeToParcel and the static CREATOR, and all
 * of them must stay consistent with the Parcel constructor.
 */
public class AdvEntity extends BaseEntity implements Parcelable{
    /**
     * Not written by writeToParcel and not read by the Parcel constructor, so a copy rebuilt from
     * a Parcel has attrValue null.
     */
    public String attrValue;
    public int advId; // 广告id
    public int advRegionId; // 广告投放区域id
    public int advType; // 广告投放形式
    public int advStartTime; // 广告开始时间
    public int advEndTime; // 广告结束时间
    public int advEffectTime; // 广告弹窗有效时间
    public int advExpireTime;
    public String advImage;
    /**
     * One of five sized image addresses; all five, plus advImage, are parcelled as separate
     * strings.
     */
    public String advImage1x; // 广告图片地址 多尺寸适配
    public String advImage2x; // 广告图片地址 多尺寸适配
    public String advImage3x; // 广告图片地址 多尺寸适配
    public String advImage4x; // 广告图片地址 多尺寸适配
    public String advImage5x; // 广告图片地址 多尺寸适配
    public String advLink; // 广告跳转链接
    public int advAddById;
    public String advAddBy; // 广告添加人
    public String advAddMemo; // 广告添加备注
    public int advAddTime; // 广告添加时间
    public int advApproveById; // 广告审核成员id
    public String advApproveBy; // 广告审核人
    public String advApproveMemo; // 广告审核备注
    public String iosLink; // IOS 广告跳转链接
    public int advApproveTime; // 广告审核时间
    public int advApproved; // 广告审核结果
    public int advSort; //广告排序
    public int advMaxVersionAndroid;
    public int advMaxVersionIos;
    public String msgImage; // 站内信图片地址
    public String msgTitle; // 站内信标题
    public String msgAbstract; // 站内信摘要
    public int advShowTime; // 广告展示时间
    public int advClickNum; // 广告可点击次数
    public String referImage; // 广告参考图片地址
    public String urlObj;
    public int isMonthCard; // 是否包含月卡
    public int status; // 状态
    public String title; // 广告标题

    /**
     * Plain accessors for attrValue; a value set here stays only on this object, not on copies
     * made through a Parcel.
     */
    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    /**
     * Declared after the attrValue accessors but still parcelled; these two are the last values
     * written and read.
     */
    public int regionId; // 区域id
    public String regionName;

    /**
     * Reads the values in exactly the order writeToParcel writes them, ints with readInt and
     * strings with readString. Adding, removing or moving a field means changing both methods the
     * same way. If writeToParcel wrote advType before advRegionId while this kept the old order, a
     * copy would hold the two values swapped. A string read where an int was written misaligns
     * every field after it.
     */
    public AdvEntity(Parcel in) {
        advId = in.readInt();
        advRegionId = in.readInt();
        advType = in.readInt();
        advStartTime = in.readInt();
        advEndTime = in.readInt();
        advEffectTime = in.readInt();
        advExpireTime = in.readInt();
        // First string read; readString gives back null for a null written by writeString, so null
        // image fields stay null.
        advImage = in.readString();
        advImage1x = in.readString();
        advImage2x = in.readString();
        advImage3x = in.readString();
        advImage4x = in.readString();
        advImage5x = in.readString();
        advLink = in.readString();
        advAddById = in.readInt();
        advAddBy = in.readString();
        advAddMemo = in.readString();
        advAddTime = in.readInt();
        advApproveById = in.readInt();
        advApproveBy = in.readString();
        advApproveMemo = in.readString();
        iosLink = in.readString();
        advApproveTime = in.readInt();
        advApproved = in.readInt();
        // advSort is restored as written; no adverts are ordered here.
        advSort = in.readInt();
        advMaxVersionAndroid = in.readInt();
        advMaxVersionIos = in.readInt();
        msgImage = in.readString();
        msgTitle = in.readString();
        msgAbstract = in.readString();
        advShowTime = in.readInt();
        advClickNum = in.readInt();
        referImage = in.readString();
        urlObj = in.readString();
        isMonthCard = in.readInt();
        status = in.readInt();
        title = in.readString();
        // The last two reads, matching the final two writes.
        regionId = in.readInt();
        regionName = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Creator<AdvEntity> CREATOR = new Creator<AdvEntity>() {
        @Override
        public AdvEntity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new AdvEntity(in);
        }

        @Override
        public AdvEntity[] newArray(int size) {
            // Returns an array of the given length filled with nulls; the caller fills the slots.
            return new AdvEntity[size];
        }
    };

    /**
     * Each accessor from here on reads or writes one public field, so using the field directly
     * gives the same result.
     */
    public int getAdvId() {
        return advId;
    }

    public void setAdvId(int advId) {
        this.advId = advId;
    }

    public int getAdvRegionId() {
        return advRegionId;
    }

    public void setAdvRegionId(int advRegionId) {
        this.advRegionId = advRegionId;
    }

    public int getAdvType() {
        return advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public int getAdvStartTime() {
        return advStartTime;
    }

    public void setAdvStartTime(int advStartTime) {
        this.advStartTime = advStartTime;
    }

    public int getAdvEndTime() {
        return advEndTime;
    }

    public void setAdvEndTime(int advEndTime) {
        this.advEndTime = advEndTime;
    }

    public int getAdvEffectTime() {
        return advEffectTime;
    }

    public void setAdvEffectTime(int advEffectTime) {
        this.advEffectTime = advEffectTime;
    }

    public int getAdvExpireTime() {
        return advExpireTime;
    }

    public void setAdvExpireTime(int advExpireTime) {
        this.advExpireTime = advExpireTime;
    }

    public String getAdvImage() {
        return advImage;
    }

    public void setAdvImage(String advImage) {
        this.advImage = advImage;
    }

    public String getAdvImage1x() {
        return advImage1x;
    }

    public void setAdvImage1x(String advImage1x) {
        this.advImage1x = advImage1x;
    }

    public String getAdvImage2x() {
        return advImage2x;
    }

    public void setAdvImage2x(String advImage2x) {
        this.advImage2x = advImage2x;
    }

    public String getAdvImage3x() {
        return advImage3x;
    }

    public void setAdvImage3x(String advImage3x) {
        this.advImage3x = advImage3x;
    }

    public String getAdvImage4x() {
        return advImage4x;
    }

    public void setAdvImage4x(String advImage4x) {
        this.advImage4x = advImage4x;
    }

    public String getAdvImage5x() {
        return advImage5x;
    }

    public void setAdvImage5x(String advImage5x) {
        this.advImage5x = advImage5x;
    }

    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }

    public int getAdvAddById() {
        return advAddById;
    }

    public void setAdvAddById(int advAddById) {
        this.advAddById = advAddById;
    }

    public String getAdvAddBy() {
        return advAddBy;
    }

    public void setAdvAddBy(String advAddBy) {
        this.advAddBy = advAddBy;
    }

    public String getAdvAddMemo() {
        return advAddMemo;
    }

    public void setAdvAddMemo(String advAddMemo) {
        this.advAddMemo = advAddMemo;
    }

    public int getAdvAddTime() {
        return advAddTime;
    }

    public void setAdvAddTime(int advAddTime) {
        this.advAddTime = advAddTime;
    }

    public int getAdvApproveById() {
        return advApproveById;
    }

    public void setAdvApproveById(int advApproveById) {
        this.advApproveById = advApproveById;
    }

    public String getAdvApproveBy() {
        return advApproveBy;
    }

    public void setAdvApproveBy(String advApproveBy) {
        this.advApproveBy = advApproveBy;
    }

    public String getAdvApproveMemo() {
        return advApproveMemo;
    }

    public void setAdvApproveMemo(String advApproveMemo) {
        this.advApproveMemo = advApproveMemo;
    }

    public String getIosLink() {
        return iosLink;
    }

    public void setIosLink(String iosLink) {
        this.iosLink = iosLink;
    }

    public int getAdvApproveTime() {
        return advApproveTime;
    }

    public void setAdvApproveTime(int advApproveTime) {
        this.advApproveTime = advApproveTime;
    }

    public int getAdvApproved() {
        return advApproved;
    }

    public void setAdvApproved(int advApproved) {
        this.advApproved = advApproved;
    }

    public int getAdvSort() {
        return advSort;
    }

    public void setAdvSort(int advSort) {
        this.advSort = advSort;
    }

    public int getAdvMaxVersionAndroid() {
        return advMaxVersionAndroid;
    }

    public void setAdvMaxVersionAndroid(int advMaxVersionAndroid) {
        this.advMaxVersionAndroid = advMaxVersionAndroid;
    }

    public int getAdvMaxVersionIos() {
        return advMaxVersionIos;
    }

    public void setAdvMaxVersionIos(int advMaxVersionIos) {
        this.advMaxVersionIos = advMaxVersionIos;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgAbstract() {
        return msgAbstract;
    }

    public void setMsgAbstract(String msgAbstract) {
        this.msgAbstract = msgAbstract;
    }

    public int getAdvShowTime() {
        return advShowTime;
    }

    public void setAdvShowTime(int advShowTime) {
        this.advShowTime = advShowTime;
    }

    public int getAdvClickNum() {
        return advClickNum;
    }

    public void setAdvClickNum(int advClickNum) {
        this.advClickNum = advClickNum;
    }

    public String getReferImage() {
        return referImage;
    }

    public void setReferImage(String referImage) {
        this.referImage = referImage;
    }

    public String getUrlObj() {
        return urlObj;
    }

    public void setUrlObj(String urlObj) {
        this.urlObj = urlObj;
    }

    /**
     * Returns the raw int; this class does not define which values mean a month card is included.
     */
    public int getIsMonthCard() {
        return isMonthCard;
    }

    public void setIsMonthCard(int isMonthCard) {
        this.isMonthCard = isMonthCard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven ints come first, advId through advExpireTime, matching the first seven reads.
        dest.writeInt(advId);
        dest.writeInt(advRegionId);
        dest.writeInt(advType);
        dest.writeInt(advStartTime);
        dest.writeInt(advEndTime);
        dest.writeInt(advEffectTime);
        dest.writeInt(advExpireTime);
        // Seven strings follow: advImage, the five sized variants and advLink.
        dest.writeString(advImage);
        dest.writeString(advImage1x);
        dest.writeString(advImage2x);
        dest.writeString(advImage3x);
        dest.writeString(advImage4x);
        dest.writeString(advImage5x);
        dest.writeString(advLink);
        // From here ints and strings alternate in small groups, so each write type must match the
        // read at the same position.
        dest.writeInt(advAddById);
        dest.writeString(advAddBy);
        dest.writeString(advAddMemo);
        dest.writeInt(advAddTime);
        dest.writeInt(advApproveById);
        dest.writeString(advApproveBy);
        dest.writeString(advApproveMemo);
        dest.writeString(iosLink);
        dest.writeInt(advApproveTime);
        dest.writeInt(advApproved);
        dest.writeInt(advSort);
        dest.writeInt(advMaxVersionAndroid);
        dest.writeInt(advMaxVersionIos);
        dest.writeString(msgImage);
        dest.writeString(msgTitle);
        dest.writeString(msgAbstract);
        dest.writeInt(advShowTime);
        dest.writeInt(advClickNum);
        dest.writeString(referImage);
        dest.writeString(urlObj);
        dest.writeInt(isMonthCard);
        dest.writeInt(status);
        dest.writeString(title);
        // regionId and regionName close the sequence; anything appended after them must also be
        // appended to the constructor's reads.
        dest.writeInt(regionId);
        dest.writeString(regionName);
    }
}
