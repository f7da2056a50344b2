/*
 * Adapts the Map-argument methods of UserService to the UserGatewayApi gateway held in service.
 * Each overridden method turns its map into a Gson JsonObject by serializing the map to JSON text
 * with the Gson from GsonFactory and parsing that text back. It then calls the service method of
 * the same name and returns that Observable unchanged. No method adds threading, caching, retries
 * or error mapping, so all of that comes from service and from how callers subscribe. getInstance
 * creates the static instance lazily under double-checked locking and destroyInstance clears it.
 * Between those calls, every getInstance caller shares one object and one gateway.
 */
package unnamed;
import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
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

//使用单例模式
public class ApiRepository2 implements UserService {
    /**
     * volatile matters for the unlocked first check in getInstance. A thread that reads a non-null
     * value here also sees the constructor's write to service, so it never calls through a
     * half-built object. The field is public and non-final, so code outside can also read or
     * overwrite it, and destroyInstance sets it back to null.
     */
    public static volatile ApiRepository2 instance;
    /**
     * Every request method reads this gateway on each call rather than capturing it once. If code
     * outside assigns a different gateway to this public field, later calls go to the new one,
     * while Observables already returned keep the source they came from.
     */
    public UserGatewayApi service;

    /**
     * Stores the gateway as given, with no null check, so a null gateway only shows up as a
     * NullPointerException on the first request method. Because the constructor is public, objects
     * built here are separate from the one getInstance shares.
     */
    public ApiRepository2(UserGatewayApi service) {
        this.service = service;
    }

    /**
     * Clears only the static reference. Objects already handed out stay usable with their own
     * service, and the next getInstance call builds a new object around whatever gateway it
     * receives. No lock is taken, so a getInstance call that has already read the old value can
     * still return it.
     */
    public static void destroyInstance() {
        instance = null;
    }

    /**
     * The repo argument is used only when no object exists yet. For example, getInstance(a)
     * followed by getInstance(b) returns the object wrapping a both times, and b is ignored unless
     * destroyInstance runs between the two calls.
     */
    public static ApiRepository2 getInstance(UserGatewayApi repo) {
        // First check without the lock, so once the object exists, callers pay only a volatile
        // read instead of synchronizing on every call.
        if (instance == null) {
            // Locks on the class object, the same monitor a static synchronized method of this
            // class would use.
            synchronized (ApiRepository2.class) {
                // Checked again under the lock because a second thread may have seen null above
                // and waited here. Without this check it would create another object after the
                // first thread finished.
                if (instance == null) {
                    instance = new ApiRepository2(repo);
                }
            }
        }
        return instance;
    }

    /**
     * The map is serialized and parsed back because the gateway methods take a JsonObject body,
     * not a Map. For example, a map holding mobile="123" and page=1 becomes the text
     * {"mobile":"123","page":1}, then a JsonObject with those two members in the order the map
     * iterated them. Every request method below repeats this step and adds no other logic.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> addCash(Map<String, Object> map) {
        // Whatever settings the Gson from GsonFactory carries apply to the map's values on the way
        // out. An empty map becomes {} and then an empty JsonObject. Any exception from the
        // conversion is thrown by this method itself, before service is called, and is not
        // delivered through the returned Observable.
        return service.addCash(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Raw BaseResponse, so the payload has no static type and callers that read it must cast it.
     * The request side is converted exactly as in addCash.
     */
    @Override
    public Observable<BaseResponse> addHelmetFault(Map<String, Object> map) {
        return service.addHelmetFault(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Like the other raw-BaseResponse methods, addPark gives the compiler no payload type to
     * check, so a change in the response shape will not show up as a compile error here.
     */
    @Override
    public Observable<BaseResponse> addPark(Map<String, Object> map) {
        return service.addPark(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> aliIdentity(Map<String, Object> map) {
        return service.aliIdentity(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * appointmentBook returns a raw BaseResponse, while appointmentCancel below returns
     * BaseResponse<SMSEntity>. They are independent gateway calls, and this class keeps nothing
     * from booking that cancelling relies on.
     */
    @Override
    public Observable<BaseResponse> appointmentBook(Map<String, Object> map) {
        return service.appointmentBook(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> appointmentCancel(Map<String, Object> map) {
        return service.appointmentCancel(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<CyclingMoneyEntity>> bicycleCardStatistic(Map<String, Object> map) {
        return service.bicycleCardStatistic(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * The ble-prefixed calls and the similarly named ride-prefixed ones (rideGoOnToUse,
     * rideTemporaryParking) reach separate gateway methods. This class does no branching between
     * them, so the caller decides which one to use.
     */
    @Override
    public Observable<BaseResponse> bleGoOnToUse(Map<String, Object> map) {
        return service.bleGoOnToUse(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> bleLockInfo(Map<String, Object> map) {
        return service.bleLockInfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> bleTemporaryParking(Map<String, Object> map) {
        return service.bleTemporaryParking(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * cancelBattery returns PayEntity, while cancelReserveBattery below returns SMSEntity. Despite
     * the similar names, they hit different gateway methods with different payload types.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> cancelBattery(Map<String, Object> map) {
        return service.cancelBattery(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> cancelReserveBattery(Map<String, Object> map) {
        return service.cancelReserveBattery(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<BalanceListEntity>>> cashlist(Map<String, Object> map) {
        return service.cashlist(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * The response payload is org.json's JSONObject, a separate class from the Gson JsonObject
     * built for the request body. The two share no type, so the response must be read with
     * org.json methods, not Gson ones.
     */
    @Override
    public Observable<BaseResponse<JSONObject>> checkBefore(Map<String, Object> map) {
        return service.checkBefore(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<JSONObject>> checkBind(Map<String, Object> map) {
        return service.checkBind(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<AppealEntity>> checkComboEndTime(Map<String, Object> map) {
        return service.checkComboEndTime(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> checkMobile(Map<String, Object> map) {
        return service.checkMobile(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * checkReserveTime yields BatteryEntity, whereas getReserveTime further down yields
     * ChangeBatteryInfoEntity, so the two similarly named calls are not interchangeable for
     * callers.
     */
    @Override
    public Observable<BaseResponse<BatteryEntity>> checkReserveTime(Map<String, Object> map) {
        return service.checkReserveTime(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> checkUserCancel(Map<String, Object> map) {
        return service.checkUserCancel(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Shares the org.json JSONObject payload type with checkBefore, checkBind, reserveCheck and
     * shiftCancelCheck. All five hand back a generic JSON object rather than an entity class.
     */
    @Override
    public Observable<BaseResponse<JSONObject>> checkUserCancelReserveBattery(Map<String, Object> map) {
        return service.checkUserCancelReserveBattery(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * closeHelmet and closeZCHelmet, like openHelmet and openZCHelmet, return the same BookEntity
     * type but call separate gateway methods. The map is passed on as is, so nothing here tells
     * the variants apart.
     */
    @Override
    public Observable<BaseResponse<BookEntity>> closeHelmet(Map<String, Object> map) {
        return service.closeHelmet(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BookEntity>> closeZCHelmet(Map<String, Object> map) {
        return service.closeZCHelmet(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Both coupon calls return a single CouponEntity rather than a List, unlike getAdvertisement
     * or nearbicycle, so callers receive one object per response.
     */
    @Override
    public Observable<BaseResponse<CouponEntity>> couponGetCouponList(Map<String, Object> map) {
        return service.couponGetCouponList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<CouponEntity>> couponGetExpiredCouponList(Map<String, Object> map) {
        return service.couponGetExpiredCouponList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> deductionHelmetAmount(Map<String, Object> map) {
        return service.deductionHelmetAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<PayEntity>> depositCardAdd(Map<String, Object> map) {
        return service.depositCardAdd(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * endFaceAuth and endSmartVerify return raw BaseResponse, while startFaceAuth and
     * startSmartVerify return FaceOneEntity and FaceEntity. This class keeps nothing between a
     * start call and an end call, so any value the end call needs must be put into its map by the
     * caller.
     */
    @Override
    public Observable<BaseResponse> endFaceAuth(Map<String, Object> map) {
        return service.endFaceAuth(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> endSmartVerify(Map<String, Object> map) {
        return service.endSmartVerify(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * The payload is the nested type BatteryEntity.Item, while reserveBatteryList returns the
     * enclosing BatteryEntity.
     */
    @Override
    public Observable<BaseResponse<BatteryEntity.Item>> findByReserveBatteryId(Map<String, Object> map) {
        return service.findByReserveBatteryId(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ShiftEntity>> findByReserveShiftId(Map<String, Object> map) {
        return service.findByReserveShiftId(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * getAdvertisement and getSystemParams share List<AdvEntity> as payload, while the singular
     * getSystemParam returns a DicEntity. Singular and plural names here do not mean one item
     * versus a list of the same type.
     */
    @Override
    public Observable<BaseResponse<List<AdvEntity>>> getAdvertisement(Map<String, Object> map) {
        return service.getAdvertisement(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BookTimesEntity>> getBookTimes(Map<String, Object> map) {
        return service.getBookTimes(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<RegionEntity>> getBusinessBounds(Map<String, Object> map) {
        return service.getBusinessBounds(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BillingRulesEntity>> getChargeDescription(Map<String, Object> map) {
        return service.getChargeDescription(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<IntegralEntity>> getCreditLog(Map<String, Object> map) {
        return service.getCreditLog(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> getDepositCharge(Map<String, Object> map) {
        return service.getDepositCharge(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<FaultListEntity>>> getIllegalPark(Map<String, Object> map) {
        return service.getIllegalPark(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> getProtocol(Map<String, Object> map) {
        return service.getProtocol(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * getRegion returns one RegionEntity and getRegions returns a List of them. getBusinessBounds
     * also returns a RegionEntity, so its result can be handled with the same type as getRegion.
     */
    @Override
    public Observable<BaseResponse<RegionEntity>> getRegion(Map<String, Object> map) {
        return service.getRegion(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<RegionEntity>>> getRegions(Map<String, Object> map) {
        return service.getRegions(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Four calls share ZCPayDetailEntity as payload: getRentBalanceAmountPayInfo, getRentPayInfo,
     * relet and rentBook. A change to that entity affects all four.
     */
    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> getRentBalanceAmountPayInfo(Map<String, Object> map) {
        return service.getRentBalanceAmountPayInfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> getRentPayInfo(Map<String, Object> map) {
        return service.getRentPayInfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ChangeBatteryInfoEntity>> getReserveTime(Map<String, Object> map) {
        return service.getReserveTime(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<DicEntity>> getSystemParam(Map<String, Object> map) {
        return service.getSystemParam(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<AdvEntity>>> getSystemParams(Map<String, Object> map) {
        return service.getSystemParams(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Returns the nested TripDetailEntity.OrderInfoBean rather than the full TripDetailEntity that
     * tripTripDetail returns.
     */
    @Override
    public Observable<BaseResponse<TripDetailEntity.OrderInfoBean>> getUserLastOrder(Map<String, Object> map) {
        return service.getUserLastOrder(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<DepositEntity>> goodList(Map<String, Object> map) {
        return service.goodList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> identityVerify(Map<String, Object> map) {
        return service.identityVerify(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<MoveCarInfoEntity>> initRegionConfig(Map<String, Object> map) {
        return service.initRegionConfig(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * invalidOrder returns a CarEntity payload, the same type as latestBicycle and rideScann.
     */
    @Override
    public Observable<BaseResponse<CarEntity>> invalidOrder(Map<String, Object> map) {
        return service.invalidOrder(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * jgLogin and userLogin both return UserEntity, while userInfo returns the nested
     * UserEntity.DataBean. No login result is stored here, so callers keep whatever they need from
     * it.
     */
    @Override
    public Observable<BaseResponse<UserEntity>> jgLogin(Map<String, Object> map) {
        return service.jgLogin(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<CarEntity>> latestBicycle(Map<String, Object> map) {
        return service.latestBicycle(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<ParkEntity>>> latestSite(Map<String, Object> map) {
        return service.latestSite(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> lockRent(Map<String, Object> map) {
        return service.lockRent(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * This class holds no session or token, so logout changes nothing locally. The shared instance
     * and its gateway stay in place unless destroyInstance is called separately.
     */
    @Override
    public Observable<BaseResponse> logout(Map<String, Object> map) {
        return service.logout(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * messageDetail returns the nested InfoEntity.ItemsBean, while messageList returns the
     * enclosing InfoEntity.
     */
    @Override
    public Observable<BaseResponse<InfoEntity.ItemsBean>> messageDetail(Map<String, Object> map) {
        return service.messageDetail(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<InfoEntity>> messageList(Map<String, Object> map) {
        return service.messageList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * The avatar goes out in the same JSON body as every other call, so whatever the map holds for
     * it must be a value Gson can serialize. The response payload is an ImageEntity.
     */
    @Override
    public Observable<BaseResponse<ImageEntity>> modifyAvatar(Map<String, Object> map) {
        return service.modifyAvatar(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> modifyNickName(Map<String, Object> map) {
        return service.modifyNickName(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<CarEntity>>> nearbicycle(Map<String, Object> map) {
        return service.nearbicycle(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<ParkEntity>>> nearsite(Map<String, Object> map) {
        return service.nearsite(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BookEntity>> openHelmet(Map<String, Object> map) {
        return service.openHelmet(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * openTenMinLock returns a raw BaseResponse, unlike openHelmet and openZCHelmet around it,
     * which return BookEntity.
     */
    @Override
    public Observable<BaseResponse> openTenMinLock(Map<String, Object> map) {
        return service.openTenMinLock(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BookEntity>> openZCHelmet(Map<String, Object> map) {
        return service.openZCHelmet(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<TraceEntity>> orderLocation(Map<String, Object> map) {
        return service.orderLocation(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * BackCarEntity is the payload for payCloseLock, the four rentZC calls, rideCheckParkingArea
     * and rideCloseLock, so callers can read all of those results through one type.
     */
    @Override
    public Observable<BaseResponse<BackCarEntity>> payCloseLock(Map<String, Object> map) {
        return service.payCloseLock(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * payHelmetAmount and the payRent methods return PayEntity, while payShiftAmount and
     * payUrgentBatteryAmount return ZCPayEntity, a different type. Callers must match the type to
     * the call.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> payHelmetAmount(Map<String, Object> map) {
        return service.payHelmetAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payRentAmount(Map<String, Object> map) {
        return service.payRentAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payRentCloseAmount(Map<String, Object> map) {
        return service.payRentCloseAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payRentMoveAmount(Map<String, Object> map) {
        return service.payRentMoveAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * payResult takes its fields from the map like any other call. This class does not poll or
     * repeat it, so any waiting for a result is up to the caller.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> payResult(Map<String, Object> map) {
        return service.payResult(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ZCPayEntity>> payShiftAmount(Map<String, Object> map) {
        return service.payShiftAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ZCPayEntity>> payUrgentBatteryAmount(Map<String, Object> map) {
        return service.payUrgentBatteryAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<FaultEntity>> queryAppFaultDicAll(Map<String, Object> map) {
        return service.queryAppFaultDicAll(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BookEntity>> queryHelmetStatus(Map<String, Object> map) {
        return service.queryHelmetStatus(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ThemeEntity>> queryRegionImg(Map<String, Object> map) {
        return service.queryRegionImg(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<List<QuestionEntity>>> questionList(Map<String, Object> map) {
        return service.questionList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> recognition(Map<String, Object> map) {
        return service.recognition(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Returns the nested CyclingEntity.ItemsBean, while walletBicycleCard and walletUseBicycleCard
     * return the enclosing CyclingEntity.
     */
    @Override
    public Observable<BaseResponse<CyclingEntity.ItemsBean>> recommendBicycleCard(Map<String, Object> map) {
        return service.recommendBicycleCard(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> refundHelmetAmount(Map<String, Object> map) {
        return service.refundHelmetAmount(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> relet(Map<String, Object> map) {
        return service.relet(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<ZCPayDetailEntity>> rentBook(Map<String, Object> map) {
        return service.rentBook(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rentLockRent(Map<String, Object> map) {
        return service.rentLockRent(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rentStartRent(Map<String, Object> map) {
        return service.rentStartRent(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCancelOrder(Map<String, Object> map) {
        return service.rentZCCancelOrder(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCheckCancel(Map<String, Object> map) {
        return service.rentZCCheckCancel(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCheckParkingArea(Map<String, Object> map) {
        return service.rentZCCheckParkingArea(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rentZCCloseLock(Map<String, Object> map) {
        return service.rentZCCloseLock(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * The payload is a plain String, the only call here whose BaseResponse carries a String rather
     * than an entity or JSON object.
     */
    @Override
    public Observable<BaseResponse<String>> reserveBattery(Map<String, Object> map) {
        return service.reserveBattery(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * reserveBatteryList and reserveShiftList share BatteryEntity as payload, even though
     * findByReserveShiftId returns ShiftEntity.
     */
    @Override
    public Observable<BaseResponse<BatteryEntity>> reserveBatteryList(Map<String, Object> map) {
        return service.reserveBatteryList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<JSONObject>> reserveCheck(Map<String, Object> map) {
        return service.reserveCheck(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BatteryEntity>> reserveShiftList(Map<String, Object> map) {
        return service.reserveShiftList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rideBeepLock(Map<String, Object> map) {
        return service.rideBeepLock(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * rideBicycleinfo and rideBook return BookEntity, while rideBleBook returns a raw
     * BaseResponse, so the ble variant gives callers no typed payload.
     */
    @Override
    public Observable<BaseResponse<BookEntity>> rideBicycleinfo(Map<String, Object> map) {
        return service.rideBicycleinfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rideBleBook(Map<String, Object> map) {
        return service.rideBleBook(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rideBleCloseLock(Map<String, Object> map) {
        return service.rideBleCloseLock(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BookEntity>> rideBook(Map<String, Object> map) {
        return service.rideBook(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rideCheckParkingArea(Map<String, Object> map) {
        return service.rideCheckParkingArea(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<BackCarEntity>> rideCloseLock(Map<String, Object> map) {
        return service.rideCloseLock(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rideComment(Map<String, Object> map) {
        return service.rideComment(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rideGoOnToUse(Map<String, Object> map) {
        return service.rideGoOnToUse(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<CarEntity>> rideScann(Map<String, Object> map) {
        return service.rideScann(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> rideTemporaryParking(Map<String, Object> map) {
        return service.rideTemporaryParking(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Declared with Map<String, ?> rather than Map<String, Object>, so a Map<String, String> or
     * another value type can be passed without copying. toJson still serializes the map by its
     * runtime contents, so the body is built the same way as elsewhere.
     */
    @Override
    public Observable<BaseResponse<SMSEntity>> sendMsg(Map<String, ?> map) {
        return service.sendMsg(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> serviceAddFault(Map<String, Object> map) {
        return service.serviceAddFault(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> serviceAddIllegalParking(Map<String, Object> map) {
        return service.serviceAddIllegalParking(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * serviceGetFaultType and getIllegalPark both return List<FaultListEntity>, whereas
     * queryAppFaultDicAll returns a single FaultEntity.
     */
    @Override
    public Observable<BaseResponse<List<FaultListEntity>>> serviceGetFaultType(Map<String, Object> map) {
        return service.serviceGetFaultType(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> setChangeMobile(Map<String, Object> map) {
        return service.setChangeMobile(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> setUseCancel(Map<String, Object> map) {
        return service.setUseCancel(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<SMSEntity>> shiftCancel(Map<String, Object> map) {
        return service.shiftCancel(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<JSONObject>> shiftCancelCheck(Map<String, Object> map) {
        return service.shiftCancelCheck(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<FaceOneEntity>> startFaceAuth(Map<String, Object> map) {
        return service.startFaceAuth(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * startRent and rentStartRent, like lockRent and rentLockRent, are separate gateway methods
     * with identical conversion. Nothing here chooses between them.
     */
    @Override
    public Observable<BaseResponse> startRent(Map<String, Object> map) {
        return service.startRent(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<FaceEntity>> startSmartVerify(Map<String, Object> map) {
        return service.startSmartVerify(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> submitBind(Map<String, Object> map) {
        return service.submitBind(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * tripAppeal, tripAppealinfo, zucheAppeal and checkComboEndTime all return AppealEntity, while
     * tripAppealDetail returns AppealDetailEntity.
     */
    @Override
    public Observable<BaseResponse<AppealEntity>> tripAppeal(Map<String, Object> map) {
        return service.tripAppeal(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<AppealDetailEntity>> tripAppealDetail(Map<String, Object> map) {
        return service.tripAppealDetail(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<AppealEntity>> tripAppealinfo(Map<String, Object> map) {
        return service.tripAppealinfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<TripEntity>> tripGetTripList(Map<String, Object> map) {
        return service.tripGetTripList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<TripDetailEntity>> tripTripDetail(Map<String, Object> map) {
        return service.tripTripDetail(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<UserEntity.DataBean>> userInfo(Map<String, Object> map) {
        return service.userInfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<UserEntity>> userLogin(Map<String, Object> map) {
        return service.userLogin(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * version takes a map like every other call. An empty map still sends {} as the body rather
     * than no body.
     */
    @Override
    public Observable<BaseResponse<VersionEntity>> version(Map<String, Object> map) {
        return service.version(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * walletAddBicycleCard, walletAddDeposit, walletOrderPay, addCash and depositCardAdd all
     * return PayEntity, so callers can share code that reads that type.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> walletAddBicycleCard(Map<String, Object> map) {
        return service.walletAddBicycleCard(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<PayEntity>> walletAddDeposit(Map<String, Object> map) {
        return service.walletAddDeposit(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> walletApplyDeposit(Map<String, Object> map) {
        return service.walletApplyDeposit(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse> walletApplyRefund(Map<String, Object> map) {
        return service.walletApplyRefund(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<CyclingEntity>> walletBicycleCard(Map<String, Object> map) {
        return service.walletBicycleCard(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<WalletListEntity>> walletGetWalletList(Map<String, Object> map) {
        return service.walletGetWalletList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Declared with Map<String, String>, so every value becomes a JSON string. A map with id="5"
     * gives {"id":"5"}, never the number 5, unlike Map<String, Object> calls, where an Integer 5
     * gives {"id":5}.
     */
    @Override
    public Observable<BaseResponse<WalletEntity>> walletInfo(Map<String, String> map) {
        return service.walletInfo(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<PayEntity>> walletOrderPay(Map<String, Object> map) {
        return service.walletOrderPay(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * walletSubmitDepositApply returns SMSEntity, the same type as sendMsg, appointmentCancel,
     * cancelReserveBattery and shiftCancel. walletApplyDeposit and walletApplyRefund return raw
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<SMSEntity>> walletSubmitDepositApply(Map<String, Object> map) {
        return service.walletSubmitDepositApply(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    @Override
    public Observable<BaseResponse<CyclingEntity>> walletUseBicycleCard(Map<String, Object> map) {
        return service.walletUseBicycleCard(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * zcTripDetail returns ZCTripEntity, a separate type from the TripDetailEntity returned by
     * tripTripDetail.
     */
    @Override
    public Observable<BaseResponse<ZCTripEntity>> zcTripDetail(Map<String, Object> map) {
        return service.zcTripDetail(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * The payload is a List of zcAppealEntity, while zucheAppeal returns AppealEntity, so list and
     * single results use different entity types.
     */
    @Override
    public Observable<BaseResponse<List<zcAppealEntity>>> zuCheComboAppealList(Map<String, Object> map) {
        return service.zuCheComboAppealList(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }

    /**
     * Last of the pass-through methods. A new gateway call added to UserService follows the same
     * shape: convert the map with the Gson from GsonFactory and return the service Observable as
     * is.
     */
    @Override
    public Observable<BaseResponse<AppealEntity>> zucheAppeal(Map<String, Object> map) {
        return service.zucheAppeal(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map), JsonObject.class));
    }
}
