package localserver;

import com.google.gson.JsonObject;

/** The legacy registration tests' view of a user as the local server holds it (all stored fields). */
public final class LegacyState {
    private LegacyState() {}

    public static JsonObject user(int id) {
        Store s = LocalServer.store();
        synchronized (s) {
            JsonObject o = Store.GSON.toJsonTree(s.user(id)).getAsJsonObject();
            o.addProperty("images", s.images.stream().filter(i -> i.userId() == id)
                    .map(i -> i.type() + ":" + i.url()).reduce((a, b) -> a + "," + b).orElse(""));
            return o;
        }
    }

    /** The id of the user linked to this partner account, or 0. */
    public static int partnerUser(String prxdId) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.find(x -> x.prxdId.equals(prxdId));
            return u == null ? 0 : u.id;
        }
    }
}
