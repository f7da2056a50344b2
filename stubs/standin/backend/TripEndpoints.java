/*
 * Registers handlers on the server by request path, each one reading and writing the shared maps
 * in call.state. Most handlers first resolve the order through order(call), which throws NO_ORDER
 * when the orderSn is unknown or belongs to another user; after that, status 0 is an open order,
 * status 1 reports its whole amount as still owed, and only status 2 can be rated. Amounts reach
 * the app as strings from money, which passes the value through RideEndpoints.cents and then
 * strips trailing zeros. Both appeal paths go through appeal(), which refuses an open order, one
 * more than APPEAL_DAYS past its end, or one that already has an appeal; the rental path runs
 * checkCombo first, so its comboSn must match and time must be left on the package. A rental's
 * overdue fee counts every started hour past rentEndTime, priced from the first entry of the
 * bike's hourly rent levels.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Back-end stand-in (see BackendServer): the user's trips over the orders it keeps: the trip list,
 * a trip's detail and route, its rating, appeals of its charge, and the dictionaries (comment
 * tags) these screens ask for.
 */
public class TripEndpoints {

    public static final int NOT_RATABLE = 5101;
    public static final int NOT_APPEALABLE = 5102;
    public static final int NO_APPEAL = 5103;
    /** An appeal is taken within three months of the trip's end. */
    public static final long APPEAL_DAYS = 90;

    public static void register(BackendServer server) {
        // The ended trips, newest first, a page at a time.
        server.on("xhy-user-gateway/trip/getTripList", call -> {
            State.User user = call.user();
            List<State.Order> ended = new ArrayList<>();
            for (State.Order order : call.state.orders.values()) {
                if (order.userId.equals(user.userId) && order.status != 0) ended.add(order);
            }
            ended.sort((a, b) -> Long.compare(b.startTime, a.startTime));
            List<JsonObject> items = new ArrayList<>();
            for (State.Order order : ended) items.add(item(order));
            return WalletEndpoints.page(call, items);
        });
        server.on("xhy-user-gateway/trip/tripDetail", call -> {
            State.Order order = order(call);
            JsonObject info = item(order);
            double riding = order.status == 0 ? 0 : Math.min(RideEndpoints.fee(call.state, order, order.endTime), order.amount);
            info.addProperty("ridingAmount", money(riding));
            info.addProperty("moveAmount", money(order.amount - riding));
            info.addProperty("totalOrderAmount", money(order.amount));
            info.addProperty("needPayAmount", money(order.status == 1 ? order.amount : 0));
            info.addProperty("balancePayAmount", money(order.balancePaid));
            info.addProperty("couponAmount", "0");
            info.addProperty("bicycleCardAmount", "0");
            info.addProperty("deductAmount", "0");
            double helmet = helmetFee(call.state, order);
            info.addProperty("helmetAmount", money(helmet));
            info.addProperty("isHelmetUnGive", helmet > 0 ? "1" : "0");
            info.addProperty("settlementTime", order.endTime);
            JsonObject detail = new JsonObject();
            detail.add("orderInfo", info);
            detail.addProperty("isAllowComment", order.status == 2 && !call.state.comments.containsKey(order.orderSn) ? "1" : "0");
            detail.addProperty("hasComment", call.state.comments.containsKey(order.orderSn) ? "1" : "0");
            appealFlags(call.state, order, detail);
            detail.add("rechargeList", new JsonArray());
            return detail;
        });
        // A rental trip (ZCTripEntity): its packages (the first and each renewal), the fees and
        // what is left to pay; an open rental past its package's end is overdue and owes the hours
        // over at the hourly price. A cancelled rental (state 7) was charged nothing.
        server.on("xhy-user-gateway/trip/zuCheTripDetail", call -> {
            State.Order order = order(call);
            State.Bike bike = call.state.bikes.get(order.bicycleSn);
            long now = System.currentTimeMillis(), end = order.status == 0 ? now : order.endTime;
            double price = 0, move = order.status == 0 ? 0 : order.amount, overdue = overdueFee(bike, order, now);
            JsonArray combos = new JsonArray(), fees = new JsonArray();
            Map<String, List<Double>> byType = new LinkedHashMap<>();
            for (State.Order paid : order.combos) {
                JsonObject combo = new JsonObject();
                combo.addProperty("comboType", paid.comboType);
                combo.addProperty("comboNum", paid.comboNum);
                // The price of one hour, day or month of the package, in whole yuan as the app reads it.
                combo.addProperty("comboPrice", Math.round(paid.amount / paid.comboNum));
                combos.add(combo);
                if (!order.cancelled) {
                    byType.computeIfAbsent(new String[] {"", "时租", "日租", "月租"}[paid.comboType], k -> new ArrayList<>()).add(paid.amount);
                    price += paid.amount;
                }
            }
            // The screen shows one row of each kind: the packages of a kind are one fee, made of their prices.
            for (Map.Entry<String, List<Double>> kind : byType.entrySet()) {
                fees.add(fee(kind.getKey(), kind.getValue().stream().mapToDouble(Double::doubleValue).toArray()));
            }
            JsonObject trip = new JsonObject();
            trip.addProperty("orderState", order.cancelled ? 7 : order.status == 1 ? -4 : order.status == 2 ? 2 : overdue > 0 ? 6 : 0);
            trip.addProperty("orderSn", order.orderSn);
            trip.addProperty("bicycleSn", order.bicycleSn);
            trip.addProperty("comboSn", order.comboSn);
            trip.addProperty("comboType", order.comboType);
            trip.addProperty("comboEndTime", order.rentEndTime);
            trip.addProperty("orderStartTime", order.startTime);
            trip.addProperty("orderEndTime", end);
            trip.addProperty("orderTimeDiffer", (end - order.startTime) / 3600000 + "小时" + (end - order.startTime) / 60000 % 60 + "分钟");
            trip.addProperty("thisPayFee", order.status == 1 ? order.amount : overdue);
            trip.addProperty("countPay", price + (order.status == 2 ? move : 0));
            trip.addProperty("helmetFee", helmetFee(call.state, order));
            trip.add("comboList", combos);
            if (move > 0) fees.add(fee("调度费", move));
            if (overdue > 0) fees.add(fee("逾期费", overdue));
            trip.add("tripFeeList", fees);
            return trip;
        });
        // The route: the first and the last place of the bike, and every place between.
        server.on("xhy-user-gateway/bicycle/orderLocation", call -> {
            State.Order order = order(call);
            State.Bike bike = call.state.bikes.get(order.bicycleSn);
            List<double[]> route = new ArrayList<>(order.route);
            if (route.isEmpty()) route.add(new double[] {bike.lat, bike.lng});
            JsonObject trace = new JsonObject();
            trace.addProperty("bicycleSn", order.bicycleSn);
            trace.addProperty("startTime", order.startTime);
            trace.addProperty("endTime", order.endTime);
            trace.addProperty("startLat", route.get(0)[0]);
            trace.addProperty("startLng", route.get(0)[1]);
            trace.addProperty("endLat", route.get(route.size() - 1)[0]);
            trace.addProperty("endLng", route.get(route.size() - 1)[1]);
            JsonArray location = new JsonArray();
            for (double[] p : route) {
                JsonObject point = new JsonObject();
                point.addProperty("latitude", p[0]);
                point.addProperty("longitude", p[1]);
                location.add(point);
            }
            trace.add("location", location);
            return trace;
        });
        // A rating of a paid trip: a satisfaction level (0-2) and one or more tags, once.
        server.on("xhy-user-gateway/ride/comment", call -> {
            State.Order order = order(call);
            if (order.status != 2 || call.state.comments.containsKey(order.orderSn)) {
                throw new ApiError(NOT_RATABLE, "该订单不能评价");
            }
            int degree = (int) call.num("satisfactionDegree", -1);
            if (degree < 0 || degree > 2 || call.str("commentTag").isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, "请选择满意度和评价类型");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("satisfactionDegree", degree);
            comment.addProperty("commentTag", call.str("commentTag"));
            comment.addProperty("comment", call.str("comment"));
            call.state.comments.put(order.orderSn, comment);
            return null;
        });
        server.on("xhy-user-gateway/trip/appeal", call -> appeal(call, ""));
        // The packages of a rental that can be appealed: its package, on the first page.
        server.on("xhy-user-gateway/trip/zuCheComboAppealList", call -> {
            State.Order order = order(call);
            State.Bike bike = call.state.bikes.get(order.bicycleSn);
            JsonArray combos = new JsonArray();
            if (order.orderType == 1 && call.num("page", 1) <= 1) {
                JsonObject combo = new JsonObject();
                combo.addProperty("orderSn", order.orderSn);
                combo.addProperty("orderEndTime", order.endTime);
                combo.addProperty("comboSn", order.comboSn);
                combo.addProperty("comboEndTime", order.rentEndTime);
                combo.addProperty("comboType", order.comboType);
                combo.addProperty("comboNum", order.comboNum);
                combo.addProperty("comboPrice", (int) comboPrice(bike, order));
                combo.addProperty("isOverdue", overdueFee(bike, order, System.currentTimeMillis()) > 0 ? 1 : 0);
                combos.add(combo);
            }
            return combos;
        });
        // A package's time left can be appealed once the rental ended before the package did.
        server.on("xhy-user-gateway/trip/checkComboEndTime", call -> {
            checkCombo(call, order(call));
            return null;
        });
        server.on("xhy-user-gateway/trip/zuCheAppeal", call -> appeal(call, checkCombo(call, order(call))));
        server.on("xhy-user-gateway/trip/appealDetail", call -> {
            JsonObject appeal = call.state.appeals.get(call.need("appealId"));
            if (appeal == null || !call.state.orders.get(appeal.get("orderSn").getAsString()).userId.equals(call.user().userId)) {
                throw new ApiError(NO_APPEAL, "申诉不存在");
            }
            return appeal;
        });
        // The user's ride cards in force and their rides left; no bill takes a ride off a card, so they saved nothing yet.
        server.on("xhy-user-gateway/wallet/bicycleCardStatistic", call -> {
            int held = 0, remain = 0;
            for (JsonObject card : WalletEndpoints.wallet(call.state, call.user()).rideCards) {
                if (WalletEndpoints.inForce(card)) {
                    held = 1;
                    remain += card.get("leftTimes").getAsInt();
                }
            }
            JsonObject statistic = new JsonObject();
            statistic.addProperty("isBuyBicycleCard", held);
            statistic.addProperty("remainTimes", remain);
            statistic.addProperty("totalAmountStr", "0");
            return statistic;
        });
        // The items of the dictionaries the body names (dictCodeList), from the data file's dicts.
        server.on("xhy-operate-mgr/dict/queryByDictCode", call -> {
            JsonObject dicts = call.state.seed.getAsJsonObject("dicts"), found = new JsonObject();
            for (JsonElement code : call.body.getAsJsonArray("dictCodeList")) {
                if (dicts.has(code.getAsString())) found.add(code.getAsString(), dicts.get(code.getAsString()));
            }
            return found;
        });
    }

    /** The user's ended order that the body names. */
    static State.Order order(Call call) throws ApiError {
        State.User user = call.user();
        State.Order order = call.state.orders.get(call.need("orderSn"));
        if (order == null || !order.userId.equals(user.userId)) {
            throw new ApiError(MapEndpoints.NO_ORDER, "订单不存在");
        }
        return order;
    }

    /** The rental's package that the body names (comboSn), when its time left can be appealed. */
    static String checkCombo(Call call, State.Order order) throws ApiError {
        if (!order.comboSn.equals(call.str("comboSn"))) {
            throw new ApiError(NO_APPEAL, "套餐不存在");
        }
        if (order.status == 0 || order.endTime >= order.rentEndTime) {
            throw new ApiError(NOT_APPEALABLE, "套餐时长已用完，无剩余时长可申诉");
        }
        return order.comboSn;
    }

    /** The price of the rental's package, from its bike's rent levels. */
    static double comboPrice(State.Bike bike, State.Order order) {
        JsonObject level = UnlockEndpoints.rentLevel(bike, order.comboType, order.comboNum);
        return level == null ? 0 : level.get("amount").getAsDouble();
    }

    /** The hours an open rental is past its package, each at the price of an hour of the shortest hour package. */
    static double overdueFee(State.Bike bike, State.Order order, long now) {
        if (order.status != 0 || order.orderType != 1 || now <= order.rentEndTime || bike.rentConfig == null) return 0;
        JsonObject hours = bike.rentConfig.getAsJsonArray("hoursRentLevelDTO").get(0).getAsJsonObject();
        long over = (now - order.rentEndTime + 3599999) / 3600000;
        return RideEndpoints.cents(over * hours.get("amount").getAsDouble() / hours.get("timeLength").getAsInt());
    }

    /** The helmet fee of a trip whose bike's helmet was not given back. */
    static double helmetFee(State state, State.Order order) {
        State.Bike bike = state.bikes.get(order.bicycleSn);
        boolean unGiven = order.status != 0 && "1".equals(bike.isHelmetLock) && bike.helmetOpen && !order.helmetSettled;
        return unGiven ? RideEndpoints.number(state.region(bike.regionId), "helmetAmount") : 0;
    }

    /** A fee of the trip's list: its parts and their sum. */
    static JsonObject fee(String name, double... amounts) {
        JsonObject fee = new JsonObject();
        JsonArray parts = new JsonArray();
        double sum = 0;
        for (double amount : amounts) {
            parts.add(amount);
            sum += amount;
        }
        fee.addProperty("name", name);
        fee.addProperty("fee", RideEndpoints.cents(sum));
        fee.addProperty("count", amounts.length);
        fee.add("feeList", parts);
        return fee;
    }

    /** An appeal of the order's charge (of its package comboSn for a rental): types, text, photo. */
    static Object appeal(Call call, String comboSn) throws ApiError {
        State.Order order = order(call);
        if (order.status == 0 || expired(order) || appealState(call.state, order.orderSn) != null) {
            throw new ApiError(NOT_APPEALABLE, "该订单不能申诉");
        }
        if (call.str("appealType").isEmpty() || call.str("appealContent").isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择申诉类型并填写申诉内容");
        }
        JsonObject appeal = new JsonObject();
        String id = call.state.newSn("");
        appeal.addProperty("appealId", id);
        appeal.addProperty("orderSn", order.orderSn);
        appeal.addProperty("comboSn", comboSn);
        appeal.addProperty("bicycleSn", order.bicycleSn);
        appeal.addProperty("appealType", call.str("appealType"));
        appeal.addProperty("appealContent", call.str("appealContent"));
        appeal.addProperty("appealImage", call.str("appealImage"));
        appeal.addProperty("appealState", 0);
        appeal.addProperty("appealTimeStr", time(System.currentTimeMillis()));
        appeal.addProperty("appealAuditTimeStr", "");
        appeal.addProperty("appealAuditContent", "");
        call.state.appeals.put(id, appeal);
        return null;
    }

    /** The state of the order's appeal: "0" waiting, "1" passed, "2" refused; null when none. */
    static String appealState(State state, String orderSn) {
        for (JsonObject appeal : state.appeals.values()) {
            if (appeal.get("orderSn").getAsString().equals(orderSn)) return appeal.get("appealState").getAsString();
        }
        return null;
    }

    /** Adds isExistPassAppeal (an appeal passed) and appeal ("1" one waits, "-1" too late to appeal, else "0"). */
    static void appealFlags(State state, State.Order order, JsonObject trip) {
        String appealState = appealState(state, order.orderSn);
        trip.addProperty("isExistPassAppeal", "1".equals(appealState) ? "1" : "0");
        trip.addProperty("appeal", "0".equals(appealState) ? "1" : expired(order) ? "-1" : "0");
    }

    static boolean expired(State.Order order) {
        return order.status != 0 && System.currentTimeMillis() - order.endTime > APPEAL_DAYS * 24 * 3600 * 1000;
    }

    /** The order as a trip of the list (TripEntity.ItemsBean; also the base of the detail's orderInfo). */
    static JsonObject item(State.Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderSn", order.orderSn);
        item.addProperty("orderType", order.orderType);
        item.addProperty("bicycleSn", order.bicycleSn);
        item.addProperty("orderState", order.status == 0 ? 0 : order.status == 1 ? -4 : 2);
        item.addProperty("orderAmount", money(order.amount));
        item.addProperty("payAmount", money(order.amount));
        item.addProperty("noPayTotal", money(order.status == 1 ? order.amount : 0));
        item.addProperty("refundState", "0");
        item.addProperty("startTime", order.startTime);
        item.addProperty("endTime", order.endTime);
        item.addProperty("startTimeStr", time(order.startTime));
        item.addProperty("endTimeStr", time(order.endTime));
        item.addProperty("durationTime", order.status == 0 ? 0 : (order.endTime - order.startTime) / 1000);
        return item;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    /** An amount as the app reads it: "0" for none (the screens hide a fee row of exactly "0"), else as "3.5". */
    static String money(double amount) {
        return java.math.BigDecimal.valueOf(RideEndpoints.cents(amount)).stripTrailingZeros().toPlainString();
    }
}
