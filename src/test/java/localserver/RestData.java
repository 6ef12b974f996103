package localserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The data of RestTest on the local server: other members, their likes, and views of what the server holds. */
public final class RestData {
    private RestData() {}

    /** A member with a finished profile. */
    public static int addUser(String name) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.newUser();
            u.trueName = name;
            u.gender = Store.FEMALE;
            u.age = 25;
            u.status = 1;
            return u.id;
        }
    }

    public static void like(int from, int to, boolean superLike) {
        Store s = LocalServer.store();
        synchronized (s) {
            (superLike ? s.superLikes : s.likes).add(new Store.Edge(from, to, System.currentTimeMillis()));
        }
    }

    public static void leave(int from, int to, String content) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.leaves.add(new Store.Leave(from, to, content, System.currentTimeMillis()));
        }
    }

    /** The user's record as the server keeps it (field names of Store.User). */
    public static JsonObject user(int id) {
        Store s = LocalServer.store();
        synchronized (s) {
            return Store.GSON.toJsonTree(s.user(id)).getAsJsonObject();
        }
    }

    public static List<JsonObject> reports() {
        Store s = LocalServer.store();
        synchronized (s) {
            return new ArrayList<>(s.reports);
        }
    }

    /** The leave messages, each as "from>to content". */
    public static List<String> leaves() {
        Store s = LocalServer.store();
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (Store.Leave l : s.leaves) out.add(l.from() + ">" + l.to() + " " + l.content());
            return out;
        }
    }

    /** The ID check as "status name number", or null when none was filed. */
    public static String auth(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.Auth a = s.auths.get(userId);
            return a == null ? null : a.status + " " + a.trueName + " " + a.idNumber;
        }
    }

    public static boolean uploaded(String key) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.uploads.containsKey(key);
        }
    }
}
