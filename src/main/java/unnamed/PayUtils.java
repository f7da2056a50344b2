/*
 * Each payment method has an install check and a start call; the caller checks first, then starts
 * with the parameters the server returned. Neither start call returns a result to its caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.sdk.app.PayTask;
import com.jalvivio.user.entity.PayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Starts the payments that the server prepared: WeChat Pay through the WeChat SDK, and Alipay
 * through its PayTask on a worker thread, whose result is posted on the RxBus as an AlipayResult.
 */
public class PayUtils {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * Creates a throwaway IWXAPI with no app id, only to ask whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    public static void wxPay(PayEntity.WxpayPayDataBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), data.getAppId());
        // Registering with the same app id comes before sendReq, which hands the signed request to
        // the WeChat app.
        api.registerApp(data.getAppId());
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackages();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    public static boolean checkAliPayInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only way this returns false.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void zfbPay(final Activity activity, final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread, and
        // the RxBus post happens on that thread too. The true argument asks the SDK to show its
        // loading view.
        new Thread(() -> RxBus.getDefault().post(new AlipayResult(new PayTask(activity).payV2(orderInfo, true)))).start();
    }
}
