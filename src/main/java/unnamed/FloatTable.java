/*
 * Stores float series addressed first by an object key and then by a name, where each series is a
 * float array indexed by position that grows on demand. setValue creates any missing map or array,
 * and getValue returns NaN for an absent key, an absent name or an out-of-range index.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatTable {
    public HashMap<Object, HashMap<String, float[]>> valuesByKey = new HashMap<>();

    public void setValue(Object key, String name, int idx, float value) {
        if (valuesByKey.containsKey(key)) {
            HashMap<String, float[]> byName = this.valuesByKey.get(key);
            if (!byName.containsKey(name)) {
                // A new array has idx + 1 slots and the slots below idx hold 0, not NaN. After
                // setValue(k, "a", 3, 1.5f), getValue(k, "a", 1) returns 0.0 while getValue(k,
                // "a", 5) returns NaN. A negative idx throws.
                float[] values = new float[(idx + 1)];
                values[idx] = value;
                byName.put(name, values);
                this.valuesByKey.put(key, byName);
                return;
            }
            float[] values = byName.get(name);
            if (values.length <= idx) {
                values = Arrays.copyOf(values, idx + 1);
            }
            values[idx] = value;
            // Arrays.copyOf returns a new array, so a grown series must be stored back into the
            // map.
            byName.put(name, values);
            return;
        }
        HashMap<String, float[]> newByName = new HashMap<>();
        float[] newValues = new float[(idx + 1)];
        newValues[idx] = value;
        newByName.put(name, newValues);
        this.valuesByKey.put(key, newByName);
    }

    public float getValue(Object key, String name, int idx) {
        if (!this.valuesByKey.containsKey(key)) {
            return Float.NaN;
        }
        HashMap<String, float[]> byName = this.valuesByKey.get(key);
        if (!byName.containsKey(name)) {
            return Float.NaN;
        }
        float[] values = byName.get(name);
        if (values.length > idx) {
            return values[idx];
        }
        return Float.NaN;
    }
}
