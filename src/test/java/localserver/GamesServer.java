package localserver;

import java.math.BigDecimal;
import java.util.Random;

/** The game tests' hold on the local server: users, coins and the draw set up, and what it then holds. */
public final class GamesServer {
    private GamesServer() {}

    /** A user with a finished profile (as after registration) who has spent [coinCost] coins. */
    public static int addUser(String name, String gender, int coinCost) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.newUser();
            u.trueName = name;
            u.gender = gender;
            u.birthday = "1996-06-06";
            u.status = 1;
            u.avatar = Store.IMG_BASE + "avatar" + u.id;
            u.coinCost = coinCost;
            return u.id;
        }
    }

    /** Coins the user holds, as if bought in the shop. */
    public static void setBalance(int userId, int coins) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.user(userId).balance = BigDecimal.valueOf(coins);
        }
    }

    public static BigDecimal balance(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.user(userId).balance;
        }
    }

    public static int coinCost(int userId) {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.user(userId).coinCost;
        }
    }

    /** The next slot-machine draws roll [roll] of 100 (0 wins prize 1); other random choices take their first option. */
    public static void fixDraw(int roll) throws ReflectiveOperationException {
        Store s = LocalServer.store();
        java.lang.reflect.Field f = Store.class.getDeclaredField("rnd");
        f.setAccessible(true);
        f.set(s, new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 100 ? roll : 0;
            }
        });
    }

    /** An earlier slot-machine win of [win] coins by the user. */
    public static void addWin(int userId, int prizeId, int win) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.spins.add(new Store.Spin(userId, prizeId, Games.SPIN_COST, win, System.currentTimeMillis()));
        }
    }

    public static long pool() {
        Store s = LocalServer.store();
        synchronized (s) {
            return s.pool;
        }
    }

    public static void setPool(long coins) {
        Store s = LocalServer.store();
        synchronized (s) {
            s.pool = coins;
        }
    }

    /** A claim of jackpot item [poolId] by the user, made earlier. */
    public static void addClaim(int userId, String poolId) {
        Store s = LocalServer.store();
        synchronized (s) {
            for (Store.PoolItem i : s.poolItems) if (i.id().equals(poolId)) s.claims.add(new Store.Claim(userId, i, System.currentTimeMillis()));
        }
    }

    /** The jackpot claims as "userId:poolId", oldest first. */
    public static String claims() {
        Store s = LocalServer.store();
        synchronized (s) {
            StringBuilder sb = new StringBuilder();
            for (Store.Claim c : s.claims) sb.append(sb.length() == 0 ? "" : ",").append(c.userId()).append(':').append(c.item().id());
            return sb.toString();
        }
    }
}
