package localserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Tests' view of the profiles, photos and match records the local server holds, and their set-up. */
public final class ProfileState {
    private ProfileState() {}

    /** The user's full profile as the server answers it to its owner, with the stored percent. */
    public static JsonObject user(int id) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.user(id);
            JsonObject o = s.selfInfo(u, true);
            o.addProperty("percent", u.percent);
            return o;
        }
    }

    /** A finished profile made on the server (another user of the app). */
    public static int newUser(String name, String gender) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.newUser();
            u.trueName = name;
            u.gender = gender;
            u.age = 28;
            u.height = "170";
            u.status = 1;
            return u.id;
        }
    }

    public static void addPhoto(int userId, String url) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.images.add(new Store.Image(s.nextImage++, userId, 2, url));
        }
    }

    public static void addMatch(int userId, int otherId) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.addMatch(userId, otherId);
        }
    }

    public static List<Integer> matches(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            return new ArrayList<>(s.matches.getOrDefault(userId, new java.util.LinkedHashMap<>()).keySet());
        }
    }

    /** The bytes stored under an upload key, or null. */
    public static byte[] upload(String key) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.uploads.get(key);
        }
    }
}
