/*
 * Defines the session contract: saving and clearing a logged-in user, reading the session and user
 * ids, and reporting login, verification, balance and deposit flags as boxed Boolean values, which
 * may be null.
 */
package unnamed;

import com.jalvivio.user.entity.UserEntity;

public interface UserSession {

    /**
     * 保存用户登陆信息
     */
    void saveUserInfo(UserEntity.DataBean userEntity);

    /**
     * 获取sessionId
     */
    String getSessionId();

    /**
     * 获取当前userId
     */
    String getUserId();

    /**
     * 退出登陆，清除用户信息
     */
    void removeUserInfo();

    /**
     * 用户是否已登陆
     */
    Boolean isLogin();

    /**
     * 用户是否实名认证
     */
    Boolean isVerify();

    /**
     * 用户是否有余额
     */
    Boolean isBalance();

    /**
     * 用户押金状态
     */
    Boolean isDeposit();

    /**
     * 用户是否有押金卡
     */
    Boolean isDepositCard();
}
