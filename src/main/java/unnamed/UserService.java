/*
 * Declares the app's server calls for a Retrofit-style client. Each method takes one Map of
 * request parameters and returns an RxJava Observable of a BaseResponse. The BaseResponse type
 * argument names the entity the response data is read into, and no type is declared where the raw
 * BaseResponse is used. Calls with @POST give the request path, most under xhy-user-gateway. The
 * interface keeps no state, and related calls come in families, such as check-then-cancel pairs
 * and ride, rent and battery-reservation variants that share result types.
 */
package unnamed;
import io.reactivex.Observable;

import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.AppealDetailEntity;
import com.jalvivio.user.entity.AppealEntity;
import com.jalvivio.user.entity.BackCarEntity;
import com.jalvivio.user.entity.BalanceListEntity;
import com.jalvivio.user.entity.BatteryEntity;
import com.jalvivio.user.entity.BillingRulesEntity;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.BookTimesEntity;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.ChangeBatteryInfoEntity;
import com.jalvivio.user.entity.CouponEntity;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.CyclingMoneyEntity;
import com.jalvivio.user.entity.DepositEntity;
import com.jalvivio.user.entity.DicEntity;
import com.jalvivio.user.entity.FaceEntity;
import com.jalvivio.user.entity.FaceOneEntity;
import com.jalvivio.user.entity.FaultEntity;
import com.jalvivio.user.entity.FaultListEntity;
import com.jalvivio.user.entity.ImageEntity;
import com.jalvivio.user.entity.InfoEntity;
import com.jalvivio.user.entity.IntegralEntity;
import com.jalvivio.user.entity.MoveCarInfoEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.entity.QuestionEntity;
import com.jalvivio.user.entity.RegionEntity;
import com.jalvivio.user.entity.SMSEntity;
import com.jalvivio.user.entity.ShiftEntity;
import com.jalvivio.user.entity.ThemeEntity;
import com.jalvivio.user.entity.TraceEntity;
import com.jalvivio.user.entity.TripDetailEntity;
import com.jalvivio.user.entity.TripEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.VersionEntity;
import com.jalvivio.user.entity.WalletEntity;
import com.jalvivio.user.entity.WalletListEntity;
import com.jalvivio.user.entity.ZCPayDetailEntity;
import com.jalvivio.user.entity.ZCPayEntity;
import com.jalvivio.user.entity.ZCTripEntity;
import com.jalvivio.user.entity.zcAppealEntity;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.json.JSONObject;

import retrofit2.http.POST;

/**
 * sendMsg accepts Map<String, ?> and walletInfo Map<String, String>; every other call takes
 * Map<String, Object>.
 */
public interface UserService {

    /**
     * 手机验证码登录
     */
    Observable<BaseResponse<UserEntity>> userLogin(Map<String, Object> params);

    // 极光登录
    Observable<BaseResponse<UserEntity>> jgLogin(Map<String, Object> params);

    // 退出登录
    @POST("xhy-user-gateway/user/logout")
    Observable<BaseResponse> logout(Map<String, Object> params);

    /**
     * 获取协议内容
     */
    Observable<BaseResponse> getProtocol(Map<String, Object> params);

    /**
     * 获取用户信息
     */
    Observable<BaseResponse<UserEntity.DataBean>> userInfo(Map<String, Object> params);

    /**
     * 获取系统配置
     */
    Observable<BaseResponse<DicEntity>> getSystemParam(Map<String, Object> params);

    /**
     * 检查更新
     */
    Observable<BaseResponse<VersionEntity>> version(Map<String, Object> params);

    /**
     * 修改昵称
     */
    @POST("xhy-user-gateway/set/modifyNickName")
    Observable<BaseResponse> modifyNickName(Map<String, Object> params);

    /**
     * 修改头像
     */
    @POST("xhy-user-gateway/set/modifyAvatar")
    Observable<BaseResponse<ImageEntity>> modifyAvatar(Map<String, Object> params);

    /**
     * 手机号码验证
     */
    @POST("/xhy-user-gateway/set/checkMobile")
    Observable<BaseResponse> checkMobile(Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike setUseCancel below, which has no slash.
     */
    @POST("/xhy-user-gateway/set/checkUserCancel")
    Observable<BaseResponse> checkUserCancel(Map<String, Object> params);

    /**
     * Raw BaseResponse, so no data type is declared for the result; the posted segment is
     * useCancel under set/.
     */
    @POST("xhy-user-gateway/set/useCancel")
    Observable<BaseResponse> setUseCancel(Map<String, Object> params);

    /**
     * 短信发送
     */
    Observable<BaseResponse<SMSEntity>> sendMsg(Map<String, ?> params);

    /**
     * 更新手机号码
     */
    @POST("xhy-user-gateway/set/changeMobile")
    Observable<BaseResponse> setChangeMobile(Map<String, Object> params);

    /**
     * 钱包信息
     */
    Observable<BaseResponse<WalletEntity>> walletInfo(Map<String, String> params);

    /**
     * 交易明细
     */
    Observable<BaseResponse<WalletListEntity>> walletGetWalletList(Map<String, Object> params);

    /**
     * Returns the data as a List of BalanceListEntity, so the data field is read as an array,
     * whereas walletGetWalletList wraps its records in one WalletListEntity.
     */
    Observable<BaseResponse<List<BalanceListEntity>>> cashlist(Map<String, Object> params);

    /**
     * 单车卡账户
     */
    Observable<BaseResponse<CyclingEntity>> walletBicycleCard(Map<String, Object> params);

    /**
     * 单车卡列表
     */
    Observable<BaseResponse<CyclingEntity>> walletUseBicycleCard(Map<String, Object> params);

    /**
     * 单车卡统计信息
     */
    @POST("xhy-user-gateway/wallet/bicycleCardStatistic")
    Observable<BaseResponse<CyclingMoneyEntity>> bicycleCardStatistic(Map<String, Object> params);

    /**
     * 推荐单车卡
     */
    @POST("xhy-user-gateway/wallet/recommendBicycleCard")
    Observable<BaseResponse<CyclingEntity.ItemsBean>> recommendBicycleCard(Map<String, Object> params);

    /**
     * 提交押金申请
     */
    @POST("xhy-user-gateway/wallet/submitDepositApply")
    Observable<BaseResponse<SMSEntity>> walletSubmitDepositApply(Map<String, Object> params);

    /**
     * 可充值押金的商家信息
     */
    Observable<BaseResponse<DepositEntity>> goodList(Map<String, Object> params);

    /**
     * Declared with a raw BaseResponse, so callers get an untyped result rather than the
     * DepositEntity that goodList returns.
     */
    Observable<BaseResponse> getDepositCharge(Map<String, Object> params);

    /**
     * 获取所在区域
     */
    Observable<BaseResponse<RegionEntity>> getRegion(Map<String, Object> params);

    /**
     * Plural form of getRegion: each element is the same RegionEntity, but the data is a List, so
     * several regions can come back from one request.
     */
    @POST("xhy-user-gateway/user/getMultiRegion")
    Observable<BaseResponse<List<RegionEntity>>> getRegions(Map<String, Object> params);

    /**
     * Reuses RegionEntity, the type getRegion returns, but is posted under region/ rather than
     * user/.
     */
    @POST("xhy-user-gateway/region/getBusinessBounds")
    Observable<BaseResponse<RegionEntity>> getBusinessBounds(Map<String, Object> params);

    /**
     * 获取预约时间
     */
    Observable<BaseResponse<ChangeBatteryInfoEntity>> getReserveTime(Map<String, Object> params);

    /**
     * The declared data type is MoveCarInfoEntity, so the result is read through that entity and
     * not through RegionEntity.
     */
    Observable<BaseResponse<MoveCarInfoEntity>> initRegionConfig(Map<String, Object> params);

    /**
     * 判断是否有未支付（未完成）的订单：用于流程中各场景流程判断
     */
    Observable<BaseResponse<TripDetailEntity.OrderInfoBean>> getUserLastOrder(Map<String, Object> params);

    /**
     * 获取区域主题图片
     */
    Observable<BaseResponse<ThemeEntity>> queryRegionImg(Map<String, Object> params);

    /**
     * 获取广告图片
     */
    Observable<BaseResponse<List<AdvEntity>>> getAdvertisement(Map<String, Object> params);

    /**
     * 获取系统参数列表
     */
    Observable<BaseResponse<List<AdvEntity>>> getSystemParams(Map<String, Object> params);

    /**
     * 用户在地图页面扫描二维码
     */
    Observable<BaseResponse<CarEntity>> rideScann(Map<String, Object> params);

    /**
     * 预订车辆
     */
    Observable<BaseResponse<BookEntity>> rideBook(Map<String, Object> params);

    /**
     * Raw BaseResponse, unlike rideBook, which returns BookEntity, so this call yields no typed
     * booking data.
     */
    Observable<BaseResponse> appointmentBook(Map<String, Object> params);

    /**
     * Returns BookTimesEntity, a type no other call here uses.
     */
    Observable<BaseResponse<BookTimesEntity>> getBookTimes(Map<String, Object> params);

    /**
     * 检查预约时间
     */
    Observable<BaseResponse<BatteryEntity>> checkReserveTime(Map<String, Object> params);

    /**
     * 查询头盔状态
     */
    Observable<BaseResponse<BookEntity>> queryHelmetStatus(Map<String, Object> params);


    /**
     * 开启头盔
     */
    Observable<BaseResponse<BookEntity>> openHelmet(Map<String, Object> params);

    /**
     * 关闭头盔
     */
    @POST("xhy-user-gateway/ride/closeHelmet")
    Observable<BaseResponse<BookEntity>> closeHelmet(Map<String, Object> params);

    /**
     * Posted under ride/ beside closeHelmet, it returns a raw BaseResponse with no data type, as
     * serviceAddFault does for ordinary fault reports.
     */
    @POST("xhy-user-gateway/ride/addHelmetFault")
    Observable<BaseResponse> addHelmetFault(Map<String, Object> params);

    /**
     * 关闭头盔（租车）
     */
    Observable<BaseResponse<BookEntity>> closeZCHelmet(Map<String, Object> params);

    /**
     * 开启头盔（租车）
     */
    Observable<BaseResponse<BookEntity>> openZCHelmet(Map<String, Object> params);

    /**
     * 开启十分钟临时锁
     */
    Observable<BaseResponse> openTenMinLock(Map<String, Object> params);

    /**
     * 获取单车信息
     */
    Observable<BaseResponse<BookEntity>> rideBicycleinfo(Map<String, Object> params);


    /**
     * 临时停车
     */
    Observable<BaseResponse> rideTemporaryParking(Map<String, Object> params);

    /**
     * 鸣笛
     */
    Observable<BaseResponse> rideBeepLock(Map<String, Object> params);

    /**
     * 用户临时停车过后继续行车
     */
    Observable<BaseResponse> rideGoOnToUse(Map<String, Object> params);

    /**
     * 关锁
     */
    Observable<BaseResponse<BackCarEntity>> rideCloseLock(Map<String, Object> params);

    /**
     * 判断是否在停车区域
     */
    Observable<BaseResponse<BackCarEntity>> rideCheckParkingArea(Map<String, Object> params);

    /**
     * 用户行车后支付之后调用车辆关锁并完成订单
     */
    Observable<BaseResponse<BackCarEntity>> payCloseLock(Map<String, Object> params);

    /**
     * 附近车辆
     */
    Observable<BaseResponse<List<CarEntity>>> nearbicycle(Map<String, Object> params);

    /**
     * 附近站点
     */
    Observable<BaseResponse<List<ParkEntity>>> nearsite(Map<String, Object> params);

    /**
     * 推荐站点
     */
    Observable<BaseResponse<List<ParkEntity>>> latestSite(Map<String, Object> params);

    /**
     * 推荐车辆
     */
    Observable<BaseResponse<CarEntity>> latestBicycle(Map<String, Object> params);

    /**
     * 查询申诉信息
     */
    Observable<BaseResponse<AppealEntity>> tripAppealinfo(Map<String, Object> params);

    /**
     * 申诉
     */
    Observable<BaseResponse<AppealEntity>> tripAppeal(Map<String, Object> params);

    /**
     * 骑行评价
     */
    Observable<BaseResponse> rideComment(Map<String, Object> params);


    /**
     * 无效订单返回的车辆信息
     */
    Observable<BaseResponse<CarEntity>> invalidOrder(Map<String, Object> params);

    /**
     * 行程列表
     */
    @POST("xhy-user-gateway/trip/getTripList")
    Observable<BaseResponse<TripEntity>> tripGetTripList(Map<String, Object> params);

    /**
     * 行程详情
     */
    @POST("xhy-user-gateway/trip/tripDetail")
    Observable<BaseResponse<TripDetailEntity>> tripTripDetail(Map<String, Object> params);

    /**
     * Has its own ZCTripEntity result, so its data is parsed separately from tripTripDetail, which
     * returns TripDetailEntity.
     */
    Observable<BaseResponse<ZCTripEntity>> zcTripDetail(Map<String, Object> params);

    /**
     * 行程轨迹
     */
    Observable<BaseResponse<TraceEntity>> orderLocation(Map<String, Object> params);

    /* -----------------------------------------wallet-------------------------------------------------------------*/

    /**
     * 订单支付
     */
    @POST("xhy-user-gateway/wallet/orderPay")
    Observable<BaseResponse<PayEntity>> walletOrderPay(Map<String, Object> params);

    /**
     * 判断支付结果
     */
    @POST("xhy-user-gateway/wallet/payResult")
    Observable<BaseResponse<PayEntity>> payResult(Map<String, Object> params);

    /**
     * 申请退款
     */
    Observable<BaseResponse> walletApplyRefund(Map<String, Object> params);

    /**
     * 申请押金
     */
    Observable<BaseResponse> walletApplyDeposit(Map<String, Object> params);

    /**
     * 充值押金
     */
    Observable<BaseResponse<PayEntity>> walletAddDeposit(Map<String, Object> params);

    /**
     * 购买单车卡
     */
    Observable<BaseResponse<PayEntity>> walletAddBicycleCard(Map<String, Object> params);

    /**
     * Returns PayEntity, the type shared by walletOrderPay, payResult, walletAddDeposit and
     * walletAddBicycleCard; the path is depositCard/add.
     */
    @POST("xhy-user-gateway/depositCard/add")
    Observable<BaseResponse<PayEntity>> depositCardAdd(Map<String, Object> params);

    /**
     * 故障类型列表
     */
    Observable<BaseResponse<List<FaultListEntity>>> serviceGetFaultType(Map<String, Object> params);

    /**
     * 添加故障上报
     */
    Observable<BaseResponse> serviceAddFault(Map<String, Object> params);

    /**
     * 违停上报
     */
    Observable<BaseResponse> serviceAddIllegalParking(Map<String, Object> params);

    /**
     * 上报记录列表
     */
    Observable<BaseResponse<List<FaultListEntity>>> getIllegalPark(Map<String, Object> params);

    /**
     * 批量获取子字典
     */
    Observable<BaseResponse<FaultEntity>> queryAppFaultDicAll(Map<String, Object> params);

    /**
     * Data arrives as a List of QuestionEntity directly, with no wrapper entity around it.
     */
    Observable<BaseResponse<List<QuestionEntity>>> questionList(Map<String, Object> params);

    /**
     * Returns InfoEntity, whose nested ItemsBean type is what messageDetail returns.
     */
    Observable<BaseResponse<InfoEntity>> messageList(Map<String, Object> params);

    /**
     * Returns InfoEntity.ItemsBean directly, so a detail result has the same type as the one
     * nested in a messageList result.
     */
    Observable<BaseResponse<InfoEntity.ItemsBean>> messageDetail(Map<String, Object> params);

    /**
     * 获取计费规则
     */
    Observable<BaseResponse<BillingRulesEntity>> getChargeDescription(Map<String, Object> params);

    /**
     * 新增关注站点
     */
    @POST("/xhy-operate-mgr/userSubscribePark/insert")
    Observable<BaseResponse> addPark(Map<String, Object> params);

    /**
     * 优惠券列表
     */
    Observable<BaseResponse<CouponEntity>> couponGetCouponList(Map<String, Object> params);

    /**
     * 已过期优惠券列表
     */
    Observable<BaseResponse<CouponEntity>> couponGetExpiredCouponList(Map<String, Object> params);

    /**
     * Returns IntegralEntity; no other call here uses that type.
     */
    Observable<BaseResponse<IntegralEntity>> getCreditLog(Map<String, Object> params);

    /**
     * 支付宝实名验证
     */
    Observable<BaseResponse> aliIdentity(Map<String, Object> params);

    /**
     * 查看是否可以进行实名认证
     */
    Observable<BaseResponse<JSONObject>> checkBefore(Map<String, Object> params);

    /**
     * 检查是否关联身份认证
     */
    Observable<BaseResponse<JSONObject>> checkBind(Map<String, Object> params);

    /**
     * 实名验证提交
     */
    Observable<BaseResponse> submitBind(Map<String, Object> params);

    /**
     * 实名验证
     */
    @POST("xhy-user-gateway/identity/verify")
    Observable<BaseResponse> identityVerify(Map<String, Object> params);

    // 申诉详情
    Observable<BaseResponse<AppealDetailEntity>> tripAppealDetail(Map<String, Object> params);

    // 预约取消
    Observable<BaseResponse<SMSEntity>> appointmentCancel(Map<String, Object> params);

    // 租车申诉记录
    Observable<BaseResponse<List<zcAppealEntity>>> zuCheComboAppealList(Map<String, Object> params);

    // 租车申诉
    Observable<BaseResponse<AppealEntity>> zucheAppeal(Map<String, Object> params);

    // 充值
    Observable<BaseResponse<PayEntity>> addCash(Map<String, Object> params);

    // 商家行车后支付(消费金额)
    Observable<BaseResponse<PayEntity>> payRentAmount(Map<String, Object> params);

    // 商家行车后支付
    Observable<BaseResponse<PayEntity>> payRentMoveAmount(Map<String, Object> params);

    // 预约换电取消
    Observable<BaseResponse<SMSEntity>> shiftCancel(Map<String, Object> params);

    // 预约换电取消查询
    Observable<BaseResponse<JSONObject>> shiftCancelCheck(Map<String, Object> params);

    // 商家行车后支付(押金金额)
    Observable<BaseResponse<PayEntity>> payRentCloseAmount(Map<String, Object> params);

    /**
     * 租车支付信息
     */
    @POST("xhy-user-gateway/rent/getRentPayInfo")
    Observable<BaseResponse<ZCPayDetailEntity>> getRentPayInfo(Map<String, Object> params);

    /**
     * 租车余额支付信息
     */
    Observable<BaseResponse<ZCPayDetailEntity>> getRentBalanceAmountPayInfo(Map<String, Object> params);

    /**
     * Returns ZCPayDetailEntity, the same type as getRentPayInfo and getRentBalanceAmountPayInfo,
     * so booking results are read through the pay-detail fields.
     */
    @POST("xhy-user-gateway/rent/rentBook")
    Observable<BaseResponse<ZCPayDetailEntity>> rentBook(Map<String, Object> params);

    /**
     * Shares the ZCPayDetailEntity result with rentBook and the rent pay-info calls.
     */
    Observable<BaseResponse<ZCPayDetailEntity>> relet(Map<String, Object> params);

    /**
     * Raw BaseResponse result; lockRent at the end of the interface declares the rent/lockRent
     * path with the same result shape.
     */
    Observable<BaseResponse> rentLockRent(Map<String, Object> params);

    /**
     * Raw BaseResponse result; startRent at the end of the interface declares the rent/startRent
     * path with the same result shape.
     */
    Observable<BaseResponse> rentStartRent(Map<String, Object> params);

    /**
     * This call and the three after it all return BackCarEntity, the same type as rideCloseLock,
     * rideCheckParkingArea and payCloseLock, so rent and ride closing results share one entity.
     */
    Observable<BaseResponse<BackCarEntity>> rentZCCancelOrder(Map<String, Object> params);

    /**
     * Returns the same BackCarEntity as rentZCCancelOrder, whose name it pairs with.
     */
    Observable<BaseResponse<BackCarEntity>> rentZCCheckCancel(Map<String, Object> params);

    /**
     * Counterpart of rideCheckParkingArea, with the same BackCarEntity result.
     */
    Observable<BaseResponse<BackCarEntity>> rentZCCheckParkingArea(Map<String, Object> params);

    /**
     * Counterpart of rideCloseLock, with the same BackCarEntity result.
     */
    Observable<BaseResponse<BackCarEntity>> rentZCCloseLock(Map<String, Object> params);


    //  换电预约列表
    Observable<BaseResponse<BatteryEntity>> reserveBatteryList(Map<String, Object> params);


    //  预约换电时段列表
    Observable<BaseResponse<BatteryEntity>> reserveShiftList(Map<String, Object> params);

    /**
     * Returns BatteryEntity.Item, the type nested inside the BatteryEntity that reserveBatteryList
     * returns.
     */
    Observable<BaseResponse<BatteryEntity.Item>> findByReserveBatteryId(Map<String, Object> params);

    /**
     * Returns ShiftEntity, a separate type from the BatteryEntity that reserveShiftList returns.
     */
    Observable<BaseResponse<ShiftEntity>> findByReserveShiftId(Map<String, Object> params);

    /**
     * Data is declared as an org.json JSONObject, so callers read fields by key instead of through
     * an entity class; checkBefore, checkBind and shiftCancelCheck use the same form.
     */
    Observable<BaseResponse<JSONObject>> reserveCheck(Map<String, Object> params);

    /**
     * Returns PayEntity, while cancelReserveBattery returns SMSEntity, so callers of the two
     * cancel calls read different result types.
     */
    Observable<BaseResponse<PayEntity>> cancelBattery(Map<String, Object> params);

    /**
     * Returns SMSEntity, the type that appointmentCancel and shiftCancel also return.
     */
    Observable<BaseResponse<SMSEntity>> cancelReserveBattery(Map<String, Object> params);

    /**
     * JSONObject result; by name it pairs with cancelReserveBattery, as shiftCancelCheck pairs
     * with shiftCancel.
     */
    Observable<BaseResponse<JSONObject>> checkUserCancelReserveBattery(Map<String, Object> params);

    /**
     * Returns ZCPayEntity rather than the PayEntity used by walletOrderPay and the other wallet
     * pay calls.
     */
    Observable<BaseResponse<ZCPayEntity>> payShiftAmount(Map<String, Object> params);

    /**
     * Same ZCPayEntity result as payShiftAmount.
     */
    Observable<BaseResponse<ZCPayEntity>> payUrgentBatteryAmount(Map<String, Object> params);


    //  检查套餐结束时间
    Observable<BaseResponse<AppealEntity>> checkComboEndTime(Map<String, Object> params);


    //  预约换电保存
    Observable<BaseResponse<String>> reserveBattery(Map<String, Object> params);

    /**
     * 人脸认证开始
     */
    @POST("xhy-user-gateway/faceAuth/startFaceAuth")
    Observable<BaseResponse<FaceOneEntity>> startFaceAuth(Map<String, Object> params);

    /**
     * 人脸认证结束
     */
    @POST("xhy-user-gateway/faceAuth/endFaceAuth")
    Observable<BaseResponse> endFaceAuth(Map<String, Object> params);

    /**
     * 智能验证开始
     */
    @POST("xhy-user-gateway/smartVerify/startSmartVerify")
    Observable<BaseResponse<FaceEntity>> startSmartVerify(Map<String, Object> params);

    /**
     * 智能验证结束
     */
    @POST("xhy-user-gateway/smartVerify/endSmartVerify")
    Observable<BaseResponse> endSmartVerify(Map<String, Object> params);

    /**
     * 蓝牙锁开锁
     */
    @POST("xhy-user-gateway/ride/bleBook")
    Observable<BaseResponse> rideBleBook(Map<String, Object> params);

    /**
     * 蓝牙关锁
     */
    @POST("xhy-user-gateway/ride/bleCloseLock")
    Observable<BaseResponse> rideBleCloseLock(Map<String, Object> params);

    /**
     * 蓝牙临时停车
     */
    @POST("xhy-user-gateway/ride/bleTemporaryParking")
    Observable<BaseResponse> bleTemporaryParking(Map<String, Object> params);

    /**
     * Pairs with bleTemporaryParking as rideGoOnToUse pairs with rideTemporaryParking, and all
     * four results are raw BaseResponse.
     */
    @POST("xhy-user-gateway/ride/bleGoOnToUse")
    Observable<BaseResponse> bleGoOnToUse(Map<String, Object> params);

    // 蓝牙锁信息查询
    @POST("xhy-user-gateway/ride/bleLockInfo")
    Observable<BaseResponse> bleLockInfo(Map<String, Object> params);

    /**
     * 支付头盔费用
     */
    @POST("xhy-user-gateway/wallet/payHelmetAmount")
    Observable<BaseResponse<PayEntity>> payHelmetAmount(Map<String, Object> params);

    /**
     * 扣除头盔费用
     */
    @POST("xhy-user-gateway/wallet/deductionHelmetAmount")
    Observable<BaseResponse> deductionHelmetAmount(Map<String, Object> params);


    /**
     * 头盔费用退款
     */
    Observable<BaseResponse> refundHelmetAmount(Map<String, Object> params);

    /**
     * 头盔识别
     */
    @POST("xhy-user-gateway/helmetVerify/recognition")
    Observable<BaseResponse> recognition(Map<String, Object> params);

    /**
     * 租车锁车
     */
    @POST("xhy-user-gateway/rent/lockRent")
    Observable<BaseResponse> lockRent(Map<String, Object> params);


    /**
     * 租车订单开始
     */
    @POST("xhy-user-gateway/rent/startRent")
    Observable<BaseResponse> startRent(Map<String, Object> params);
}
