/*
 * Groups fault options into seven lists, one per part such as front wheel, handle or helmet, with
 * each entry an Item holding attribute group, value, display name, ids, order and a check flag.
 * Accessors only read and write fields and return null for any list never set.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class FaultEntity {

    public List<Item> OTHER;
    /**
     * Three fields use underscores (AFTER_WHEEL, CAR_BODY, FRONT_WHEEL) while their accessors drop
     * them (getAFTERWHEEL, setCARBODY and so on), so anything that binds by field name sees
     * different names from anything that binds by accessor.
     */
    public List<Item> AFTER_WHEEL;
    public List<Item> CAR_BODY;
    public List<Item> CUSHION;
    public List<Item> FRONT_WHEEL;
    public List<Item> HANDLE;
    public List<Item> HELMET;

    public List<Item> getAFTERWHEEL() {
        return AFTER_WHEEL;
    }

    public List<Item> getCARBODY() {
        return CAR_BODY;
    }

    public List<Item> getCUSHION() {
        return CUSHION;
    }

    public List<Item> getFRONTWHEEL() {
        return FRONT_WHEEL;
    }

    public List<Item> getHANDLE() {
        return HANDLE;
    }

    public List<Item> getHELMET() {
        return HELMET;
    }

    public List<Item> getOTHER() {
        return OTHER;
    }

    public void setAFTERWHEEL(List<Item> AFTERWHEEL) {
        this.AFTER_WHEEL = AFTERWHEEL;
    }

    public void setCARBODY(List<Item> CARBODY) {
        this.CAR_BODY = CARBODY;
    }

    public void setCUSHION(List<Item> CUSHION) {
        this.CUSHION = CUSHION;
    }

    public void setFRONTWHEEL(List<Item> FRONTWHEEL) {
        this.FRONT_WHEEL = FRONTWHEEL;
    }

    public void setHANDLE(List<Item> HANDLE) {
        this.HANDLE = HANDLE;
    }

    public void setHELMET(List<Item> HELMET) {
        this.HELMET = HELMET;
    }

    public void setOTHER(List<Item> OTHER) {
        this.OTHER = OTHER;
    }

    /**
     * Item is a static nested class, unlike DicEntity.Item, so it can be created without a
     * FaultEntity instance.
     */
    public static class Item {

        /**
         * attrCode is typed Object, so its runtime type must be checked before a cast.
         */
        public Object attrCode;
        public String attrGroup;
        public String attrValue;
        public String attrValueName;
        /**
         * id, seq and specId are Integer, so they can be null; unboxing a null into an int, for
         * example when sorting by seq, throws NullPointerException.
         */
        public Integer id;
        /**
         * isCheck defaults to false; setCheck assigns it without this. because its parameter is
         * named check.
         */
        public boolean isCheck;
        public Integer seq;
        public Integer specId;

        public Object getAttrCode() {
            return attrCode;
        }

        public String getAttrGroup() {
            return attrGroup;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public String getAttrValueName() {
            return attrValueName;
        }

        public Integer getId() {
            return id;
        }

        public Integer getSeq() {
            return seq;
        }

        public Integer getSpecId() {
            return specId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setAttrCode(Object attrCode) {
            this.attrCode = attrCode;
        }

        public void setAttrGroup(String attrGroup) {
            this.attrGroup = attrGroup;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }

        public void setAttrValueName(String attrValueName) {
            this.attrValueName = attrValueName;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public void setSpecId(Integer specId) {
            this.specId = specId;
        }
    }
}
