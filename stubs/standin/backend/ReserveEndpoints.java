/*
 * Reservation endpoints over the shared State, where each reservation sits in state.reservations
 * under its id, marked as a battery swap (batteryOrShift 0, reserveType 1 ordinary or 2 urgent) or
 * a move (1), and counts as active while its cancelTime is 0. Each handler loads the ride's order
 * through RideEndpoints, then takes the region's rules through config, which refuses any region
 * that has no reserveConfigs entry. Monthly free counts, daily limits and free cancels are found
 * by scanning the user's reservations since the start of the month or day, and rule keys are the
 * base name plus the kind's suffix. Paid services go through pay first, and a reservation is
 * created only when the balance covered the whole fee (needPay 0).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Back-end stand-in (see BackendServer): the services of a rental ride, reserving a battery swap
 * (ordinary, at a chosen time in the region's windows, or urgent, for a fee), reserving a move of
 * the bike to a park (for a fee), listing and cancelling those reservations, and swapping the
 * rented bike for another. The rules are the region's reserveConfigs in the data file: monthly free
 * swaps, daily limits, free cancels within some minutes or a number of times a month, else a fee.
 * Fees are taken from the balance; what it can't cover is a payment through the billing stand-in,
 * which stays unpaid, so nothing is reserved or cancelled for it.
 */
public class ReserveEndpoints {

    /** The order already has a battery swap reserved; the result names it. */
    public static final int HAS_RESERVATION = 7;
    public static final int NOT_IN_PARK = 2047;
    public static final int MOVE_FIRST = 2050;
    public static final int REFUSED = 3001;

    public static void register(BackendServer server) {
        server.on("xhy-user-gateway/reserve/battery/check/before", call -> {
            State.Order order = RideEndpoints.order(call);
            State.Reservation open = active(call.state, order, 0);
            if (open != null) {
                throw new ApiError(HAS_RESERVATION, "您已预约换电", object("reserveBatteryId", open.id));
            }
            config(call, order);
            JsonObject park = parkOf(call.state, RideEndpoints.bike(call, order));
            JsonObject result = object("parkId", park == null ? "" : park.get("pid").getAsString());
            result.addProperty("comboSn", order.comboSn);
            return result;
        });
        server.on("xhy-user-gateway/reserveBattery/getReserveTime", call -> {
            State.Order order = RideEndpoints.order(call);
            JsonObject config = config(call, order);
            JsonObject info = new JsonObject();
            info.addProperty("surplusMonthFreeBatteryNum", freeSwapsLeft(call, config));
            info.add("regionRentConfig", config);
            info.add("firstReserveTimeList", windows(config, 0));
            info.add("secondReserveTimeList", windows(config, 1));
            return info;
        });
        server.on("xhy-user-gateway/reserveBattery/reserveBattery", call -> {
            State.Order order = RideEndpoints.order(call);
            JsonObject config = config(call, order);
            if ((int) call.num("reserveType", 1) != 1) {
                return reserveUrgent(call, order, config).get("reserveBatteryId");
            }
            long time = (long) call.num("reserveBicycleTime", 0);
            if (!inWindow(config, time)) {
                throw new ApiError(REFUSED, "请选择预约时段内的时间");
            }
            if (freeSwapsLeft(call, config) <= 0) {
                throw new ApiError(REFUSED, "本月免费预约换电次数已用完");
            }
            State.Reservation r = reserve(call, order, config, 0, 1);
            r.reserveBicycleTime = time;
            return r.id;
        });
        server.on("xhy-user-gateway/rent/payUrgentBatteryAmount", call -> {
            State.Order order = RideEndpoints.order(call);
            return reserveUrgent(call, order, config(call, order));
        });
        server.on("xhy-user-gateway/reserveBattery/findPage", call -> page(call, 0));
        server.on("xhy-user-gateway/opt/shift/reserve/queryPage", call -> page(call, 1));
        server.on("xhy-user-gateway/reserveBattery/findByReserveBatteryId", call ->
                batteryItem(call, mine(call, call.need("reserveBatteryId"), 0)));
        server.on("xhy-user-gateway/reserveBattery/checkUserCancelReserveBattery", call -> {
            State.Reservation r = cancellable(call, call.need("reserveBatteryId"), 0);
            double fee = cancelFee(call, r);
            double deducted = r.paid ? Math.min(fee, r.fee) : 0;
            JsonObject terms = new JsonObject();
            terms.addProperty("changeBatteryFee", deducted);
            terms.addProperty("cancelFee", fee);
            terms.addProperty("userSurplusMonthFreeCancelNum", freeCancelsLeft(call, r));
            terms.addProperty("refundBatteryFee", r.paid ? r.fee - deducted : 0);
            return terms;
        });
        // The free cancel: refused when a fee is due.
        server.on("xhy-user-gateway/reserveBattery/cancelReserveBattery", call -> {
            State.Reservation r = cancellable(call, call.need("reserveBatteryId"), 0);
            if (cancelFee(call, r) > 0) {
                throw new ApiError(REFUSED, "取消本次预约需支付手续费");
            }
            cancel(call, r, 0);
            return null;
        });
        server.on("xhy-user-gateway/rent/cancelBattery", call -> {
            State.Reservation r = cancellable(call, call.need("reserveBatteryId"), 0);
            return cancel(call, r, cancelFee(call, r));
        });
        server.on("xhy-user-gateway/rent/bind/initRegionConfig", call -> {
            State.Order order = RideEndpoints.order(call);
            JsonObject config = config(call, order);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"freeCancelSecondShift", "cancelFeeShift", "dayReserveNumShift",
                    "monthFreeCancelNumShift", "shiftFee", "payFinishShiftTime"}) {
                info.add(key, config.get(key));
            }
            info.addProperty("isReserve", active(call.state, order, 1) == null ? 0 : 1);
            JsonArray times = new JsonArray();
            for (String n : new String[]{"first", "second", "third"}) {
                JsonObject slot = object("startTime", clock(config.get(n + "ReserveStartTimeShift").getAsInt()));
                slot.addProperty("endTime", clock(config.get(n + "ReserveEndTimeShift").getAsInt()));
                times.add(slot);
            }
            info.add("timeList", times);
            return info;
        });
        server.on("xhy-user-gateway/opt/shift/reserve/check", call -> {
            State.Order order = RideEndpoints.order(call);
            config(call, order);
            if (active(call.state, order, 1) != null) {
                throw new ApiError(REFUSED, "该车辆已预约挪车");
            }
            if (parkOf(call.state, RideEndpoints.bike(call, order)) != null) {
                throw new ApiError(REFUSED, "车辆已在停车点内，无需挪车");
            }
            return new JsonObject();
        });
        server.on("xhy-user-gateway/rent/payShiftAmount", call -> {
            State.Order order = RideEndpoints.order(call);
            JsonObject config = config(call, order);
            JsonObject paid = pay(call, "rent/payShiftAmount", config.get("shiftFee").getAsDouble());
            if (paid.get("needPay").getAsDouble() == 0) {
                State.Reservation r = reserve(call, order, config, 1, 0);
                r.fee = config.get("shiftFee").getAsDouble();
                r.paid = true;
                paid.addProperty("reserveShiftId", r.id);
            }
            return paid;
        });
        server.on("xhy-user-gateway/opt/shift/reserve/query", call -> shift(call, mine(call, call.need("id"), 1)));
        server.on("xhy-user-gateway/opt/shift/reserve/checkCancel", call -> {
            State.Reservation r = cancellable(call, call.need("id"), 1);
            double fee = cancelFee(call, r);
            JsonObject terms = new JsonObject();
            terms.addProperty("serviceFee", fee);
            terms.addProperty("deductFee", Math.min(fee, r.fee));
            terms.addProperty("backFee", Math.max(0, r.fee - fee));
            terms.addProperty("thisPayFee", Math.max(0, fee - r.fee));
            return terms;
        });
        server.on("xhy-user-gateway/rent/cancelShift", call -> {
            State.Reservation r = cancellable(call, call.need("reserveShiftId"), 1);
            return cancel(call, r, cancelFee(call, r));
        });
        // Whether the rented bike may be swapped now: "2" yes; "1" with a move reserved first
        // (isCompleteReserve "1" once it is done). A bike outside the parks is, by its region's
        // swapOutsidePark, moved first ("move": 2050) or left for the return fee paid first
        // ("pay", the default: 2047 with the fee; once it is paid the swap goes on).
        server.on("xhy-user-gateway/rent/bind/checkBind", call -> {
            State.Order order = RideEndpoints.order(call);
            State.Reservation move = active(call.state, order, 1);
            if (move != null) {
                JsonObject result = object("isReserve", "1");
                result.addProperty("isCompleteReserve", "0");
                result.addProperty("reserveId", move.id);
                return result;
            }
            State.Bike bike = RideEndpoints.bike(call, order);
            if (parkOf(call.state, bike) == null && !order.swapFeePaid) {
                JsonObject region = call.state.region(bike.regionId), result = object("comboSn", order.comboSn);
                if (region.has("swapOutsidePark") && "move".equals(region.get("swapOutsidePark").getAsString())) {
                    throw new ApiError(MOVE_FIRST, "原车辆不在停车点内，请预约挪车或骑到附近站点", result);
                }
                double fee = RideEndpoints.moveAmount(call.state, bike);
                result.addProperty("fee", fee);
                result.addProperty("countFee", fee);
                throw new ApiError(NOT_IN_PARK, (RideEndpoints.inRegion(call.state, bike) ? "原车辆不在停车点内" : "原车辆在运营圈外")
                        + "，支付调度费" + RideEndpoints.money(fee) + "元后可换乘", result);
            }
            return object("isReserve", "2");
        });
        server.on("xhy-user-gateway/rent/bind/submitBind", call -> {
            State.Order order = RideEndpoints.order(call);
            State.Bike old = call.state.bikes.get(order.bicycleSn);
            State.Bike bike = call.state.bikes.get(call.str("bicycleSn"));
            if (bike == null || bike == old) {
                throw new ApiError(MapEndpoints.NO_BIKE, "请选择要更换的车辆");
            }
            if (bike.status != 0 || !bike.regionId.equals(old.regionId)) {
                throw new ApiError(REFUSED, "该车辆不可更换");
            }
            old.status = 0;
            bike.status = 2;
            order.bicycleSn = bike.bicycleSn;
            order.swapFeePaid = false;
            return null;
        });
    }

    /**
     * Adds to the ride (ride/bicycleinfo) whether a battery swap or a move is reserved for it, and
     * the bike's id (its number) that the reservation screens are opened with.
     */
    static void ride(State state, State.Order order, JsonObject book) {
        book.addProperty("bicycleId", order.bicycleSn);
        book.addProperty("isReserveBattery", active(state, order, 0) == null ? 0 : 1);
        book.addProperty("isReserveShift", active(state, order, 1) == null ? 0 : 1);
    }

    private static JsonObject config(Call call, State.Order order) throws ApiError {
        JsonObject config = regionConfig(call.state, order.bicycleSn);
        if (config == null) {
            throw new ApiError(REFUSED, "该区域暂未开通预约服务");
        }
        return config;
    }

    /** The reservation rules (the data file's reserveConfigs) of the bike's region, or null. */
    private static JsonObject regionConfig(State state, String bicycleSn) {
        JsonObject all = state.seed.getAsJsonObject("reserveConfigs");
        String region = state.bikes.get(bicycleSn).regionId;
        return all == null || !all.has(region) ? null : all.getAsJsonObject(region);
    }

    /** The order's reservation of the kind that is not cancelled, or null. */
    private static State.Reservation active(State state, State.Order order, int kind) {
        for (State.Reservation r : state.reservations.values()) {
            if (r.orderSn.equals(order.orderSn) && r.batteryOrShift == kind && r.cancelTime == 0) return r;
        }
        return null;
    }

    private static State.Reservation mine(Call call, String id, int kind) throws ApiError {
        State.Reservation r = call.state.reservations.get(id);
        if (r == null || r.batteryOrShift != kind || !r.userId.equals(call.user().userId)) {
            throw new ApiError(REFUSED, "预约记录不存在");
        }
        return r;
    }

    private static State.Reservation cancellable(Call call, String id, int kind) throws ApiError {
        State.Reservation r = mine(call, id, kind);
        if (r.cancelTime != 0) {
            throw new ApiError(REFUSED, "该预约已取消");
        }
        return r;
    }

    /** Counts the user's reservations of the kind (and type, 0 any) made since the time. */
    private static int count(Call call, int kind, int type, long since, boolean cancelled) throws ApiError {
        int n = 0;
        for (State.Reservation r : call.state.reservations.values()) {
            if (r.userId.equals(call.user().userId) && r.batteryOrShift == kind && (type == 0 || r.reserveType == type)
                    && (cancelled ? r.cancelTime >= since : r.createTime >= since)) n++;
        }
        return n;
    }

    private static long startOf(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static int freeSwapsLeft(Call call, JsonObject config) throws ApiError {
        return config.get("monthFreeBatteryNum").getAsInt() - count(call, 0, 1, startOf(Calendar.MONTH), false);
    }

    /** The kind's rule name suffix: "" ordinary swaps, "Urgent", "Shift". */
    private static String suffix(State.Reservation r) {
        return r.batteryOrShift == 1 ? "Shift" : r.reserveType == 2 ? "Urgent" : "";
    }

    private static int freeCancelsLeft(Call call, State.Reservation r) throws ApiError {
        JsonObject config = regionConfig(call.state, r.bicycleSn);
        int free = config.get("monthFreeCancelNum" + suffix(r)).getAsInt()
                - count(call, r.batteryOrShift, r.batteryOrShift == 1 ? 0 : r.reserveType, startOf(Calendar.MONTH), true);
        return Math.max(free, 0);
    }

    /** Free within the kind's minutes after reserving, or while the month's free cancels last. */
    private static double cancelFee(Call call, State.Reservation r) throws ApiError {
        JsonObject config = regionConfig(call.state, r.bicycleSn);
        long freeFor = config.get("freeCancelSecond" + suffix(r)).getAsLong() * 60_000;
        if (System.currentTimeMillis() - r.createTime <= freeFor || freeCancelsLeft(call, r) > 0) return 0;
        return config.get("cancelFee" + suffix(r)).getAsDouble();
    }

    /** Cancels, taking the fee from the paid fee and the rest from the balance; else a payment (PayEntity). */
    private static JsonObject cancel(Call call, State.Reservation r, double fee) throws ApiError {
        double owed = RideEndpoints.cents(fee - (r.paid ? r.fee : 0));
        if (owed > 0) {
            JsonObject paid = pay(call, "rent/cancelBattery", owed);
            if (paid.has("paymentDTO")) {
                return paid.getAsJsonObject("paymentDTO");
            }
        } else if (owed < 0) {
            call.user().balance = RideEndpoints.cents(call.user().balance - owed);
            WalletEndpoints.move(call.state, call.user(), "预约退款", -owed, "余额");
        }
        r.cancelTime = System.currentTimeMillis();
        return null;
    }

    private static State.Reservation reserve(Call call, State.Order order, JsonObject config, int kind, int type) throws ApiError {
        String limit = "dayReserveNum" + (kind == 1 ? "Shift" : type == 2 ? "Urgent" : "");
        if (count(call, kind, kind == 1 ? 0 : type, startOf(Calendar.DATE), false) >= config.get(limit).getAsInt()) {
            throw new ApiError(REFUSED, "今日预约次数已用完");
        }
        if (active(call.state, order, kind) != null) {
            throw new ApiError(REFUSED, kind == 1 ? "该车辆已预约挪车" : "该订单已预约换电");
        }
        State.Reservation r = new State.Reservation();
        r.id = call.state.newSn("R");
        r.batteryOrShift = kind;
        r.reserveType = type;
        r.userId = call.user().userId;
        r.orderSn = order.orderSn;
        r.comboSn = call.str("comboSn");
        r.bicycleSn = order.bicycleSn;
        JsonObject park = parkOf(call.state, RideEndpoints.bike(call, order));
        r.address = park != null ? park.get("address").getAsString() : "车辆当前位置";
        r.createTime = System.currentTimeMillis();
        call.state.reservations.put(r.id, r);
        return r;
    }

    private static JsonObject reserveUrgent(Call call, State.Order order, JsonObject config) throws ApiError {
        double fee = config.get("changeBatteryFee").getAsDouble();
        if (active(call.state, order, 0) != null) {
            throw new ApiError(REFUSED, "该订单已预约换电");
        }
        JsonObject paid = pay(call, "rent/payUrgentBatteryAmount", fee);
        if (paid.get("needPay").getAsDouble() == 0) {
            State.Reservation r = reserve(call, order, config, 0, 2);
            r.fee = fee;
            r.paid = true;
            paid.addProperty("reserveBatteryId", r.id);
        }
        return paid;
    }

    /**
     * Takes the amount from the balance when it covers it (needPay 0); else the rest is a payment
     * order of the cashier (PayEndpoints), in the shape of ZCPayEntity.
     */
    private static JsonObject pay(Call call, String path, double amount) throws ApiError {
        State.User user = call.user();
        if (user.balance >= amount) {
            WalletEndpoints.spend(call.state, user, "预约服务费", amount);
            return object("needPay", "0");
        }
        State.Payment payment = PayEndpoints.payment(call, path, RideEndpoints.cents(amount - Math.max(user.balance, 0)));
        JsonObject result = object("needPay", String.valueOf(payment.amount));
        result.add("paymentDTO", PayEndpoints.payEntity(payment));
        return result;
    }

    /** The park (not a no-parking area) whose bounds hold the bike, or null. */
    private static JsonObject parkOf(State state, State.Bike bike) {
        for (JsonObject park : state.parks) {
            if (park.get("type").getAsInt() == 1 && park.get("regionId").getAsString().equals(bike.regionId)
                    && State.inside(park.get("regionBounds").getAsString(), bike.lat, bike.lng)) return park;
        }
        return null;
    }

    /** The day's (0 today, 1 tomorrow) ordinary windows still ahead, from the next whole hour on. */
    private static JsonArray windows(JsonObject config, int day) {
        JsonArray list = new JsonArray();
        long midnight = startOf(Calendar.DATE) + day * 86_400_000L;
        long earliest = (System.currentTimeMillis() / 3_600_000 + 1) * 3_600_000;
        for (String n : new String[]{"first", "second", "third"}) {
            long start = midnight + config.get(n + "ReserveStartTime").getAsLong() * 1000;
            long end = midnight + config.get(n + "ReserveEndTime").getAsLong() * 1000;
            if (end > start && end > earliest) {
                JsonObject window = object("startTime", String.valueOf(Math.max(start, earliest)));
                window.addProperty("endTime", end);
                list.add(window);
            }
        }
        return list;
    }

    private static boolean inWindow(JsonObject config, long time) {
        if (time < System.currentTimeMillis()) return false;
        for (int day = 0; day < 2; day++) {
            for (JsonElement e : windows(config, day)) {
                JsonObject w = e.getAsJsonObject();
                if (time >= w.get("startTime").getAsLong() && time <= w.get("endTime").getAsLong()) return true;
            }
        }
        return false;
    }

    /** Seconds from midnight as "HH:mm". */
    private static String clock(int seconds) {
        return String.format("%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /** A page (page, pageSize) of the user's reservations of the kind, the newest first, as BatteryEntity. */
    private static JsonObject page(Call call, int kind) throws ApiError {
        List<JsonObject> mine = new ArrayList<>();
        for (State.Reservation r : call.state.reservations.values()) {
            if (r.userId.equals(call.user().userId) && r.batteryOrShift == kind) mine.add(0, kind == 0 ? batteryItem(call, r) : shiftItem(r));
        }
        return WalletEndpoints.page(call, mine);
    }

    /** A battery swap in the shape of BatteryEntity.Item: status 2 waiting for the swap, 5 cancelled. */
    private static JsonObject batteryItem(Call call, State.Reservation r) throws ApiError {
        JsonObject item = common(r);
        boolean cancelled = r.cancelTime != 0;
        item.addProperty("reserveType", r.reserveType);
        item.addProperty("userReserveStatus", cancelled ? 5 : 2);
        item.addProperty("userReserveStatusStr", cancelled ? "已取消" : "待换电");
        item.addProperty("cancelReserveTime", r.cancelTime);
        item.addProperty("reserveBicycleTime", r.reserveBicycleTime);
        item.addProperty("changeBatteryFee", String.valueOf(r.paid ? r.fee : 0));
        item.addProperty("userSurplusMonthFreeCancelNum", freeCancelsLeft(call, r));
        item.add("regionRentConfig", regionConfig(call.state, r.bicycleSn));
        return item;
    }

    private static JsonObject shiftItem(State.Reservation r) {
        JsonObject item = common(r);
        item.addProperty("batteryOrShift", 1);
        item.addProperty("status", r.cancelTime != 0 ? 4 : 0);
        item.addProperty("statusStr", r.cancelTime != 0 ? "已取消" : "未接单");
        return item;
    }

    private static JsonObject common(State.Reservation r) {
        JsonObject item = object("id", r.id);
        item.addProperty("bicycleSn", r.bicycleSn);
        item.addProperty("orderSn", r.orderSn);
        item.addProperty("comboSn", r.comboSn);
        item.addProperty("address", r.address);
        item.addProperty("createTime", r.createTime);
        return item;
    }

    /** A move in the shape of ShiftEntity: status 0 not yet taken, 4 cancelled. */
    private static JsonObject shift(Call call, State.Reservation r) throws ApiError {
        JsonObject config = regionConfig(call.state, r.bicycleSn);
        JsonObject shift = object("reserveId", r.id);
        shift.addProperty("reserveSn", r.id);
        for (String key : new String[]{"bicycleSn", "orderSn", "comboSn"}) shift.add(key, common(r).get(key));
        shift.addProperty("reserveLocation", r.address);
        shift.addProperty("status", r.cancelTime != 0 ? 4 : 0);
        shift.addProperty("shiftFee", String.valueOf(r.fee));
        shift.addProperty("shiftTimeStr", "支付后" + config.get("payFinishShiftTime").getAsInt() + "分钟内");
        shift.addProperty("gratisCount", freeCancelsLeft(call, r));
        for (String key : new String[]{"cancelFeeShift", "dayReserveNumShift", "freeCancelSecondShift", "monthFreeCancelNumShift"}) {
            shift.add(key, config.get(key));
        }
        JsonArray times = new JsonArray();
        times.add(event("预约时间", r.createTime));
        if (r.cancelTime != 0) times.add(event("取消时间", r.cancelTime));
        shift.add("timeList", times);
        return shift;
    }

    private static JsonObject event(String name, long time) {
        JsonObject e = object("name", name);
        e.addProperty("time", time);
        e.addProperty("timeStr", String.format("%tF %<tT", time));
        return e;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
