package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Sparse float arrays keyed by object then by name; unset slots read back as NaN.
 */
public class FloatTable {
    public HashMap<Object, HashMap<String, float[]>> valuesByKey = new HashMap<>();

    /**
     * Arrays grow to idx + 1 when needed, and gap slots fill with 0, not NaN; a negative idx
     * throws.
     */
    public void setValue(Object obj, String str, int idx, float f) {
        if (valuesByKey.containsKey(obj)) {
            HashMap<String, float[]> hashMap = this.valuesByKey.get(obj);
            if (!hashMap.containsKey(str)) {
                float[] fArr = new float[(idx + 1)];
                fArr[idx] = f;
                hashMap.put(str, fArr);
                this.valuesByKey.put(obj, hashMap);
                return;
            }
            float[] fArr2 = hashMap.get(str);
            // copyOf replaces the array, so the put below is needed to store the grown copy.
            if (fArr2.length <= idx) {
                fArr2 = Arrays.copyOf(fArr2, idx + 1);
            }
            fArr2[idx] = f;
            hashMap.put(str, fArr2);
            return;
        }
        HashMap<String, float[]> hashMap2 = new HashMap<>();
        float[] fArr3 = new float[(idx + 1)];
        fArr3[idx] = f;
        hashMap2.put(str, fArr3);
        this.valuesByKey.put(obj, hashMap2);
    }

    /**
     * NaN means the key, the name or the index was never reached; slots skipped while growing
     * return 0.
     */
    public float getValue(Object obj, String str, int idx) {
        if (!this.valuesByKey.containsKey(obj)) {
            return Float.NaN;
        }
        HashMap<String, float[]> hashMap = this.valuesByKey.get(obj);
        if (!hashMap.containsKey(str)) {
            return Float.NaN;
        }
        float[] fArr = hashMap.get(str);
        if (fArr.length > idx) {
            return fArr[idx];
        }
        return Float.NaN;
    }
}
