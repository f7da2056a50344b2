package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Back-end stand-in (see BackendServer): the customer-service endpoints: frequent questions, the
 * user's last trip, the region's billing rules, and what users report (faults, illegal parking,
 * suggested parks, helmet photos), which State keeps.
 */
public class ServiceEndpoints {

    public static void register(BackendServer server) {
        server.on("xhy-operate-mgr/customerServiceDocument/questionList", call -> call.state.array("questions"));
        // The user's latest trip in the shape of TripDetailEntity.OrderInfoBean (a trip of the list,
        // with what is left to pay, its package and its appeal's state, as the trip's detail has them), or none.
        server.on("xhy-user-gateway/trip/getUserLastOrder", call -> {
            State.User user = call.user();
            State.Order last = null;
            for (State.Order order : call.state.orders.values()) {
                if (order.userId.equals(user.userId) && (last == null || order.startTime >= last.startTime)) last = order;
            }
            if (last == null) return null;
            JsonObject info = TripEndpoints.item(last);
            info.addProperty("needPayAmount", TripEndpoints.money(last.status == 1 ? last.amount : 0));
            info.addProperty("comboType", last.comboType);
            info.addProperty("comboNum", last.comboNum);
            TripEndpoints.appealFlags(call.state, last, info);
            return info;
        });
        // The per-minute and rental rules of the request's region (header regionId, else the position's).
        server.on("xhy-user-gateway/system/getChargeDescription", call -> {
            JsonObject region = call.state.region(call.header("regionId"));
            List<JsonObject> here = call.state.regionsAt(call.headerNum("lat", 0), call.headerNum("lng", 0));
            if (region == null && !here.isEmpty()) region = here.get(0);
            if (region == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "当前位置未开通服务");
            }
            JsonObject rules = new JsonObject();
            for (String key : new String[]{"minAmount", "firstStepTime", "sectionAmount", "sectionUnit", "maxAmount"}) {
                rules.add(key, region.get(key));
            }
            rules.add("exceedRegion", region.get("exceedRegionAmount"));
            rules.add("illegalPark", region.get("illegalParkAmount"));
            // Rent is on where the region has bikes to rent; each price is the lowest level of its bikes.
            JsonObject rent = new JsonObject();
            String[][] prices = {{"hourRentalPrice", "hoursRentLevelDTO"}, {"dayRentalPrice", "dayRentLevelDTO"}, {"monthRentalPrice", "monthRentLevelDTO"}};
            for (State.Bike bike : call.state.bikes.values()) {
                if (!bike.regionId.equals(region.get("regionId").getAsString()) || bike.rentConfig == null) continue;
                for (String[] price : prices) {
                    for (JsonElement level : bike.rentConfig.getAsJsonArray(price[1])) {
                        double amount = level.getAsJsonObject().get("amount").getAsDouble();
                        if (!rent.has(price[0]) || amount < rent.get(price[0]).getAsDouble()) rent.addProperty(price[0], RideEndpoints.money(amount));
                    }
                }
                rent.add("rentDeposit", bike.rentConfig.get("rentDeposit"));
                rent.add("rentDepositModel", bike.rentConfig.get("rentDepositModel"));
            }
            rules.addProperty("isEnableRent", rent.size() > 0 ? 1 : 0);
            if (rent.size() > 0) rules.add("rentChargeDescriptionDTO", rent);
            return rules;
        });
        server.on("xhy-maintain-core/app/fault/queryAppFaultDicAll", call -> call.state.seed.get("faultDic"));
        server.on("xhy-maintain-core/app/fault/addAppFault", call -> {
            call.need("faultType");
            call.need("faultImage");
            call.need("bicycleSn");
            UnlockEndpoints.bike(call);
            return report(call, call.state.faults);
        });
        server.on("xhy-maintain-core/illegalPark/getIllegalPark", call -> call.state.array("illegalParkTypes"));
        server.on("xhy-maintain-core/illegalPark/addUserIllegalParking", call -> {
            call.need("parkType");
            call.need("fileImage");
            return report(call, call.state.illegalParkings);
        });
        server.on("xhy-operate-mgr/userSubscribePark/insert", call -> {
            if (call.num("lat", 0) == 0 || call.num("lng", 0) == 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "请在地图上选择停车点位置");
            }
            return report(call, call.state.parkSuggestions);
        });
        server.on("xhy-user-gateway/ride/addHelmetFault", call -> {
            call.need("faultImage");
            return report(call, call.state.helmetFaults);
        });
    }

    /** Keeps the request with its reporter's userId and time. */
    private static Object report(Call call, List<JsonObject> reports) throws ApiError {
        JsonObject report = call.body.deepCopy();
        report.addProperty("userId", call.user().userId);
        report.addProperty("time", System.currentTimeMillis());
        reports.add(report);
        return null;
    }
}
