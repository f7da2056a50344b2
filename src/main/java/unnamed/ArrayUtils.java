package unnamed;

/**
 * Array helpers for sorted primitive arrays and for growth sizes.
 */
public class ArrayUtils {

    /**
     * Empty array instances.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /*
     * Determines if two objects are same.
     */
    public static boolean equal(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Binary search for a given value in the first {@code lessIndex} elements of a
     * sorted array, returning the index of the value in the array, or the bitwise
     * complement of the insertion point if it is not present.
     */
    public static int binarySearchInts(int[] array, int lessIndex, int value) {
        int low = 0;
        // Only the first lessIndex entries are searched, so the array can have unused slots at the
        // end.
        int high = lessIndex - 1;

        while (low <= high) {
            // Unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];

            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        // A negative result r means the value is absent. The insertion point is ~r; for example,
        // ~(-3) is 2.
        return ~low;  // value not present
    }

    /**
     * Binary search for a given value in the first {@code size} elements of a
     * sorted array, returning the index of the value in the array, or the bitwise
     * complement of the insertion point if it is not present.
     */
    public static int binarySearchLongs(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            final int mid = (low + high) >>> 1;
            long midVal = array[mid];

            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }


    /**
     * Given the current size of an array, returns an ideal size to which the array
     * should grow.
     */
    public static int idealByteArraySize(int need) {
        // Picks the smallest 2^i - 12 that is at least need, for i from 4 to 31. For example, need
        // 20 gives 20 and need 21 gives 52.
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        return need;
    }

    /**
     * Given the current size of an int array, returns an ideal size to which the
     * array should grow.
     */
    public static int idealIntArraySize(int need) {

        // need * 4 can overflow for very large need. The byte size is divided back by 4, so need 5
        // gives 20 bytes and a size of 5.
        return idealByteArraySize(need * 4) / 4;
    }

    /**
     * Given the current size of a long array, returns an ideal size to which the
     * array should grow.
     */
    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
}
