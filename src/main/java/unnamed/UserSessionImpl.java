/*
 * Reads and writes the login state through SPUtils: saveUserInfo stores the user's JSON and three
 * single keys, the getters read a single key or parse the JSON anew on each call, and
 * removeUserInfo deletes every key in USER_KEYS.
 */
package unnamed;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.jalvivio.user.entity.UserEntity;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The login state, kept in the app's settings (SPUtils): the session keys that the login screens
 * store ("sessionId", "secretKey"), and the user's data as JSON under "userInfo" with "userId",
 * "mobile" and "depositState" beside it, which the screens read.
 */
public class UserSessionImpl implements UserSession {

    /**
     * Every key that removeUserInfo deletes; a key written elsewhere and not listed here survives
     * it.
     */
    private static final String[] USER_KEYS = {"userInfo", "userId", "mobile", "depositState", "sessionId", "secretKey"};

    @Override
    public void saveUserInfo(UserEntity.DataBean userEntity) {
        // sessionId and secretKey are not written here, so saving user info alone does not make
        // isLogin true.
        SPUtils.getInstance().put("userInfo", GsonFactory.getSingletonGson().toJson(userEntity));
        SPUtils.getInstance().put("userId", userEntity.getUserId());
        SPUtils.getInstance().put("mobile", userEntity.getMobile());
        SPUtils.getInstance().put("depositState", userEntity.getDepositState());
    }

    @Override
    public String getSessionId() {
        return SPUtils.getInstance().getString("sessionId");
    }

    @Override
    public String getUserId() {
        return SPUtils.getInstance().getString("userId");
    }

    @Override
    public void removeUserInfo() {
        for (String key : USER_KEYS) {
            SPUtils.getInstance().remove(key);
        }
    }

    @Override
    public Boolean isLogin() {
        // TextUtils.isEmpty is true for null too, so a missing or empty sessionId counts as logged
        // out.
        return !TextUtils.isEmpty(getSessionId());
    }

    @Override
    public Boolean isVerify() {
        UserEntity.DataBean user = user();
        return user != null && "1".equals(user.getVerifyState());
    }

    /** Nothing stores a balance in the session; the wallet screens ask the server. */
    @Override
    public Boolean isBalance() {
        return false;
    }

    /** The wallet screens update "depositState" from the server's answer. */
    @Override
    public Boolean isDeposit() {
        // This reads the single key, while isVerify and isDepositCard parse the JSON copy, so
        // updating one does not change the other.
        return "1".equals(SPUtils.getInstance().getString("depositState"));
    }

    @Override
    public Boolean isDepositCard() {
        UserEntity.DataBean user = user();
        return user != null && "1".equals(user.getIsDepositCard());
    }

    private UserEntity.DataBean user() {
        return GsonFactory.getSingletonGson().fromJson(SPUtils.getInstance().getString("userInfo"), UserEntity.DataBean.class);
    }
}
