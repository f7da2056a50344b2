/*
 * Holds one vehicle's data as public fields with getters and setters, and carries it between
 * Android components through Parcelable. writeToParcel and the Parcel constructor move the fields
 * in one fixed sequence, so the two must always be changed together; CREATOR sends unparceling to
 * that constructor. The nested rent settings, with their price-level arrays, are not parceled
 * field by field but travel through the shared Gson instance as one JSON string. Lat and lng are
 * boxed, so an absent coordinate survives parceling as null.
 */
package com.jalvivio.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.hjq.gson.factory.GsonFactory;

/**
 * 车辆
 */
public class CarEntity extends BaseObservable implements Parcelable {
  /**
   * Like battery, lockId, lockStatus and controlType, this is a primitive int, so it reads as 0
   * when never set and can never be null.
   */
  public int isHelmetWear;//是否需要佩戴安全帽
  public Double lng;
  /**
   * distance starts as an empty string rather than null, so a new instance and its parceled copy
   * both return "" until it is set; a null set later is written and read back as null.
   */
  public String distance = "";
  public String bicycleId;
  public String bicycleSn;
  public int battery; //电池电量
  public String encryptKey; //加密密钥
  public int lockId; //锁id
  public String lockSn; //锁Sn
  public int lockStatus; //锁开关状态
  public int controlType; //骑行操作模式
  public String position;
  public Double lat;
  public String mileage; // 里程
  public String  belKey;
  /**
   * The only field that is not a primitive, String or Double; writeToParcel and the Parcel
   * constructor turn it into and out of a JSON string instead of writing it directly, and it may
   * stay null.
   */
  public RentConfig rentConfig;

  public String bicycleOperateModel; //车辆操作模式
  public String bicycleImg; //车辆图片
  public String isEnableRent;
  public String msg;

  /**
   * Leaves every field at its default: numbers 0, objects null and distance empty.
   */
  public CarEntity() {}

  public String getBicycleOperateModel() {
    return bicycleOperateModel;
  }

  public void setBicycleOperateModel(String bicycleOperateModel) {
    this.bicycleOperateModel = bicycleOperateModel;
  }

  public String getMileage() {
    return mileage;
  }

  public void setMileage(String mileage) {
    this.mileage = mileage;
  }

  public String getBelKey() {
    return belKey;
  }

  public void setBelKey(String belKey) {
    this.belKey = belKey;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public int getControlType() {
    return controlType;
  }

  public void setControlType(int controlType) {
    this.controlType = controlType;
  }

  public int getIsHelmetWear() {
    return isHelmetWear;
  }

  public void setIsHelmetWear(int isHelmetWear) {
    this.isHelmetWear = isHelmetWear;
  }

  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  public String getDistance() {
    return distance;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public String getBicycleId() {
    return bicycleId;
  }

  public void setBicycleId(String bicycleId) {
    this.bicycleId = bicycleId;
  }

  public String getBicycleSn() {
    return bicycleSn;
  }

  public void setBicycleSn(String bicycleSn) {
    this.bicycleSn = bicycleSn;
  }

  public int getBattery() {
    return battery;
  }

  public void setBattery(int battery) {
    this.battery = battery;
  }

  public String getEncryptKey() {
    return encryptKey;
  }

  public void setEncryptKey(String encryptKey) {
    this.encryptKey = encryptKey;
  }

  public int getLockId() {
    return lockId;
  }

  public void setLockId(int lockId) {
    this.lockId = lockId;
  }

  public String getLockSn() {
    return lockSn;
  }

  public void setLockSn(String lockSn) {
    this.lockSn = lockSn;
  }

  public int getLockStatus() {
    return lockStatus;
  }

  public void setLockStatus(int lockStatus) {
    this.lockStatus = lockStatus;
  }

  public String getBicycleImg() {
    return bicycleImg;
  }

  public void setBicycleImg(String bicycleImg) {
    this.bicycleImg = bicycleImg;
  }

  public String getIsEnableRent() {
    return isEnableRent;
  }

  public void setIsEnableRent(String isEnableRent) {
    this.isEnableRent = isEnableRent;
  }

  public RentConfig getRentConfig() {
    return rentConfig;
  }

  public void setRentConfig(RentConfig rentConfig) {
    this.rentConfig = rentConfig;
  }

  /**
   * Android looks up this static field by name to rebuild parceled instances; createFromParcel
   * hands the Parcel to the constructor below, which must read exactly what writeToParcel wrote,
   * and newArray returns an array of the requested length filled with null.
   */
  public static final Creator<CarEntity> CREATOR = new Creator<CarEntity>() {
    @Override
    public CarEntity createFromParcel(Parcel in) {
      return new CarEntity(in);
    }

    @Override
    public CarEntity[] newArray(int size) {
      return new CarEntity[size];
    }
  };

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are among the written values, which holds because only ints,
    // Strings, Doubles and a JSON string are written.
    return 0;
  }

  /**
   * Writes all twenty fields in a fixed sequence with no names or tags, so the reader recovers
   * each value only by position; a new field needs a write here and a read at the same spot in
   * CarEntity(Parcel). flags is not used.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isHelmetWear);
    // lng is a Double written with writeValue, so a null value is kept.
    dest.writeValue(lng);
    dest.writeString(distance);
    dest.writeString(bicycleId);
    dest.writeString(bicycleSn);
    dest.writeInt(battery);
    dest.writeString(encryptKey);
    dest.writeInt(lockId);
    dest.writeString(lockSn);
    dest.writeInt(lockStatus);
    dest.writeInt(controlType);
    dest.writeString(position);
    // lat is also written with writeValue, like lng.
    dest.writeValue(lat);
    dest.writeString(mileage);
    dest.writeString(belKey);
    dest.writeString(bicycleOperateModel);
    dest.writeString(bicycleImg);
    dest.writeString(isEnableRent);
    // rentConfig is written as JSON, as the screens pass it to each other ("null" for none).
    dest.writeString(GsonFactory.getSingletonGson().toJson(rentConfig));
    // msg is written last and must also be read last.
    dest.writeString(msg);
  }

  /**
   * A non-static inner class, so every instance needs an enclosing CarEntity. Its owner parcels it
   * as JSON.
   */
  public class  RentConfig{
    public float rentDeposit=0;//保证金支付金额
    public int rentDepositModel=0;//保证金支付模式
    public int getRentBatterySwitch() {
      return rentBatterySwitch;
    }

    public void setRentBatterySwitch(int rentBatterySwitch) {
      this.rentBatterySwitch = rentBatterySwitch;
    }

    public float getRentDeposit() {
      return rentDeposit;
    }

    public void setRentDeposit(float rentDeposit) {
      this.rentDeposit = rentDeposit;
    }

    public int getRentDepositModel() {
      return rentDepositModel;
    }

    public void setRentDepositModel(int rentDepositModel) {
      this.rentDepositModel = rentDepositModel;
    }

    public int rentBatterySwitch;//是否支持电池租用

    public int freeGoBackTime;
    public int dayRentalPrice;
    /**
     * dayRentalPrice is an int while hourRentalPrice and monthRentalPrice are Strings, so
     * comparing prices across periods needs the strings parsed first.
     */
    public String monthRentalPrice;
    public String hourDiscount;
    public String dayDiscount;
    public String monthDiscount;
    public String hourDiscountPrice;
    public String dayDiscountPrice;
    public String monthDiscountPrice;
    public int firstReserveStartTime;
    public int firstReserveEndTime;
    /**
     * Typed Object, so it holds whatever Gson produced: a JSON number arrives as a Double, text as
     * a String and an object as a map, unlike the int first window; callers must check the type
     * before using it.
     */
    public Object secondReserveStartTime;
    public Object secondReserveEndTime;
    public Object thirdReserveStartTime;
    public Object thirdReserveEndTime;
    public int hourRentOverTime;
    public int dayRentOverTime;
    public int monthRentOverTime;
    public String hourRentalPrice;
    /**
     * All three level arrays share the DayRentLevelDTO element type, so hour, day and month tiers
     * have the same amount and timeLength shape; each array is null when the JSON omits it.
     */
    public DayRentLevelDTO[] hoursRentLevelDTO;
    public DayRentLevelDTO[] dayRentLevelDTO;
    public DayRentLevelDTO[] monthRentLevelDTO;

    public int getFreeGoBackTime() {
      return freeGoBackTime;
    }

    public void setFreeGoBackTime(int freeGoBackTime) {
      this.freeGoBackTime = freeGoBackTime;
    }

    public int getDayRentalPrice() {
      return dayRentalPrice;
    }

    public void setDayRentalPrice(int dayRentalPrice) {
      this.dayRentalPrice = dayRentalPrice;
    }

    public String getMonthRentalPrice() {
      return monthRentalPrice;
    }

    public void setMonthRentalPrice(String monthRentalPrice) {
      this.monthRentalPrice = monthRentalPrice;
    }

    public String getHourDiscount() {
      return hourDiscount;
    }

    public String getHourDiscountPrice() {
      return hourDiscountPrice;
    }

    public String getDayDiscount() {
      return dayDiscount;
    }

    public void setDayDiscount(String dayDiscount) {
      this.dayDiscount = dayDiscount;
    }

    public String getMonthDiscount() {
      return monthDiscount;
    }

    public void setMonthDiscount(String monthDiscount) {
      this.monthDiscount = monthDiscount;
    }

    public String getDayDiscountPrice() {
      return dayDiscountPrice;
    }

    public void setDayDiscountPrice(String dayDiscountPrice) {
      this.dayDiscountPrice = dayDiscountPrice;
    }

    public String getMonthDiscountPrice() {
      return monthDiscountPrice;
    }

    public void setMonthDiscountPrice(String monthDiscountPrice) {
      this.monthDiscountPrice = monthDiscountPrice;
    }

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

    public Object getSecondReserveStartTime() {
      return secondReserveStartTime;
    }

    public void setSecondReserveStartTime(Object secondReserveStartTime) {
      this.secondReserveStartTime = secondReserveStartTime;
    }

    public Object getSecondReserveEndTime() {
      return secondReserveEndTime;
    }

    public void setSecondReserveEndTime(Object secondReserveEndTime) {
      this.secondReserveEndTime = secondReserveEndTime;
    }

    public Object getThirdReserveStartTime() {
      return thirdReserveStartTime;
    }

    public void setThirdReserveStartTime(Object thirdReserveStartTime) {
      this.thirdReserveStartTime = thirdReserveStartTime;
    }

    public Object getThirdReserveEndTime() {
      return thirdReserveEndTime;
    }

    public void setThirdReserveEndTime(Object thirdReserveEndTime) {
      this.thirdReserveEndTime = thirdReserveEndTime;
    }

    public int getHourRentOverTime() {
      return hourRentOverTime;
    }

    public void setHourRentOverTime(int hourRentOverTime) {
      this.hourRentOverTime = hourRentOverTime;
    }

    public int getDayRentOverTime() {
      return dayRentOverTime;
    }

    public void setDayRentOverTime(int dayRentOverTime) {
      this.dayRentOverTime = dayRentOverTime;
    }

    public int getMonthRentOverTime() {
      return monthRentOverTime;
    }

    public void setMonthRentOverTime(int monthRentOverTime) {
      this.monthRentOverTime = monthRentOverTime;
    }

    public String getHourRentalPrice() {
      return hourRentalPrice;
    }

    public void setHourRentalPrice(String hourRentalPrice) {
      this.hourRentalPrice = hourRentalPrice;
    }

    public DayRentLevelDTO[] getHoursRentLevelDTO() {
      return hoursRentLevelDTO;
    }

    public void setHoursRentLevelDTO(DayRentLevelDTO[] hoursRentLevelDTO) {
      this.hoursRentLevelDTO = hoursRentLevelDTO;
    }

    public DayRentLevelDTO[] getDayRentLevelDTO() {
      return dayRentLevelDTO;
    }

    public void setDayRentLevelDTO(DayRentLevelDTO[] dayRentLevelDTO) {
      this.dayRentLevelDTO = dayRentLevelDTO;
    }

    public DayRentLevelDTO[] getMonthRentLevelDTO() {
      return monthRentLevelDTO;
    }

    public void setMonthRentLevelDTO(DayRentLevelDTO[] monthRentLevelDTO) {
      this.monthRentLevelDTO = monthRentLevelDTO;
    }

    /**
     * One pricing tier, used as the element of all three arrays above: amount is kept as a String
     * and timeLength as an int; being non-static, each instance belongs to an enclosing
     * RentConfig.
     */
    public class DayRentLevelDTO {

      public String amount;
      public int timeLength;

      public String getAmount() {
        return amount;
      }

      public void setAmount(String amount) {
        this.amount = amount;
      }

      public int getTimeLength() {
        return timeLength;
      }

      public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
      }
    }
  }

  /**
   * Reads the values in the order writeToParcel wrote them. A read out of step shifts every later
   * value: swapping the reads of battery and lockId silently puts each number into the other field
   * since both are ints, while swapping a readInt with a readString misaligns everything after it.
   */
  public CarEntity(Parcel dest) {
    isHelmetWear = dest.readInt();
    // readValue returns the boxed Double as written, so lng may be null after reading.
    lng = (Double) dest.readValue(Double.class.getClassLoader());
    // A distance written as "" comes back as "", not null.
    distance = dest.readString();
    bicycleId = dest.readString();
    bicycleSn = dest.readString();
    battery = dest.readInt();
    encryptKey = dest.readString();
    lockId = dest.readInt();
    lockSn = dest.readString();
    lockStatus = dest.readInt();
    controlType = dest.readInt();
    position = dest.readString();
    lat = (Double) dest.readValue(Double.class.getClassLoader());
    mileage = dest.readString();
    // The last six strings must stay in this order: belKey, bicycleOperateModel, bicycleImg,
    // isEnableRent, rentConfig's JSON, msg. Any other order mismatches writeToParcel.
    belKey=dest.readString();
    bicycleOperateModel=dest.readString();
    bicycleImg=dest.readString();
    isEnableRent=dest.readString();
    // readString returns the JSON written above; for a null rentConfig that string is "null",
    // which fromJson turns back into null, so a missing config stays missing.
    rentConfig = GsonFactory.getSingletonGson().fromJson(dest.readString(), RentConfig.class);
    // Read last, matching the final write in writeToParcel.
    msg = dest.readString();
  }
}
