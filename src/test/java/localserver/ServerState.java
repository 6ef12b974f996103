package localserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Tests' read-only view of what the local server holds. */
public final class ServerState {
    private ServerState() {}

    public static List<JsonObject> attributions() {
        Store s = LocalServer.store();
        synchronized (s) {
            return new ArrayList<>(s.attributions);
        }
    }

    /** The account registered with this phone number: balance, vip and vip_type as the server holds them. */
    public static JsonObject account(String phone) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.find(x -> x.phone.equals(phone));
            return Store.obj("user_id", u.id, "balance", u.balance.intValue(), "vip", s.vip(u), "vip_type", u.vipType, "zfb", u.zfb);
        }
    }

    /** The pay orders, oldest first. */
    public static List<JsonObject> orders() {
        Store s = LocalServer.store();
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            s.orders.values().stream().sorted(java.util.Comparator.comparing((Store.Order o) -> o.note.length()).thenComparing(o -> o.note))
                    .forEach(o -> out.add(Store.obj("note", o.note, "user_id", o.userId, "vip", o.vip, "item", o.item,
                            "pay_type", o.payType, "paid", o.paid, "credited", o.credited)));
            return out;
        }
    }

    public static List<JsonObject> feedback() {
        Store s = LocalServer.store();
        synchronized (s) {
            return new ArrayList<>(s.feedback);
        }
    }
}
