/*
 * Converts bytes to lower-case hex text, two digits per byte.
 */
package unnamed;

/**
 * Byte helpers: bytes as lower-case hexadecimal text (an NFC tag's id, the request signature).
 */
public class ByteConverter {

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns -1 into 255, so it prints as "ff" rather than "ffffffff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
