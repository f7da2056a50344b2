/*
 * A single-method callback, so a lambda can implement it, and both values arrive together in one
 * call.
 */
package unnamed;

/**
 * Hears the battery-swap time chosen in CustomTimePicker: the day's label as shown, and the time
 * built from the hour and minute wheels, such as "09:30".
 */
public interface ChangeBatteryTimeListener {
    void onChangeBatteryTime(String time, String extra);
}
