package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.backend.RideEndpoints.cents;
import static standin.backend.RideEndpoints.money;
import static standin.backend.RideEndpoints.number;

/**
 * Back-end stand-in (see BackendServer): the user's wallet. Its summary (wallet/info), the top-up
 * packages, the ride cards and deposit (qualification) cards for sale, the cards bought, coupons,
 * credit points and money movements (newest first), and the refunds of the balance, the deposit
 * and the helmet deposit. A user's coupons and points start from the data file's new-user coupons
 * and registerPoints when the wallet is first read. The payment orders that buy things are
 * PayEndpoints'; once paid they call pay() here.
 */
public class WalletEndpoints {

    public static final int NOTHING_TO_REFUND = 6011;
    public static final int NO_PAYMENT_ORDER = 6008;

    public static void register(BackendServer server) {
        server.on("xhy-user-gateway/wallet/info", call -> info(call, call.user()));
        server.on("xhy-user-gateway/wallet/cashlist", call -> call.state.array("cashPackages"));
        server.on("xhy-operate-mgr/bicycleCard/getListByRegionIdOnUser", call -> page(call, forRegion(call, "rideCards")));
        server.on("xhy-operate-mgr/qualificationCard/getListByRegionIdOnUser", call -> page(call, forRegion(call, "depositCards")));
        server.on("xhy-user-gateway/wallet/useBicycleCard", call -> {
            List<JsonObject> valid = new ArrayList<>();
            for (JsonObject card : wallet(call.state, call.user()).rideCards) {
                if (inForce(card) && card.get("leftTimes").getAsInt() > 0) {
                    valid.add(card);
                }
            }
            return page(call, newestFirst(valid));
        });
        server.on("xhy-operate-mgr/coupon/getListByUserIdOnUser", call -> page(call, coupons(wallet(call.state, call.user()), true)));
        server.on("xhy-operate-mgr/coupon/getUsedListByUserIdOnUser", call -> page(call, coupons(wallet(call.state, call.user()), false)));
        server.on("xhy-user-gateway/user/getCreditLog", call -> page(call, newestFirst(wallet(call.state, call.user()).points)));
        server.on("xhy-user-gateway/wallet/getWalletList", call -> page(call, newestFirst(wallet(call.state, call.user()).movements)));
        // A refund of the balance: what was topped up goes back, the amount given on top is dropped.
        server.on("xhy-user-gateway/wallet/applyRefund", call -> {
            State.User user = idle(call);
            State.Wallet wallet = wallet(call.state, user);
            double refundable = cents(user.balance - wallet.presentAmount);
            if (refundable <= 0) {
                throw new ApiError(NOTHING_TO_REFUND, "暂无可退还的余额");
            }
            move(call.state, user, "余额退款", -refundable, "原路退回");
            user.balance = 0;
            wallet.presentAmount = 0;
            return null;
        });
        // A refund of the deposit, with the reasons ticked (refundType) and written (refundDesc), if any.
        // A deposit with no paid payment order to go back to (as a seeded one) waits for a bank account (6008).
        server.on("xhy-user-gateway/wallet/applyDeposit", call -> {
            State.User user = idle(call);
            if (UnlockEndpoints.refundRentDeposits(call.state, user)) return null;
            depositHolder(user);
            JsonObject refund = call.body.deepCopy();
            pending(wallet(call.state, user).refunds);
            wallet(call.state, user).refunds.add(refund);
            boolean paidOrder = false;
            for (State.Payment payment : call.state.payments.values()) {
                paidOrder |= payment.paid && payment.userId.equals(user.userId) && payment.path.equals("wallet/addDeposit");
            }
            if (!paidOrder) {
                throw new ApiError(NO_PAYMENT_ORDER, "押金无法原路退回，请填写收款银行卡");
            }
            refundDeposit(call.state, user, refund, "原路退回");
            return null;
        });
        // The bank account a deposit refund is paid to: it finishes the refund applied for (6008).
        server.on("xhy-user-gateway/wallet/submitDepositApply", call -> {
            State.User user = depositHolder(idle(call));
            String[] bank = {call.need("username"), call.need("bankName"), call.need("bankCard")};
            List<JsonObject> refunds = wallet(call.state, user).refunds;
            JsonObject refund = pending(refunds);
            refund.addProperty("username", bank[0]);
            refund.addProperty("bankName", bank[1]);
            refund.addProperty("bankCard", bank[2]);
            refunds.add(refund);
            refundDeposit(call.state, user, refund, "银行卡");
            return null;
        });
        server.on("xhy-user-gateway/wallet/refundHelmetAmount", call -> {
            State.User user = idle(call);
            if (user.helmetAmount <= 0) {
                throw new ApiError(NOTHING_TO_REFUND, "您未缴纳头盔诚信金");
            }
            move(call.state, user, "头盔诚信金退款", -user.helmetAmount, "原路退回");
            user.helmetAmount = 0;
            return null;
        });
    }

    /** The wallet summary in the shape of WalletEntity. */
    static JsonObject info(Call call, State.User user) {
        State.Wallet wallet = wallet(call.state, user);
        JsonObject region = call.state.region(call.header("regionId"));
        double regionDeposit = number(region, "depositValue"), helmet = number(region, "helmetAmount");
        JsonObject info = new JsonObject();
        info.addProperty("availableDeposit", money(user.balance));
        info.addProperty("presentAmount", money(wallet.presentAmount));
        info.addProperty("availableRecharge", money(user.balance - wallet.presentAmount));
        info.addProperty("hasRechargePresent", wallet.presentAmount > 0 ? "1" : "0");
        info.addProperty("couponTotal", String.valueOf(coupons(wallet, true).size()));
        int points = 0;
        for (JsonObject entry : wallet.points) points += entry.get("points").getAsInt();
        info.addProperty("creditPoint", String.valueOf(points));
        info.addProperty("deposit", money(user.deposit));
        info.addProperty("depositState", user.depositState);
        info.addProperty("hasDepositCard", user.isDepositCard);
        if (wallet.depositCard != null) {
            info.add("depositCard", wallet.depositCard);
            info.addProperty("depositCardType", "2");
            info.addProperty("depositCardNum", String.valueOf((wallet.depositCardUntil - System.currentTimeMillis() + 86399999L) / 86400000L));
        }
        // Deposit: "0" none needed here, "1" to pay (or top up) the region's deposit, "2" to buy one of the
        // deposit cards of a region that sells them instead (sellsDepositCards in the data file).
        boolean need = regionDeposit > user.deposit && !"1".equals(user.isDepositCard);
        String needDeposit = !need ? "0" : region.has("sellsDepositCards") && region.get("sellsDepositCards").getAsBoolean() ? "2" : "1";
        info.addProperty("needDeposit", needDeposit);
        info.addProperty("needDepositValue", money(regionDeposit - user.deposit));
        boolean card = false;
        for (JsonObject c : wallet.rideCards) card |= inForce(c);
        info.addProperty("hasBicycleCard", card ? "1" : "0");
        info.addProperty("hasHelmetAmount", user.helmetAmount > 0 ? "1" : "0");
        info.addProperty("helmetAmount", money(user.helmetAmount));
        info.addProperty("needHelmetAmount", user.helmetAmount <= 0 && helmet > 0 ? "1" : "0");
        info.addProperty("needHelmetAmountValue", money(helmet));
        return info;
    }

    /** The user's wallet; a new one holds the new-user coupons and points of the data file. */
    public static State.Wallet wallet(State state, State.User user) {
        State.Wallet wallet = state.wallets.get(user.userId);
        if (wallet == null) {
            wallet = new State.Wallet();
            state.wallets.put(user.userId, wallet);
            long now = System.currentTimeMillis();
            for (JsonElement e : state.array("coupons")) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                long failure = now + coupon.get("days").getAsLong() * 86400000L;
                coupon.addProperty("id", state.newSn("C"));
                coupon.addProperty("used", "0");
                coupon.addProperty("effectiveTime", now);
                coupon.addProperty("failureTime", failure);
                coupon.addProperty("failureTimeStr", date(failure, "yyyy-MM-dd"));
                wallet.coupons.add(coupon);
            }
            if (state.seed.has("registerPoints")) {
                points(wallet, state.seed.get("registerPoints").getAsInt(), "新用户注册");
            }
        }
        return wallet;
    }

    /** What a paid payment order of PayEndpoints buys here: a ride card, or the gift on a top-up. */
    public static void pay(State state, State.User user, String path, JsonObject body, double amount) {
        State.Wallet wallet = wallet(state, user);
        switch (path) {
            case "wallet/addCash":
                for (JsonElement e : state.array("cashPackages")) {
                    JsonObject cash = e.getAsJsonObject();
                    if (cash.get("id").getAsString().equals(body.has("prcId") ? body.get("prcId").getAsString() : "")) {
                        double present = cash.get("presentAmount").getAsDouble();
                        wallet.presentAmount = cents(wallet.presentAmount + present);
                        user.balance = cents(user.balance + present);
                    }
                }
                move(state, user, "余额充值", amount, payment(body));
                break;
            case "wallet/addBicycleCard":
                for (JsonElement e : state.array("rideCards")) {
                    JsonObject card = e.getAsJsonObject().deepCopy();
                    if (card.get("id").getAsString().equals(body.get("ruleId").getAsString())) {
                        long now = System.currentTimeMillis(), failure = now + card.get("ruleNumber").getAsLong() * 86400000L;
                        card.addProperty("addTime", now);
                        card.addProperty("addTimeStr", TripEndpoints.time(now));
                        card.addProperty("failureTime", failure);
                        card.addProperty("leftTimes", String.valueOf(card.get("ruleTimes").getAsInt() * card.get("ruleNumber").getAsInt()));
                        wallet.rideCards.add(card);
                    }
                }
                move(state, user, "购买骑行卡", -amount, payment(body));
                break;
            case "wallet/addDeposit":
                move(state, user, "缴纳押金", amount, payment(body));
                break;
            case "depositCard/add":
                for (JsonElement e : state.array("depositCards")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(body.get("ruleId").getAsString())) {
                        wallet.depositCard = e.getAsJsonObject();
                        wallet.depositCardUntil = System.currentTimeMillis() + e.getAsJsonObject().get("days").getAsLong() * 86400000L;
                    }
                }
                move(state, user, "购买用车资格卡", -amount, payment(body));
                break;
            case "wallet/payHelmetAmount":
                move(state, user, "缴纳头盔诚信金", amount, payment(body));
                break;
            default:
                move(state, user, "支付订单", -amount, payment(body));
                break;
        }
    }

    /** Takes the amount from the balance, kept as a money movement of the type. */
    public static void spend(State state, State.User user, String typeName, double amount) {
        user.balance = cents(user.balance - amount);
        move(state, user, typeName, -amount, "余额支付");
    }

    /** Adds a money movement to the user's wallet details. */
    public static void move(State state, State.User user, String typeName, double amount, String paymentName) {
        long now = System.currentTimeMillis();
        JsonObject movement = new JsonObject();
        movement.addProperty("pdlId", wallet(state, user).movements.size() + 1);
        movement.addProperty("pdlSn", state.newSn("W"));
        movement.addProperty("pdlUserId", user.userId);
        movement.addProperty("pdlTypeName", typeName);
        movement.addProperty("pdlPaymentName", paymentName);
        movement.addProperty("pdlAvailableAmount", (amount > 0 ? "+" : "") + money(amount));
        movement.addProperty("createTime", now);
        movement.addProperty("pdlAddTimeStr", TripEndpoints.time(now));
        wallet(state, user).movements.add(movement);
    }

    /** Adds an entry to the points log. */
    static void points(State.Wallet wallet, int points, String why) {
        JsonObject entry = new JsonObject();
        entry.addProperty("pointId", wallet.points.size() + 1);
        entry.addProperty("points", points);
        entry.addProperty("pointDesc", why);
        entry.addProperty("createTime", System.currentTimeMillis());
        wallet.points.add(entry);
    }

    /** The user of a refund, who must have no ride open. */
    static State.User idle(Call call) throws ApiError {
        State.User user = call.user();
        if (call.state.openOrder(user) != null) {
            throw new ApiError(UnlockEndpoints.RIDING, "您有订单正在进行中，请结束后再操作");
        }
        return user;
    }

    /** The user of a deposit refund (idle: no ride open), with a deposit paid. */
    static State.User depositHolder(State.User user) throws ApiError {
        if (!"1".equals(user.depositState)) {
            throw new ApiError(NOTHING_TO_REFUND, "您未缴纳押金");
        }
        return user;
    }

    /** Takes out the refund applied for that waits for a bank account: a new one when none waits. */
    static JsonObject pending(List<JsonObject> refunds) {
        boolean waits = !refunds.isEmpty() && !refunds.get(refunds.size() - 1).has("amount");
        return waits ? refunds.remove(refunds.size() - 1) : new JsonObject();
    }

    /** Pays the deposit back, kept with the refund applied for. */
    static void refundDeposit(State state, State.User user, JsonObject refund, String paymentName) {
        refund.addProperty("amount", money(user.deposit));
        move(state, user, "押金退款", -user.deposit, paymentName);
        user.deposit = 0;
        user.depositState = "0";
    }

    /** The usable coupons, or the used and expired ones. */
    static List<JsonObject> coupons(State.Wallet wallet, boolean usable) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : wallet.coupons) {
            boolean ok = "0".equals(coupon.get("used").getAsString())
                    && coupon.get("failureTime").getAsLong() > System.currentTimeMillis();
            if (ok == usable) found.add(coupon);
        }
        return newestFirst(found);
    }

    /** The catalogue items of the data file for the request's region (header regionId). */
    static List<JsonObject> forRegion(Call call, String catalogue) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.state.array(catalogue)) {
            if (e.getAsJsonObject().get("regionId").getAsString().equals(call.header("regionId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** One page (body page from 1, pageSize) in the shape the list entities share (the trips and reservations too). */
    static JsonObject page(Call call, List<JsonObject> all) {
        int size = (int) Math.max(1, call.num("pageSize", 10)), page = (int) Math.max(1, call.num("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("totalItemsCount", all.size());
        result.addProperty("totalPages", (all.size() + size - 1) / size);
        result.add("items", items);
        return result;
    }

    static String payment(JsonObject body) {
        return body.has("paymentType") && "2".equals(body.get("paymentType").getAsString()) ? "支付宝" : "微信支付";
    }

    /** A ride card not yet past its failure time. */
    static boolean inForce(JsonObject card) {
        return card.get("failureTime").getAsLong() > System.currentTimeMillis();
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
