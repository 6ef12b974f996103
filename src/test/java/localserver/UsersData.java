/*
 * Static helpers that let tests seed and read the local server's Store directly instead of going
 * through its requests. Each method takes the Store from LocalServer.store() and holds its monitor
 * for the whole read or write, so each step is atomic against any other code that locks the same
 * Store. The writers add users, set coins, and append likes and gifts. The readers turn what is
 * recorded into ints, booleans, strings or copied lists for assertions.
 */
package localserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The users tests' data on the local server: finished profiles, coins, likes, gifts, and views of them. */
public final class UsersData {
    private UsersData() {}

    /** A user with a finished profile, as other members of the app would be. */
    public static int addUser(String name) {
        Store s = LocalServer.store();
        synchronized (s) {
            // The fields are filled inside the lock, so no other holder of the Store sees the new
            // user half set up.
            Store.User u = s.newUser();
            u.trueName = name;
            u.gender = Store.FEMALE;
            u.age = 25;
            u.status = 1;
            return u.id;
        }
    }

    public static void setBalance(int userId, int coins) {
        Store s = LocalServer.store();
        synchronized (s) {
            // Coins are stored as a BigDecimal. balance() reads them back with intValue, so any
            // fraction is dropped: 2.5 reads as 2.
            s.user(userId).balance = BigDecimal.valueOf(coins);
        }
    }

    public static int balance(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.user(userId).balance.intValue();
        }
    }

    public static void like(int from, int to) {
        Store s = LocalServer.store();
        synchronized (s) {
            // likes() matches only from and to, so adding the same pair twice still reads as a
            // single true.
            s.likes.add(new Store.Edge(from, to, System.currentTimeMillis()));
        }
    }

    public static boolean likes(int from, int to) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.likes.stream().anyMatch(e -> e.from() == from && e.to() == to);
        }
    }

    public static void gift(int from, int to, int type, int num) {
        Store s = LocalServer.store();
        synchronized (s) {
            // nextGift++ hands out the id and advances the counter under the same lock, so gifts
            // added here get distinct ids.
            s.gifts.add(new Store.Gift(s.nextGift++, from, to, type, num, System.currentTimeMillis()));
        }
    }

    /** The gifts the server recorded, each as "from>to type:num". */
    public static List<String> gifts() {
        Store s = LocalServer.store();
        synchronized (s) {
            List<String> out = new ArrayList<>();
            // For example, 3 gifts of type 1 from user 5 to user 7 read as "5>7 1:3".
            for (Store.Gift g : s.gifts) out.add(g.from() + ">" + g.to() + " " + g.type() + ":" + g.num());
            return out;
        }
    }

    public static List<JsonObject> reports() {
        Store s = LocalServer.store();
        synchronized (s) {
            // The list is a copy that can be used after the lock is released, but the JsonObjects
            // in it are the stored ones.
            return new ArrayList<>(s.reports);
        }
    }
}
