/*
 * Estimates, for a time in milliseconds and a position, the sunrise and sunset of the solar day
 * near that time, and sets polarState to 0 for day or 1 for night. The results are written to
 * fields of one shared instance, so callers read them after calling calculateTwilight. Each call
 * overwrites the previous results. When the sun neither rises nor sets that day, both times are
 * -1.
 */
package unnamed;

/**
 * 根据当前的时间与位置，计算出当前是白天还是夜晚
 */
public class TwilightCalculator {
    /**
     * Created lazily on the first getInstance call and then shared by every caller, so results
     * from different callers overwrite each other.
     */
    public static TwilightCalculator instance;

    public static TwilightCalculator getInstance() {
        if (instance == null) {
            instance = new TwilightCalculator();
        }
        return instance;
    }

    public int polarState; //白天还是晚上
    public long sunrise;   //日出时间
    public long sunset;    //日落时间

    /**
     * 根据当前的时间与位置获取
     *
     * @param time      某个时刻的毫秒数
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void calculateTwilight(long time, double latitude, double longitude) {
        final float K1 = (float) (Math.PI * 2 / 360);
        final float K2 = 0.0009f;
        final double K3 = 1.796593063;
        final double K7 = 0.4092797040939331;
        final double K8 = -0.10471975803375244;
        float daysSince2000 = (time - 946728000000L) / 86400000f;
        float meanAnomaly = 6.240060f + 0.01720197f * daysSince2000;
        double eclipticLongitude = meanAnomaly + 0.033419602f * Math.sin(meanAnomaly) + 0.000349066f * Math.sin(2.0f * meanAnomaly) + 0.000005236f * Math.sin(3.0f * meanAnomaly) + K3 + Math.PI;
        // The solar transit, in days since the 2000 epoch, for the whole-day cycle nearest to time
        // at this longitude.
        double solarTransitJ2000 = Math.round(daysSince2000 - K2 - -longitude / 360.0d) + K2 + -longitude / 360.0d + 0.0053 * Math.sin(meanAnomaly) + -0.0069 * Math.sin(2.0d * eclipticLongitude);
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(K7));
        double latitudeRad = K1 * latitude;
        double cosHourAngle = (Math.sin(K8) - Math.sin(latitudeRad) * Math.sin(declination)) / (Math.cos(latitudeRad) * Math.cos(declination));
        // At 1 or more the sun stays below the threshold all day, so it is night and there are no
        // times; at -1 or less it stays above, so it is day.
        if (cosHourAngle >= 1) {
            this.polarState = 1;
            sunset = -1;
            sunrise = -1;
        } else if (cosHourAngle <= -1) {
            this.polarState = 0;
            sunset = -1;
            sunrise = -1;
        } else {
            // h is half the length of the day as a fraction of a day. Example: h = 0.25 puts
            // sunrise 6 hours before the transit and sunset 6 hours after. The day values are
            // turned back into milliseconds from the same epoch.
            float h = (float) (Math.acos(cosHourAngle) / (Math.PI * 2));
            sunset = Math.round((h + solarTransitJ2000) * 86400000) + 946728000000L;
            sunrise = Math.round((solarTransitJ2000 - h) * 86400000) + 946728000000L;

            // It counts as day only when time lies strictly between sunrise and sunset; a time
            // exactly at either one counts as night.
            if (sunrise < time && sunset > time) {
                // 白天
                this.polarState = 0;
            } else {
                // 夜
                this.polarState = 1;
            }
        }
    }
}
