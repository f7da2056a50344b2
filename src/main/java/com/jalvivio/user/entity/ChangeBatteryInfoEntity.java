/*
 * Holds a battery-change reservation response as a plain mutable bean. The outer object carries
 * two groups of start/end time values, two lists of time windows, a few counters and flags, and
 * one nested region configuration. No method computes anything: each getter returns its field and
 * each setter overwrites it, so data goes in and comes out through either the public fields or the
 * accessors. Both nested types are inner (non-static) classes, so each instance is tied to an
 * enclosing outer instance. Primitive fields start at zero and reference fields at null until
 * something assigns them.
 */
package com.jalvivio.user.entity;

import java.util.List;

/**
 * 预约换电信息返回数据
 * */
public class ChangeBatteryInfoEntity {

    /**
     * The first two start/end pairs are primitive long, so an unset value reads as 0 rather than
     * null. This class gives no unit and no check that start precedes end.
     */
    public long oneFirstEndTime;
    public long oneFirstStartTime;
    public long oneSecondEndTime;
    public long oneSecondStartTime;
    /**
     * Unlike the long pairs above, the third pair is typed Object, so it defaults to null and can
     * hold any value. Readers must check the runtime type before using it as a number.
     */
    public Object oneThirdEndTime;
    public Object oneThirdStartTime;
    /**
     * Both flags are plain ints, not booleans. This class assigns no meaning to particular values
     * and never reads them itself.
     */
    public int isGrayUrgent;
    public int isGrayOrdinary;
    /**
     * Separate from the similarly named suplusMonthFreeBatteryNum inside RegionRentConfigDTO.
     * Nothing here copies one into the other, so the two can differ.
     */
    public int surplusMonthFreeBatteryNum;
    /**
     * Null until assigned. Building a value needs an outer instance because RegionRentConfigDTO is
     * an inner class.
     */
    public RegionRentConfigDTO regionRentConfig;
    /**
     * Both lists share the element type FirstReserveTimeListDTO, so entries in the second list
     * have the same start/end shape as those in the first.
     */
    public List<FirstReserveTimeListDTO> firstReserveTimeList;
    public List<FirstReserveTimeListDTO> secondReserveTimeList;
    /**
     * Every field of the two-group is Object, unlike the one-group where only the third pair is;
     * all six default to null.
     */
    public Object twoFirstEndTime;
    public Object twoFirstStartTime;
    public Object twoSecondEndTime;
    public Object twoSecondStartTime;
    public Object twoThirdEndTime;
    public Object twoThirdStartTime;

    public long getOneFirstEndTime() {
        return oneFirstEndTime;
    }

    /**
     * Like every setter here, this only assigns, with no range or ordering check against the
     * matching start time. Writing the public field directly has the same effect.
     */
    public void setOneFirstEndTime(long oneFirstEndTime) {
        this.oneFirstEndTime = oneFirstEndTime;
    }

    public long getOneFirstStartTime() {
        return oneFirstStartTime;
    }

    public void setOneFirstStartTime(long oneFirstStartTime) {
        this.oneFirstStartTime = oneFirstStartTime;
    }

    public long getOneSecondEndTime() {
        return oneSecondEndTime;
    }

    public void setOneSecondEndTime(long oneSecondEndTime) {
        this.oneSecondEndTime = oneSecondEndTime;
    }

    public long getOneSecondStartTime() {
        return oneSecondStartTime;
    }

    public void setOneSecondStartTime(long oneSecondStartTime) {
        this.oneSecondStartTime = oneSecondStartTime;
    }

    /**
     * Returns whatever object was stored, possibly null. No conversion to long happens here,
     * unlike getOneFirstEndTime.
     */
    public Object getOneThirdEndTime() {
        return oneThirdEndTime;
    }

    /**
     * Accepts any Object, so a String, a Number or null all pass through unchanged, and a
     * mismatched type only shows up when a caller casts it.
     */
    public void setOneThirdEndTime(Object oneThirdEndTime) {
        this.oneThirdEndTime = oneThirdEndTime;
    }

    public Object getOneThirdStartTime() {
        return oneThirdStartTime;
    }

    public void setOneThirdStartTime(Object oneThirdStartTime) {
        this.oneThirdStartTime = oneThirdStartTime;
    }

    /**
     * Returns 0 both when the value was explicitly zero and when it was never set, since an int
     * field cannot be null.
     */
    public int getIsGrayUrgent() {
        return isGrayUrgent;
    }

    public void setIsGrayUrgent(int isGrayUrgent) {
        this.isGrayUrgent = isGrayUrgent;
    }

    /**
     * Stored the same way as isGrayUrgent. The two flags are independent fields, and nothing
     * checks how they relate to each other.
     */
    public int getIsGrayOrdinary() {
        return isGrayOrdinary;
    }

    public void setIsGrayOrdinary(int isGrayOrdinary) {
        this.isGrayOrdinary = isGrayOrdinary;
    }

    /**
     * Read directly from the outer object. RegionRentConfigDTO also carries monthFreeBatteryNum
     * and suplusMonthFreeBatteryNum, and no method reconciles the three.
     */
    public int getSurplusMonthFreeBatteryNum() {
        return surplusMonthFreeBatteryNum;
    }

    public void setSurplusMonthFreeBatteryNum(int surplusMonthFreeBatteryNum) {
        this.surplusMonthFreeBatteryNum = surplusMonthFreeBatteryNum;
    }

    public RegionRentConfigDTO getRegionRentConfig() {
        return regionRentConfig;
    }

    /**
     * Stores the reference as given. Passing null clears the nested configuration, and later
     * getRegionRentConfig calls then return null.
     */
    public void setRegionRentConfig(RegionRentConfigDTO regionRentConfig) {
        this.regionRentConfig = regionRentConfig;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * what this object holds.
     */
    public List<FirstReserveTimeListDTO> getFirstReserveTimeList() {
        return firstReserveTimeList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getFirstReserveTimeList.
     */
    public void setFirstReserveTimeList(List<FirstReserveTimeListDTO> firstReserveTimeList) {
        this.firstReserveTimeList = firstReserveTimeList;
    }

    /**
     * Returns the stored list reference, which stays null until setSecondReserveTimeList runs or
     * the field is assigned.
     */
    public List<FirstReserveTimeListDTO> getSecondReserveTimeList() {
        return secondReserveTimeList;
    }

    /**
     * Although named for the second list, it takes the same FirstReserveTimeListDTO element type
     * as setFirstReserveTimeList, so entries can move between the lists without conversion.
     */
    public void setSecondReserveTimeList(List<FirstReserveTimeListDTO> secondReserveTimeList) {
        this.secondReserveTimeList = secondReserveTimeList;
    }

    /**
     * Returns an Object that may be null; a caller that needs a timestamp must test and cast it.
     */
    public Object getTwoFirstEndTime() {
        return twoFirstEndTime;
    }

    public void setTwoFirstEndTime(Object twoFirstEndTime) {
        this.twoFirstEndTime = twoFirstEndTime;
    }

    public Object getTwoFirstStartTime() {
        return twoFirstStartTime;
    }

    /**
     * Stores any Object. Because start and end are separate untyped fields, they can hold values
     * of different types.
     */
    public void setTwoFirstStartTime(Object twoFirstStartTime) {
        this.twoFirstStartTime = twoFirstStartTime;
    }

    public Object getTwoSecondEndTime() {
        return twoSecondEndTime;
    }

    public void setTwoSecondEndTime(Object twoSecondEndTime) {
        this.twoSecondEndTime = twoSecondEndTime;
    }

    public Object getTwoSecondStartTime() {
        return twoSecondStartTime;
    }

    public void setTwoSecondStartTime(Object twoSecondStartTime) {
        this.twoSecondStartTime = twoSecondStartTime;
    }

    public Object getTwoThirdEndTime() {
        return twoThirdEndTime;
    }

    public void setTwoThirdEndTime(Object twoThirdEndTime) {
        this.twoThirdEndTime = twoThirdEndTime;
    }

    public Object getTwoThirdStartTime() {
        return twoThirdStartTime;
    }

    public void setTwoThirdStartTime(Object twoThirdStartTime) {
        this.twoThirdStartTime = twoThirdStartTime;
    }

    /**
     * Inner class, not static. Outside the outer class an instance is created as entity.new
     * FirstReserveTimeListDTO(), and each instance keeps a hidden reference to that entity.
     */
    public class FirstReserveTimeListDTO {
        /**
         * Both bounds are long and default to 0. Nothing enforces startTime <= endTime, so an
         * entry with endTime 100 and startTime 200 is stored as is.
         */
        public long endTime;
        public long startTime;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Inner class holding a region's rental, fee, discount and reservation settings as flat
     * fields. Like FirstReserveTimeListDTO, it needs an enclosing ChangeBatteryInfoEntity to be
     * instantiated.
     */
    public class RegionRentConfigDTO {

        public String id;
        /**
         * These monetary values are doubles, while the rental prices below are ints; no conversion
         * between them happens in this class.
         */
        public double cancelFee;
        public double changeBatteryFee;
        public double rentDeposit;
        /**
         * The rental prices are whole ints, so these three fields cannot hold fractional amounts.
         */
        public int monthRentalPrice;
        public int hourRentalPrice;
        public int dayRentalPrice;
        public int surplusRentHour;
        public int rentFreeGoBackTime;
        public int rentDepositModel;
        /**
         * The shift-related fees are Strings, unlike cancelFee, which is a double. Callers must
         * parse them and handle null or non-numeric text.
         */
        public String cancelFeeShift;
        public String shiftFee;
        /**
         * surplusShiftHour and payFinishShiftTime sit between the shift fee Strings but are ints,
         * so they need no parsing.
         */
        public int surplusShiftHour;
        public int payFinishShiftTime;
        public int number;
        public int rentBatterySwitch;
        public int monthFreeCancelNum;
        public int freeCancelSecond;
        /**
         * Month, day and hour each have four discount doubles, one over-time int and one switch
         * int, in the same order. Keep the three groups parallel when adding fields.
         */
        public double monthOtherDiscount;
        public double monthFirstDiscount;
        public double monthSecondDiscount;
        public double monthThirdDiscount;
        public int monthRentOverTime;
        public int monthPreferSwitch;
        public double dayOtherDiscount;
        public double dayFirstDiscount;
        public double daySecondDiscount;
        public double dayThirdDiscount;
        public int dayRentOverTime;
        public int dayPreferSwitch;
        public double hourOtherDiscount;
        public double hourFirstDiscount;
        public double hourSecondDiscount;
        public double hourThirdDiscount;
        public int hourRentOverTime;
        public int hourPreferSwitch;
        public int monthFreeBatteryNum;
        /**
         * Audit and versioning data: the creator and updater fields are Strings, and the two times
         * are longs that default to 0. This class never updates them itself.
         */
        public int version;
        public String createBy;
        public long createTime;
        public String createName;
        public String updateBy;
        public long updateTime;
        public String updateName;
        public String regionId;
        public int dayReserveNum;
        /**
         * Three reservation windows stored as int start/end pairs, unlike the long values on the
         * outer object; no conversion between the two happens here.
         */
        public int firstReserveStartTime;
        public int firstReserveEndTime;
        public int secondReserveStartTime;
        public int secondReserveEndTime;
        public int thirdReserveStartTime;
        public int thirdReserveEndTime;
        public int reserveDelayTime;
        /**
         * The Shift group mirrors the plain reservation settings above as a separate parallel set:
         * monthly free cancels, daily reserve count, three windows and free-cancel seconds.
         */
        public int monthFreeCancelNumShift;
        public int dayReserveNumShift;
        public int firstReserveStartTimeShift;
        public int firstReserveEndTimeShift;
        public int secondReserveStartTimeShift;
        public int secondReserveEndTimeShift;
        public int thirdReserveStartTimeShift;
        public int thirdReserveEndTimeShift;
        public int freeCancelSecondShift;
        /**
         * The Urgent group is another parallel set that adds its own cancel fee and rent switch.
         * No code links the outer isGrayUrgent flag to these fields.
         */
        public int monthFreeCancelNumUrgent;
        public double cancelFeeUrgent;
        public int rentBatterySwitchUrgent;
        public int dayReserveNumUrgent;
        public int firstReserveStartTimeUrgent;
        public int firstReserveEndTimeUrgent;
        public int secondReserveStartTimeUrgent;
        public int secondReserveEndTimeUrgent;
        public int thirdReserveStartTimeUrgent;
        public int thirdReserveEndTimeUrgent;
        public int freeCancelSecondUrgent;
        /**
         * The explicit = 0 matches Java's default for int, so it changes nothing. The spelling
         * differs from the outer surplusMonthFreeBatteryNum, and the getter and setter below use
         * this spelling.
         */
        public int suplusMonthFreeBatteryNum=0;
        public int payFinishBatteryTime;
        /**
         * Typed Object and null until set, so whatever structure is assigned is kept without
         * conversion.
         */
        public Object transferProcessModel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getCancelFee() {
            return cancelFee;
        }

        public void setCancelFee(double cancelFee) {
            this.cancelFee = cancelFee;
        }

        /**
         * Returns a boxed Double built from the primitive field, so it is never null even though
         * the type allows null.
         */
        public Double getChangeBatteryFee() {
            return changeBatteryFee;
        }

        /**
         * Takes a boxed Double and unboxes it into the primitive field. Passing null throws
         * NullPointerException at the assignment instead of storing null.
         */
        public void setChangeBatteryFee(Double changeBatteryFee) {
            this.changeBatteryFee = changeBatteryFee;
        }

        public double getRentDeposit() {
            return rentDeposit;
        }

        public void setRentDeposit(double rentDeposit) {
            this.rentDeposit = rentDeposit;
        }

        public int getMonthRentalPrice() {
            return monthRentalPrice;
        }

        public void setMonthRentalPrice(int monthRentalPrice) {
            this.monthRentalPrice = monthRentalPrice;
        }

        public int getHourRentalPrice() {
            return hourRentalPrice;
        }

        public void setHourRentalPrice(int hourRentalPrice) {
            this.hourRentalPrice = hourRentalPrice;
        }

        public int getDayRentalPrice() {
            return dayRentalPrice;
        }

        public void setDayRentalPrice(int dayRentalPrice) {
            this.dayRentalPrice = dayRentalPrice;
        }

        public int getSurplusRentHour() {
            return surplusRentHour;
        }

        public void setSurplusRentHour(int surplusRentHour) {
            this.surplusRentHour = surplusRentHour;
        }

        public int getRentFreeGoBackTime() {
            return rentFreeGoBackTime;
        }

        public void setRentFreeGoBackTime(int rentFreeGoBackTime) {
            this.rentFreeGoBackTime = rentFreeGoBackTime;
        }

        public int getRentDepositModel() {
            return rentDepositModel;
        }

        public void setRentDepositModel(int rentDepositModel) {
            this.rentDepositModel = rentDepositModel;
        }

        /**
         * Returns the String as stored, or null if it was never set; no numeric parsing happens
         * here.
         */
        public String getCancelFeeShift() {
            return cancelFeeShift;
        }

        public void setCancelFeeShift(String cancelFeeShift) {
            this.cancelFeeShift = cancelFeeShift;
        }

        public String getShiftFee() {
            return shiftFee;
        }

        public void setShiftFee(String shiftFee) {
            this.shiftFee = shiftFee;
        }

        public int getSurplusShiftHour() {
            return surplusShiftHour;
        }

        public void setSurplusShiftHour(int surplusShiftHour) {
            this.surplusShiftHour = surplusShiftHour;
        }

        public int getPayFinishShiftTime() {
            return payFinishShiftTime;
        }

        public void setPayFinishShiftTime(int payFinishShiftTime) {
            this.payFinishShiftTime = payFinishShiftTime;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * An int switch rather than a boolean. The urgent variant is stored separately in
         * rentBatterySwitchUrgent, and neither one affects the other.
         */
        public int getRentBatterySwitch() {
            return rentBatterySwitch;
        }

        public void setRentBatterySwitch(int rentBatterySwitch) {
            this.rentBatterySwitch = rentBatterySwitch;
        }

        public int getMonthFreeCancelNum() {
            return monthFreeCancelNum;
        }

        public void setMonthFreeCancelNum(int monthFreeCancelNum) {
            this.monthFreeCancelNum = monthFreeCancelNum;
        }

        /**
         * Paired by name with freeCancelSecondShift and freeCancelSecondUrgent. Each of the three
         * is read and written independently.
         */
        public int getFreeCancelSecond() {
            return freeCancelSecond;
        }

        public void setFreeCancelSecond(int freeCancelSecond) {
            this.freeCancelSecond = freeCancelSecond;
        }

        public double getMonthOtherDiscount() {
            return monthOtherDiscount;
        }

        public void setMonthOtherDiscount(double monthOtherDiscount) {
            this.monthOtherDiscount = monthOtherDiscount;
        }

        public double getMonthFirstDiscount() {
            return monthFirstDiscount;
        }

        public void setMonthFirstDiscount(double monthFirstDiscount) {
            this.monthFirstDiscount = monthFirstDiscount;
        }

        public double getMonthSecondDiscount() {
            return monthSecondDiscount;
        }

        public void setMonthSecondDiscount(double monthSecondDiscount) {
            this.monthSecondDiscount = monthSecondDiscount;
        }

        public double getMonthThirdDiscount() {
            return monthThirdDiscount;
        }

        public void setMonthThirdDiscount(double monthThirdDiscount) {
            this.monthThirdDiscount = monthThirdDiscount;
        }

        public int getMonthRentOverTime() {
            return monthRentOverTime;
        }

        public void setMonthRentOverTime(int monthRentOverTime) {
            this.monthRentOverTime = monthRentOverTime;
        }

        public int getMonthPreferSwitch() {
            return monthPreferSwitch;
        }

        public void setMonthPreferSwitch(int monthPreferSwitch) {
            this.monthPreferSwitch = monthPreferSwitch;
        }

        public double getDayOtherDiscount() {
            return dayOtherDiscount;
        }

        public void setDayOtherDiscount(double dayOtherDiscount) {
            this.dayOtherDiscount = dayOtherDiscount;
        }

        public double getDayFirstDiscount() {
            return dayFirstDiscount;
        }

        public void setDayFirstDiscount(double dayFirstDiscount) {
            this.dayFirstDiscount = dayFirstDiscount;
        }

        public double getDaySecondDiscount() {
            return daySecondDiscount;
        }

        public void setDaySecondDiscount(double daySecondDiscount) {
            this.daySecondDiscount = daySecondDiscount;
        }

        public double getDayThirdDiscount() {
            return dayThirdDiscount;
        }

        public void setDayThirdDiscount(double dayThirdDiscount) {
            this.dayThirdDiscount = dayThirdDiscount;
        }

        public int getDayRentOverTime() {
            return dayRentOverTime;
        }

        public void setDayRentOverTime(int dayRentOverTime) {
            this.dayRentOverTime = dayRentOverTime;
        }

        public int getDayPreferSwitch() {
            return dayPreferSwitch;
        }

        public void setDayPreferSwitch(int dayPreferSwitch) {
            this.dayPreferSwitch = dayPreferSwitch;
        }

        public double getHourOtherDiscount() {
            return hourOtherDiscount;
        }

        public void setHourOtherDiscount(double hourOtherDiscount) {
            this.hourOtherDiscount = hourOtherDiscount;
        }

        public double getHourFirstDiscount() {
            return hourFirstDiscount;
        }

        public void setHourFirstDiscount(double hourFirstDiscount) {
            this.hourFirstDiscount = hourFirstDiscount;
        }

        public double getHourSecondDiscount() {
            return hourSecondDiscount;
        }

        public void setHourSecondDiscount(double hourSecondDiscount) {
            this.hourSecondDiscount = hourSecondDiscount;
        }

        public double getHourThirdDiscount() {
            return hourThirdDiscount;
        }

        public void setHourThirdDiscount(double hourThirdDiscount) {
            this.hourThirdDiscount = hourThirdDiscount;
        }

        public int getHourRentOverTime() {
            return hourRentOverTime;
        }

        public void setHourRentOverTime(int hourRentOverTime) {
            this.hourRentOverTime = hourRentOverTime;
        }

        public int getHourPreferSwitch() {
            return hourPreferSwitch;
        }

        public void setHourPreferSwitch(int hourPreferSwitch) {
            this.hourPreferSwitch = hourPreferSwitch;
        }

        /**
         * Configured count on the region, distinct from the outer surplusMonthFreeBatteryNum and
         * from suplusMonthFreeBatteryNum. Nothing here derives one from another.
         */
        public int getMonthFreeBatteryNum() {
            return monthFreeBatteryNum;
        }

        public void setMonthFreeBatteryNum(int monthFreeBatteryNum) {
            this.monthFreeBatteryNum = monthFreeBatteryNum;
        }

        /**
         * Holds whatever version number was assigned; nothing in this class increments or compares
         * it.
         */
        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        /**
         * Returns 0 when no creation time was assigned, since the field is a primitive long.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        /**
         * Region identifier as a String, separate from id. It is null until set.
         */
        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public int getDayReserveNum() {
            return dayReserveNum;
        }

        public void setDayReserveNum(int dayReserveNum) {
            this.dayReserveNum = dayReserveNum;
        }

        /**
         * Returns the int start of the first window. Comparing it with the outer object's long
         * times widens it to long automatically in Java.
         */
        public int getFirstReserveStartTime() {
            return firstReserveStartTime;
        }

        public void setFirstReserveStartTime(int firstReserveStartTime) {
            this.firstReserveStartTime = firstReserveStartTime;
        }

        public int getFirstReserveEndTime() {
            return firstReserveEndTime;
        }

        public void setFirstReserveEndTime(int firstReserveEndTime) {
            this.firstReserveEndTime = firstReserveEndTime;
        }

        public int getSecondReserveStartTime() {
            return secondReserveStartTime;
        }

        public void setSecondReserveStartTime(int secondReserveStartTime) {
            this.secondReserveStartTime = secondReserveStartTime;
        }

        public int getSecondReserveEndTime() {
            return secondReserveEndTime;
        }

        public void setSecondReserveEndTime(int secondReserveEndTime) {
            this.secondReserveEndTime = secondReserveEndTime;
        }

        public int getThirdReserveStartTime() {
            return thirdReserveStartTime;
        }

        public void setThirdReserveStartTime(int thirdReserveStartTime) {
            this.thirdReserveStartTime = thirdReserveStartTime;
        }

        public int getThirdReserveEndTime() {
            return thirdReserveEndTime;
        }

        public void setThirdReserveEndTime(int thirdReserveEndTime) {
            this.thirdReserveEndTime = thirdReserveEndTime;
        }

        /**
         * Plain int with no unit defined in this class, defaulting to 0.
         */
        public int getReserveDelayTime() {
            return reserveDelayTime;
        }

        public void setReserveDelayTime(int reserveDelayTime) {
            this.reserveDelayTime = reserveDelayTime;
        }

        public int getMonthFreeCancelNumShift() {
            return monthFreeCancelNumShift;
        }

        public void setMonthFreeCancelNumShift(int monthFreeCancelNumShift) {
            this.monthFreeCancelNumShift = monthFreeCancelNumShift;
        }

        /**
         * Declared as Object while the field is int, so the value is autoboxed to an Integer on
         * return. Callers must cast it, and it is never null.
         */
        public Object getDayReserveNumShift() {
            return dayReserveNumShift;
        }

        /**
         * Takes a primitive int, so the setter and getter types differ. Passing the result of
         * getDayReserveNumShift back in needs a cast to Integer or int.
         */
        public void setDayReserveNumShift(int dayReserveNumShift) {
            this.dayReserveNumShift = dayReserveNumShift;
        }

        public int getFirstReserveStartTimeShift() {
            return firstReserveStartTimeShift;
        }

        public void setFirstReserveStartTimeShift(int firstReserveStartTimeShift) {
            this.firstReserveStartTimeShift = firstReserveStartTimeShift;
        }

        public int getFirstReserveEndTimeShift() {
            return firstReserveEndTimeShift;
        }

        public void setFirstReserveEndTimeShift(int firstReserveEndTimeShift) {
            this.firstReserveEndTimeShift = firstReserveEndTimeShift;
        }

        public int getSecondReserveStartTimeShift() {
            return secondReserveStartTimeShift;
        }

        public void setSecondReserveStartTimeShift(int secondReserveStartTimeShift) {
            this.secondReserveStartTimeShift = secondReserveStartTimeShift;
        }

        public int getSecondReserveEndTimeShift() {
            return secondReserveEndTimeShift;
        }

        public void setSecondReserveEndTimeShift(int secondReserveEndTimeShift) {
            this.secondReserveEndTimeShift = secondReserveEndTimeShift;
        }

        public int getThirdReserveStartTimeShift() {
            return thirdReserveStartTimeShift;
        }

        public void setThirdReserveStartTimeShift(int thirdReserveStartTimeShift) {
            this.thirdReserveStartTimeShift = thirdReserveStartTimeShift;
        }

        public int getThirdReserveEndTimeShift() {
            return thirdReserveEndTimeShift;
        }

        public void setThirdReserveEndTimeShift(int thirdReserveEndTimeShift) {
            this.thirdReserveEndTimeShift = thirdReserveEndTimeShift;
        }

        public int getFreeCancelSecondShift() {
            return freeCancelSecondShift;
        }

        public void setFreeCancelSecondShift(int freeCancelSecondShift) {
            this.freeCancelSecondShift = freeCancelSecondShift;
        }

        public int getMonthFreeCancelNumUrgent() {
            return monthFreeCancelNumUrgent;
        }

        public void setMonthFreeCancelNumUrgent(int monthFreeCancelNumUrgent) {
            this.monthFreeCancelNumUrgent = monthFreeCancelNumUrgent;
        }

        /**
         * A double like cancelFee, whereas the shift cancel fee, cancelFeeShift, is a String.
         */
        public double getCancelFeeUrgent() {
            return cancelFeeUrgent;
        }

        public void setCancelFeeUrgent(double cancelFeeUrgent) {
            this.cancelFeeUrgent = cancelFeeUrgent;
        }

        public int getRentBatterySwitchUrgent() {
            return rentBatterySwitchUrgent;
        }

        public void setRentBatterySwitchUrgent(int rentBatterySwitchUrgent) {
            this.rentBatterySwitchUrgent = rentBatterySwitchUrgent;
        }

        public int getDayReserveNumUrgent() {
            return dayReserveNumUrgent;
        }

        public void setDayReserveNumUrgent(int dayReserveNumUrgent) {
            this.dayReserveNumUrgent = dayReserveNumUrgent;
        }

        public int getFirstReserveStartTimeUrgent() {
            return firstReserveStartTimeUrgent;
        }

        public void setFirstReserveStartTimeUrgent(int firstReserveStartTimeUrgent) {
            this.firstReserveStartTimeUrgent = firstReserveStartTimeUrgent;
        }

        public int getFirstReserveEndTimeUrgent() {
            return firstReserveEndTimeUrgent;
        }

        public void setFirstReserveEndTimeUrgent(int firstReserveEndTimeUrgent) {
            this.firstReserveEndTimeUrgent = firstReserveEndTimeUrgent;
        }

        public int getSecondReserveStartTimeUrgent() {
            return secondReserveStartTimeUrgent;
        }

        public void setSecondReserveStartTimeUrgent(int secondReserveStartTimeUrgent) {
            this.secondReserveStartTimeUrgent = secondReserveStartTimeUrgent;
        }

        public int getSecondReserveEndTimeUrgent() {
            return secondReserveEndTimeUrgent;
        }

        public void setSecondReserveEndTimeUrgent(int secondReserveEndTimeUrgent) {
            this.secondReserveEndTimeUrgent = secondReserveEndTimeUrgent;
        }

        public int getThirdReserveStartTimeUrgent() {
            return thirdReserveStartTimeUrgent;
        }

        public void setThirdReserveStartTimeUrgent(int thirdReserveStartTimeUrgent) {
            this.thirdReserveStartTimeUrgent = thirdReserveStartTimeUrgent;
        }

        public int getThirdReserveEndTimeUrgent() {
            return thirdReserveEndTimeUrgent;
        }

        public void setThirdReserveEndTimeUrgent(int thirdReserveEndTimeUrgent) {
            this.thirdReserveEndTimeUrgent = thirdReserveEndTimeUrgent;
        }

        public int getFreeCancelSecondUrgent() {
            return freeCancelSecondUrgent;
        }

        public void setFreeCancelSecondUrgent(int freeCancelSecondUrgent) {
            this.freeCancelSecondUrgent = freeCancelSecondUrgent;
        }

        /**
         * Returns 0 unless set, which matches the explicit initializer on the field.
         */
        public int getSuplusMonthFreeBatteryNum() {
            return suplusMonthFreeBatteryNum;
        }

        public void setSuplusMonthFreeBatteryNum(int suplusMonthFreeBatteryNum) {
            this.suplusMonthFreeBatteryNum = suplusMonthFreeBatteryNum;
        }

        /**
         * An int, unlike the String fee fields. Its name parallels payFinishShiftTime, but the two
         * are stored and set separately.
         */
        public int getPayFinishBatteryTime() {
            return payFinishBatteryTime;
        }

        public void setPayFinishBatteryTime(int payFinishBatteryTime) {
            this.payFinishBatteryTime = payFinishBatteryTime;
        }

        /**
         * Returns the stored object as is, or null; callers must check its runtime type before
         * use.
         */
        public Object getTransferProcessModel() {
            return transferProcessModel;
        }

        public void setTransferProcessModel(Object transferProcessModel) {
            this.transferProcessModel = transferProcessModel;
        }
    }
}
