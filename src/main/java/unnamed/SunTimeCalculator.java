/*
 * Estimates today's sunrise and sunset as clock times and decides whether the current moment is
 * night. updateTodaySunTimes picks a position and fills four static hour and minute fields through
 * computeSunrise and computeSunset. isNightTime then reads those fields; until the first update
 * they hold -1 and it returns false. Each compute starts from 180 degrees of UT, chains the
 * century, anomaly, obliquity and hour-angle helpers, takes one refinement step, and converts
 * degrees to hours with a fixed offset of 8.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

import java.util.Calendar;

public final class SunTimeCalculator {
  public static int BASE_YEAR_2000 = 2000;
  /**
   * 每个月的天数
   */
  public static int[] daysPerMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  /**
   * 闰年每个月的天数
   */
  public static int[] daysPerMonthLeap = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  /**
   * 日出日落高度角（度）
   */
  public static double SUN_ALTITUDE_DEG = -0.833;
  public static int LEAP_CENTURY_400 = 400;
  public static int CENTURY_100 = 100;
  public static int LEAP_DIVISOR_4 = 4;
  /**
   * 日出日落的精度阈值
   */
  public static double ANGLE_EPSILON = 0.1;
  /**
   * 日出日落迭代计算的初始角度
   */
  public static double HALF_TURN_DEG = 180;
  /**
   * Results of the last compute calls, shared by all callers; -1 means not yet computed.
   */
  public static int sunriseHour = -1, sunriseMinute = -1, sunsetHour = -1, sunsetMinute = -1;

  public static boolean isLeapYear(int year) {
    // 2000 and 2024 are leap years, 1900 and 2100 are not.
    return year % LEAP_CENTURY_400 == 0 || (year % CENTURY_100 != 0 && year % LEAP_DIVISOR_4 == 0);
  }

  public static double sphericalAngle(double obliquity, double equationQuotiety) {
    return 180 * Math.asin(Math.sin(Math.PI * obliquity / 180) * Math.sin(Math.PI * equationQuotiety / 180)) / Math.PI;
  }

  /**
   * Counts days from 1 January 2000 as day 1, with a 1-based month. For example, dayOfYear(2001,
   * 3, 1) = 366 + 31 + 28 + 1 = 426. Years before 2000 skip the first loop, so only days within
   * that year count.
   */
  public static int dayOfYear(int year, int month, int day) {
    int d = 0;
    for (int i = BASE_YEAR_2000; i < year; i++) {
      if (isLeapYear(i)) {
        d += 366;
      } else {
        d += 365;
      }
    }
    if (isLeapYear(year)) {
      for (int j = 0; j < month - 1; j++) {
        d += daysPerMonthLeap[j];
      }
    } else {
      for (int j = 0; j < month - 1; j++) {
        d += daysPerMonth[j];
      }
    }
    return d + day;
  }

  public static double solarHourAngle(double sunriseAltitude, double latitude, double sphericalAngle) {
    // Computes acos((sin h − sin φ·sin δ) / (cos φ·cos δ)) in degrees. When the quotient leaves
    // [-1, 1], as on a date with no sunrise or sunset at that latitude, the result is NaN.
    return 180 * Math.acos((Math.sin(Math.PI * sunriseAltitude / 180) - Math.sin(latitude * Math.PI / 180) * Math.sin(Math.PI * sphericalAngle / 180)) / (Math.cos(Math.PI * latitude / 180) * Math.cos(Math.PI * sphericalAngle / 180))) / Math.PI;
  }

  public static double equationOfCenter(double meanLongitude, double meanAnomaly) {
    return meanLongitude + 1.915 * Math.sin(Math.PI * meanAnomaly / 180) + 0.02 * Math.sin(2 * Math.PI * meanAnomaly / 180);
  }

  public static double eclipticLongitude(double lambdaZero, double meanAnomaly, double eqOfCenter) {
    // Starts from lambdaZero, which callers set to the current UT guess. The subtract helpers
    // therefore cancel that guess, leaving 180 minus these correction terms, the longitude and the
    // hour angle.
    return lambdaZero - 180 - 1.915 * Math.sin(Math.PI * meanAnomaly / 180)
        - 0.02 * Math.sin(2 * Math.PI * meanAnomaly / 180)
        + 2.466 * Math.sin(2 * Math.PI * eqOfCenter / 180)
        - 0.053 * Math.sin(4 * Math.PI * eqOfCenter / 180);

  }

  /**
   * Sunrise step; the ut parameter receives the longitude. With zero correction, longitude 120 and
   * hour angle 90, this gives 180 − (0 + 120 + 90) = −30 degrees, which is −2 h UT and 06:00 after
   * the +8 offset.
   */
  public static double subtractTerms(double lastZenith, double lambdaSun, double ut, double segmentOfDay) {
    return lastZenith - (lambdaSun + ut + segmentOfDay);
  }

  /**
   * Sunset step adds the hour angle back: the same inputs give 180 − (0 + 120 − 90) = 150 degrees,
   * which is 10 h UT and 18:00.
   */
  public static double subtractOffset(double lastZenith, double lambdaSun, double ut, double segmentOfDay) {
    return lastZenith - (lambdaSun + ut - segmentOfDay);
  }

  public static double refineSunsetTime(double ut, double previousUt, double longitude, double latitude, int year,
      int month, int day) {
    // Refines only when the estimate moved at least 0.1 degree (24 seconds of time) from the
    // previous one. A NaN makes the comparison false, so the NaN is returned unchanged.
    if (Math.abs(ut - previousUt) >= ANGLE_EPSILON) {
      double t = julianCenturies(dayOfYear(year, month, day), ut);
      double lambdaSun = eclipticLongitude(ut, meanAnomaly(t), equationOfCenter(meanLongitude(t), meanAnomaly(t)));
      double hourPart = solarHourAngle(SUN_ALTITUDE_DEG, latitude, sphericalAngle(obliquity(t), equationOfCenter(meanLongitude(t), meanAnomaly(t))));
      double eqOfTime = subtractOffset(ut, lambdaSun, longitude, hourPart);
      // The deeper result is discarded; only this step's value is returned
      refineSunsetTime(eqOfTime, ut, longitude, latitude, year, month, day);
      ut = eqOfTime;
    }
    return ut;
  }

  public static double julianCenturies(int day, double lastZenith) {
    // Day count plus the fraction of a 360-degree day, in Julian centuries: day 426 at 180 degrees
    // gives 426.5 / 36525.
    return (day + lastZenith / 360.0) / 36525.0;
  }

  public static double meanLongitude(double julianCenturies) {
    return 280.46 + 36000.77 * julianCenturies;
  }

  public static double meanAnomaly(double julianCenturies) {
    return 357.528 + 35999.05 * julianCenturies;
  }

  public static double obliquity(double julianCenturies) {
    return 23.4393 - 0.013 * julianCenturies;
  }

  public static void computeSunset(int year, int month, int day, double latitude, double longitude) {
    double t = julianCenturies(dayOfYear(year, month, day), HALF_TURN_DEG);
    double approximSunset = subtractOffset(HALF_TURN_DEG,
        eclipticLongitude(HALF_TURN_DEG, meanAnomaly(t), equationOfCenter(meanLongitude(t), meanAnomaly(t))),
        longitude,
        solarHourAngle(SUN_ALTITUDE_DEG, latitude, sphericalAngle(obliquity(t), equationOfCenter(meanLongitude(t), meanAnomaly(t)))));
    double preciseSunset = refineSunsetTime(approximSunset, HALF_TURN_DEG, longitude, latitude, year, month, day);
    // Degrees become hours at 15 per hour, plus a fixed 8 whatever the device time zone: 150
    // degrees gives 18.0. Results outside 0–24 are not wrapped.
    double localsunset = preciseSunset / 15 + 8;
    // (int) truncates toward zero, and a NaN here becomes 0.
    sunsetHour = (int) localsunset;
    double minutePart = (localsunset - sunsetHour) * 60;
    // Minutes are truncated, not rounded, so 18.999 h becomes 18:59.
    sunsetMinute = (int) minutePart;
  }

  public static double refineSunriseTime(double ut, double previousUt, double longitude, double latitude, int year,
      int month, int day) {
    if (Math.abs(ut - previousUt) >= ANGLE_EPSILON) {
      double t = julianCenturies(dayOfYear(year, month, day), ut);
      double lambdaSun = eclipticLongitude(ut, meanAnomaly(t), equationOfCenter(meanLongitude(t), meanAnomaly(t)));
      double hourPart = solarHourAngle(SUN_ALTITUDE_DEG, latitude, sphericalAngle(obliquity(t), equationOfCenter(meanLongitude(t), meanAnomaly(t))));
      double eqOfTime = subtractTerms(ut, lambdaSun, longitude, hourPart);
      // The deeper result is discarded; only this step's value is returned
      refineSunriseTime(eqOfTime, ut, longitude, latitude, year, month, day);
      ut = eqOfTime;
    }
    return ut;
  }

  public static void computeSunrise(int year, int month, int day, double latitude, double longitude) {
    double t = julianCenturies(dayOfYear(year, month, day), HALF_TURN_DEG);
    double approximSunrise = subtractTerms(HALF_TURN_DEG,
        eclipticLongitude(HALF_TURN_DEG, meanAnomaly(t), equationOfCenter(meanLongitude(t), meanAnomaly(t))),
        longitude,
        solarHourAngle(SUN_ALTITUDE_DEG, latitude, sphericalAngle(obliquity(t), equationOfCenter(meanLongitude(t), meanAnomaly(t)))));
    double preciseSunrise = refineSunriseTime(approximSunrise, HALF_TURN_DEG, longitude, latitude, year, month, day);
    double localsunrise = preciseSunrise / 15 + 8;
    sunriseHour = (int) localsunrise;
    double minutePart = (localsunrise - sunriseHour) * 60;
    sunriseMinute = (int) minutePart;

  }

  public static boolean isNightTime() {
    Calendar now = Calendar.getInstance();
    int currentTime = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    if (SunTimeCalculator.sunsetHour == -1 || SunTimeCalculator.sunriseHour == -1) {
      return false;
    }

    int sunsetTime = SunTimeCalculator.sunsetHour * 60 + SunTimeCalculator.sunsetMinute;
    int sunriseTime = SunTimeCalculator.sunriseHour * 60 + SunTimeCalculator.sunriseMinute;

    // Both bounds are inclusive and the night span wraps midnight. With sunrise at 360 and sunset
    // at 1080, 05:30 (330) and 18:00 count as night, while 12:00 does not.
    return currentTime >= sunsetTime || currentTime <= sunriseTime;
  }

  public static void updateTodaySunTimes(Context context) {
    NaviLatLng location = LastLocationHelper.getLastLocation(context);
    if (location == null) {
      // Without a stored location, fixed fallback coordinates are used so the times still get
      // filled.
      location = new NaviLatLng(39.909178, 116.397454);
    }

    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    computeSunrise(year, month, day, location.getLatitude(), location.getLongitude());
    computeSunset(year, month, day, location.getLatitude(), location.getLongitude());
  }
}
