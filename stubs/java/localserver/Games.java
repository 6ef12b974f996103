// Stand-in for the backend's game endpoints (the slot-machine draw and its win history, the
// jackpot pool and its claims, the coin-spending ranking); part of LocalServer.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.LocalServer.Route;
import localserver.Store.User;

final class Games {

    static final int SPIN_COST = 100;
    /** Coins won by prize_id 1..4. */
    private static final int[] WINS = {0, 1000, 500, 200, 100};
    /** Chance in percent of prize_id 1..5 (5 = a match); the rest wins nothing (0). */
    private static final int[] ODDS = {0, 1, 4, 10, 20, 25};
    private static final int HISTORY = 50;

    static void register(Map<String, Route> routes) {
        routes.put("GET api/v3/prize", Games::history);
        routes.put("POST api/v3/prize", Games::spin);
        routes.put("GET api/v3/pool", Games::pool);
        routes.put("POST api/v3/pool", Games::claim);
        routes.put("POST api/v3/coinlist", Games::ranking);
    }

    private static Object history(Req r) {
        JsonArray list = new JsonArray();
        List<Store.Spin> spins = r.store.spins;
        for (int i = spins.size() - 1; i >= 0 && list.size() < HISTORY; i--) {
            Store.Spin s = spins.get(i);
            User u = r.store.user(s.userId());
            if (s.win() == 0 || u == null) continue;
            list.add(Store.obj("user_id", u.id, "true_name", u.trueName, "gender", u.gender, "img_url", u.avatar,
                    "prize_id", s.prizeId(), "coin_num", s.win(), "coin_cost", s.cost(), "type", 2,
                    "update_note", "prize " + s.prizeId(), "update_time", Store.time(s.time())));
        }
        return list;
    }

    /**
     * One spin: code 1 without SPIN_COST coins. Half the cost feeds the jackpot pool. prize_id 1..4
     * wins coins, 5 matches the user with the three users shown on the reels, 0 wins nothing.
     */
    private static Object spin(Req r) {
        User me = r.me();
        Coins.spend(me, SPIN_COST);
        r.store.pool += SPIN_COST / 2;
        int roll = r.store.rnd.nextInt(100);
        int prize = 0;
        for (int id = 1; id < ODDS.length; id++) {
            if (roll < ODDS[id]) {
                prize = id;
                break;
            }
            roll -= ODDS[id];
        }
        int win = prize >= 1 && prize <= 4 ? WINS[prize] : 0;
        me.balance = me.balance.add(BigDecimal.valueOf(win));
        r.store.spins.add(new Store.Spin(me.id, prize, SPIN_COST, win, System.currentTimeMillis()));
        JsonArray matchs = new JsonArray();
        for (User u : r.store.candidates(me)) {
            if (matchs.size() == 3) break;
            matchs.add(r.store.card(u));
            if (prize == 5) r.store.addMatch(me.id, u.id);
        }
        JsonObject o = r.store.wallet(me);
        o.add("prize", Store.obj("prize_id", prize, "wallet_balance", win, "coin_cost", SPIN_COST));
        o.add("matchs", matchs);
        return o;
    }

    private static Object pool(Req r) {
        JsonArray items = new JsonArray();
        for (Store.PoolItem i : r.store.poolItems) {
            items.add(Store.obj("pool_id", i.id(), "coin_num", i.coinNum(), "gift", i.gift()));
        }
        JsonArray records = new JsonArray();
        for (int i = r.store.claims.size() - 1; i >= 0; i--) {
            Store.Claim c = r.store.claims.get(i);
            User u = r.store.users.get(c.userId());
            records.add(Store.obj("user_id", c.userId(), "true_name", u.trueName, "pool_id", c.item().id(),
                    "coin_num", c.item().coinNum(), "gift", c.item().gift(), "update_time", Store.time(c.time())));
        }
        JsonObject o = Store.obj("pool", r.store.pool);
        o.add("list", items);
        o.add("recode", records);
        return o;
    }

    /** Claims a jackpot item the pool covers; the pool pays its coin_num. */
    private static Object claim(Req r) {
        User me = r.me();
        String id = r.need("gift_id");
        Store.PoolItem item = r.store.poolItems.stream().filter(i -> i.id().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "no such jackpot item"));
        if (item.coinNum() > r.store.pool) throw new Fail(2, "the jackpot has not reached this item");
        r.store.pool -= item.coinNum();
        r.store.claims.add(new Store.Claim(me.id, item, System.currentTimeMillis()));
        return item.gift();
    }

    private static JsonObject rankMan(Req r, User u, int place) {
        return Store.obj("user_id", u.id, "list_order", place, "true_name", u.trueName, "img_url", u.avatar,
                "coin_cost", u.coinCost, "wallet_balance", u.balance.toPlainString(), "rankVip", r.store.vip(u) == 1);
    }

    /** Users of the gender asked for, by coins spent; the asker's own entry ranks within their gender. */
    private static Object ranking(Req r) {
        User me = r.me();
        String gender = r.need("gender");
        JsonArray users = new JsonArray();
        List<User> list = r.store.ranking(gender);
        for (int i = 0; i < list.size() && i < HISTORY; i++) users.add(rankMan(r, list.get(i), i + 1));
        JsonObject o = new JsonObject();
        o.add("current_cost_info", rankMan(r, me, r.store.rank(me)));
        o.add("cost_users", users);
        return o;
    }
}
