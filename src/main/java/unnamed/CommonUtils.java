/*
 * Builds the pieces of a signed request. encryptSign hashes the sorted params, the path and the
 * body; slashSegments turns URL segments into that path; and getVersionCode reads the installed
 * version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import me.goldze.mvvmhabit.utils.Utils;

public class CommonUtils {

    /**
     * The request signature: HMAC-SHA256, keyed with the session's secret key, over the params
     * sorted by name as "k=v&k=v", then a newline, the path, a newline and the body; as lower-case
     * hex. Before login the key is empty, which HMAC pads like any short key.
     */
    public static String encryptSign(Map<String, String> params, String body, String path, String secretKey) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap orders keys by case-sensitive String order, so the same params
        // always sign alike whatever map type the caller passes. A null value is signed as empty,
        // so {b=2, a=null} gives "a=&b=2".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        // With no params and an empty body, the signed text is just a newline, the path and a
        // newline.
        text.append('\n').append(path).append('\n').append(body);
        try {
            byte[] key = secretKey == null || secretKey.isEmpty() ? new byte[1] : secretKey.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return ByteConverter.bytesToHexString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // A missing HmacSHA256 provider or a rejected key surfaces as an unchecked exception,
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** The URL's path from its segments, e.g. [xhy-user-gateway, user, info] gives "/xhy-user-gateway/user/info". */
    public static String slashSegments(List<String> segments) {
        // An empty list gives an empty string, not "/".
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        return path.toString();
    }

    /** The app's versionCode, as sent in the version header. */
    public static String getVersionCode() {
        Context context = Utils.getContext();
        try {
            // Returns the int versionCode as text. If the package lookup fails, "0" is returned
            // instead.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
