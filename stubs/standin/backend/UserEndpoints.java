package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Back-end stand-in (see BackendServer): login, session, user and region endpoints (user/*).
 * The SMS gateway is part of the stand-in: a code "sent" is printed on standard error and kept in
 * State.smsCodes.
 */
public class UserEndpoints {

    /** Numbers are 11 digits starting with 1. */
    public static final int BAD_MOBILE = 1003;
    public static final int BAD_CODE = 1004;
    public static final int BAD_TOKEN = 1005;

    public static void register(BackendServer server) {
        server.on("xhy-user-gateway/user/sendMsg", call -> {
            String mobile = mobile(call);
            String code = call.state.newCode();
            call.state.smsCodes.put(mobile, code);
            System.err.println("[back-end stand-in] SMS to " + mobile + ": code " + code);
            JsonObject sms = new JsonObject();
            sms.addProperty("alert", "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
            return sms;
        });
        server.on("xhy-user-gateway/user/register", call -> {
            String mobile = mobile(call);
            checkCode(call, mobile);
            return login(call, mobile);
        });
        // The one-tap login's token stands for the number of the setting backend.oneTapMobile.
        server.on("xhy-user-gateway/user/jgLogin", call -> {
            if (call.str("loginToken").isEmpty()) {
                throw new ApiError(BAD_TOKEN, "一键登录失败，请使用验证码登录");
            }
            return login(call, call.state.oneTapMobile);
        });
        server.on("xhy-user-gateway/user/info", call -> dataBean(call, call.user()));
        server.on("xhy-user-gateway/user/logout", call -> {
            call.user();
            call.state.sessions.remove(call.header("sessionId"));
            return null;
        });
        server.on("xhy-user-gateway/user/getRegion", call -> {
            JsonObject chosen = region(call);
            if (chosen != null) {
                JsonObject region = chosen.deepCopy();
                region.add("rentConfig", rentConfig(call.state, region.get("regionId").getAsString()));
                return region;
            }
            JsonObject none = new JsonObject();
            none.addProperty("regionId", "-1");
            none.addProperty("regionName", "未开通服务区");
            return none;
        });
        // The regions that hold the position or lie within 5 km of it.
        server.on("xhy-user-gateway/user/getMultiRegion", UserEndpoints::regionsNear);
    }

    /** The regions that hold the phone's position (headers lat, lng) or lie within 5 km of it. */
    static List<JsonObject> regionsNear(Call call) {
        double lat = call.headerNum("lat", 0), lng = call.headerNum("lng", 0);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject region : call.state.regions) {
            double[][] bounds = BackendServer.GSON.fromJson(region.get("bounds").getAsString(), double[][].class);
            boolean close = State.inside(region.get("bounds").getAsString(), lat, lng);
            for (double[] p : bounds) close |= State.distance(lat, lng, p[1], p[0]) < 5000;
            if (close) near.add(region);
        }
        return near;
    }

    /**
     * The phone's region: the one chosen in the app's chooser (header regionId) when it is one of
     * those near the position, else the first that holds the position; null when none does.
     */
    static JsonObject region(Call call) {
        for (JsonObject region : regionsNear(call)) {
            if (region.get("regionId").getAsString().equals(call.header("regionId"))) return region;
        }
        List<JsonObject> here = call.state.regionsAt(call.headerNum("lat", 0), call.headerNum("lng", 0));
        return here.isEmpty() ? null : here.get(0);
    }

    /** The region's rent packages: those of its first bike that is rented (null when none is). */
    static JsonObject rentConfig(State state, String regionId) {
        for (State.Bike bike : state.bikes.values()) {
            if (bike.regionId.equals(regionId) && bike.rentConfig != null) return bike.rentConfig;
        }
        return null;
    }

    private static String mobile(Call call) throws ApiError {
        String mobile = call.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(BAD_MOBILE, "请输入正确的手机号");
        }
        return mobile;
    }

    /** The code last sent to the number, used up once it matches. */
    static void checkCode(Call call, String mobile) throws ApiError {
        String code = call.state.smsCodes.get(mobile);
        if (code == null || !code.equals(call.str("code"))) {
            throw new ApiError(BAD_CODE, "验证码错误");
        }
        call.state.smsCodes.remove(mobile);
    }

    /** A new session for the number's user (registered on first login): the UserEntity shape. */
    private static JsonObject login(Call call, String mobile) {
        State.User user = call.state.userFor(mobile);
        if (!call.str("jgRegistrationId").isEmpty()) user.jgRegistrationId = call.str("jgRegistrationId");
        State.Session session = call.state.newSession(user);
        JsonObject region = region(call);
        JsonObject result = new JsonObject();
        result.add("data", dataBean(call, user));
        result.addProperty("regionId", region == null ? "-1" : region.get("regionId").getAsString());
        result.addProperty("secretKey", session.secretKey);
        result.addProperty("sessionId", session.sessionId);
        return result;
    }

    /** The user in the shape of UserEntity.DataBean; the deposit asked is the region's (header regionId). */
    public static JsonObject dataBean(Call call, State.User user) {
        JsonObject region = call.state.region(call.header("regionId"));
        String depositValue = region == null ? "0" : region.get("depositValue").getAsString();
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", user.userId);
        bean.addProperty("userSn", user.userSn);
        bean.addProperty("mobile", user.mobile);
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("realName", user.realName);
        bean.addProperty("identification", user.identity);
        bean.addProperty("avatar", user.avatar);
        bean.addProperty("inviteCode", user.inviteCode);
        bean.addProperty("verifyState", user.verifyState);
        bean.addProperty("depositState", user.depositState);
        bean.addProperty("isDepositCard", user.isDepositCard);
        bean.addProperty("deposit", String.valueOf(user.deposit));
        bean.addProperty("availableDeposit", String.valueOf(user.deposit));
        bean.addProperty("depositValue", depositValue);
        bean.addProperty("needDeposit", !"1".equals(user.depositState) && Double.parseDouble(depositValue) > 0 ? "1" : "0");
        bean.addProperty("configPhone", call.state.seed.get("servicePhone").getAsString());
        bean.addProperty("lastRentOrderDeposit", UnlockEndpoints.lastRentDeposit(call.state, user));
        bean.addProperty("lastRentOrderRefundDepositType", 2);
        bean.addProperty("newMessage", !user.messagesSeen && call.state.array("messages").size() > 0 ? "1" : "0");
        return bean;
    }
}
