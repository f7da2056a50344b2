package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Back-end stand-in (see BackendServer): the payment orders of the cashier's scenes (top-up,
 * deposit, deposit card, ride card, order, helmet, the rental fees; the reservation fees are
 * ReserveEndpoints'). Each makes an unpaid payment order for WeChat (paymentType 1) or Alipay (2)
 * and answers it as a PayEntity for the app to pay.
 * It stays unpaid until the app reports it paid (wallet/payResult with result "1"), which it does
 * only when the billing stand-in (Alipay's PayTask, the WeChat answer) says paid; then the order
 * takes effect: a top-up raises the balance, an order is settled, a deposit is held, a rental
 * package starts.
 */
public class PayEndpoints {

    public static final int NO_PAYMENT = 5013;

    public static void register(BackendServer server) {
        for (String path : new String[] {"wallet/addCash", "wallet/addDeposit", "wallet/orderPay", "wallet/payHelmetAmount",
                "rent/payRentAmount", "rent/payRentCloseAmount"}) {
            server.on("xhy-user-gateway/" + path, call -> payEntity(payment(call, path, call.num("amount", 0))));
        }
        // The return fee of a rented bike left outside the parks: on its return (adjustFlag 3) a
        // balance that holds the whole fee (moveAmount) pays it and the rental ends; else the cashier pays.
        server.on("xhy-user-gateway/rent/payRentMoveAmount", call -> {
            if ("3".equals(call.str("adjustFlag")) && call.user().balance >= call.num("moveAmount", 0)) {
                RideEndpoints.settle(call, RideEndpoints.order(call), true);
                return new JsonObject();
            }
            return payEntity(payment(call, "rent/payRentMoveAmount", call.num("amount", 0)));
        });
        server.on("xhy-user-gateway/wallet/addBicycleCard", call -> payEntity(payment(call, "wallet/addBicycleCard", price(call, "rideCards"))));
        server.on("xhy-user-gateway/depositCard/add", call -> payEntity(payment(call, "depositCard/add", price(call, "depositCards"))));
        // What of an amount the balance pays and what is left to pay.
        server.on("xhy-user-gateway/rent/getRentBalanceAmountPayInfo", call -> {
            double amount = call.num("amount", 0), balance = Math.max(call.user().balance, 0);
            JsonObject info = new JsonObject();
            info.addProperty("balancePayAmount", RideEndpoints.money(Math.min(balance, amount)));
            info.addProperty("needPayAmount", amount <= balance ? "0" : RideEndpoints.money(amount - balance));
            return info;
        });
        server.on("xhy-user-gateway/wallet/payResult", call -> {
            State.Payment payment = call.state.payments.get(call.need("rechargeSn"));
            if (payment == null || !payment.userId.equals(call.user().userId)) {
                throw new ApiError(NO_PAYMENT, "支付订单不存在");
            }
            if ("1".equals(call.str("result")) && !payment.paid) {
                payment.paid = true;
                paid(call.state, payment);
            }
            return null;
        });
    }

    static State.Payment payment(Call call, String path, double amount) throws ApiError {
        State.Payment payment = new State.Payment();
        payment.rechargeSn = call.state.newSn("P");
        payment.userId = call.user().userId;
        payment.path = path;
        payment.body = call.body;
        payment.amount = amount;
        call.state.payments.put(payment.rechargeSn, payment);
        return payment;
    }

    /** The payment as the app's PayEntity: WeChat's request data or Alipay's order text. */
    static JsonObject payEntity(State.Payment payment) {
        boolean wechat = !"2".equals(payment.body.has("paymentType") ? payment.body.get("paymentType").getAsString() : "1");
        JsonObject entity = new JsonObject();
        entity.addProperty("pdrSn", payment.rechargeSn);
        entity.addProperty("pdrPaymentCode", wechat ? "wxpay" : "alipay");
        entity.addProperty("pdrPaymentName", wechat ? "微信支付" : "支付宝");
        entity.addProperty("pdrPaymentType", wechat ? "1" : "2");
        // Real WeChat Pay app requests carry a prepayId issued by WeChat and a sign computed over
        // the other fields with the merchant key. This stub reuses the rechargeSn as both prepayId
        // and nonceStr and gives a fixed sign, so WeChat itself would not accept this data.
        if (wechat) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx-stand-in");
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", payment.rechargeSn);
            wx.addProperty("packages", "Sign=WXPay");
            wx.addProperty("nonceStr", payment.rechargeSn);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "stand-in");
            entity.add("wxpayPayData", wx);
        } else {
            // Alipay's order text for app payment normally carries the app id, method and charset,
            // puts the order fields inside biz_content, and ends with a signature. This stub gives
            // only out_trade_no and total_amount, unsigned.
            JsonObject ali = new JsonObject();
            ali.addProperty("applySignData", "out_trade_no=" + payment.rechargeSn + "&total_amount=" + RideEndpoints.money(payment.amount));
            entity.add("alipayData", ali);
        }
        return entity;
    }

    /** The price of the catalogue item of the body's ruleId. */
    static double price(Call call, String catalogue) throws ApiError {
        for (JsonElement e : call.state.array(catalogue)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(call.str("ruleId"))) {
                return item.get("price").getAsDouble();
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "商品不存在");
    }

    /** What a paid payment does. */
    static void paid(State state, State.Payment payment) {
        State.User user = state.users.get(payment.userId);
        String orderSn = payment.body.has("orderSn") ? payment.body.get("orderSn").getAsString() : "";
        State.Order order = state.orders.get(orderSn);
        WalletEndpoints.pay(state, user, payment.path, payment.body, payment.amount);
        switch (payment.path) {
            case "wallet/addCash":
                user.balance = RideEndpoints.cents(user.balance + payment.amount);
                break;
            case "wallet/addDeposit":
                user.deposit = RideEndpoints.cents(user.deposit + payment.amount);
                user.depositState = "1";
                break;
            case "depositCard/add":
                user.isDepositCard = "1";
                break;
            case "wallet/orderPay":
                // An ended order is settled; for one still open the money waits in the balance.
                if (order != null && order.status == 1) {
                    order.status = 2;
                } else {
                    user.balance = RideEndpoints.cents(user.balance + payment.amount);
                }
                break;
            case "wallet/payHelmetAmount":
                if ("2".equals(payment.body.has("type") ? payment.body.get("type").getAsString() : "") && order != null) {
                    order.helmetSettled = true;
                } else {
                    user.helmetAmount = RideEndpoints.cents(user.helmetAmount + payment.amount);
                }
                break;
            case "rent/payRentCloseAmount":
                // The overdue rental of the package (comboSn) is paid and ends.
                for (State.Order rental : state.orders.values()) {
                    if (rental.status == 0 && rental.comboSn.equals(payment.body.has("comboSn") ? payment.body.get("comboSn").getAsString() : "")) {
                        rental.endTime = System.currentTimeMillis();
                        rental.amount = payment.amount;
                        rental.status = 2;
                        state.bikes.get(rental.bicycleSn).status = 0;
                    }
                }
                break;
            case "rent/payRentAmount":
                // The package the balance could not cover starts once paid.
                State.Order waiting = state.pendingCombos.remove(payment.body.has("comboSn") ? payment.body.get("comboSn").getAsString() : "");
                if (waiting != null) {
                    UnlockEndpoints.startRental(state, waiting);
                }
                break;
            case "rent/payRentMoveAmount":
                // The return fee of the bike left outside the parks: a swap (adjustFlag 2) goes on.
                for (State.Order rental : state.orders.values()) {
                    if (rental.status == 0 && rental.comboSn.equals(payment.body.has("comboSn") ? payment.body.get("comboSn").getAsString() : "")
                            && "2".equals(payment.body.has("adjustFlag") ? payment.body.get("adjustFlag").getAsString() : "")) {
                        rental.swapFeePaid = true;
                    }
                }
                break;
            // The fee of a reservation or its cancel (ReserveEndpoints) waits in the balance, which
            // pays it when the user asks again.
            case "rent/payUrgentBatteryAmount":
            case "rent/payShiftAmount":
            case "rent/cancelBattery":
                user.balance = RideEndpoints.cents(user.balance + payment.amount);
                break;
            default:
                break;
        }
    }
}
