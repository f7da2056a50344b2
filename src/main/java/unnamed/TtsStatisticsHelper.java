/*
 * Keeps TTS synthesis statistics in static state. loadConfig reads the count, the reporting rate,
 * the on/off switch and two stored settings from preferences, and checkAndReport submits a report
 * once the count reaches the rate. The report's callback lowers the count by one rate and sets
 * skipSampling from the result code; later reports then send a rate of 0. The two settings are
 * kept XOR-encoded with xorKey, and resolveCompatibleValue tells encoded from plain stored values
 * and rewrites plain ones in encoded form.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * TTS合成统计辅助类
 */
public final class TtsStatisticsHelper {

    /** XOR 加密密钥 */
    public static String xorKey = "opensdk202488";

    /** 合成次数累计 */
    public static int composeCount = 0;

    /** 统计上报频率（合成次数达到该值时上报） */
    public static int statisticsRate = 1;

    /** 统计开关 */
    public static boolean statisticsEnabled = false;

    /** 跳过采样标志（API 返回 10019/10020/10003/40000 时置 true） */
    public static boolean skipSampling = false;

    /** 经兼容处理后缓存的两项配置值 */
    public static String cachedAppKey = "";
    public static String cachedAppSecret = "";

    public static volatile boolean ttsReady   = false;
    public static volatile boolean ttsBusy    = false;
    public static volatile boolean ttsPaused  = false;
    public static volatile boolean ttsStopped = false;

    /**
     * 设置跳过采样标志
     */
    public static boolean setSkipSampling(boolean skip) {
        skipSampling = skip;
        return skip;
    }

    /**
     * 合成次数达到上报频率且统计开启时上报；返回统计开启且跳过采样标志为 true
     */
    public static boolean checkAndReport(Context context) {
        if (composeCount >= statisticsRate && statisticsEnabled) {
            reportComposeStatistics(context);
        }
        // Reporting is asynchronous, so the skipSampling returned here is the one left by an
        // earlier report's callback, not this one.
        return statisticsEnabled && skipSampling;
    }

    /**
     * 判断字符串是否全部为可打印 ASCII（0x20-0x7E）
     */
    public static boolean isPrintableAscii(String str) {
        if (TextUtils.isEmpty(str)) return false;
        if (!str.matches("")) return false;
        for (char c : str.toCharArray()) {
            // Rejects any char outside the space-to-tilde range, including control characters and
            // all non-ASCII text.
            if (c < 0x20 || c > 0x7E) return false;
        }
        return true;
    }

    /**
     * 从本地存储加载配置
     */
    public static void loadConfig(Context context) {
        composeCount  = PreferenceUtil.getInt(context, "tts_compose_count", 0);
        statisticsRate = PreferenceUtil.getInt(context, "tts_statistics_rate", 1);
        statisticsEnabled = PreferenceUtil.getBoolean(context, "tts_statistics_able", false);

        boolean storedV = PreferenceUtil.getBoolean(context, "", false);
        // The cached values change only when the flag is set and both stored strings are
        // non-empty; otherwise they keep whatever they held before.
        if (storedV) {
            String storedKey    = PreferenceUtil.getString(context, "", null);
            String storedSecret = PreferenceUtil.getString(context, "", null);
            if (!TextUtils.isEmpty(storedKey) && !TextUtils.isEmpty(storedSecret)) {
                cachedAppKey    = resolveCompatibleValue(context, storedKey,    "");
                cachedAppSecret = resolveCompatibleValue(context, storedSecret, "");
            }
        }
    }

    /**
     * XOR 解密：xorKey 循环异或 EncodeUtil.decodeBytes(EncodeUtil.fromStoredText(cipherText))
     */
    public static String decryptText(String cipherText) {
        byte[] encrypted = EncodeUtil.decodeBytes(EncodeUtil.fromStoredText(cipherText));
        byte[] keyBytes  = xorKey.getBytes();
        byte[] result    = new byte[encrypted.length];
        for (int i = 0; i < encrypted.length; i++) {
            // The key repeats cyclically: with a 4-byte key, byte 5 is XORed with key byte 1.
            // Because XOR undoes itself, this reverses encryptText for text produced with the same
            // key and stored-text coding.
            result[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(result);
    }

    /**
     * XOR 加密
     */
    public static String encryptText(String plainText) {
        byte[] keyBytes  = xorKey.getBytes();
        byte[] plainBytes = plainText.getBytes();
        byte[] xored     = new byte[plainBytes.length];
        for (int i = 0; i < plainBytes.length; i++) {
            xored[i] = (byte) (plainBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return EncodeUtil.toStoredText(EncodeUtil.encodeBytes(xored));
    }

    /**
     * 向后兼容处理：
     *
     * 1. 解密结果为可打印 ASCII → 已是加密格式，原样返回
     * 2. 原值为可打印 ASCII → 加密后写回本地存储并返回
     */
    public static String resolveCompatibleValue(Context context, String storedValue, String key) {
        try {
            String decrypted = decryptText(storedValue);
            // A value that decodes to printable ASCII is taken as already encoded and returned
            // unchanged, with nothing written back.
            if (isPrintableAscii(decrypted)) {
                return storedValue;
            }
            if (isPrintableAscii(storedValue)) {
                // 未加密的值：加密并持久化
                String encrypted = encryptText(EncodeUtil.fromStoredText(storedValue));
                // The encoded value is saved under the key argument, so later loads find it in
                // encoded form and take the first branch.
                PreferenceUtil.putString(context, key, encrypted);
                return encrypted;
            }
            // 无法识别格式
            return storedValue;
        } catch (Exception e) {
            // 出错时也尝试当作未加密的值处理
            if (isPrintableAscii(storedValue)) {
                String encrypted = encryptText(storedValue);
                PreferenceUtil.putString(context, key, encrypted);
                return encrypted;
            }
            ExceptionReporter.report(e, "", "processCompatibleData");
            return storedValue;
        }
    }

    /**
     * 上报合成统计
     */
    public static void reportComposeStatistics(Context context) {
        try {
            // While skipSampling is set, the report carries a rate of 0 instead of statisticsRate.
            final int finalStatisticsRate = skipSampling ? 0 : statisticsRate;
            ThreadHandle.getInstance().submit(new com.amap.api.navi.core.network.h(context, finalStatisticsRate, new com.amap.api.navi.core.network.e() {
                @Override
                public void a(int result) {
                    boolean shouldSkip = false;
                    if (result == 10019 || result == 10020 || result == 10003 || result == 40000) {
                        shouldSkip = true;
                    }
                    try {
                        // Subtracts one rate and clamps at zero: with rate 5, a count of 7 leaves
                        // 2 and a count of 3 leaves 0.
                        composeCount -= statisticsRate;
                        if (composeCount < 0) {
                            composeCount = 0;
                        }
                        // Result 10019, 10020, 10003 or 40000 turns skipSampling on; any other
                        // result turns it off.
                        setSkipSampling(shouldSkip);
                    } catch (Throwable th) {
                        ExceptionReporter.report(th, "", "onResult");
                    }
                }
            }));
        } catch (Throwable th) {
            ExceptionReporter.report(th, "", "statisticsTTSCompose");
            th.printStackTrace();
        }
    }
}
