/*
 * Declares the HTTP contract between the user app and its backend as a Retrofit interface: every
 * method is a POST whose request body is a Gson JsonObject built by the caller, and every method
 * returns an RxJava Observable of BaseResponse. Retrofit generates the implementation, so each
 * method call produces an Observable for one request, and its type argument is the class the
 * envelope's payload is parsed into. A raw BaseResponse means no payload type is declared. Paths
 * are grouped under service prefixes (xhy-user-gateway, xhy-operate-mgr, xhy-system-mgr,
 * xhy-maintain-core, plus one userManager path). The interface holds no state, so nothing here
 * imposes an order of calls.
 */
package unnamed;
import io.reactivex.Observable;

import com.google.gson.JsonObject;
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

import me.goldze.mvvmhabit.http.BaseResponse;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * User端接口
 */
public interface UserGatewayApi {

    /**
     * Despite the method name, this request goes to the user/register path. The envelope's payload
     * is parsed as UserEntity, the same type jgLogin returns, so one response handler fits both.
     */
    @POST("xhy-user-gateway/user/register")
    Observable<BaseResponse<UserEntity>> userLogin(@Body JsonObject params);

    /**
     * SMSEntity is also the payload type of many unrelated calls below, such as ridePayMoney,
     * cancelReserveBattery and appointmentInfo. Its use here therefore does not by itself mark a
     * payload as message-related.
     */
    @POST("xhy-user-gateway/user/sendMsg")
    Observable<BaseResponse<SMSEntity>> sendMsg(@Body JsonObject params);

    /**
     * Uses the raw envelope, so callers get no typed article entity and must read any content from
     * BaseResponse directly.
     */
    @POST("xhy-operate-mgr/article/getArticle")
    Observable<BaseResponse> getProtocol(@Body JsonObject params);

    /**
     * This path starts with a slash, which Retrofit resolves from the host root of the base URL
     * instead of appending it to the base URL's path. If the base URL ever carries a path segment,
     * this call and every other leading-slash path here (rideComment, checkUserCancel,
     * checkMobile, addPark, cancelBattery, reserveShiftList) skip it.
     */
    @POST("/xhy-system-mgr/version/getLastVersion")
    Observable<BaseResponse<VersionEntity>> version(@Body JsonObject params);

    //开锁
    @POST("xhy-user-gateway/ride/scann")
    Observable<BaseResponse<CarEntity>> rideScann(@Body JsonObject params);

    //详情
    @POST("xhy-user-gateway/ride/bicycleinfo")
    Observable<BaseResponse<BookEntity>> rideBicycleinfo(@Body JsonObject params);

    //预约骑行
    @POST("xhy-user-gateway/ride/book")
    Observable<BaseResponse<BookEntity>> rideBook(@Body JsonObject params);

    //临时停车
    @POST("xhy-user-gateway/ride/temporaryParking")
    Observable<BaseResponse> rideTemporaryParking(@Body JsonObject params);

    //锁车结算
    @POST("xhy-user-gateway/ride/closeLock")
    Observable<BaseResponse<BackCarEntity>> rideCloseLock(@Body JsonObject params);

    //继续骑行
    @POST("xhy-user-gateway/ride/goOnToUse")
    Observable<BaseResponse> rideGoOnToUse(@Body JsonObject params);

    //支付结算
    @POST("xhy-user-gateway/ride/payMoney")
    Observable<BaseResponse<SMSEntity>> ridePayMoney(@Body JsonObject params);

    //骑行评价
    @POST("/xhy-user-gateway/ride/comment")
    Observable<BaseResponse> rideComment(@Body JsonObject params);

    //开头盔
    @POST("xhy-user-gateway/ride/openHelmet")
    Observable<BaseResponse<BookEntity>> openHelmet(@Body JsonObject params);

    //关头盔
    @POST("xhy-user-gateway/ride/closeHelmet")
    Observable<BaseResponse<BookEntity>> closeHelmet(@Body JsonObject params);

    //查询头盔状态
    @POST("xhy-user-gateway/ride/queryHelmetStatus")
    Observable<BaseResponse<BookEntity>> queryHelmetStatus(@Body JsonObject params);

    //头盔故障上报
    @POST("xhy-user-gateway/ride/addHelmetFault")
    Observable<BaseResponse> addHelmetFault(@Body JsonObject params);

    //扣款
    @POST("xhy-user-gateway/wallet/deductionHelmetAmount")
    Observable<BaseResponse> deductionHelmetAmount(@Body JsonObject params);

    //退款
    @POST("xhy-user-gateway/wallet/refundHelmetAmount")
    Observable<BaseResponse> refundHelmetAmount(@Body JsonObject params);

    //校验还车
    @POST("xhy-user-gateway/ride/checkParkingArea")
    Observable<BaseResponse<BackCarEntity>> rideCheckParkingArea(@Body JsonObject params);

    //最近车辆
    @POST("xhy-user-gateway/ride/latestBicycle")
    Observable<BaseResponse<CarEntity>> latestBicycle(@Body JsonObject params);
    //最近停车点
    @POST("xhy-user-gateway/ride/latestSite")
    Observable<BaseResponse<List<ParkEntity>>> latestSite(@Body JsonObject params);

    //附近车辆
    @POST("xhy-user-gateway/ride/nearbicycle")
    Observable<BaseResponse<List<CarEntity>>> nearbicycle(@Body JsonObject params);
    //附近围栏
    @POST("xhy-user-gateway/ride/nearsite")
    Observable<BaseResponse<List<ParkEntity>>> nearsite(@Body JsonObject params);
    //广告
    @POST("xhy-operate-mgr/advertisement/getAdvertisementByAdvType")
    Observable<BaseResponse<List<AdvEntity>>> getAdvertisement(@Body JsonObject params);

    /**
     * The envelope is raw, so success can only be judged from BaseResponse's own fields, not from
     * a payload.
     */
    @POST("xhy-user-gateway/user/logout")
    Observable<BaseResponse> logout(@Body JsonObject params);

    /**
     * Parses the nested UserEntity.DataBean rather than the full UserEntity that userLogin and
     * jgLogin return. Code that stores the login result needs the inner type to match this one.
     */
    @POST("xhy-user-gateway/user/info")
    Observable<BaseResponse<UserEntity.DataBean>> userInfo(@Body JsonObject params);
    /**
     * Shares the set/ prefix with setUseCancel below but starts with a slash, so it is resolved
     * from the host root while setUseCancel is appended to the base URL's path.
     */
    @POST("/xhy-user-gateway/set/checkUserCancel")
    Observable<BaseResponse> checkUserCancel(@Body JsonObject params);
    /**
     * Relative set/useCancel path with a raw envelope. Outcome is read from the envelope fields
     * alone.
     */
    @POST("xhy-user-gateway/set/useCancel")
    Observable<BaseResponse> setUseCancel(@Body JsonObject params);

    //邀请列表
    @POST("xhy-user-gateway/user/invitationList")
    Observable<BaseResponse<SMSEntity>> userInvitationList(@Body JsonObject params);

    //轨迹
    @POST("xhy-user-gateway/bicycle/orderLocation")
    Observable<BaseResponse<TraceEntity>> orderLocation(@Body JsonObject params);

    //====== 钱包相关
    //钱包信息
    @POST("xhy-user-gateway/wallet/info")
    Observable<BaseResponse<WalletEntity>> walletInfo(@Body JsonObject params);

    //押金申请
    @POST("xhy-user-gateway/wallet/applyDeposit")
    Observable<BaseResponse> walletApplyDeposit(@Body JsonObject params);

    //押金退款
    @POST("xhy-user-gateway/wallet/applyRefund")
    Observable<BaseResponse> walletApplyRefund(@Body JsonObject params);

    //押金充值
    @POST("xhy-user-gateway/wallet/addDeposit")
    Observable<BaseResponse<PayEntity>> walletAddDeposit(@Body JsonObject params);

    //押金列表
    @POST("xhy-operate-mgr/qualificationCard/getListByRegionIdOnUser")
    Observable<BaseResponse<DepositEntity>> goodList(@Body JsonObject params);

    //提交押金申请
    @POST("xhy-user-gateway/wallet/submitDepositApply")
    Observable<BaseResponse<SMSEntity>> walletSubmitDepositApply(@Body JsonObject params);

    //订单支付
    @POST("xhy-user-gateway/wallet/orderPay")
    Observable<BaseResponse<PayEntity>> walletOrderPay(@Body JsonObject params);
    //===== 钱包押金相关


    //===== 车卡相关
    //骑行卡
    @POST("xhy-operate-mgr/bicycleCard/getListByRegionIdOnUser")
    Observable<BaseResponse<CyclingEntity>> walletBicycleCard(@Body JsonObject params);

    //使用骑行卡
    @POST("xhy-user-gateway/wallet/useBicycleCard")
    Observable<BaseResponse<CyclingEntity>> walletUseBicycleCard(@Body JsonObject params);

    //购买骑行卡
    @POST("xhy-user-gateway/wallet/addBicycleCard")
    Observable<BaseResponse<PayEntity>> walletAddBicycleCard(@Body JsonObject params);

    //推荐骑行卡
    @POST("xhy-user-gateway/wallet/recommendBicycleCard")
    Observable<BaseResponse<CyclingEntity.ItemsBean>> recommendBicycleCard(@Body JsonObject params);

    //优惠券列表
    @POST("xhy-operate-mgr/coupon/getListByUserIdOnUser")
    Observable<BaseResponse<CouponEntity>> couponGetCouponList(@Body JsonObject params);

    //已使用优惠券列表
    @POST("xhy-operate-mgr/coupon/getUsedListByUserIdOnUser")
    Observable<BaseResponse<CouponEntity>> couponGetExpiredCouponList(@Body JsonObject params);
    //===== 车卡相关

    //===== 用户模块

    //行程
    @POST("xhy-user-gateway/trip/getTripList")
    Observable<BaseResponse<TripEntity>> tripGetTripList(@Body JsonObject params);

    //行程详情
    @POST("xhy-user-gateway/trip/tripDetail")
    Observable<BaseResponse<TripDetailEntity>> tripTripDetail(@Body JsonObject params);

    //申诉
    @POST("xhy-user-gateway/trip/appeal")
    Observable<BaseResponse<AppealEntity>> tripAppeal(@Body JsonObject params);

    //申诉信息
    @POST("xhy-user-gateway/trip/appealinfo")
    Observable<BaseResponse<AppealEntity>> tripAppealinfo(@Body JsonObject params);

    //申诉详情
    @POST("xhy-user-gateway/trip/appealDetail")
    Observable<BaseResponse<AppealDetailEntity>> tripAppealDetail(@Body JsonObject params);

    //消息列表
    @POST("xhy-user-gateway/message/list")
    Observable<BaseResponse<InfoEntity>> messageList(@Body JsonObject params);
    //消息详情
    @POST("xhy-user-gateway/message/detail")
    Observable<BaseResponse<InfoEntity.ItemsBean>> messageDetail(@Body JsonObject params);
    //设置
    //修改昵称
    @POST("xhy-user-gateway/set/modifyNickName")
    Observable<BaseResponse> modifyNickName(@Body JsonObject params);
    /**
     * Posts to set/modiyNickName, a different path from set/modifyNickName just above, and parses
     * SMSEntity where modifyNickName declares no payload. The server sees two distinct endpoints,
     * so the methods are not interchangeable.
     */
    @POST("xhy-user-gateway/set/modiyNickName")
    Observable<BaseResponse<SMSEntity>> setModiyNickName(@Body JsonObject params);
    //校验手机号
    @POST("/xhy-user-gateway/set/checkMobile")
    Observable<BaseResponse> checkMobile(@Body JsonObject params);
    //更换手机号
    @POST("xhy-user-gateway/set/changeMobile")
    Observable<BaseResponse> setChangeMobile(@Body JsonObject params);
    //修改头像
    @POST("xhy-user-gateway/set/modifyAvatar")
    Observable<BaseResponse<ImageEntity>> modifyAvatar(@Body JsonObject params);
    /**
     * Same pattern as the nickname pair. modifyAvatar above hits set/modifyAvatar and parses
     * ImageEntity, while this method hits set/modiyAvatar and parses SMSEntity.
     */
    @POST("xhy-user-gateway/set/modiyAvatar")
    Observable<BaseResponse<SMSEntity>> setModiyAvatar(@Body JsonObject params);

    //区域皮肤
    @POST("xhy-system-mgr/app/skin/query/region")
    Observable<BaseResponse<ThemeEntity>> queryRegionImg(@Body JsonObject params);

    /**
     * Single-region lookup parsed as one RegionEntity. getBusinessBounds at the end of the
     * interface also parses RegionEntity, but from region/getBusinessBounds.
     */
    @POST("xhy-user-gateway/user/getRegion")
    Observable<BaseResponse<RegionEntity>> getRegion(@Body JsonObject params);

    /**
     * The payload is declared as List<RegionEntity>, so the server's data field must be a JSON
     * array for Gson to map it. An object there will not parse into this type.
     */
    @POST("xhy-user-gateway/user/getMultiRegion")
    Observable<BaseResponse<List<RegionEntity>>> getRegions(@Body JsonObject params);

    /**
     * A second login route under user/jgLogin. It yields the same UserEntity as userLogin, so the
     * same response handling applies to both.
     */
    @POST("xhy-user-gateway/user/jgLogin")
    Observable<BaseResponse<UserEntity>> jgLogin(@Body JsonObject params);

    //系统参数
    @POST("xhy-user-gateway/system/getSystemParam")
    Observable<BaseResponse<List<AdvEntity>>> getSystemParams(@Body JsonObject body);

    //意见建议
    @POST("xhy-user-gateway/service/help")
    Observable<BaseResponse<SMSEntity>> serviceHelp(@Body JsonObject params);

    //车辆故障类型
    @POST("xhy-maintain-core/fault/getFaultType")
    Observable<BaseResponse<List<FaultListEntity>>> serviceGetFaultType(@Body JsonObject params);

    //提交故障
    @POST("xhy-maintain-core/app/fault/addAppFault")
    Observable<BaseResponse> serviceAddFault(@Body JsonObject params);

    //违停类型
    @POST("xhy-maintain-core/illegalPark/getIllegalPark")
    Observable<BaseResponse<List<FaultListEntity>>> getIllegalPark(@Body JsonObject params);

    //用户提交违停
    @POST("xhy-maintain-core/illegalPark/addUserIllegalParking")
    Observable<BaseResponse> serviceAddIllegalParking(@Body JsonObject params);

    //获取指定类型方法
    @POST("xhy-operate-mgr/dict/queryByDictCode")
    Observable<BaseResponse<DicEntity>> getSystemParam(@Body JsonObject params);

    //故障字典
    @POST("xhy-maintain-core/app/fault/queryAppFaultDicAll")
    Observable<BaseResponse<FaultEntity>> queryAppFaultDicAll(@Body JsonObject params);

    //充值
    @POST("xhy-user-gateway/wallet/addCash")
    Observable<BaseResponse<SMSEntity>> walletAddCash(@Body JsonObject params);

    //充值流水
    @POST("xhy-user-gateway/wallet/chozhilist")
    Observable<BaseResponse<SMSEntity>> walletChozhilist(@Body JsonObject params);

    //帮助
    @POST("xhy-operate-mgr/customerServiceDocument/questionList")
    Observable<BaseResponse<List<QuestionEntity>>> questionList(@Body JsonObject params);

    // 增加我的停车点
    @POST("/xhy-operate-mgr/userSubscribePark/insert")
    Observable<BaseResponse> addPark(@Body JsonObject params);

    //余额流水
    @POST("xhy-user-gateway/wallet/cashlist")
    Observable<BaseResponse<List<BalanceListEntity>>> cashlist(@Body JsonObject params);
    //阿里支付宝校验
    @POST("xhy-user-gateway/identity/aliIdentity")
    Observable<BaseResponse> aliIdentity(@Body JsonObject params);

    /**
     * First of three rent/bind/ calls, alongside checkBind and submitBind. Its payload is parsed
     * as MoveCarInfoEntity.
     */
    @POST("xhy-user-gateway/rent/bind/initRegionConfig")
    Observable<BaseResponse<MoveCarInfoEntity>> initRegionConfig(@Body JsonObject body);

    //检查绑定
    @POST("xhy-user-gateway/rent/bind/checkBind")
    Observable<BaseResponse<JSONObject>> checkBind(@Body JsonObject body);
    /**
     * checkBind just above parses an org.json JSONObject payload, while this submit step on
     * rent/bind/submitBind declares none.
     */
    @POST("xhy-user-gateway/rent/bind/submitBind")
    Observable<BaseResponse> submitBind(@Body JsonObject body);

    /**
     * The payload is typed as org.json's JSONObject, a different class from the Gson JsonObject
     * used for every request body here. The same payload type is declared on checkBind,
     * checkUserCancelReserveBattery, reserveCheck and shiftCancelCheck. The path uses
     * reserve/battery/, not the reserveBattery/ prefix of the battery reservation calls below.
     */
    @POST("xhy-user-gateway/reserve/battery/check/before")
    Observable<BaseResponse<JSONObject>> checkBefore(@Body JsonObject params);

    /**
     * identity/checkAliIdentity parses SMSEntity, whereas aliIdentity posts to
     * identity/aliIdentity and declares no payload.
     */
    @POST("xhy-user-gateway/identity/checkAliIdentity")
    Observable<BaseResponse<SMSEntity>> identityCheckAliIdentity(@Body JsonObject params);

    /**
     * The third identity/ endpoint besides aliIdentity and identityCheckAliIdentity. It returns a
     * raw envelope.
     */
    @POST("xhy-user-gateway/identity/verify")
    Observable<BaseResponse> identityVerify(@Body JsonObject params);

    //头盔识别
    @POST("xhy-user-gateway/helmetVerify/recognition")
    Observable<BaseResponse> recognition(@Body JsonObject params);

    //蓝牙开锁
    @POST("xhy-user-gateway/ride/bleBook")
    Observable<BaseResponse> rideBleBook(@Body JsonObject params);

    //鸣铃接口
    @POST("xhy-user-gateway/ride/beepLock")
    Observable<BaseResponse> rideBeepLock(@Body JsonObject params);


    //获取锁箱状态
    @POST("xhy-user-gateway/ride/bleLockInfo")
    Observable<BaseResponse> bleLockInfo(@Body JsonObject params);

    //蓝牙临时停车
    @POST("xhy-user-gateway/ride/bleTemporaryParking")
    Observable<BaseResponse> bleTemporaryParking(@Body JsonObject params);

    //蓝牙锁车
    @POST("xhy-user-gateway/ride/bleCloseLock")
    Observable<BaseResponse> rideBleCloseLock(@Body JsonObject params);

    //蓝牙继续骑行
    @POST("xhy-user-gateway/ride/bleGoOnToUse")
    Observable<BaseResponse> bleGoOnToUse(@Body JsonObject params);



    // 取消电池预约换电
    @POST("/xhy-user-gateway/rent/cancelBattery")
    Observable<BaseResponse<PayEntity>> cancelBattery(@Body JsonObject params);

    // 结算前的电池预约支付
    @POST("xhy-user-gateway/rent/payUrgentBatteryAmount")
    Observable<BaseResponse<ZCPayEntity>> payUrgentBatteryAmount(@Body JsonObject params);

    // 换车支付
    @POST("xhy-user-gateway/rent/payShiftAmount")
    Observable<BaseResponse<ZCPayEntity>> payShiftAmount(@Body JsonObject params);

    // 增加支付余额
    @POST("xhy-user-gateway/wallet/addCash")
    Observable<BaseResponse<PayEntity>> addCash(@Body JsonObject params);

    /**
     * The addCash declaration just above and walletAddCash earlier both post to wallet/addCash,
     * but they parse the payload as PayEntity and SMSEntity respectively. The request is identical
     * and only the decoding differs. payResult parses the same PayEntity that walletOrderPay,
     * walletAddDeposit and the rent pay calls return.
     */
    @POST("xhy-user-gateway/wallet/payResult")
    Observable<BaseResponse<PayEntity>> payResult(@Body JsonObject params);

    /**
     * deductionHelmetAmount and refundHelmetAmount also sit under wallet/ but declare raw
     * envelopes, whereas this helmet call parses PayEntity.
     */
    @POST("xhy-user-gateway/wallet/payHelmetAmount")
    Observable<BaseResponse<PayEntity>> payHelmetAmount(@Body JsonObject params);

    // 预约换电价格查询
    @POST("xhy-user-gateway/reserveBattery/getReserveTime")
    Observable<BaseResponse<ChangeBatteryInfoEntity>> getReserveTime(@Body JsonObject params);

    // 预约换电——支付预约
    @POST("xhy-user-gateway/reserveBattery/reserveBattery")
    Observable<BaseResponse<String>> reserveBattery(@Body JsonObject params);

    // 预约换电列表查询
    @POST("xhy-user-gateway/reserveBattery/findPage")
    Observable<BaseResponse<BatteryEntity>> reserveBatteryList(@Body JsonObject params);

    // 查看预约换电单号
    @POST("xhy-user-gateway/reserveBattery/findByReserveBatteryId")
    Observable<BaseResponse<BatteryEntity.Item>> findByReserveBatteryId(@Body JsonObject params);

    // 取消预约换电
    @POST("xhy-user-gateway/reserveBattery/cancelReserveBattery")
    Observable<BaseResponse<SMSEntity>> cancelReserveBattery(@Body JsonObject params);

    //检查是否可以取消预约换电
    @POST("xhy-user-gateway/reserveBattery/checkUserCancelReserveBattery")
    Observable<BaseResponse<JSONObject>> checkUserCancelReserveBattery(@Body JsonObject params);

    //检查预约时间
    @POST("xhy-user-gateway/reserveBattery/checkReserveTime")
    Observable<BaseResponse<BatteryEntity>> checkReserveTime(@Body JsonObject params);

    /**
     * This is the only path outside the xhy- service prefixes. It is still relative, so it is
     * appended to the base URL like the others. The payload is parsed as CarEntity, the type
     * rideScann and latestBicycle also return.
     */
    @POST("userManager/ride/invalidOrder")
    Observable<BaseResponse<CarEntity>>  invalidOrder(@Body JsonObject params);

    //押金规则
    @POST("xhy-user-gateway/system/getDepositCharge")
    Observable<BaseResponse>  getDepositCharge(@Body JsonObject body);
    //押金充值
    @POST("xhy-user-gateway/depositCard/add")
    Observable<BaseResponse<PayEntity>>  depositCardAdd(@Body JsonObject body);
    //充值列表
   @POST("xhy-user-gateway/depositCard/list")
   Observable<BaseResponse<SMSEntity>>  depositCardList(@Body JsonObject body);

    //积分记录
    @POST("xhy-user-gateway/user/getCreditLog")
    Observable<BaseResponse<IntegralEntity>>  getCreditLog(@Body JsonObject body);

    /**
     * Parses CyclingMoneyEntity, a separate type from the CyclingEntity that walletBicycleCard and
     * walletUseBicycleCard return.
     */
    @POST("xhy-user-gateway/wallet/bicycleCardStatistic")
    Observable<BaseResponse<CyclingMoneyEntity>>  bicycleCardStatistic(@Body JsonObject body);


    //获取计费规则
    @POST("xhy-user-gateway/system/getChargeDescription")
    Observable<BaseResponse<BillingRulesEntity>>  getChargeDescription(@Body JsonObject body);


    //获取用户最后一次的行程详情
    @POST("xhy-user-gateway/trip/getUserLastOrder")
    Observable<BaseResponse<TripDetailEntity.OrderInfoBean>>  getUserLastOrder(@Body JsonObject body);

    //取车验证
    @POST("xhy-user-gateway/rent/rentBook")
    Observable<BaseResponse<ZCPayDetailEntity>>  rentBook(@Body JsonObject body);

    //租车开头盔
    @POST("xhy-user-gateway/rent/openHelmet")
    Observable<BaseResponse<BookEntity>>  openZCHelmet(@Body JsonObject body);

    /**
     * rentStartRent below maps to the same rent/startRent path with the same body and raw
     * envelope, so both methods send an identical request. A change to this endpoint has to be
     * made on both declarations to keep them in step.
     */
    @POST("xhy-user-gateway/rent/startRent")
    Observable<BaseResponse>  startRent(@Body JsonObject body);

    /**
     * Identical in path, body type and envelope to startRent above.
     */
    @POST("xhy-user-gateway/rent/startRent")
    Observable<BaseResponse>  rentStartRent(@Body JsonObject body);

    //租车关头盔
    @POST("xhy-user-gateway/rent/closeHelmet")
    Observable<BaseResponse<BookEntity>>  closeZCHelmet(@Body JsonObject body);

    //锁车页面
    @POST("xhy-user-gateway/rent/lockRent")
    Observable<BaseResponse>  lockRent(@Body JsonObject body);

    /**
     * Same path, body and raw envelope as lockRent above. Any change to rent/lockRent must be
     * applied to both declarations, or they will send different requests.
     */
    @POST("xhy-user-gateway/rent/lockRent")
    Observable<BaseResponse>  rentLockRent(@Body JsonObject body);

    //结算页面
    @POST("xhy-user-gateway/rent/payRentCloseAmount")
    Observable<BaseResponse<PayEntity>>  payRentCloseAmount(@Body JsonObject body);

    //挪车支付
    @POST("xhy-user-gateway/rent/payRentMoveAmount")
    Observable<BaseResponse<PayEntity>>  payRentMoveAmount(@Body JsonObject body);

    //购买时 扣款和充值。
    @POST("xhy-user-gateway/rent/getRentPayInfo")
    Observable<BaseResponse<ZCPayDetailEntity>>  getRentPayInfo(@Body JsonObject body);



    //购买支付
    @POST("xhy-user-gateway/rent/payRentAmount")
    Observable<BaseResponse<PayEntity>>  payRentAmount(@Body JsonObject body);

    //当前用户骑行中订单信息
    @POST("xhy-user-gateway/ride/getNeedPay")
    Observable<BaseResponse<SMSEntity>>  rideGetNeedPay(@Body JsonObject body);
    //结算
    @POST("xhy-user-gateway/ride/payCloseLock")
    Observable<BaseResponse<BackCarEntity>>  payCloseLock(@Body JsonObject body);
    /**
     * Posts to ride/openTenMinLock with a raw envelope, so the result is read from the envelope
     * fields only.
     */
    @POST("xhy-user-gateway/ride/openTenMinLock")
    Observable<BaseResponse>  openTenMinLock(@Body JsonObject body);


    //租车
    //余额支付信息
    @POST("xhy-user-gateway/rent/getRentBalanceAmountPayInfo")
    Observable<BaseResponse<ZCPayDetailEntity>>  getRentBalanceAmountPayInfo(@Body JsonObject body);

    //电子围栏
    @POST("xhy-user-gateway/rent/checkParkingArea")
    Observable<BaseResponse<BackCarEntity>>  rentZCCheckParkingArea(@Body JsonObject body);
    //租车锁车
    @POST("xhy-user-gateway/rent/closeLock")
    Observable<BaseResponse<BackCarEntity>>  rentZCCloseLock(@Body JsonObject body);
    //检查能否取消订单
    @POST("xhy-user-gateway/rent/checkCancel")
    Observable<BaseResponse<BackCarEntity>>  rentZCCheckCancel(@Body JsonObject body);
    //取消订单
    @POST("xhy-user-gateway/rent/cancelOrder")
    Observable<BaseResponse<BackCarEntity>>  rentZCCancelOrder(@Body JsonObject body);
    /**
     * rent/relet parses ZCPayDetailEntity, the same payload as rentBook, getRentPayInfo and
     * getRentBalanceAmountPayInfo. One parsing of rent payment details serves all four.
     */
    @POST("xhy-user-gateway/rent/relet")
    Observable<BaseResponse<ZCPayDetailEntity>>  relet(@Body JsonObject body);

    //行程
    @POST("xhy-user-gateway/trip/zuCheTripDetail")
    Observable<BaseResponse<ZCTripEntity>>  zcTripDetail(@Body JsonObject body);
    //申诉
    @POST("xhy-user-gateway/trip/zuCheAppeal")
    Observable<BaseResponse<AppealEntity>>  zucheAppeal(@Body JsonObject body);

    //申诉列表
    @POST("xhy-user-gateway/trip/zuCheComboAppealList")
    Observable<BaseResponse<List<zcAppealEntity>>>  zuCheComboAppealList(@Body JsonObject body);

    //判断行程是否过期
    @POST("xhy-user-gateway/trip/checkComboEndTime")
    Observable<BaseResponse<AppealEntity>>  checkComboEndTime(@Body JsonObject body);

    /**
     * Parses WalletListEntity, a different shape from the WalletEntity that walletInfo returns
     * from wallet/info.
     */
    @POST("xhy-user-gateway/wallet/getWalletList")
    Observable<BaseResponse<WalletListEntity>>  walletGetWalletList(@Body JsonObject body);

    //人脸
    //获取人脸授权链接
    @POST("xhy-user-gateway/faceAuth/startFaceAuth")
    Observable<BaseResponse<FaceOneEntity>>  startFaceAuth(@Body JsonObject body);

    /**
     * Paired by path with startFaceAuth (faceAuth/startFaceAuth and faceAuth/endFaceAuth). The
     * start call parses FaceOneEntity, while this one declares no payload.
     */
    @POST("xhy-user-gateway/faceAuth/endFaceAuth")
    Observable<BaseResponse>  endFaceAuth(@Body JsonObject body);

    /**
     * The smartVerify/ pair is separate from faceAuth/. Its start call parses FaceEntity rather
     * than the FaceOneEntity of startFaceAuth, so one type cannot read both flows' responses.
     */
    @POST("xhy-user-gateway/smartVerify/startSmartVerify")
    Observable<BaseResponse<FaceEntity>>  startSmartVerify(@Body JsonObject body);

    /**
     * The closing half of the smartVerify/ pair. Like endFaceAuth, it returns only the raw
     * envelope.
     */
    @POST("xhy-user-gateway/smartVerify/endSmartVerify")
    Observable<BaseResponse>  endSmartVerify(@Body JsonObject body);

    //预约
    @POST("xhy-user-gateway/appointment/book")
    Observable<BaseResponse>  appointmentBook(@Body JsonObject body);

    //取消预约
    @POST("xhy-user-gateway/appointment/cancel")
    Observable<BaseResponse<SMSEntity>> appointmentCancel(@Body JsonObject body);

    //预约校验
    @POST("xhy-user-gateway/opt/shift/reserve/check")
    Observable<BaseResponse<JSONObject>>  reserveCheck(@Body JsonObject body);


    //预约详情
    @POST("xhy-user-gateway/appointment/info")
    Observable<BaseResponse<SMSEntity>> appointmentInfo(@Body JsonObject body);

    /**
     * The other appointment/ calls declare either a raw envelope (appointmentBook) or SMSEntity
     * (appointmentCancel, appointmentInfo). Only this one has its own payload type,
     * BookTimesEntity.
     */
    @POST("xhy-user-gateway/appointment/getBookTimes")
    Observable<BaseResponse<BookTimesEntity>>  getBookTimes(@Body JsonObject body);

    //列表查询
    @POST("/xhy-user-gateway/opt/shift/reserve/queryPage")
    Observable<BaseResponse<BatteryEntity>> reserveShiftList(@Body JsonObject body);
    //预约查询
    @POST("xhy-user-gateway/opt/shift/reserve/query")
    Observable<BaseResponse<ShiftEntity>> findByReserveShiftId(@Body JsonObject body);
    //取消预约
    @POST("xhy-user-gateway/rent/cancelShift")
    Observable<BaseResponse<SMSEntity>> shiftCancel(@Body JsonObject body);

    // 验证是否取消预约
    @POST("xhy-user-gateway/opt/shift/reserve/checkCancel")
    Observable<BaseResponse<JSONObject>>  shiftCancelCheck(@Body JsonObject body);

    //运营区域范围
    @POST("xhy-user-gateway/region/getBusinessBounds")
    Observable<BaseResponse<RegionEntity>> getBusinessBounds(@Body JsonObject body);

}
