/*
 * Puts a block describing the SDK, OS, app, device and network in front of an outgoing message.
 * buildDeviceInfo encodes the fields in a fixed order with CodecUtil and ends them with one zero
 * byte, and prependDeviceInfo copies that block and the message into one new array.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public final class DeviceInfoPrefixer extends BaseHeaderProvider {
    public Context context;

    public DeviceInfoPrefixer(Context context, BaseHeaderProvider dataProcessor) {
        super(dataProcessor);
        this.context = context;
    }

    @Override
    public final byte[] prependDeviceInfo(byte[] message) {
        // If the block could not be built it is empty, and the result is a copy of message alone.
        byte[] deviceInfo = buildDeviceInfo(this.context);
        byte[] result = new byte[deviceInfo.length + message.length];
        System.arraycopy(deviceInfo, 0, result, 0, deviceInfo.length);
        System.arraycopy(message, 0, result, deviceInfo.length, message.length);
        return result;
    }


    public static int buildNumber = 13;
    public static int revision = 6;

    public static byte[] buildDeviceInfo(Context context) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Stays empty unless every field is written, because any throwable skips the toByteArray
        // call below.
        byte[] info = new byte[0];
        try {
            CodecUtil.writeField(bos, "1.2."+buildNumber+"."+revision);
            CodecUtil.writeField(bos, "Android");
            CodecUtil.writeField(bos, DeviceInfoUtils.getOsVersion());
            CodecUtil.writeField(bos, DeviceInfoUtils.getSdkVersion());
            CodecUtil.writeField(bos, DeviceInfoUtils.getAppVersion(context));
            CodecUtil.writeField(bos, Build.MANUFACTURER);
            CodecUtil.writeField(bos, Build.MODEL);
            CodecUtil.writeField(bos, Build.DEVICE);
            CodecUtil.writeField(bos, DeviceInfoUtils.getLocale());
            CodecUtil.writeField(bos, NetworkInfoUtils.getNetworkType(context));
            CodecUtil.writeField(bos, NetworkInfoUtils.getCarrierName(context));
            CodecUtil.writeField(bos, NetworkInfoUtils.getIpAddress(context));
            // A single zero byte marks the end of the field list.
            bos.write(new byte[]{0x0});
            info = bos.toByteArray();
        } catch (Throwable throwable) {
            ErrorLogger.logException(throwable, "sm", "gh");
        } finally {
            try {
                bos.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return info;
    }}
