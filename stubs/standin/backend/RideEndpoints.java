package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Back-end stand-in (see BackendServer): the ride in progress and its end (ride/*), the rental's
 * controls (rent/*), and the helmet deduction and the ride card offered at the end.
 *
 * The bike rides with its rider: each call moves it to where its lock is (the setting position).
 * The fee follows the region's billing rules in seed.json: nothing for a ride shorter than
 * freeTime minutes, else minAmount for the first firstStepTime minutes, then sectionAmount for
 * each started sectionUnit minutes, at most maxAmount; a temporary stop goes on charging. A rental
 * is prepaid: its fee is 0. The return is free in a park (type 1), costs illegalParkAmount
 * elsewhere in the region and exceedRegionAmount outside it; payBeforeCloseLock says whether the
 * region settles before it closes the lock (payCloseLock) or after (closeLock); the settlement
 * takes the balance, and payCloseLock refuses with 2029 when the balance is short. A rental may be
 * cancelled (rent/cancelOrder) until it is first started, within its region's freeTime minutes: it
 * ends free, with no return fee, and its packages go back to the balance.
 *
 * A lock the server can't reach is a bike whose seed entry has "lockOffline": true. Its lock
 * commands (temporary parking, continue, ten-minute power, ring, start and lock of a rental, and
 * the return check while the lock is open) answer 2031, and the app sends the command over
 * Bluetooth and reports it with ride/ble*, which sets the lock's state here. A new order on it,
 * a ride or a rental, waits to be unlocked ("-2") until ride/bleBook reports the lock opened.
 */
public class RideEndpoints {

    public static final int BALANCE_SHORT = 2029;
    public static final int LOCK_UNREACHABLE = 2031;
    public static final int NO_HELMET_LOCK = 2038;
    public static final int IN_SERVICE_AREA = 2039;
    public static final int NOT_CANCELLABLE = 2040;
    public static final int POWER_MINUTES = 10;
    public static final int POWER_USES = 1;

    public static void register(BackendServer server) {
        server.on("xhy-user-gateway/ride/temporaryParking", call -> {
            State.Order order = order(call);
            lockCommand(call, order).locked = true;
            order.parked = true;
            return null;
        });
        server.on("xhy-user-gateway/ride/goOnToUse", call -> {
            State.Order order = order(call);
            lockCommand(call, order).locked = false;
            order.parked = false;
            return null;
        });
        // Ten minutes of power to ride back, outside the service area only, once per order.
        server.on("xhy-user-gateway/ride/openTenMinLock", call -> {
            State.Order order = order(call);
            State.Bike bike = bike(call, order);
            if (inRegion(call.state, bike)) {
                throw new ApiError(IN_SERVICE_AREA, "车辆在运营区内，无需恢复供电");
            }
            if (order.powerUses >= POWER_USES) {
                throw new ApiError(IN_SERVICE_AREA, "恢复供电次数已用完");
            }
            lockCommand(call, order).locked = false;
            order.powerUses++;
            return null;
        });
        server.on("xhy-user-gateway/ride/openHelmet", call -> helmet(call, order(call), true));
        server.on("xhy-user-gateway/ride/closeHelmet", call -> helmet(call, order(call), false));
        server.on("xhy-user-gateway/rent/openHelmet", call -> helmet(call, order(call), true));
        server.on("xhy-user-gateway/rent/closeHelmet", call -> helmet(call, order(call), false));
        server.on("xhy-user-gateway/ride/queryHelmetStatus", call -> {
            State.Bike bike = bike(call, order(call));
            JsonObject status = new JsonObject();
            status.addProperty("helmetStatus", bike.helmetOpen ? "0" : "1");
            return status;
        });
        server.on("xhy-user-gateway/ride/beepLock", call -> {
            call.need("bicycleSn");
            if (UnlockEndpoints.bike(call).lockOffline) {
                throw new ApiError(LOCK_UNREACHABLE, "车辆网络较差，请靠近车辆重试");
            }
            return null;
        });
        server.on("xhy-user-gateway/ride/checkParkingArea", call -> check(call, order(call)));
        server.on("xhy-user-gateway/rent/checkParkingArea", call -> check(call, order(call)));
        server.on("xhy-user-gateway/rent/checkCancel", call -> check(call, cancellable(call)));
        server.on("xhy-user-gateway/ride/closeLock", call -> settle(call, order(call), false));
        server.on("xhy-user-gateway/ride/payCloseLock", call -> settle(call, order(call), true));
        server.on("xhy-user-gateway/rent/closeLock", call -> settle(call, order(call), false));
        // The cancel gives the rental's packages back to the balance and ends it, free.
        server.on("xhy-user-gateway/rent/cancelOrder", call -> {
            State.Order order = cancellable(call);
            State.User user = call.user();
            user.balance = cents(user.balance + order.amount);
            WalletEndpoints.move(call.state, user, "租车套餐退款", order.amount, "余额");
            order.cancelled = true;
            return settle(call, order, false);
        });
        server.on("xhy-user-gateway/rent/startRent", call -> {
            State.Order order = order(call);
            lockCommand(call, order).locked = false;
            order.running = order.started = true;
            return null;
        });
        server.on("xhy-user-gateway/rent/lockRent", call -> {
            State.Order order = order(call);
            lockCommand(call, order).locked = true;
            order.running = false;
            return null;
        });
        // What the app did over Bluetooth: result "1" when the lock did it. A temporary lock
        // (operationType 6) with tempParkType "0" parks the ride; with "1" it closes the lock for
        // the return check.
        server.on("xhy-user-gateway/ride/bleBook", call -> ble(call, false, null));
        server.on("xhy-user-gateway/ride/bleCloseLock", call -> ble(call, true, null));
        server.on("xhy-user-gateway/ride/bleTemporaryParking", call -> ble(call, true, "0".equals(call.str("tempParkType"))));
        server.on("xhy-user-gateway/ride/bleGoOnToUse", call -> ble(call, false, false));
        server.on("xhy-user-gateway/ride/bleLockInfo", call -> {
            State.Bike bike = bike(call, order(call));
            // A XiaoAn lock (controlType 2) reports millionths of a degree.
            double scale = call.num("controlType", 1) == 2 ? 1e6 : 1;
            bike.lat = call.num("lat", bike.lat * scale) / scale;
            bike.lng = call.num("lng", bike.lng * scale) / scale;
            return null;
        });
        // The parks nearest to the position, nearest first.
        server.on("xhy-user-gateway/ride/latestSite", call -> {
            double lat = call.num("latitude", call.headerNum("lat", 0)), lng = call.num("longitude", call.headerNum("lng", 0));
            List<JsonObject> parks = new ArrayList<>();
            for (JsonObject park : call.state.parks) {
                if (park.get("type").getAsInt() == 1) parks.add(park);
            }
            parks.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            return parks.subList(0, Math.min(3, parks.size()));
        });
        server.on("xhy-user-gateway/system/getSystemParam", call -> {
            List<JsonObject> found = new ArrayList<>();
            JsonElement value = call.state.seed.getAsJsonObject("systemParams").get(call.need("attrCode"));
            if (value != null) {
                JsonObject param = new JsonObject();
                param.addProperty("attrCode", call.str("attrCode"));
                param.add("attrValue", value);
                found.add(param);
            }
            return found;
        });
        // An unreturned helmet is paid from the helmet deposit.
        server.on("xhy-user-gateway/wallet/deductionHelmetAmount", call -> {
            State.Order order = order(call);
            double price = number(region(call.state, bike(call, order)), "helmetAmount");
            State.User user = call.user();
            if (user.helmetAmount < price) {
                throw new ApiError(UnlockEndpoints.HELMET_DEPOSIT, "头盔诚信金不足");
            }
            user.helmetAmount = cents(user.helmetAmount - price);
            order.helmetSettled = true;
            return null;
        });
        // The region's first ride card, offered with the bill: what it would save on this ride.
        server.on("xhy-user-gateway/wallet/recommendBicycleCard", call -> {
            State.Order order = call.state.orders.get(call.need("orderSn"));
            if (order == null) {
                throw new ApiError(MapEndpoints.NO_ORDER, "订单不存在");
            }
            State.Bike bike = call.state.bikes.get(order.bicycleSn);
            for (JsonElement e : call.state.array("rideCards")) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("regionId").getAsString().equals(bike.regionId)) {
                    JsonObject item = card.deepCopy();
                    item.add("ruleId", card.get("id"));
                    item.add("cardRemarks", card.get("remark"));
                    item.add("cashAmount", card.get("price"));
                    item.addProperty("bicycleCardAmount", money(fee(call.state, order, System.currentTimeMillis())));
                    item.addProperty("couponAmount", "0");
                    item.addProperty("balancePayAmount", "0");
                    return item;
                }
            }
            return null;
        });
    }

    /**
     * Adds the ride's state to the order as ride/bicycleinfo answers it (a BookEntity): waiting to
     * be unlocked over Bluetooth ("-2"), riding ("1"), parked ("4") with the fee so far, or ended
     * unpaid ("-4") with what it owes.
     */
    public static void ride(Call call, State.Order order, JsonObject book) {
        State.Bike bike = bike(call, order);
        JsonObject region = region(call.state, bike);
        long now = System.currentTimeMillis();
        book.addProperty("orderState", order.status != 0 ? "-4" : order.unlocking ? "-2" : order.parked ? "4" : "1");
        book.addProperty("amount", order.status == 0 ? fee(call.state, order, now) : order.amount);
        book.addProperty("lat", bike.lat);
        book.addProperty("lng", bike.lng);
        book.addProperty("orderType", order.orderType);
        book.addProperty("useTime", String.valueOf((now - order.startTime) / 60000));
        book.addProperty("freeTime", (int) number(region, "freeTime"));
        book.addProperty("freeMileage", "0");
        book.addProperty("helmetStatus", bike.helmetOpen ? "0" : "1");
        book.addProperty("helmetWearStatus", "1".equals(bike.isHelmetLock) && !bike.helmetOpen ? "0" : "1");
        book.addProperty("isQueryHelmetLock", "0");
        boolean powerCut = !inRegion(call.state, bike) && order.powerUses < POWER_USES;
        book.addProperty("tempPowerOnLeftNum", powerCut ? POWER_USES - order.powerUses : 0);
        book.addProperty("openBatteryInOutBoundsTime", POWER_MINUTES);
        book.addProperty("moveAmount", money(moveAmount(call.state, bike)));
        book.addProperty("isRunStatus", order.running ? 1 : 0);
        book.addProperty("isAllowCancelOrder", mayCancel(call.state, order) ? 1 : 0);
        book.addProperty("rentComboEndTime", order.rentEndTime);
        ReserveEndpoints.ride(call.state, order, book);
    }

    /** The rider's open order (the orderSn of the body, when it names one). */
    static State.Order order(Call call) throws ApiError {
        State.User user = call.user();
        State.Order order = call.state.openOrder(user);
        if (order == null || !call.str("orderSn").isEmpty() && !call.str("orderSn").equals(order.orderSn)) {
            throw new ApiError(MapEndpoints.NO_ORDER, "当前没有进行中的订单");
        }
        return order;
    }

    /**
     * A rental may be cancelled until it is first started, within its region's freeTime minutes:
     * its bike stays where it was rented, so the cancel's bill has no return fee.
     */
    static boolean mayCancel(State state, State.Order order) {
        JsonObject region = region(state, state.bikes.get(order.bicycleSn));
        return order.orderType == 1 && !order.started && System.currentTimeMillis() - order.startTime < number(region, "freeTime") * 60000;
    }

    /** The rider's open rental while it may be cancelled; else 2040. */
    static State.Order cancellable(Call call) throws ApiError {
        State.Order order = order(call);
        if (!mayCancel(call.state, order)) {
            throw new ApiError(NOT_CANCELLABLE, "租车已开始，无法取消订单");
        }
        return order;
    }

    /**
     * The order's bike where its lock says it is: the lock stand-ins (TbitBle, XiaoanBleApiClient),
     * in this JVM, report the setting position as theirs.
     */
    static State.Bike bike(Call call, State.Order order) {
        State.Bike bike = call.state.bikes.get(order.bicycleSn);
        String[] lock = System.getProperty("position", bike.lat + "," + bike.lng).split(",");
        bike.lat = Double.parseDouble(lock[0].trim());
        bike.lng = Double.parseDouble(lock[1].trim());
        order.track(bike.lat, bike.lng);
        return bike;
    }

    /** The order's bike when the server reaches its lock; else 2031. */
    static State.Bike lockCommand(Call call, State.Order order) throws ApiError {
        State.Bike bike = bike(call, order);
        if (bike.lockOffline) {
            throw new ApiError(LOCK_UNREACHABLE, "车辆网络较差，请打开蓝牙靠近车辆");
        }
        return bike;
    }

    static Object helmet(Call call, State.Order order, boolean open) throws ApiError {
        State.Bike bike = bike(call, order);
        if (!"1".equals(bike.isHelmetLock)) {
            throw new ApiError(NO_HELMET_LOCK, "该车辆没有头盔锁");
        }
        lockCommand(call, order).helmetOpen = open;
        return null;
    }

    static Object ble(Call call, boolean locked, Boolean parked) throws ApiError {
        State.Order order = order(call);
        if ("1".equals(call.str("result"))) {
            bike(call, order).locked = locked;
            if (parked != null) {
                order.parked = parked;
            }
            // The first opening ends the wait of a new order; a rental rides started.
            if (!locked && order.unlocking) {
                order.unlocking = false;
                order.running = order.started = true;
            }
        }
        return null;
    }

    /** The return check and the bill, in the shape of BackCarEntity. */
    static Object check(Call call, State.Order order) throws ApiError {
        State.Bike bike = bike(call, order);
        JsonObject bill = bill(call, order, bike);
        if (bike.lockOffline && !bike.locked) {
            throw new ApiError(LOCK_UNREACHABLE, "请通过蓝牙关锁", bill);
        }
        return bill;
    }

    static JsonObject bill(Call call, State.Order order, State.Bike bike) {
        State state = call.state;
        JsonObject region = region(state, bike);
        State.User user = state.users.get(order.userId);
        long now = System.currentTimeMillis();
        double fee = fee(state, order, now), move = mayCancel(state, order) ? 0 : moveAmount(state, bike);
        double total = cents(fee + move), fromBalance = Math.min(Math.max(user.balance, 0), total);
        JsonObject bill = new JsonObject();
        bill.addProperty("orderSn", order.orderSn);
        bill.addProperty("comboSn", order.comboSn);
        bill.addProperty("lockSn", bike.lockSn);
        bill.addProperty("startTime", order.startTime);
        bill.addProperty("nowTime", now);
        bill.addProperty("durationTime", (now - order.startTime) / 1000);
        bill.addProperty("useTime", String.valueOf((now - order.startTime) / 60000));
        bill.addProperty("needMove", move == 0 ? 0 : inRegion(state, bike) ? 1 : 2);
        bill.addProperty("moveAmount", money(move));
        bill.addProperty("ridingAmount", money(fee));
        bill.addProperty("orderAmount", money(total));
        bill.addProperty("payAmount", money(total));
        bill.addProperty("balancePayAmount", money(fromBalance));
        bill.addProperty("needPayAmount", money(total - fromBalance));
        bill.addProperty("bicycleCardAmount", "0");
        bill.addProperty("couponAmount", "0");
        bill.addProperty("frugalTime", 0);
        bill.addProperty("frugalAmountStr", "0");
        bill.addProperty("isFreeDuration", fee == 0 && order.orderType == 0 ? 1 : 2);
        bill.addProperty("isPayBeforeCloseLock", order.orderType == 0 ? (int) number(region, "payBeforeCloseLock") : 0);
        bill.addProperty("isHelmetUnGive", "1".equals(bike.isHelmetLock) && bike.helmetOpen && !order.helmetSettled ? "1" : "0");
        bill.addProperty("helmetAmount", money(number(region, "helmetAmount")));
        bill.addProperty("userHelmetAmount", money(user.helmetAmount));
        bill.addProperty("isIllegalStop", inPark(state, bike, 3) ? "1" : "0");
        bill.addProperty("isPaidMoveAmount", "0");
        bill.addProperty("tempPowerOnLeftNum", inRegion(state, bike) ? 0 : POWER_USES - order.powerUses);
        bill.addProperty("openBatteryInOutBoundsTime", POWER_MINUTES);
        return bill;
    }

    /**
     * Ends the order and charges its fee and the return fee from the balance. When the region pays
     * first, a short balance refuses the return (2029); else the order ends unpaid.
     */
    static Object settle(Call call, State.Order order, boolean payFirst) throws ApiError {
        State.Bike bike = bike(call, order);
        State.User user = call.state.users.get(order.userId);
        JsonObject bill = bill(call, order, bike);
        double total = bill.get("orderAmount").getAsDouble();
        if (payFirst && user.balance < total) {
            throw new ApiError(BALANCE_SHORT, "余额不足，请支付后还车");
        }
        order.endTime = System.currentTimeMillis();
        order.amount = total;
        order.parked = false;
        if (user.balance >= total) {
            WalletEndpoints.spend(call.state, user, "骑行消费", total);
            order.balancePaid = total;
            order.status = 2;
        } else {
            order.status = 1;
        }
        bike.status = 0;
        bike.locked = true;
        return bill;
    }

    /** The fee of the ride until now, by the region's billing rules; a rental's is prepaid. */
    public static double fee(State state, State.Order order, long now) {
        JsonObject region = region(state, state.bikes.get(order.bicycleSn));
        long ms = now - order.startTime;
        if (order.orderType != 0 || ms < number(region, "freeTime") * 60000) {
            return 0;
        }
        long minutes = Math.max(1, (ms + 59999) / 60000);
        double fee = number(region, "minAmount");
        long first = (long) number(region, "firstStepTime"), unit = (long) number(region, "sectionUnit");
        if (minutes > first) {
            fee += (minutes - first + unit - 1) / unit * number(region, "sectionAmount");
        }
        return cents(Math.min(fee, number(region, "maxAmount")));
    }

    static double moveAmount(State state, State.Bike bike) {
        if (inPark(state, bike, 1)) {
            return 0;
        }
        return number(region(state, bike), inRegion(state, bike) ? "illegalParkAmount" : "exceedRegionAmount");
    }

    static boolean inRegion(State state, State.Bike bike) {
        return State.inside(region(state, bike).get("bounds").getAsString(), bike.lat, bike.lng);
    }

    static boolean inPark(State state, State.Bike bike, int type) {
        for (JsonObject park : state.parks) {
            if (park.get("type").getAsInt() == type && State.inside(park.get("regionBounds").getAsString(), bike.lat, bike.lng)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject region(State state, State.Bike bike) {
        return state.region(bike.regionId);
    }

    /** The object's number under the key, 0 when the object or the key is absent. */
    static double number(JsonObject object, String key) {
        return object == null || !object.has(key) ? 0 : object.get(key).getAsDouble();
    }

    static double distance(JsonObject park, double lat, double lng) {
        return State.distance(lat, lng, park.get("latitude").getAsDouble(), park.get("longitude").getAsDouble());
    }

    static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** An amount in cents, as "3.50". */
    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", cents(amount));
    }
}
