package localserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The match and chat tests' hold on the local server: candidates set up, and what it then holds. */
public final class MatchServer {
    private MatchServer() {}

    /** A user with a finished profile (as after registration and profile completion). */
    public static int addUser(String name, String gender) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.newUser();
            u.trueName = name;
            u.gender = gender;
            u.birthday = "1997-07-07";
            u.age = Store.ageOf(u.birthday);
            u.status = 1;
            u.avatar = Store.IMG_BASE + "avatar" + u.id;
            return u.id;
        }
    }

    /** User ids start at [first] from here on, so the chat accounts of one test differ from another's. */
    public static void idsFrom(int first) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.nextUser = first;
        }
    }

    public static void setAvatar(int userId, String url) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.user(userId).avatar = url;
        }
    }

    public static BigDecimal balance(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.user(userId).balance;
        }
    }

    /** The users [userId] super-liked, oldest first. */
    public static List<Integer> superLiked(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            List<Integer> ids = new ArrayList<>();
            for (Store.Edge e : s.superLikes) if (e.from() == userId) ids.add(e.to());
            return ids;
        }
    }

    /** The user's chat account, as the server hands it out. */
    public static String hx(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.hx(s.user(userId));
        }
    }
}
