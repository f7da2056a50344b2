/*
 * Reports whether the device lists a sensor of a given Sensor.TYPE_ value. It collects the type of
 * every sensor that SensorManager returns and checks whether the type is among them. If the sensor
 * service is unavailable, the answer is false.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public final class SensorUtils {

    /**
     * 获取当前设备是否支持指定的传感器
     * 注意：请使用SensorManager里Sensor的type
     *
     * @param sensorType 传感器类型，请使用Sensor.TYPE_XXX开头的常量，详见 {@link android.hardware.Sensor}
     */
    public static boolean hasSensor(Context context, int sensorType) {
        Context applicationContext = context.getApplicationContext();
        SensorManager sensorManager = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return false;
        }
        // TYPE_ALL returns every sensor the device reports, so one list covers any type being
        // asked for.
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ALL);
        List<Integer> typeList = new ArrayList<>();
        for (Sensor sensor : list) {
            typeList.add(sensor.getType());
        }
        // Duplicate types do no harm. contains compares boxed Integers by value, so sensorType
        // matches equal ints.
        return typeList.contains(sensorType);
    }
}
