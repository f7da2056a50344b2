package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
            int page = (int) Math.max(1, call.num("page", 1)), size = (int) Math.max(1, call.num("pageSize", 10));
            JsonArray items = new JsonArray();
            for (State.Order order : ended.subList(Math.min((page - 1) * size, ended.size()), Math.min(page * size, ended.size()))) {
                items.add(item(order));
            }
            JsonObject trips = new JsonObject();
            trips.addProperty("page", String.valueOf(page));
            trips.addProperty("totalItemsCount", String.valueOf(ended.size()));
            trips.addProperty("totalPages", String.valueOf((ended.size() + size - 1) / size));
            trips.add("items", items);
            return trips;
        });
        server.on("xhy-user-gateway/trip/tripDetail", call -> {
            State.Order order = order(call);
            JsonObject info = item(order);
            info.addProperty("ridingAmount", money(order.amount));
            info.addProperty("moveAmount", "0");
            info.addProperty("totalOrderAmount", money(order.amount));
            info.addProperty("needPayAmount", money(order.status == 1 ? order.amount : 0));
            info.addProperty("balancePayAmount", "0");
            info.addProperty("couponAmount", "0");
            info.addProperty("bicycleCardAmount", "0");
            info.addProperty("deductAmount", "0");
            info.addProperty("helmetAmount", "0");
            info.addProperty("isHelmetUnGive", "0");
            info.addProperty("settlementTime", order.endTime);
            JsonObject detail = new JsonObject();
            detail.add("orderInfo", info);
            detail.addProperty("isAllowComment", order.status == 2 && !call.state.comments.containsKey(order.orderSn) ? "1" : "0");
            detail.addProperty("hasComment", call.state.comments.containsKey(order.orderSn) ? "1" : "0");
            String appealState = appealState(call.state, order.orderSn);
            detail.addProperty("isExistPassAppeal", "1".equals(appealState) ? "1" : "0");
            detail.addProperty("appeal", "0".equals(appealState) ? "1" : expired(order) ? "-1" : "0");
            detail.add("rechargeList", new JsonArray());
            return detail;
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
        server.on("xhy-user-gateway/trip/appealDetail", call -> {
            JsonObject appeal = call.state.appeals.get(call.need("appealId"));
            if (appeal == null || !call.state.orders.get(appeal.get("orderSn").getAsString()).userId.equals(call.user().userId)) {
                throw new ApiError(NO_APPEAL, "申诉不存在");
            }
            return appeal;
        });
        // What the user's ride cards saved: none are kept, so no card was bought.
        server.on("xhy-user-gateway/wallet/bicycleCardStatistic", call -> {
            call.user();
            JsonObject statistic = new JsonObject();
            statistic.addProperty("isBuyBicycleCard", 0);
            statistic.addProperty("remainTimes", 0);
            statistic.addProperty("totalAmountStr", "0.00");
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

    static boolean expired(State.Order order) {
        return order.status != 0 && System.currentTimeMillis() - order.endTime > APPEAL_DAYS * 24 * 3600 * 1000;
    }

    /** The order as a trip of the list (TripEntity.ItemsBean; also the base of the detail's orderInfo). */
    static JsonObject item(State.Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderSn", order.orderSn);
        item.addProperty("orderType", 0);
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

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
