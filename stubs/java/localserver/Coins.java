// Stand-in for the backend's wallet endpoints (coin gifts, gift history, coin-pack and VIP orders,
// crediting paid orders, rewards, deductions, profile-completion rewards, feedback) and for the
// payment provider's "order paid" notice; part of LocalServer.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.LocalServer.Route;
import localserver.Store.Order;
import localserver.Store.User;

final class Coins {

    /** Coin packs by recharge_type: price in yuan, coins (the app's own pack table, GiftBinder). */
    private static final Map<Integer, int[]> PACKS = Map.of(5, new int[]{20, 300}, 6, new int[]{80, 1100},
            7, new int[]{150, 2300}, 8, new int[]{280, 10000});
    /** Gift prices by gift_type: 1 message, 2 like, 3 chat unlock. */
    private static final Map<Integer, Integer> GIFTS = Map.of(1, 20, 2, 50, 3, 100);
    /** One-time rewards by completion type: 1 photo, 2 profile, 3 chat unlock, 4 first purchase. */
    private static final Map<Integer, Integer> PERCENT_REWARDS = Map.of(1, 50, 2, 50, 3, 20, 4, 100);

    /** VIP plans: title, price in yuan, months; the same plans priced in each language's currency. */
    record Plan(String title, BigDecimal price, int months) {}

    static final Map<String, List<Plan>> PLANS = Map.of(
            "zh", List.of(new Plan("1个月", new BigDecimal("30"), 1), new Plan("3个月", new BigDecimal("78"), 3), new Plan("12个月", new BigDecimal("268"), 12)),
            "en", List.of(new Plan("1 month", new BigDecimal("4.99"), 1), new Plan("3 months", new BigDecimal("12.99"), 3), new Plan("12 months", new BigDecimal("39.99"), 12)),
            "ja", List.of(new Plan("1ヶ月", new BigDecimal("600"), 1), new Plan("3ヶ月", new BigDecimal("1500"), 3), new Plan("12ヶ月", new BigDecimal("4800"), 12)),
            "th", List.of(new Plan("1 เดือน", new BigDecimal("159"), 1), new Plan("3 เดือน", new BigDecimal("399"), 3), new Plan("12 เดือน", new BigDecimal("1290"), 12)));

    static void register(Map<String, Route> routes) {
        routes.put("POST api/v3/gift", Coins::sendGift);
        routes.put("GET api/v3/gift", Coins::giftList);
        routes.put("POST api/v3/recharge", Coins::recharge);
        routes.put("POST api/v3/Addbalance", Coins::addBalance);
        routes.put("POST api/v3/cutbalance", Coins::cutBalance);
        routes.put("GET api/v2/payconfignew", r -> plans(r.lang()));
        routes.put("GET api/v1/payconfig", r -> plans(r.me().language).get(0));
        routes.put("POST api/v2/payforvipnew", Coins::vipOrder);
        routes.put("POST api/v1/updatevip", Coins::updateVip);
        routes.put("POST api/v2/cancelvip", Coins::cancelVip);
        routes.put("POST api/v3/percent", Coins::percent);
        routes.put("POST api/v3/service", Coins::feedback);
        routes.put("POST local/pay/notify", Coins::paid);
    }

    /** Takes coins from the wallet; code 1 when the balance is too low (the app offers the coin shop). */
    static void spend(User u, int coins) {
        BigDecimal cost = BigDecimal.valueOf(coins);
        if (u.balance.compareTo(cost) < 0) throw new Fail(1, "not enough coins");
        u.balance = u.balance.subtract(cost);
        u.coinCost += coins;
    }

    private static Object sendGift(Req r) {
        User me = r.me();
        User to = r.user("send_uid");
        if (to == me) throw new Fail(2, "that is your own account");
        int type = r.i("gift_type");
        Integer price = GIFTS.get(type);
        if (price == null) throw new Fail(2, "unknown gift_type " + type);
        if (r.i("send_num") != price) throw new Fail(2, "this gift costs " + price + " coins");
        spend(me, price);
        long now = System.currentTimeMillis();
        r.store.gifts.add(new Store.Gift(r.store.nextGift++, me.id, to.id, type, price, now));
        if (type == 2) {
            r.store.likes.removeIf(e -> e.from() == me.id && e.to() == to.id);
            r.store.likes.add(new Store.Edge(me.id, to.id, now));
        }
        return Store.obj("wallet_balance", me.balance, "coin_cost", me.coinCost);
    }

    /** view_type receive or send; name, age, gender and avatar are the other party's. */
    private static Object giftList(Req r) {
        User me = r.me();
        boolean received = r.need("view_type").equals("receive");
        JsonArray list = new JsonArray();
        for (int i = r.store.gifts.size() - 1; i >= 0; i--) {
            Store.Gift g = r.store.gifts.get(i);
            if ((received ? g.to() : g.from()) != me.id) continue;
            User other = r.store.user(received ? g.from() : g.to());
            if (other == null) continue;
            list.add(Store.obj("gift_id", g.id(), "gift_type", g.type(), "send_num", g.num(), "user_id", g.from(),
                    "send_uid", g.to(), "true_name", other.trueName, "age", other.age, "gender", other.gender,
                    "img_url", other.avatar, "update_time", Store.time(g.time())));
        }
        return list;
    }

    private static Order order(Req r, User me, boolean vip, int item, BigDecimal price) {
        int payType = r.i("pay_type");
        if (payType != 1 && payType != 2) throw new Fail(2, "pay_type is 1 (WeChat) or 2 (Alipay)");
        Order o = new Order();
        o.note = "P" + System.currentTimeMillis() + (r.store.nextOrder++);
        o.userId = me.id;
        o.vip = vip;
        o.item = item;
        o.price = price;
        o.payType = payType;
        r.store.orders.put(o.note, o);
        return o;
    }

    /** What the app hands to the WeChat or Alipay SDK for this order. */
    private static JsonObject payInfo(Req r, Order o, String title) {
        long ts = System.currentTimeMillis() / 1000;
        String nonce = r.store.hex(8);
        String prepay = "wx" + o.note;
        return Store.obj("pay_note", o.note,
                "oderstring", "out_trade_no=" + o.note + "&total_amount=" + o.price.toPlainString() + "&subject=" + title,
                "appid", "local", "partnerid", "local", "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(ts),
                "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase());
    }

    private static Object recharge(Req r) {
        User me = r.me();
        int packId = r.i("recharge_type");
        int[] pack = PACKS.get(packId);
        if (pack == null) throw new Fail(2, "unknown coin pack " + packId);
        Order o = order(r, me, false, packId, BigDecimal.valueOf(pack[0]));
        o.coins = pack[1];
        return payInfo(r, o, r.s("recharge_title"));
    }

    /**
     * The order named by pay_note, if it is this user's, of this kind, paid, and not yet used; without
     * pay_note (the app sends none for a WeChat or Alipay VIP), this user's paid, unused order of that
     * kind and amount.
     */
    private static Order paidOrder(Req r, User me, boolean vip) {
        Order o = r.has("pay_note") ? r.store.orders.get(r.s("pay_note")) : r.store.orders.values().stream()
                .filter(x -> x.userId == me.id && x.vip == vip && x.paid && !x.credited
                        && (!r.has("pay_num") || r.num("pay_num").compareTo(x.price) == 0))
                .findFirst().orElseThrow(() -> new Fail(404, "no paid order"));
        if (o == null || o.userId != me.id || o.vip != vip) throw new Fail(404, "no such order");
        if (!o.paid) throw new Fail(3, "the order is not paid");
        if (o.credited) throw new Fail(4, "the order was already credited");
        if (r.has("pay_num") && r.num("pay_num").compareTo(o.price) != 0) throw new Fail(2, "the amount differs from the order");
        o.credited = true;
        return o;
    }

    /** Either a reward {other_type, other_add_num}, paid once per user and type, or a paid order's coins. */
    private static Object addBalance(Req r) {
        User me = r.me();
        if (r.has("other_type")) {
            int amount = r.i("other_add_num");
            if (amount <= 0) throw new Fail(2, "bad other_add_num");
            if (!r.store.rewards.add(me.id + ":other" + r.i("other_type"))) throw new Fail(5, "reward already received");
            me.balance = me.balance.add(BigDecimal.valueOf(amount));
        } else {
            me.balance = me.balance.add(BigDecimal.valueOf(paidOrder(r, me, false).coins));
        }
        return r.store.wallet(me);
    }

    private static Object cutBalance(Req r) {
        User me = r.me();
        int n = r.i("update_num");
        if (n <= 0) throw new Fail(2, "bad update_num");
        spend(me, n);
        return r.store.wallet(me);
    }

    private static List<Plan> planList(String language) {
        return PLANS.getOrDefault(language, PLANS.get("en"));
    }

    private static JsonArray plans(String language) {
        JsonArray list = new JsonArray();
        for (Plan p : planList(language)) {
            list.add(Store.obj("pay_tittle", p.title(), "pay_price", p.price().toPlainString(),
                    "pay_note", p.months() + (p.months() == 1 ? " month" : " months")));
        }
        return list;
    }

    private static Object vipOrder(Req r) {
        User me = r.me();
        List<Plan> plans = planList(r.lang());
        int type = r.i("vip_type");
        if (type < 1 || type > plans.size()) throw new Fail(2, "unknown vip_type " + type);
        Plan p = plans.get(type - 1);
        Order o = order(r, me, true, type, p.price());
        o.months = p.months();
        return payInfo(r, o, p.title());
    }

    private static Object updateVip(Req r) {
        User me = r.me();
        Order o = paidOrder(r, me, true);
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        boolean running = me.vip == 1 && java.time.LocalDateTime.parse(me.vipStop, f).isAfter(now);
        if (!running) me.vipStart = now.format(f);
        me.vip = 1;
        me.vipType = o.item;
        me.vipStop = (running ? java.time.LocalDateTime.parse(me.vipStop, f) : now).plusMonths(o.months).format(f);
        return "ok";
    }

    private static Object cancelVip(Req r) {
        User me = r.me();
        if (r.store.vip(me) != 1) throw new Fail(2, "not a VIP");
        me.vip = 0;
        me.vipStop = Store.time(System.currentTimeMillis());
        return "ok";
    }

    /**
     * Stores the completion percent and pays each type's reward once, when the state shows the step
     * was done: an album photo, a profile with name and gender, an unlocked chat, a paid coin pack.
     */
    private static Object percent(Req r) {
        User me = r.me();
        int type = r.i("type");
        me.percent = Math.max(me.percent, Math.min(100, r.i("percent", 0)));
        boolean done = switch (type) {
            case 1 -> !r.store.album(me.id).isEmpty();
            case 2 -> !me.trueName.isEmpty() && !me.gender.isEmpty();
            case 3 -> r.store.gifts.stream().anyMatch(g -> g.from() == me.id && g.type() == 3);
            case 4 -> r.store.orders.values().stream().anyMatch(o -> o.userId == me.id && !o.vip && o.credited);
            default -> throw new Fail(2, "unknown type " + type);
        };
        boolean change = done && r.store.rewards.add(me.id + ":percent" + type);
        int amount = change ? PERCENT_REWARDS.get(type) : 0;
        me.balance = me.balance.add(BigDecimal.valueOf(amount));
        return Store.obj("wallet_balance", me.balance.toPlainString(), "coin_cost", String.valueOf(me.coinCost),
                "change", change ? "1" : "0", "other_add_num", change ? String.valueOf(amount) : "");
    }

    private static Object feedback(Req r) {
        User me = r.me();
        String content = r.need("content");
        if (content.length() > 1000) throw new Fail(2, "feedback is limited to 1000 characters");
        r.store.feedback.add(Store.obj("user_id", me.id, "content", content, "time", System.currentTimeMillis()));
        return null;
    }

    /** Stands in for the payment provider's notice that an order was paid: {pay_note}. */
    private static Object paid(Req r) {
        Order o = r.store.orders.get(r.need("pay_note"));
        if (o == null) throw new Fail(404, "no such order");
        o.paid = true;
        return Store.obj("pay_note", o.note, "user_id", o.userId, "price", o.price);
    }
}
