/*
 * Holds one fault option as a flat record with region id, attribute code and value, display name,
 * sort order, check flag and a sub attribute code.
 */
package com.jalvivio.user.entity;

public class FaultListEntity {
    /**
     * attrCode is a String here whereas FaultEntity.Item types it Object, and seq is a primitive
     * int defaulting to 0 instead of a nullable Integer.
     */
    public String attrCode;
    public String attrValue;
    public String attrValueName;
    public boolean isCheck;
    public String regionId;
    public int seq;
    public Object subAttrCode;

    public String getAttrCode() {
        return attrCode;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public String getAttrValueName() {
        return attrValueName;
    }


    public String getRegionId() {
        return regionId;
    }

    public int getSeq() {
        return seq;
    }

    public Object getSubAttrCode() {
        return subAttrCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }


    /**
     * The parameter shares the field's name, so this. is needed; without it the assignment would
     * only change the parameter.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }


    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSubAttrCode(Object subAttrCode) {
        this.subAttrCode = subAttrCode;
    }
}
