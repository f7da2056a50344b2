/*
 * Carries the state of one current ride order as public fields: bike and lock identity, position,
 * distance and charge, helmet and deposit flags, membership rental counters and reservation
 * settings. Every method except toString reads or writes a single field, and getControlType and
 * setControlType are extra names for the lockBrand field. Three nested classes hold marketing tip
 * text and an out-of-region counter; because they are non-static, each needs an enclosing
 * BookEntity to be created. toString prints a fixed subset of the fields.
 */
package com.jalvivio.user.entity;

import java.math.BigDecimal;

public class BookEntity {
    /**
     * Kept as BigDecimal, while the other money values here, such as firstMinuteAmount,
     * secondMinuteAmount and moveAmount, are strings; this makes exact decimal arithmetic possible
     * on it. It is null until set.
     */
    public BigDecimal amount;
    public String secondMinuteAmount;//第二分钟计费
    public String distance;//当前骑行距离
    /**
     * Boxed Double, like lat, so an unknown position can be null; unboxing a null into a double
     * throws a NullPointerException.
     */
    public Double lng;//当前经度
    public String orderSn;//订单编号
    public String electric;//当前骑行电量
    public String icon;//车辆图标
    public String bicycleSn;//车辆编号
    /**
     * nowTime, like startTime and yEndTime, is a long whose unit this class does not fix; it only
     * stores them, and all three read 0 until set.
     */
    public long nowTime = 0; //当前时间
    public String orderState; //订单状态
    public String lockSn;//智能锁编号
    public String regionId;//所在的辖区id
    public String firstMinute;//第一分钟计费
    public String useTime;
    public long startTime;//开锁时间
    public String firstMinuteAmount;//首分钟计费金额
    public Double lat;//当前纬度
    public String mileage;//当前骑行里程
    /**
     * The accessors keep the lower-case y of the field name, as getyEndTime and setyEndTime.
     */
    public long yEndTime = 0;//预约状态下支付倒计时结束时间

    /**
     * These helmet, deposit and verification flags are strings, not booleans, so their true and
     * false values are whatever text the caller stored; this class never interprets them.
     */
    public String isHelmetLock;
    public String needDepositValue;
    public String regionDeposit;//地区押金
    public String freeMileage;//免费里程
    public String helmetAmountValue;
    public String isOvld;
    public String isNeedFaceVerify;//是否需要人脸验证
    public String isHelmetWear;
    public String helmetStatus;
    public String isQueryHelmetLock;//查询头盔锁状态
    public String moveAmount;
    public String belKey;
    /**
     * battery and lockBrand default to 0 explicitly. lockBrand is also read and written by
     * getControlType and setControlType.
     */
    public int battery = 0; //电池电量
    public int lockBrand = 0; //智能锁品牌
    public String bicycleId;//车辆id
    public String helmetWearStatus;

    /**
     * These membership rental counters are stored as given; no relation between end time,
     * remaining time and overdue time is computed or checked here.
     */
    public int tempPowerOnLeftNum;// 剩余临时开机次数
    public long rentComboEndTime;// 会员订单结束时间
    public int rentComboRemainderTime;//    会员订单剩余可用时间
    public int rentComboOverdueTime;//    会员订单超期时间
    public int rentComboOverdueRemainTime;// 会员订单超期剩余可用时间
    /**
     * No initializer, so it is 0 until set, the same as the counters above it.
     */
    public int rentComboOverdueStatus ;// 会员订单超期状态

    // 本次骑行的订单类型
    public int orderType = 0;
    // 剩余预约时间
    public int surplusReserveMinute = 0;
    // 营销信息
    public RiddingTipDTO riddingTipDTO;

    /**
     * The three feature switches are ints starting at 0 rather than booleans; this class stores
     * whichever codes the caller supplies.
     */
    public int isLowPower = 0;//是否开启低电量检测
    public int isReserveBattery = 0;//是否支持预约电池
    public int isReserveShift = 0;//是否支持预约更换

    public BigDecimal getAmount() {
        return amount;
    }

    public int getBattery() {
        return battery;
    }

    public String getBelKey() {
        return belKey;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public String getBicycleSn() {
        return bicycleSn;
    }

    /**
     * Returns lockBrand, so getControlType and getLockBrand always give the same value.
     */
    public int getControlType() {
        return lockBrand;
    }

    public String getDistance() {
        return distance;
    }

    public String getElectric() {
        return electric;
    }

    public String getFirstMinute() {
        return firstMinute;
    }

    public String getFirstMinuteAmount() {
        return firstMinuteAmount;
    }

    public String getFreeMileage() {
        return freeMileage;
    }

    /**
     * freeTime, like isRunStatus, isAllowCancelOrder and openBatteryInOutBoundsTime, is declared
     * near the end of the class; Java lets methods use instance fields declared later.
     */
    public int getFreeTime() {
        return freeTime;
    }

    public String getHelmetAmountValue() {
        return helmetAmountValue;
    }

    public String getHelmetStatus() {
        return helmetStatus;
    }

    public String getHelmetWearStatus() {
        return helmetWearStatus;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsAllowCancelOrder() {
        return isAllowCancelOrder;
    }

    public String getIsHelmetLock() {
        return isHelmetLock;
    }

    public String getIsHelmetWear() {
        return isHelmetWear;
    }

    public int getIsLowPower() {
        return isLowPower;
    }

    public String getIsNeedFaceVerify() {
        return isNeedFaceVerify;
    }

    public String getIsOvld() {
        return isOvld;
    }

    public String getIsQueryHelmetLock() {
        return isQueryHelmetLock;
    }

    public int getIsReserveBattery() {
        return isReserveBattery;
    }

    public int getIsReserveShift() {
        return isReserveShift;
    }

    public int getIsRunStatus() {
        return isRunStatus;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public int getLockBrand() {
        return lockBrand;
    }

    public String getLockSn() {
        return lockSn;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMoveAmount() {
        return moveAmount;
    }

    public String getNeedDepositValue() {
        return needDepositValue;
    }

    public long getNowTime() {
        return nowTime;
    }

    /**
     * Can return null, because the field is a boxed Integer with no initializer; assigning the
     * result straight to an int throws a NullPointerException in that case.
     */
    public Integer getOpenBatteryInOutBoundsTime() {
        return openBatteryInOutBoundsTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getRegionDeposit() {
        return regionDeposit;
    }

    public String getRegionId() {
        return regionId;
    }

    public long getRentComboEndTime() {
        return rentComboEndTime;
    }

    public int getRentComboOverdueRemainTime() {
        return rentComboOverdueRemainTime;
    }

    public int getRentComboOverdueStatus() {
        return rentComboOverdueStatus;
    }

    public int getRentComboOverdueTime() {
        return rentComboOverdueTime;
    }

    public int getRentComboRemainderTime() {
        return rentComboRemainderTime;
    }

    /**
     * Null until setRiddingTipDTO is called, so check it before reading code or msg.
     */
    public BookEntity.RiddingTipDTO getRiddingTipDTO() {
        return riddingTipDTO;
    }

    public String getSecondMinuteAmount() {
        return secondMinuteAmount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getSurplusReserveMinute() {
        return surplusReserveMinute;
    }

    public int getTempPowerOnLeftNum() {
        return tempPowerOnLeftNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public long getyEndTime() {
        return yEndTime;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setBelKey(String belKey) {
        this.belKey = belKey;
    }

    public void setBicycleId(String bicycleId) {
        this.bicycleId = bicycleId;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    /**
     * Writes lockBrand, replacing any value stored by setLockBrand, and the reverse.
     */
    public void setControlType(int controlType) {
        this.lockBrand = controlType;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setFirstMinute(String firstMinute) {
        this.firstMinute = firstMinute;
    }

    public void setFirstMinuteAmount(String firstMinuteAmount) {
        this.firstMinuteAmount = firstMinuteAmount;
    }

    public void setFreeMileage(String freeMileage) {
        this.freeMileage = freeMileage;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setHelmetAmountValue(String helmetAmountValue) {
        this.helmetAmountValue = helmetAmountValue;
    }

    public void setHelmetStatus(String helmetStatus) {
        this.helmetStatus = helmetStatus;
    }

    public void setHelmetWearStatus(String helmetWearStatus) {
        this.helmetWearStatus = helmetWearStatus;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsAllowCancelOrder(int isAllowCancelOrder) {
        this.isAllowCancelOrder = isAllowCancelOrder;
    }

    public void setIsHelmetLock(String isHelmetLock) {
        this.isHelmetLock = isHelmetLock;
    }

    public void setIsHelmetWear(String isHelmetWear) {
        this.isHelmetWear = isHelmetWear;
    }

    public void setIsLowPower(int isLowPower) {
        this.isLowPower = isLowPower;
    }

    public void setIsNeedFaceVerify(String isNeedFaceVerify) {
        this.isNeedFaceVerify = isNeedFaceVerify;
    }

    public void setIsOvld(String isOvld) {
        this.isOvld = isOvld;
    }

    public void setIsQueryHelmetLock(String isQueryHelmetLock) {
        this.isQueryHelmetLock = isQueryHelmetLock;
    }

    public void setIsReserveBattery(int isReserveBattery) {
        this.isReserveBattery = isReserveBattery;
    }

    public void setIsReserveShift(int isReserveShift) {
        this.isReserveShift = isReserveShift;
    }

    public void setIsRunStatus(int isRunStatus) {
        this.isRunStatus = isRunStatus;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLockBrand(int lockBrand) {
        this.lockBrand = lockBrand;
    }

    public void setLockSn(String lockSn) {
        this.lockSn = lockSn;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMoveAmount(String moveAmount) {
        this.moveAmount = moveAmount;
    }

    public void setNeedDepositValue(String needDepositValue) {
        this.needDepositValue = needDepositValue;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Accepts null, which returns the timeout to the unset state.
     */
    public void setOpenBatteryInOutBoundsTime(Integer openBatteryInOutBoundsTime) {
        this.openBatteryInOutBoundsTime = openBatteryInOutBoundsTime;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRegionDeposit(String regionDeposit) {
        this.regionDeposit = regionDeposit;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRentComboEndTime(long rentComboEndTime) {
        this.rentComboEndTime = rentComboEndTime;
    }

    public void setRentComboOverdueRemainTime(int rentComboOverdueRemainTime) {
        this.rentComboOverdueRemainTime = rentComboOverdueRemainTime;
    }

    public void setRentComboOverdueStatus(int rentComboOverdueStatus) {
        this.rentComboOverdueStatus = rentComboOverdueStatus;
    }

    public void setRentComboOverdueTime(int rentComboOverdueTime) {
        this.rentComboOverdueTime = rentComboOverdueTime;
    }

    public void setRentComboRemainderTime(int rentComboRemainderTime) {
        this.rentComboRemainderTime = rentComboRemainderTime;
    }

    public void setRiddingTipDTO(BookEntity.RiddingTipDTO riddingTipDTO) {
        this.riddingTipDTO = riddingTipDTO;
    }

    public void setSecondMinuteAmount(String secondMinuteAmount) {
        this.secondMinuteAmount = secondMinuteAmount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSurplusReserveMinute(int surplusReserveMinute) {
        this.surplusReserveMinute = surplusReserveMinute;
    }

    public void setTempPowerOnLeftNum(int tempPowerOnLeftNum) {
        this.tempPowerOnLeftNum = tempPowerOnLeftNum;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setyEndTime(long yEndTime) {
        this.yEndTime = yEndTime;
    }

    /**营销信息*/
    public class RiddingTipDTO {
        /***骑行中的营销信息code*/
        public String code;
        /***骑行中的营销信息内容*/
        public String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Non-static inner class holding a count and an over-region flag; instances need an enclosing
     * BookEntity, as in book.new OutOfCircleMap(). BookEntity itself has no field of this type.
     */
    public class OutOfCircleMap {
        public int count;
        public boolean isOverRegion;

        public int getCount() {
            return count;
        }

        /**
         * The boolean accessors follow the is-prefix pattern, so the getter is isOverRegion() and
         * the setter is setOverRegion().
         */
        public boolean isOverRegion() {
            return isOverRegion;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOverRegion(boolean isOverRegion) {
            this.isOverRegion = isOverRegion;
        }
    }

    // 骑行状态
    public int isRunStatus = 0;
    /**
     * isRunStatus, isAllowCancelOrder and freeTime start at 0, while openBatteryInOutBoundsTime
     * has no default and stays null until set.
     */
    public int isAllowCancelOrder = 0;// 是否允许取消订单
    public int freeTime = 0; // 免费换电配置频次
    public Integer openBatteryInOutBoundsTime; //车电不一致超时时间

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null values print as null. battery,
        // bicycleId, the rental counters, orderType, the reservation flags, riddingTipDTO and
        // others are left out, so a field must be added here for it to appear in the output.
        return "BookEntity{" +
                "amount=" + amount +
                ", secondMinuteAmount='" + secondMinuteAmount + '\'' +
                ", distance='" + distance + '\'' +
                ", lng=" + lng +
                ", orderSn='" + orderSn + '\'' +
                ", electric='" + electric + '\'' +
                ", icon='" + icon + '\'' +
                ", bicycleSn='" + bicycleSn + '\'' +
                ", nowTime=" + nowTime +
                ", orderState='" + orderState + '\'' +
                ", lockSn='" + lockSn + '\'' +
                ", regionId='" + regionId + '\'' +
                ", firstMinute='" + firstMinute + '\'' +
                ", useTime='" + useTime + '\'' +
                ", startTime=" + startTime +
                ", firstMinuteAmount='" + firstMinuteAmount + '\'' +
                ", lat=" + lat +
                ", mileage='" + mileage + '\'' +
                ", yEndTime=" + yEndTime +
                ", isHelmetLock='" + isHelmetLock + '\'' +
                ", needDepositValue='" + needDepositValue + '\'' +
                ", regionDeposit='" + regionDeposit + '\'' +
                ", helmetAmountValue='" + helmetAmountValue + '\'' +
                ", isQueryHelmetLock='" + isQueryHelmetLock + '\'' +
                ", belKey='" + belKey + '\'' +
                ", lockBrand=" + lockBrand +
                ", helmetWearStatus='" + helmetWearStatus + '\'' +
                '}';
    }


}
