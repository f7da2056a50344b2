package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Back-end stand-in (see BackendServer): the server's state, in memory, seeded from the plain data
 * file seed.json beside this class (the setting backend.seed names another). Users, sessions,
 * bikes and orders change as endpoints work; the catalogue (regions, parks, billing rules, ride
 * cards, coupons, questions, adverts, articles, version) is read from the file as it stands, in
 * the shapes of the app's entities.
 */
public class State {

    public static final String SEED_FILE = "stubs/standin/backend/seed.json";

    /** The whole data file; endpoints read the catalogue from it, e.g. seed.getAsJsonArray("coupons"). */
    public final JsonObject seed;
    /** Regions and parks in the shapes of RegionEntity and ParkEntity; bounds are "[[lng,lat],...]". */
    public final List<JsonObject> regions = new ArrayList<>();
    public final List<JsonObject> parks = new ArrayList<>();
    /** By bicycleSn. */
    public final Map<String, Bike> bikes = new LinkedHashMap<>();
    /** By userId. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** By sessionId. */
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** By orderSn. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Each user's reserved bike, by userId. */
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** Rental packages waiting for their payment, by comboSn: a new rental (orderSn "") or a renewal of orderSn. */
    public final Map<String, Order> pendingCombos = new LinkedHashMap<>();
    /** Face checks started, by their order number: the user's id. */
    public final Map<String, String> faceChecks = new LinkedHashMap<>();
    /** By rechargeSn: the payment orders made for WeChat or Alipay. */
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Battery-swap and move-the-bike reservations, by id (ReserveEndpoints). */
    public final Map<String, Reservation> reservations = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile number. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** What users report (ServiceEndpoints): each request body with the reporter's userId and time. */
    public final List<JsonObject> faults = new ArrayList<>();
    public final List<JsonObject> illegalParkings = new ArrayList<>();
    public final List<JsonObject> parkSuggestions = new ArrayList<>();
    public final List<JsonObject> helmetFaults = new ArrayList<>();
    /** The number that a one-tap login token stands for. */
    public String oneTapMobile;
    /** Ratings of ended rides by orderSn: satisfactionDegree, commentTag, comment. */
    public final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** Appeals of a charge by appealId, in the shape of AppealDetailEntity plus what was sent. */
    public final Map<String, JsonObject> appeals = new LinkedHashMap<>();
    /** By userId: the wallet besides balance and deposit (WalletEndpoints.wallet makes it). */
    public final Map<String, Wallet> wallets = new LinkedHashMap<>();

    private final Random random = new Random();
    private long serial;

    public static class User {
        public String userId;
        public String userSn;
        public String mobile;
        public String nickName;
        public String realName = "";
        public String identity = "";
        public String avatar = "";
        public String inviteCode;
        public String jgRegistrationId = "";
        /** "1" once the real name is verified. */
        public String verifyState = "0";
        /** "1" once the deposit is paid. */
        public String depositState = "0";
        public String isDepositCard = "0";
        public double deposit;
        public double balance;
        /** Reservations made today. */
        public int usedBookTimes;
        /** Set once the user has listed the messages. */
        public boolean messagesSeen;
        /** Set once the code sent to the current number is checked, for a phone change. */
        public boolean mobileChecked;
        /** The helmet deposit (头盔诚信金) the user holds. */
        public double helmetAmount;
    }

    /** What the wallet screens show of a user besides the balance and deposit (WalletEndpoints). */
    public static class Wallet {
        /** The part of the balance given on top of top-ups; it is not refunded. */
        public double presentAmount;
        /** Ride cards bought, in the shape of CyclingEntity.ItemsBean (leftTimes, failureTime). */
        public final List<JsonObject> rideCards = new ArrayList<>();
        /** Coupons given, in the shape of CouponEntity.ItemsBean; used "1" once spent. */
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Credit points log, oldest first, in the shape of IntegralEntity.ItemsBean. */
        public final List<JsonObject> points = new ArrayList<>();
        /** Money movements, oldest first, in the shape of WalletListEntity.ItemsBean. */
        public final List<JsonObject> movements = new ArrayList<>();
        /** The deposit card bought, in the shape of the data file's depositCards, and when it ends. */
        public JsonObject depositCard;
        public long depositCardUntil;
        /** Deposit refunds applied for: reasons (refundType), remark, bank details. */
        public final List<JsonObject> refunds = new ArrayList<>();
    }

    public static class Session {
        public String sessionId;
        public String secretKey;
        public String userId;
    }

    /** A bike, in the field names of CarEntity. */
    public static class Bike {
        public String bicycleSn;
        public String lockSn;
        public String regionId;
        public double lat;
        public double lng;
        public int battery;
        public String mileage;
        public String bicycleOperateModel = "1";
        /** The rental packages of a bike that can be rented, in the shape of CarEntity.RentConfig; else null. */
        public JsonObject rentConfig;
        /** The URL of its picture, "" for none. */
        public String bicycleImg = "";
        /** 0 free, 1 booked, 2 in a ride. */
        public int status;
        /** The lock's make, as BookEntity's lockBrand: 1 TBIT, 2 XiaoAn; belKey is its Bluetooth key (hex for XiaoAn). */
        public int lockBrand = 2;
        public String belKey = "1A2B";
        /** "1" when the bike has a helmet lock; helmetOpen while its helmet is out. */
        public String isHelmetLock = "0";
        public boolean helmetOpen;
        /** A lock the server can't reach: its commands answer 2031 and the app sends them over Bluetooth. */
        public boolean lockOffline;
        /** The lock's state as the server knows it. */
        public boolean locked = true;
    }

    /** A reserved bike, held until endTime (ms). */
    public static class Booking {
        public String bookingSn;
        public String bicycleSn;
        public long endTime;
    }

    public static class Order {
        public String orderSn;
        public String userId;
        public String bicycleSn;
        public long startTime;
        /** Where the bike was during the ride, [lat, lng] in order: the first is the start. */
        public List<double[]> route = new ArrayList<>();
        public long endTime;
        /** 0 riding, 1 ended and unpaid, 2 paid. */
        public int status;
        public double amount;
        /** 0 pay per ride, 1 rental on a package (comboType 1 hours, 2 days, 3 months; comboNum of them). */
        public int orderType;
        public String comboSn = "";
        public int comboType;
        public int comboNum;
        /** When a rental's package runs out. */
        public long rentEndTime;
        /** A rental while started (rent/startRent, until rent/lockRent); started once it ever was. */
        public boolean running, started;
        /** A rental cancelled before it was started: its packages went back to the balance. */
        public boolean cancelled;
        /** The packages a rental paid for, the first and each renewal (comboSn, comboType, comboNum, amount). */
        public final List<Order> combos = new ArrayList<>();
        /** A new order on a lock the server can't reach: it waits ("-2") until the app opens it over Bluetooth. */
        public boolean unlocking;
        /** Temporarily parked (state "4"); the fee runs on. */
        public boolean parked;
        /** Times the ten-minute power was restored outside the service area. */
        public int powerUses;
        /** The unreturned helmet was paid for, from the helmet deposit or bought. */
        public boolean helmetSettled;
        /** What the balance paid of the order's charge when it ended. */
        public double balancePaid;
        /** A rental's deposit (its bike's rentDeposit), held until it is refunded. */
        public double rentDeposit;
        /** The return fee of the rented bike, left outside the parks, is paid for a swap (rent/bind). */
        public boolean swapFeePaid;

        /** Adds the bike's place to the route when it has moved. */
        public void track(double lat, double lng) {
            double[] last = route.isEmpty() ? null : route.get(route.size() - 1);
            if (last == null || last[0] != lat || last[1] != lng) route.add(new double[] {lat, lng});
        }
    }

    /** A payment order: what it pays (the endpoint and its body), and whether it was paid. */
    public static class Payment {
        public String rechargeSn;
        public String userId;
        public String path;
        public JsonObject body;
        public double amount;
        public boolean paid;
    }

    /** A battery swap (batteryOrShift 0) or a move of the bike to a park (1) during a rental. */
    public static class Reservation {
        public String id;
        public int batteryOrShift;
        /** Battery swaps: 1 ordinary, 2 urgent. */
        public int reserveType;
        public String userId;
        public String orderSn;
        public String comboSn;
        public String bicycleSn;
        public String address;
        public long createTime;
        /** The time chosen for an ordinary swap. */
        public long reserveBicycleTime;
        /** The urgent or move fee, taken once paid. */
        public double fee;
        public boolean paid;
        public long cancelTime;
    }

    public State(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        for (JsonElement e : array("regions")) regions.add(e.getAsJsonObject());
        for (JsonElement e : array("parks")) parks.add(e.getAsJsonObject());
        List<Bike> seeded = gson.fromJson(array("bikes"), new TypeToken<List<Bike>>() {}.getType());
        for (Bike bike : seeded) bikes.put(bike.bicycleSn, bike);
        List<User> people = gson.fromJson(array("users"), new TypeToken<List<User>>() {}.getType());
        for (User user : people) users.put(user.userId, user);
        oneTapMobile = System.getProperty("backend.oneTapMobile", seed.get("oneTapMobile").getAsString());
    }

    /** Reads the data file named by the setting backend.seed, else SEED_FILE. */
    public static State load() throws IOException {
        try (Reader in = new InputStreamReader(
                Files.newInputStream(Paths.get(System.getProperty("backend.seed", SEED_FILE))), StandardCharsets.UTF_8)) {
            return new State(new Gson().fromJson(in, JsonObject.class));
        }
    }

    /** A catalogue list of the data file, empty when the file has none. */
    public JsonArray array(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    /** A new serial number such as "U1000003": a prefix, then digits. */
    public String newSn(String prefix) {
        return prefix + (1000000 + ++serial);
    }

    public String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    /** Registers the number on first login. */
    public User userFor(String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            user = new User();
            user.userId = newSn("");
            user.userSn = newSn("U");
            user.mobile = mobile;
            user.nickName = "用户" + mobile.substring(mobile.length() - 4);
            user.inviteCode = newSn("I");
            users.put(user.userId, user);
        }
        return user;
    }

    public Session newSession(User user) {
        Session session = new Session();
        session.sessionId = UUID.randomUUID().toString().replace("-", "");
        session.secretKey = UUID.randomUUID().toString().replace("-", "");
        session.userId = user.userId;
        sessions.put(session.sessionId, session);
        return session;
    }

    public User userOfSession(String sessionId) {
        Session session = sessions.get(sessionId);
        return session == null ? null : users.get(session.userId);
    }

    /** The user's ride in progress, or null. */
    public Order openOrder(User user) {
        for (Order order : orders.values()) {
            if (order.userId.equals(user.userId) && order.status == 0) return order;
        }
        return null;
    }

    /** The regions whose bounds hold the point. */
    public List<JsonObject> regionsAt(double lat, double lng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject region : regions) {
            if (inside(region.get("bounds").getAsString(), lat, lng)) found.add(region);
        }
        return found;
    }

    public JsonObject region(String regionId) {
        for (JsonObject region : regions) {
            if (region.get("regionId").getAsString().equals(regionId)) return region;
        }
        return null;
    }

    /** Whether a polygon given as "[[lng,lat],...]" holds the point (even-odd rule). */
    public static boolean inside(String bounds, double lat, double lng) {
        double[][] p = new Gson().fromJson(bounds, double[][].class);
        boolean in = false;
        for (int i = 0, j = p.length - 1; i < p.length; j = i++) {
            if ((p[i][1] > lat) != (p[j][1] > lat)
                    && lng < (p[j][0] - p[i][0]) * (lat - p[i][1]) / (p[j][1] - p[i][1]) + p[i][0]) {
                in = !in;
            }
        }
        return in;
    }

    /** Distance in metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
