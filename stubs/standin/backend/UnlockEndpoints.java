package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * Back-end stand-in (see BackendServer): unlocking a bike, pay per ride or rented on a package.
 * Before a bike opens, the user must have a verified real name (2), no ride in progress (5003)
 * nor unpaid (5006), the region's deposit (6007, or 6004 for the difference after a change of
 * region), the region's helmet deposit on a bike with a helmet lock (6009) and, to ride per
 * minute, the region's start price in balance (6001). A package is paid from the balance; what
 * the balance can't cover waits, under its comboSn, for the cashier. A bike whose rent config has
 * rentDepositModel 1 also takes its rentDeposit on a new rental, held by the rental until the user
 * asks for it back once the rental is paid (wallet/applyDeposit, from the rental's trace).
 */
public class UnlockEndpoints {

    public static final int NOT_VERIFIED = 2;
    public static final int RIDING = 5003;
    public static final int UNPAID = 5006;
    public static final int LOW_BALANCE = 6001;
    public static final int REGION_DEPOSIT = 6004;
    public static final int NO_DEPOSIT = 6007;
    public static final int HELMET_DEPOSIT = 6009;
    public static final int NO_PACKAGE = 2003;

    public static void register(BackendServer server) {
        // Whether the region asks for a face check before a ride; if it does, the check's order.
        server.on("xhy-user-gateway/faceAuth/startFaceAuth", call -> {
            State.User user = call.user();
            State.Bike bike = bike(call);
            check(call, user, bike, true);
            JsonObject region = call.state.region(bike.regionId);
            JsonObject face = new JsonObject();
            boolean need = region != null && region.has("ridingNeedSmartVerify") && region.get("ridingNeedSmartVerify").getAsInt() == 1;
            face.addProperty("needVerify", need ? 1 : 0);
            if (need) {
                String orderNo = call.state.newSn("F");
                call.state.faceChecks.put(orderNo, user.userId);
                face.addProperty("orderNo", orderNo);
                face.addProperty("faceId", call.state.newSn("FACE"));
                face.addProperty("sign", call.state.newCode());
                face.addProperty("nonce", call.state.newCode());
                face.addProperty("userCode", user.userId);
                face.addProperty("appId", "face");
                face.addProperty("licence", "");
            }
            return face;
        });
        // The outcome of a face check this user started; the check ends.
        server.on("xhy-user-gateway/faceAuth/endFaceAuth", call -> {
            State.User user = call.user();
            if (!user.userId.equals(call.state.faceChecks.remove(call.str("bizToken")))) {
                throw new ApiError(ApiError.BAD_REQUEST, "人脸识别已失效");
            }
            return null;
        });
        server.on("xhy-user-gateway/smartVerify/endSmartVerify", call -> {
            call.user();
            call.need("certifyId");
            return null;
        });
        // The deposit of the region the app is in (header regionId).
        server.on("xhy-user-gateway/system/getDepositCharge", call -> {
            JsonObject region = call.state.region(call.header("regionId"));
            JsonObject result = new JsonObject();
            result.addProperty("depositValue", region == null ? "0" : region.get("depositValue").getAsString());
            result.addProperty("depositDesc", region == null ? "" : region.get("depositDesc").getAsString());
            return result;
        });
        // Opens a ride per minute on the bike: the order, in the shape of BookEntity.
        server.on("xhy-user-gateway/ride/book", call -> {
            State.User user = call.user();
            State.Bike bike = bike(call);
            check(call, user, bike, true);
            State.Order order = open(call.state, user, bike);
            JsonObject book = BackendServer.GSON.toJsonTree(bike).getAsJsonObject();
            book.addProperty("orderSn", order.orderSn);
            book.addProperty("orderState", order.unlocking ? "-2" : "1");
            book.addProperty("startTime", order.startTime);
            return book;
        });
        // The bill of an amount, with the bike's rent deposit when it is a new rental: what the
        // balance pays and what is left to pay (ZCPayDetailEntity).
        server.on("xhy-user-gateway/rent/getRentPayInfo", call -> {
            State.User user = call.user();
            State.Bike bike = call.state.bikes.get(call.str("bicycleSn"));
            BigDecimal deposit = bike == null || call.state.openOrder(user) != null ? BigDecimal.ZERO : rentDeposit(bike);
            return bill(user, new BigDecimal(call.need("amount")).add(deposit), "");
        });
        // Rents the bike on a package (comboType, comboNum): the balance pays, else the rest waits.
        server.on("xhy-user-gateway/rent/rentBook", call -> {
            State.User user = call.user();
            State.Bike bike = bike(call);
            check(call, user, bike, false);
            State.Order rental = new State.Order();
            rental.orderSn = "";
            rental.userId = user.userId;
            rental.bicycleSn = bike.bicycleSn;
            return rent(call, user, bike, rental);
        });
        // Renews the user's rental orderSn on a package.
        server.on("xhy-user-gateway/rent/relet", call -> {
            State.User user = call.user();
            State.Order order = call.state.orders.get(call.str("orderSn"));
            if (order == null || !order.userId.equals(user.userId) || order.orderType != 1 || order.status != 0) {
                throw new ApiError(MapEndpoints.NO_ORDER, "没有可续租的订单");
            }
            State.Order renewal = new State.Order();
            renewal.orderSn = order.orderSn;
            renewal.userId = user.userId;
            renewal.bicycleSn = order.bicycleSn;
            return rent(call, user, call.state.bikes.get(order.bicycleSn), renewal);
        });
    }

    /** The bike that the body names (bicycleSn). */
    static State.Bike bike(Call call) throws ApiError {
        State.Bike bike = call.state.bikes.get(call.str("bicycleSn"));
        if (bike == null) {
            throw new ApiError(MapEndpoints.NO_BIKE, "车辆不存在，请核对车辆编号");
        }
        return bike;
    }

    /** What stops the user from taking the bike, as the app's codes say; perMinute adds the balance. */
    static void check(Call call, State.User user, State.Bike bike, boolean perMinute) throws ApiError {
        JsonObject needs = new JsonObject();
        if (!"1".equals(user.verifyState)) {
            throw new ApiError(NOT_VERIFIED, "请先完成实名认证");
        }
        for (State.Order order : call.state.orders.values()) {
            if (order.userId.equals(user.userId) && order.status == 0) {
                throw new ApiError(RIDING, "您有正在进行中的订单");
            }
            if (order.userId.equals(user.userId) && order.status == 1) {
                needs.addProperty("orderSn", order.orderSn);
                needs.addProperty("orderType", order.orderType);
                needs.add("ordersDTO", needs.deepCopy());
                throw new ApiError(UNPAID, "您有一笔订单待支付", needs);
            }
        }
        State.Booking booking = MapEndpoints.booking(call, user);
        if (bike.status == 2 || bike.status == 1 && (booking == null || !booking.bicycleSn.equals(bike.bicycleSn))) {
            throw new ApiError(MapEndpoints.BIKE_TAKEN, "车辆正在使用中，请更换车辆");
        }
        JsonObject region = call.state.region(bike.regionId);
        BigDecimal deposit = new BigDecimal(region.get("depositValue").getAsString());
        boolean paid = "1".equals(user.depositState) || "1".equals(user.isDepositCard);
        if (!paid && deposit.signum() > 0 || paid && !"1".equals(user.isDepositCard) && BigDecimal.valueOf(user.deposit).compareTo(deposit) < 0) {
            String need = paid ? deposit.subtract(BigDecimal.valueOf(user.deposit)).toPlainString() : deposit.toPlainString();
            needs.addProperty("needDepositValue", need);
            needs.addProperty("regionDeposit", deposit.toPlainString());
            needs.add("bookCheckDTO", needs.deepCopy());
            throw paid ? new ApiError(REGION_DEPOSIT, "您所在区域押金不足，请补缴押金", needs)
                    : new ApiError(NO_DEPOSIT, "请先缴纳押金", needs);
        }
        BigDecimal helmet = region.has("helmetAmount") ? new BigDecimal(region.get("helmetAmount").getAsString()) : BigDecimal.ZERO;
        if ("1".equals(bike.isHelmetLock) && BigDecimal.valueOf(user.helmetAmount).compareTo(helmet) < 0) {
            needs.addProperty("helmetAmountValue", helmet.subtract(BigDecimal.valueOf(user.helmetAmount)).stripTrailingZeros().toPlainString());
            needs.addProperty("regionDeposit", deposit.toPlainString());
            needs.add("bookCheckDTO", needs.deepCopy());
            throw new ApiError(HELMET_DEPOSIT, "请先缴纳头盔诚信金", needs);
        }
        if (perMinute && BigDecimal.valueOf(user.balance).compareTo(new BigDecimal(region.get("minAmount").getAsString())) < 0) {
            throw new ApiError(LOW_BALANCE, "余额不足，请充值后用车");
        }
    }

    /**
     * A new order in progress on the bike; the user's booking of it ends. On a lock the server
     * can't reach, it waits until the app opens the lock over Bluetooth (ride/bleBook).
     */
    static State.Order open(State state, State.User user, State.Bike bike) {
        State.Order order = new State.Order();
        // the app reads order numbers as numbers
        order.orderSn = state.newSn("");
        order.userId = user.userId;
        order.bicycleSn = bike.bicycleSn;
        order.startTime = System.currentTimeMillis();
        order.track(bike.lat, bike.lng);
        order.unlocking = bike.lockOffline;
        State.Booking booking = state.bookings.get(user.userId);
        if (booking != null && booking.bicycleSn.equals(bike.bicycleSn)) {
            state.bookings.remove(user.userId);
        }
        bike.status = 2;
        state.orders.put(order.orderSn, order);
        return order;
    }

    /** The price of the package the body names, from the bike's rent config; then paid or left waiting. */
    private static JsonObject rent(Call call, State.User user, State.Bike bike, State.Order rental) throws ApiError {
        int type = (int) call.num("comboType", 0), num = (int) call.num("comboNum", 0);
        JsonObject level = rentLevel(bike, type, num);
        if (level == null) {
            throw new ApiError(NO_PACKAGE, "请选择租车套餐");
        }
        BigDecimal price = new BigDecimal(level.get("amount").getAsString());
        BigDecimal deposit = rental.orderSn.isEmpty() ? rentDeposit(bike) : BigDecimal.ZERO;
        rental.rentDeposit = deposit.doubleValue();
        rental.comboSn = call.state.newSn("C");
        rental.comboType = type;
        rental.comboNum = num;
        rental.orderType = 1;
        rental.amount = price.doubleValue();
        JsonObject bill = bill(user, price.add(deposit), rental.comboSn);
        if (new BigDecimal(bill.get("needPayAmount").getAsString()).signum() > 0) {
            call.state.pendingCombos.put(rental.comboSn, rental);
        } else {
            WalletEndpoints.spend(call.state, user, "租车套餐", price.doubleValue());
            if (deposit.signum() > 0) WalletEndpoints.spend(call.state, user, "租车押金", deposit.doubleValue());
            startRental(call.state, rental);
        }
        bill.addProperty("orderSn", rental.orderSn);
        return bill;
    }

    /** The bike's package of comboNum of comboType (1 hours, 2 days, 3 months) with its amount; null when it has none. */
    static JsonObject rentLevel(State.Bike bike, int type, int num) {
        String levels = type == 1 ? "hoursRentLevelDTO" : type == 2 ? "dayRentLevelDTO" : "monthRentLevelDTO";
        if (bike.rentConfig == null || type < 1 || type > 3 || !bike.rentConfig.has(levels)) return null;
        for (JsonElement level : bike.rentConfig.getAsJsonArray(levels)) {
            if (level.getAsJsonObject().get("timeLength").getAsInt() == num) return level.getAsJsonObject();
        }
        return null;
    }

    /**
     * Starts a paid package: a renewal adds its time to the rental; a new one opens the rental
     * order on the bike. The cashier calls this once a waiting package is paid.
     */
    public static void startRental(State state, State.Order paid) {
        long length = TimeUnit.HOURS.toMillis(paid.comboType == 1 ? paid.comboNum : paid.comboType == 2 ? 24L * paid.comboNum : 24L * 30 * paid.comboNum);
        State.Order order = state.orders.get(paid.orderSn);
        if (order == null) {
            order = open(state, state.users.get(paid.userId), state.bikes.get(paid.bicycleSn));
            order.orderType = 1;
            order.rentEndTime = order.startTime;
            paid.orderSn = order.orderSn;
        }
        order.combos.add(paid);
        order.comboSn = paid.comboSn;
        order.comboType = paid.comboType;
        order.comboNum = paid.comboNum;
        order.amount += paid.amount;
        order.rentDeposit += paid.rentDeposit;
        order.rentEndTime += length;
    }

    /** The deposit a new rental of the bike takes: its rentDeposit when its rentDepositModel is 1. */
    static BigDecimal rentDeposit(State.Bike bike) {
        JsonObject config = bike.rentConfig;
        boolean taken = config != null && config.has("rentDepositModel") && config.get("rentDepositModel").getAsInt() == 1;
        return taken ? config.get("rentDeposit").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** The deposit held by the user's last rental, once it is ended and paid. */
    static double lastRentDeposit(State state, State.User user) {
        State.Order last = null;
        for (State.Order order : state.orders.values()) {
            if (order.userId.equals(user.userId) && order.orderType == 1 && (last == null || order.startTime >= last.startTime)) last = order;
        }
        return last != null && last.status == 2 ? last.rentDeposit : 0;
    }

    /** Gives the deposits of the user's ended and paid rentals back to the balance, which paid them; false when none is held. */
    static boolean refundRentDeposits(State state, State.User user) {
        double held = 0;
        for (State.Order order : state.orders.values()) {
            if (order.userId.equals(user.userId) && order.status == 2 && order.rentDeposit > 0) {
                held += order.rentDeposit;
                order.rentDeposit = 0;
            }
        }
        if (held > 0) {
            user.balance = RideEndpoints.cents(user.balance + held);
            WalletEndpoints.move(state, user, "租车押金退款", held, "余额");
        }
        return held > 0;
    }

    /** The amount, what the balance pays of it and what is left (ZCPayDetailEntity); no coupon or card applies. */
    private static JsonObject bill(State.User user, BigDecimal amount, String comboSn) {
        BigDecimal balance = BigDecimal.valueOf(user.balance).max(BigDecimal.ZERO).min(amount);
        JsonObject bill = new JsonObject();
        bill.addProperty("payAmount", amount.toPlainString());
        bill.addProperty("couponAmount", "");
        bill.addProperty("deductTotalAmount", "");
        bill.addProperty("balancePayAmount", balance.signum() > 0 ? balance.toPlainString() : "");
        bill.addProperty("needPayAmount", amount.subtract(balance).stripTrailingZeros().toPlainString());
        bill.addProperty("comboSn", comboSn);
        return bill;
    }
}
