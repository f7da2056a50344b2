/*
 * Serves as one entry point for both network calls and user session state. Each UserService method
 * passes its map straight to the wrapped apiService, and each UserSession method calls the wrapped
 * userSession, returning the delegate's result unchanged. getInstance lazily creates a shared
 * instance using double-checked locking over a volatile field. destroyInstance clears that
 * instance so the next getInstance builds a new one from fresh arguments. The class adds no
 * caching, mapping, retry or thread switching, so when a request runs and how it fails depend on
 * the apiService passed in.
 */
package unnamed;
import me.goldze.mvvmhabit.base.BaseModel;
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

/**
 * 单例仓库：网络请求委托给 apiService，会话信息委托给 userSession
 */
public class ApiRepository extends BaseModel implements UserService, UserSession {

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check of getInstance
     * also sees the fields the constructor set. Without it, a thread could get a reference to a
     * repository whose delegates are not yet visible.
     */
    public static volatile ApiRepository instance;
    /**
     * Receives every UserService call made on this repository. It is final and set once, so all
     * requests for the life of this instance go to the same service object, even if a different
     * service is passed to a later getInstance.
     */
    public final UserService apiService;
    /**
     * Holds login and account state. Nothing from it is cached in this class, so each session
     * getter below returns whatever this object returns at the moment of the call.
     */
    public final UserSession userSession;

    /**
     * Stores both delegates without null checks. Passing null does not fail here; instead, every
     * later call on the matching interface throws NullPointerException.
     */
    public ApiRepository(UserService apiService, UserSession userSession) {
        this.apiService = apiService;
        this.userSession = userSession;
    }

    /**
     * The arguments only matter on the first call at start-up or after destroyInstance; once an
     * instance exists they are ignored. For example, getInstance(a, s) followed by getInstance(b,
     * s) returns the same repository both times, and its apiService is still a.
     */
    public static ApiRepository getInstance(UserService userService, UserSession userSession) {
        // Fast path: once the instance is published, callers return it without taking the lock.
        if (instance == null) {
            synchronized (ApiRepository.class) {
                // Repeated under the class lock because another thread may have created the
                // instance between the first check and acquiring the lock. Without this second
                // check, two racing threads could each build a repository, and one would be lost.
                if (instance == null) {
                    instance = new ApiRepository(userService, userSession);
                }
            }
        }
        return instance;
    }

    /**
     * The volatile write makes the cleared reference visible to other threads, so the next
     * getInstance builds a fresh repository from its arguments. Objects that already hold the old
     * instance keep using it and its delegates.
     */
    public static void destroyInstance() {
        instance = null;
    }

    /**
     * Like every UserService override in this class, this passes the same map object to apiService
     * and returns its Observable untouched. Request building, error handling and scheduling
     * therefore all come from the service implementation.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> addCash(Map<String, Object> map) {
        return apiService.addCash(map);
    }

    /**
     * The payload is a JSONObject rather than an entity, so callers read its fields by key and get
     * no compile-time type for them.
     */
    @Override
    public Observable<BaseResponse<JSONObject>> reserveCheck(Map<String, Object> map) {
        return apiService.reserveCheck(map);
    }

    @Override
    public Observable<BaseResponse<BatteryEntity>> reserveShiftList(Map<String, Object> map) {
        return apiService.reserveShiftList(map);
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> shiftCancel(Map<String, Object> map) {
        return apiService.shiftCancel(map);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> shiftCancelCheck(Map<String, Object> map) {
        return apiService.shiftCancelCheck(map);
    }

    @Override
    public Observable<BaseResponse<ZCTripEntity>> zcTripDetail(Map<String, Object> map) {
        return apiService.zcTripDetail(map);
    }

    /**
     * Returns a raw BaseResponse, so the payload has no declared type, and callers must cast
     * whatever data they read from it.
     */
    @Override
    public Observable<BaseResponse> bleLockInfo(Map<String, Object> map) {
        return apiService.bleLockInfo(map);
    }

    @Override
    public Observable<BaseResponse<FaceEntity>> startSmartVerify(Map<String, Object> map) {
        return apiService.startSmartVerify(map);
    }

    @Override
    public Observable<BaseResponse> endSmartVerify(Map<String, Object> map) {
        return apiService.endSmartVerify(map);
    }

    @Override
    public Observable<BaseResponse> openTenMinLock(Map<String, Object> map) {
        return apiService.openTenMinLock(map);
    }

    @Override
    public Observable<BaseResponse> rentStartRent(Map<String, Object> map) {
        return apiService.rentStartRent(map);
    }

    /**
     * Opening and closing this helmet both yield a BookEntity, the same payload type as
     * queryHelmetStatus, openHelmet, closeHelmet and rideBook. One handler can therefore read all
     * of these results.
     */
    @Override
    public Observable<BaseResponse<BookEntity>> openZCHelmet(Map<String, Object> map) {
        return apiService.openZCHelmet(map);
    }

    @Override
    public Observable<BaseResponse<BatteryEntity>> reserveBatteryList(Map<String, Object> map) {
        return apiService.reserveBatteryList(map);
    }

    /**
     * The payload is declared as a plain String rather than an entity object.
     */
    @Override
    public Observable<BaseResponse<String>> reserveBattery(Map<String, Object> map) {
        return apiService.reserveBattery(map);
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> cancelReserveBattery(Map<String, Object> map) {
        return apiService.cancelReserveBattery(map);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> checkUserCancelReserveBattery(Map<String, Object> map) {
        return apiService.checkUserCancelReserveBattery(map);
    }

    @Override
    public Observable<BaseResponse<BookEntity>> closeZCHelmet(Map<String, Object> map) {
        return apiService.closeZCHelmet(map);
    }

    @Override
    public Observable<BaseResponse<ChangeBatteryInfoEntity>> getReserveTime(Map<String, Object> map) {
        return apiService.getReserveTime(map);
    }

    @Override
    public Observable<BaseResponse> identityVerify(Map<String, Object> map) {
        return apiService.identityVerify(map);
    }

    @Override
    public Observable<BaseResponse> recognition(Map<String, Object> map) {
        return apiService.recognition(map);
    }

    /**
     * Returns the nested BatteryEntity.Item type rather than BatteryEntity itself, which is what
     * reserveBatteryList and reserveShiftList return.
     */
    @Override
    public Observable<BaseResponse<BatteryEntity.Item>> findByReserveBatteryId(Map<String, Object> map) {
        return apiService.findByReserveBatteryId(map);
    }

    @Override
    public Observable<BaseResponse<ShiftEntity>> findByReserveShiftId(Map<String, Object> map) {
        return apiService.findByReserveShiftId(map);
    }

    @Override
    public Observable<BaseResponse> aliIdentity(Map<String, Object> map) {
        return apiService.aliIdentity(map);
    }

    /**
     * Returns the nested InfoEntity.ItemsBean type, while messageList below returns the enclosing
     * InfoEntity.
     */
    @Override
    public Observable<BaseResponse<InfoEntity.ItemsBean>> messageDetail(Map<String, Object> map) {
        return apiService.messageDetail(map);
    }

    @Override
    public Observable<BaseResponse> appointmentBook(Map<String, Object> map) {
        return apiService.appointmentBook(map);
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> appointmentCancel(Map<String, Object> map) {
        return apiService.appointmentCancel(map);
    }

    @Override
    public Observable<BaseResponse<FaultEntity>> queryAppFaultDicAll(Map<String, Object> map) {
        return apiService.queryAppFaultDicAll(map);
    }

    @Override
    public Observable<BaseResponse<AppealEntity>> tripAppealinfo(Map<String, Object> map) {
        return apiService.tripAppealinfo(map);
    }

    @Override
    public Observable<BaseResponse> bleGoOnToUse(Map<String, Object> map) {
        return apiService.bleGoOnToUse(map);
    }

    @Override
    public Observable<BaseResponse> bleTemporaryParking(Map<String, Object> map) {
        return apiService.bleTemporaryParking(map);
    }

    @Override
    public Observable<BaseResponse<ThemeEntity>> queryRegionImg(Map<String, Object> map) {
        return apiService.queryRegionImg(map);
    }

    @Override
    public Observable<BaseResponse<InfoEntity>> messageList(Map<String, Object> map) {
        return apiService.messageList(map);
    }

    /**
     * This call and rentZCCheckParkingArea, rentZCCloseLock, rentZCCancelOrder, rideCloseLock,
     * rideCheckParkingArea and payCloseLock all share the BackCarEntity payload type.
     */
    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCheckCancel(Map<String, Object> map) {
        return apiService.rentZCCheckCancel(map);
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCheckParkingArea(Map<String, Object> map) {
        return apiService.rentZCCheckParkingArea(map);
    }

    /**
     * Returns a List of AdvEntity, the same shape as getAdvertisement. The singular getSystemParam
     * further down returns a DicEntity instead.
     */
    @Override
    public Observable<BaseResponse<List<AdvEntity>>> getSystemParams(Map<String, Object> map) {
        return apiService.getSystemParams(map);
    }

    @Override
    public Observable<BaseResponse<List<AdvEntity>>> getAdvertisement(Map<String, Object> map) {
        return apiService.getAdvertisement(map);
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCloseLock(Map<String, Object> map) {
        return apiService.rentZCCloseLock(map);
    }

    @Override
    public Observable<BaseResponse<AppealEntity>> zucheAppeal(Map<String, Object> map) {
        return apiService.zucheAppeal(map);
    }

    @Override
    public Observable<BaseResponse<TraceEntity>> orderLocation(Map<String, Object> map) {
        return apiService.orderLocation(map);
    }

    @Override
    public Observable<BaseResponse<CyclingEntity>> walletUseBicycleCard(Map<String, Object> map) {
        return apiService.walletUseBicycleCard(map);
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCancelOrder(Map<String, Object> map) {
        return apiService.rentZCCancelOrder(map);

    }

    /**
     * Returns the nested CyclingEntity.ItemsBean, while walletUseBicycleCard and walletBicycleCard
     * return the enclosing CyclingEntity.
     */
    @Override
    public Observable<BaseResponse<CyclingEntity.ItemsBean>> recommendBicycleCard(Map<String, Object> map) {
        return apiService.recommendBicycleCard(map);
    }

    @Override
    public Observable<BaseResponse<TripEntity>> tripGetTripList(Map<String, Object> map) {
        return apiService.tripGetTripList(map);
    }

    @Override
    public Observable<BaseResponse<TripDetailEntity>> tripTripDetail(Map<String, Object> map) {
        return apiService.tripTripDetail(map);
    }

    /**
     * Gives a PayEntity, as do addCash, payHelmetAmount, payRentAmount and the other pay calls.
     * payUrgentBatteryAmount and payShiftAmount differ by returning ZCPayEntity.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> walletOrderPay(Map<String, Object> map) {
        return apiService.walletOrderPay(map);
    }

    @Override
    public Observable<BaseResponse> rideGoOnToUse(Map<String, Object> map) {
        return apiService.rideGoOnToUse(map);
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rideCloseLock(Map<String, Object> map) {
        return apiService.rideCloseLock(map);
    }

    @Override
    public Observable<BaseResponse> rentLockRent(Map<String, Object> map) {
        return apiService.rentLockRent(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payHelmetAmount(Map<String, Object> map) {
        return apiService.payHelmetAmount(map);
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rideCheckParkingArea(Map<String, Object> map) {
        return apiService.rideCheckParkingArea(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> cancelBattery(Map<String, Object> map) {
        return apiService.cancelBattery(map);
    }

    @Override
    public Observable<BaseResponse<CouponEntity>> couponGetCouponList(Map<String, Object> map) {
        return apiService.couponGetCouponList(map);
    }

    @Override
    public Observable<BaseResponse<CouponEntity>> couponGetExpiredCouponList(Map<String, Object> map) {
        return apiService.couponGetExpiredCouponList(map);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> checkBefore(Map<String, Object> map) {
        return apiService.checkBefore(map);
    }

    @Override
    public Observable<BaseResponse<CarEntity>> rideScann(Map<String, Object> map) {
        return apiService.rideScann(map);
    }

    @Override
    public Observable<BaseResponse<AppealEntity>> tripAppeal(Map<String, Object> map) {
        return apiService.tripAppeal(map);
    }

    @Override
    public Observable<BaseResponse> rideTemporaryParking(Map<String, Object> map) {
        return apiService.rideTemporaryParking(map);
    }

    @Override
    public Observable<BaseResponse<FaceOneEntity>> startFaceAuth(Map<String, Object> map) {
        return apiService.startFaceAuth(map);
    }

    @Override
    public Observable<BaseResponse> rideBeepLock(Map<String, Object> map) {
        return apiService.rideBeepLock(map);
    }

    /**
     * The only forward here that takes Map<String, String>, so every value must already be a
     * String. A caller holding a Map<String, Object> has to convert it before calling.
     */
    @Override
    public Observable<BaseResponse<WalletEntity>> walletInfo(Map<String, String> map) {
        return apiService.walletInfo(map);
    }

    @Override
    public Observable<BaseResponse<IntegralEntity>> getCreditLog(Map<String, Object> map) {
        return apiService.getCreditLog(map);
    }

    @Override
    public Observable<BaseResponse<BookEntity>> queryHelmetStatus(Map<String, Object> map) {
        return apiService.queryHelmetStatus(map);
    }

    /**
     * The payload type is ZCPayEntity, not the PayEntity that most other pay calls return.
     */
    @Override
    public Observable<BaseResponse<ZCPayEntity>> payUrgentBatteryAmount(Map<String, Object> map) {
        return apiService.payUrgentBatteryAmount(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payRentAmount(Map<String, Object> map) {
        return apiService.payRentAmount(map);
    }

    @Override
    public Observable<BaseResponse<MoveCarInfoEntity>> initRegionConfig(Map<String, Object> map) {
        return apiService.initRegionConfig(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payRentMoveAmount(Map<String, Object> map) {
        return apiService.payRentMoveAmount(map);
    }

    /**
     * Returns a List of ParkEntity, the same declared type as latestSite.
     */
    @Override
    public Observable<BaseResponse<List<ParkEntity>>> nearsite(Map<String, Object> map) {
        return apiService.nearsite(map);
    }

    @Override
    public Observable<BaseResponse<DepositEntity>> goodList(Map<String, Object> map) {
        return apiService.goodList(map);
    }

    @Override
    public Observable<BaseResponse<ZCPayEntity>> payShiftAmount(Map<String, Object> map) {
        return apiService.payShiftAmount(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> walletAddBicycleCard(Map<String, Object> map) {
        return apiService.walletAddBicycleCard(map);
    }

    @Override
    public Observable<BaseResponse> deductionHelmetAmount(Map<String, Object> map) {
        return apiService.deductionHelmetAmount(map);
    }

    @Override
    public Observable<BaseResponse<List<ParkEntity>>> latestSite(Map<String, Object> map) {
        return apiService.latestSite(map);
    }

    @Override
    public Observable<BaseResponse<BookTimesEntity>> getBookTimes(Map<String, Object> map) {
        return apiService.getBookTimes(map);
    }

    /**
     * Returns a single CarEntity, while nearbicycle returns a List of CarEntity.
     */
    @Override
    public Observable<BaseResponse<CarEntity>> latestBicycle(Map<String, Object> map) {
        return apiService.latestBicycle(map);
    }

    @Override
    public Observable<BaseResponse> startRent(Map<String, Object> map) {
        return apiService.startRent(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payRentCloseAmount(Map<String, Object> map) {
        return apiService.payRentCloseAmount(map);
    }

    @Override
    public Observable<BaseResponse<AppealDetailEntity>> tripAppealDetail(Map<String, Object> map) {
        return apiService.tripAppealDetail(map);
    }

    /**
     * Uses the same List of FaultListEntity payload as getIllegalPark, so one list adapter type
     * can hold either result.
     */
    @Override
    public Observable<BaseResponse<List<FaultListEntity>>> serviceGetFaultType(Map<String, Object> map) {
        return apiService.serviceGetFaultType(map);
    }

    @Override
    public Observable<BaseResponse> modifyNickName(Map<String, Object> map) {
        return apiService.modifyNickName(map);
    }

    @Override
    public Observable<BaseResponse> endFaceAuth(Map<String, Object> map) {
        return apiService.endFaceAuth(map);
    }

    /**
     * Returns ZCPayDetailEntity, the same type as rentBook, getRentPayInfo and
     * getRentBalanceAmountPayInfo.
     */
    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> relet(Map<String, Object> map) {
        return apiService.relet(map);
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> payCloseLock(Map<String, Object> map) {
        return apiService.payCloseLock(map);
    }

    @Override
    public Observable<BaseResponse<BookEntity>> closeHelmet(Map<String, Object> map) {
        return apiService.closeHelmet(map);
    }

    @Override
    public Observable<BaseResponse<BookEntity>> openHelmet(Map<String, Object> map) {
        return apiService.openHelmet(map);
    }

    @Override
    public Observable<BaseResponse<BatteryEntity>> checkReserveTime(Map<String, Object> map) {
        return apiService.checkReserveTime(map);
    }

    @Override
    public Observable<BaseResponse<DicEntity>> getSystemParam(Map<String, Object> map) {
        return apiService.getSystemParam(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payResult(Map<String, Object> map) {
        return apiService.payResult(map);
    }

    @Override
    public Observable<BaseResponse<List<BalanceListEntity>>> cashlist(Map<String, Object> map) {
        return apiService.cashlist(map);
    }

    @Override
    public Observable<BaseResponse> addPark(Map<String, Object> map) {
        return apiService.addPark(map);
    }

    /**
     * Returns a List of RegionEntity, while getBusinessBounds and getRegion each return a single
     * RegionEntity.
     */
    @Override
    public Observable<BaseResponse<List<RegionEntity>>> getRegions(Map<String, Object> map) {
        return apiService.getRegions(map);
    }

    @Override
    public Observable<BaseResponse<List<FaultListEntity>>> getIllegalPark(Map<String, Object> map) {
        return apiService.getIllegalPark(map);
    }

    @Override
    public Observable<BaseResponse<BillingRulesEntity>> getChargeDescription(Map<String, Object> map) {
        return apiService.getChargeDescription(map);
    }

    @Override
    public Observable<BaseResponse> serviceAddFault(Map<String, Object> map) {
        return apiService.serviceAddFault(map);
    }

    @Override
    public Observable<BaseResponse> serviceAddIllegalParking(Map<String, Object> map) {
        return apiService.serviceAddIllegalParking(map);
    }

    @Override
    public Observable<BaseResponse<List<QuestionEntity>>> questionList(Map<String, Object> map) {
        return apiService.questionList(map);
    }

    @Override
    public Observable<BaseResponse> getDepositCharge(Map<String, Object> map) {
        return apiService.getDepositCharge(map);
    }

    @Override
    public Observable<BaseResponse> checkMobile(Map<String, Object> map) {
        return apiService.checkMobile(map);
    }

    @Override
    public Observable<BaseResponse> submitBind(Map<String, Object> map) {
        return apiService.submitBind(map);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> checkBind(Map<String, Object> map) {
        return apiService.checkBind(map);
    }

    @Override
    public Observable<BaseResponse<WalletListEntity>> walletGetWalletList(Map<String, Object> map) {
        return apiService.walletGetWalletList(map);
    }

    @Override
    public Observable<BaseResponse> rideBleBook(Map<String, Object> map) {
        return apiService.rideBleBook(map);
    }

    @Override
    public Observable<BaseResponse> rideBleCloseLock(Map<String, Object> map) {
        return apiService.rideBleCloseLock(map);
    }

    @Override
    public Observable<BaseResponse<RegionEntity>> getBusinessBounds(Map<String, Object> map) {
        return apiService.getBusinessBounds(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> depositCardAdd(Map<String, Object> map) {
        return apiService.depositCardAdd(map);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> walletAddDeposit(Map<String, Object> map) {
        return apiService.walletAddDeposit(map);
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> walletSubmitDepositApply(Map<String, Object> map) {
        return apiService.walletSubmitDepositApply(map);
    }

    @Override
    public Observable<BaseResponse> refundHelmetAmount(Map<String, Object> map) {
        return apiService.refundHelmetAmount(map);
    }

    @Override
    public Observable<BaseResponse> checkUserCancel(Map<String, Object> map) {
        return apiService.checkUserCancel(map);
    }

    @Override
    public Observable<BaseResponse> walletApplyDeposit(Map<String, Object> map) {
        return apiService.walletApplyDeposit(map);
    }

    @Override
    public Observable<BaseResponse<CyclingEntity>> walletBicycleCard(Map<String, Object> map) {
        return apiService.walletBicycleCard(map);
    }

    @Override
    public Observable<BaseResponse> walletApplyRefund(Map<String, Object> map) {
        return apiService.walletApplyRefund(map);
    }

    @Override
    public Observable<BaseResponse<CyclingMoneyEntity>> bicycleCardStatistic(Map<String, Object> map) {
        return apiService.bicycleCardStatistic(map);
    }

    @Override
    public Observable<BaseResponse<AppealEntity>> checkComboEndTime(Map<String, Object> map) {
        return apiService.checkComboEndTime(map);
    }

    /**
     * The element type is the lowercase-named zcAppealEntity class from the entity package.
     */
    @Override
    public Observable<BaseResponse<List<zcAppealEntity>>> zuCheComboAppealList(Map<String, Object> map) {
        return apiService.zuCheComboAppealList(map);
    }

    /**
     * Returns the nested TripDetailEntity.OrderInfoBean, while tripTripDetail returns the
     * enclosing TripDetailEntity.
     */
    @Override
    public Observable<BaseResponse<TripDetailEntity.OrderInfoBean>> getUserLastOrder(Map<String, Object> map) {
        return apiService.getUserLastOrder(map);
    }

    /**
     * Returns UserEntity.DataBean, the exact type that saveUserInfo accepts, so a caller can pass
     * the result on to the session without conversion.
     */
    @Override
    public Observable<BaseResponse<UserEntity.DataBean>> userInfo(Map<String, Object> map) {
        return apiService.userInfo(map);
    }

    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> rentBook(Map<String, Object> map) {
        return apiService.rentBook(map);
    }

    @Override
    public Observable<BaseResponse<VersionEntity>> version(Map<String, Object> map) {
        return apiService.version(map);
    }

    @Override
    public Observable<BaseResponse<RegionEntity>> getRegion(Map<String, Object> map) {
        return apiService.getRegion(map);
    }

    @Override
    public Observable<BaseResponse<ImageEntity>> modifyAvatar(Map<String, Object> map) {
        return apiService.modifyAvatar(map);
    }

    @Override
    public Observable<BaseResponse<List<CarEntity>>> nearbicycle(Map<String, Object> map) {
        return apiService.nearbicycle(map);
    }

    @Override
    public Observable<BaseResponse> lockRent(Map<String, Object> map) {
        return apiService.lockRent(map);
    }

    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> getRentBalanceAmountPayInfo(Map<String, Object> map) {
        return apiService.getRentBalanceAmountPayInfo(map);
    }

    @Override
    public Observable<BaseResponse> setUseCancel(Map<String, Object> map) {
        return apiService.setUseCancel(map);
    }

    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> getRentPayInfo(Map<String, Object> map) {
        return apiService.getRentPayInfo(map);
    }

    @Override
    public Observable<BaseResponse<BookEntity>> rideBook(Map<String, Object> map) {
        return apiService.rideBook(map);
    }

    @Override
    public Observable<BaseResponse<BookEntity>> rideBicycleinfo(Map<String, Object> map) {
        return apiService.rideBicycleinfo(map);
    }

    /**
     * Both login calls return a whole UserEntity. The repository does not store it in userSession,
     * so the caller must pass the data to saveUserInfo itself.
     */
    @Override
    public Observable<BaseResponse<UserEntity>> jgLogin(Map<String, Object> map) {
        return apiService.jgLogin(map);
    }

    @Override
    public Observable<BaseResponse<UserEntity>> userLogin(Map<String, Object> map) {
        return apiService.userLogin(map);
    }

    @Override
    public Observable<BaseResponse> rideComment(Map<String, Object> map) {
        return apiService.rideComment(map);
    }

    @Override
    public Observable<BaseResponse> setChangeMobile(Map<String, Object> map) {
        return apiService.setChangeMobile(map);
    }

    @Override
    public Observable<BaseResponse<CarEntity>> invalidOrder(Map<String, Object> map) {
        return apiService.invalidOrder(map);
    }

    /**
     * Accepts Map<String, ?>, so a map with String keys and any value type can be passed,
     * including a Map<String, String>.
     */
    @Override
    public Observable<BaseResponse<SMSEntity>> sendMsg(Map<String, ?> map) {
        return apiService.sendMsg(map);
    }

    /**
     * Only forwards the request. It does not call removeUserInfo, so local session data stays
     * until the caller clears it.
     */
    @Override
    public Observable<BaseResponse> logout(Map<String, Object> map) {
        return apiService.logout(map);
    }

    @Override
    public Observable<BaseResponse> addHelmetFault(Map<String, Object> map) {
        return apiService.addHelmetFault(map);
    }

    @Override
    public Observable<BaseResponse> getProtocol(Map<String, Object> map) {
        return apiService.getProtocol(map);
    }

    //====================以下内容来自UserSession接口=====================================
    @Override
    public String getSessionId() {
        // This and the session methods below call userSession only and never touch apiService.
        return userSession.getSessionId();
    }

    @Override
    public void saveUserInfo(UserEntity.DataBean entity) {
        // Stores the entity through userSession without keeping a copy here, so later getUserId or
        // isLogin calls reflect only what userSession holds.
        userSession.saveUserInfo(entity);
    }

    @Override
    public void removeUserInfo() {
        // Clears state in userSession only; the singleton and its apiService stay in place.
        // destroyInstance is the separate step that drops the repository itself.
        userSession.removeUserInfo();
    }

    @Override
    public Boolean isLogin() {
        // The Boolean wrapper is passed through unchanged, so a null from userSession reaches the
        // caller. Unboxing that null in a condition throws NullPointerException.
        return userSession.isLogin();
    }

    @Override
    public Boolean isDeposit() {
        // Returns a Boolean wrapper as well, so a null result behaves the same way when unboxed.
        return userSession.isDeposit();
    }

    @Override
    public Boolean isVerify() {
        // Result comes straight from userSession, with no network check made here.
        return userSession.isVerify();
    }

    @Override
    public Boolean isBalance() {
        // Reads the flag from userSession only; no wallet request is sent to check it.
        return userSession.isBalance();
    }

    @Override
    public String getUserId() {
        // Returns whatever identifier userSession currently holds, which depends on saveUserInfo
        // and removeUserInfo having been called through the same session object.
        return userSession.getUserId();
    }

    @Override
    public Boolean isDepositCard() {
        // Like the other flags, a Boolean read from userSession and returned unchanged.
        return userSession.isDepositCard();
    }
    //====================以上内容来自UserSession接口=====================================


}
