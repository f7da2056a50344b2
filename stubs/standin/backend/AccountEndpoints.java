package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Back-end stand-in (see BackendServer): the account endpoints: real-name verification, nickname,
 * avatar, phone change, account deletion and the user's messages. The codes that these check are
 * the ones UserEndpoints' SMS gateway sent.
 */
public class AccountEndpoints {

    /** The name and ID number could not be checked: the app asks for ID-card photos instead. */
    public static final int IDENTITY_UNCHECKED = 10;
    public static final int MOBILE_NOT_CHECKED = 1006;
    public static final int MOBILE_TAKEN = 1007;
    public static final int IDENTITY_MISMATCH = 1008;
    public static final int CANNOT_CANCEL = 1009;

    public static void register(BackendServer server) {
        server.on("xhy-user-gateway/identity/aliIdentity", call -> {
            State.User user = call.user();
            String realName = call.need("realName"), identity = call.need("identity");
            if (!validIdentity(identity)) {
                throw new ApiError(IDENTITY_UNCHECKED, "身份信息核验未通过，请上传身份证照片");
            }
            user.realName = realName;
            user.identity = identity.toUpperCase();
            user.verifyState = "1";
            return null;
        });
        // The photos go to a manual review: the user stays unverified ("2", under review) till then.
        server.on("xhy-user-gateway/identity/verify", call -> {
            State.User user = call.user();
            user.realName = call.need("realName");
            user.identity = call.need("identity").toUpperCase();
            call.need("identityCardImg");
            call.need("identityCardBackImg");
            user.verifyState = "2";
            return null;
        });
        server.on("xhy-user-gateway/set/modifyNickName", call -> {
            call.user().nickName = call.need("nickName");
            return null;
        });
        server.on("xhy-user-gateway/set/modifyAvatar", call -> {
            call.user().avatar = call.need("avatar");
            return new JsonObject();
        });
        // Step 1 of a phone change: the code sent to the current number.
        server.on("xhy-user-gateway/set/checkMobile", call -> {
            State.User user = call.user();
            UserEndpoints.checkCode(call, user.mobile);
            user.mobileChecked = true;
            return null;
        });
        // Step 2: the new number with its own code; a verified user also gives the name and ID on file.
        server.on("xhy-user-gateway/set/changeMobile", call -> {
            State.User user = call.user();
            if (!user.mobileChecked) {
                throw new ApiError(MOBILE_NOT_CHECKED, "请先验证原手机号");
            }
            String mobile = call.need("mobile");
            if (call.state.userByMobile(mobile) != null) {
                throw new ApiError(MOBILE_TAKEN, "该手机号已注册");
            }
            if ("1".equals(user.verifyState) && !(user.realName.equals(call.str("realName"))
                    && user.identity.equalsIgnoreCase(call.str("identity")))) {
                throw new ApiError(IDENTITY_MISMATCH, "姓名或身份证号与实名信息不一致");
            }
            UserEndpoints.checkCode(call, mobile);
            user.mobile = mobile;
            user.mobileChecked = false;
            return null;
        });
        server.on("xhy-user-gateway/set/checkUserCancel", call -> {
            State.User user = call.user();
            if (call.state.openOrder(user) != null) {
                throw new ApiError(CANNOT_CANCEL, "您有进行中的订单，无法注销");
            }
            if ("1".equals(user.depositState)) {
                throw new ApiError(CANNOT_CANCEL, "请先退还押金后再注销");
            }
            return null;
        });
        // Deletes the user and ends all of its sessions.
        server.on("xhy-user-gateway/set/useCancel", call -> {
            State.User user = call.user();
            UserEndpoints.checkCode(call, user.mobile);
            call.state.users.remove(user.userId);
            call.state.sessions.values().removeIf(session -> session.userId.equals(user.userId));
            return null;
        });
        // The notices of the data file, newest first, a page at a time (InfoEntity).
        server.on("xhy-user-gateway/message/list", call -> {
            call.user().messagesSeen = true;
            JsonArray all = call.state.array("messages");
            int page = (int) call.num("page", 1), size = (int) call.num("pageSize", 10);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) items.add(all.get(i));
            JsonObject result = new JsonObject();
            result.addProperty("total_items_count", all.size());
            result.addProperty("page", page);
            result.addProperty("total_pages", (all.size() + size - 1) / size);
            result.add("items", items);
            return result;
        });
    }

    /** An 18-character resident ID number whose last character is its ISO 7064 check character. */
    static boolean validIdentity(String id) {
        if (!id.matches("[0-9]{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
