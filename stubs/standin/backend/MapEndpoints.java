package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Back-end stand-in (see BackendServer): the read-only endpoints of the map screen: bikes and
 * parks in the visible box, a bike by number, the current order, adverts, articles, version.
 */
public class MapEndpoints {

    public static final int NO_ORDER = 5002;
    public static final int NO_BIKE = 2001;

    public static void register(BackendServer server) {
        // Free bikes in the box (topLeft, lowerRight), with their distance from (latitude, longitude).
        // A bicycleOperateModel of 1 or 2 (ride or rent) keeps the bikes of that model or of both (3).
        server.on("xhy-user-gateway/ride/nearbicycle", call -> {
            String model = String.valueOf((int) call.num("bicycleOperateModel", 0));
            List<JsonObject> found = new ArrayList<>();
            for (State.Bike bike : call.state.bikes.values()) {
                boolean ofModel = model.equals("0") || bike.bicycleOperateModel.equals(model) || bike.bicycleOperateModel.equals("3");
                if (bike.status == 0 && ofModel && inBox(call, bike.lat, bike.lng)) found.add(car(call, bike));
            }
            return found;
        });
        server.on("xhy-user-gateway/ride/nearsite", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject park : call.state.parks) {
                if (inBox(call, park.get("latitude").getAsDouble(), park.get("longitude").getAsDouble())) found.add(park);
            }
            return found;
        });
        server.on("xhy-user-gateway/ride/scann", call -> {
            call.user();
            State.Bike bike = call.state.bikes.get(call.str("bicycleSn"));
            if (bike == null) {
                throw new ApiError(NO_BIKE, "车辆不存在，请核对车辆编号");
            }
            return car(call, bike);
        });
        // The user's ride in progress ("1") or unpaid ("-4"), in the shape of BookEntity.
        server.on("xhy-user-gateway/ride/bicycleinfo", call -> {
            State.User user = call.user();
            for (State.Order order : call.state.orders.values()) {
                if (order.userId.equals(user.userId) && order.status < 2) {
                    JsonObject book = car(call, call.state.bikes.get(order.bicycleSn));
                    book.addProperty("orderSn", order.orderSn);
                    book.addProperty("orderState", order.status == 0 ? "1" : "-4");
                    book.addProperty("startTime", order.startTime);
                    book.addProperty("nowTime", System.currentTimeMillis());
                    book.addProperty("amount", order.amount);
                    RideEndpoints.ride(call, order, book);
                    return book;
                }
            }
            throw new ApiError(NO_ORDER, "当前没有进行中的订单");
        });
        server.on("xhy-operate-mgr/advertisement/getAdvertisementByAdvType", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement adv : call.state.array("adverts")) {
                JsonObject a = adv.getAsJsonObject();
                if (a.get("regionId").getAsString().equals(call.str("regionId"))
                        && a.get("locationType").getAsString().equals(call.str("locationType"))) found.add(a);
            }
            return found;
        });
        server.on("xhy-operate-mgr/article/getArticle", call -> call.state.seed.get("articles"));
        server.on("xhy-system-mgr/version/getLastVersion", call -> call.state.seed.get("version"));
    }

    private static boolean inBox(Call call, double lat, double lng) {
        double top = call.num("topLeftLat", 90), left = call.num("topLeftLng", -180);
        double bottom = call.num("lowerRightLat", -90), right = call.num("lowerRightLng", 180);
        return lat <= top && lat >= bottom && lng >= left && lng <= right;
    }

    /** The bike in the shape of CarEntity, with its distance in metres from the body's position. */
    private static JsonObject car(Call call, State.Bike bike) {
        JsonObject car = BackendServer.GSON.toJsonTree(bike).getAsJsonObject();
        double lat = call.num("latitude", call.headerNum("lat", bike.lat));
        double lng = call.num("longitude", call.headerNum("lng", bike.lng));
        car.addProperty("distance", String.valueOf(Math.round(State.distance(lat, lng, bike.lat, bike.lng))));
        return car;
    }
}
