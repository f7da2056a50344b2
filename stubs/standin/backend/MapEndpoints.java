package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Back-end stand-in (see BackendServer): the endpoints of the map screen: bikes and parks in the
 * visible box, a bike by number, the nearest bike, the current order or reservation, reserving
 * and cancelling a bike (RideEndpoints rings it), adverts, articles, the region's skin, version. A
 * reservation holds the bike for the region's reserveTime minutes; each user has the data file's
 * bookTimes a day.
 */
public class MapEndpoints {

    public static final int NO_ORDER = 5002;
    public static final int NO_BIKE = 2001;
    public static final int BIKE_TAKEN = 2002;
    public static final int NO_BOOK_TIMES = 2003;
    public static final int HAS_ORDER = 2004;
    public static final int NO_BOOKING = 2005;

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
            return car(call, UnlockEndpoints.bike(call));
        });
        // The nearest free bike to (latitude, longitude).
        server.on("xhy-user-gateway/ride/latestBicycle", call -> {
            State.Bike nearest = null;
            double lat = call.num("latitude", 0), lng = call.num("longitude", 0), best = Double.MAX_VALUE;
            for (State.Bike bike : call.state.bikes.values()) {
                double d = State.distance(lat, lng, bike.lat, bike.lng);
                if (bike.status == 0 && d < best) {
                    best = d;
                    nearest = bike;
                }
            }
            if (nearest == null) throw new ApiError(NO_BIKE, "附近没有可用车辆");
            return car(call, nearest);
        });
        server.on("xhy-user-gateway/appointment/getBookTimes", call -> {
            State.User user = call.user();
            int times = call.state.seed.get("bookTimes").getAsInt();
            JsonObject result = new JsonObject();
            result.addProperty("bookTimes", times);
            result.addProperty("usedBookTimes", user.usedBookTimes);
            result.addProperty("leftBookTimes", Math.max(0, times - user.usedBookTimes));
            return result;
        });
        server.on("xhy-user-gateway/appointment/book", call -> {
            State.User user = call.user();
            State.Bike bike = UnlockEndpoints.bike(call);
            if (booking(call, user) != null || call.state.openOrder(user) != null) throw new ApiError(HAS_ORDER, "您有进行中的订单或预约");
            if (bike.status != 0) throw new ApiError(BIKE_TAKEN, "车辆已被预约或正在使用");
            if (user.usedBookTimes >= call.state.seed.get("bookTimes").getAsInt()) throw new ApiError(NO_BOOK_TIMES, "今日预约次数已用完");
            State.Booking booking = new State.Booking();
            booking.bookingSn = call.state.newSn("B");
            booking.bicycleSn = bike.bicycleSn;
            JsonObject region = call.state.region(bike.regionId);
            booking.endTime = System.currentTimeMillis() + 60000L * (region == null ? 10 : region.get("reserveTime").getAsInt());
            call.state.bookings.put(user.userId, booking);
            bike.status = 1;
            user.usedBookTimes++;
            return null;
        });
        server.on("xhy-user-gateway/appointment/cancel", call -> {
            State.User user = call.user();
            State.Booking booking = booking(call, user);
            if (booking == null || !booking.bicycleSn.equals(call.str("bicycleSn"))) throw new ApiError(NO_BOOKING, "没有预约中的车辆");
            call.state.bookings.remove(user.userId);
            call.state.bikes.get(booking.bicycleSn).status = 0;
            return null;
        });
        // The user's reservation ("0"), ride in progress ("1") or unpaid ride ("-4"), in the shape of BookEntity.
        server.on("xhy-user-gateway/ride/bicycleinfo", call -> {
            State.User user = call.user();
            State.Booking booking = booking(call, user);
            if (booking != null) {
                JsonObject book = car(call, call.state.bikes.get(booking.bicycleSn));
                book.addProperty("orderSn", booking.bookingSn);
                book.addProperty("orderState", "0");
                book.addProperty("yEndTime", booking.endTime);
                book.addProperty("nowTime", System.currentTimeMillis());
                return book;
            }
            for (State.Order order : call.state.orders.values()) {
                if (order.userId.equals(user.userId) && order.status < 2) {
                    JsonObject book = car(call, call.state.bikes.get(order.bicycleSn));
                    book.addProperty("orderSn", order.orderSn);
                    book.addProperty("startTime", order.startTime);
                    book.addProperty("nowTime", System.currentTimeMillis());
                    RideEndpoints.ride(call, order, book);
                    return book;
                }
            }
            throw new ApiError(NO_ORDER, "当前没有进行中的订单");
        });
        server.on("xhy-operate-mgr/advertisement/getAdvertisementByAdvType", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement adv : call.state.array("adverts")) {
                JsonObject a = adv.getAsJsonObject().deepCopy();
                a.addProperty("image1x", BackendServer.picture(call, a.get("image1x").getAsString()));
                if (a.get("regionId").getAsString().equals(call.str("regionId"))
                        && a.get("locationType").getAsString().equals(call.str("locationType"))) found.add(a);
            }
            return found;
        });
        server.on("xhy-operate-mgr/article/getArticle", call -> call.state.seed.get("articles"));
        server.on("xhy-system-mgr/version/getLastVersion", call -> call.state.seed.get("version"));
        // No region has its own skin: the app keeps its own icons.
        server.on("xhy-system-mgr/app/skin/query/region", call -> null);
    }

    /** The user's reservation, or null; one past its time is ended and its bike freed. */
    static State.Booking booking(Call call, State.User user) {
        State.Booking booking = call.state.bookings.get(user.userId);
        if (booking != null && booking.endTime <= System.currentTimeMillis()) {
            call.state.bookings.remove(user.userId);
            call.state.bikes.get(booking.bicycleSn).status = 0;
            return null;
        }
        return booking;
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
