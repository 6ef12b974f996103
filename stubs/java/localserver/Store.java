// Stand-in for the app's backend storage: the in-memory state behind LocalServer (users, sessions,
// SMS codes, photos, likes, gifts, wallets, orders, games, reports), and the JSON shapes the app
// reads back from it.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    static final Gson GSON = new Gson();
    /** Where the app shows uploaded images: it builds the same prefix itself (BasePicViewModel). */
    static final String IMG_BASE = "http://images.example/";
    static final String MALE = "男";
    static final String FEMALE = "女";

    static final class User {
        int id;
        String phone = "", email = "", password = "", prxdId = "";
        String zfb = "", wx = "", qq = "", hx = "";
        int status = 2, reviewStatus = 0;
        String reviewNote = "";
        String trueName = "", nickname = "", gender = "", birthday = "";
        int age;
        String height = "", weight = "", education = "", income = "", job = "", hometown = "";
        String livePlace = "", community = "", intro = "", avatar = "";
        final Map<String, String> pref = new LinkedHashMap<>();
        int vip, vipType;
        String vipStart = "", vipStop = "";
        int allowLocation, allowNoti;
        String longitude = "", latitude = "", nowPlace = "", registCity = "";
        int lastWatchPage, percent;
        String language = "zh";
        long lastSeen;
        BigDecimal balance = BigDecimal.ZERO;
        int coinCost;
        String idFront = "", idBack = "";
        boolean deleted;
    }

    record Image(int id, int userId, int type, String url) {}

    record Edge(int from, int to, long time) {}

    record Gift(int id, int from, int to, int type, int num, long time) {}

    static final class Order {
        String note;
        int userId;
        boolean vip;
        int item, coins, months, payType;
        BigDecimal price;
        boolean paid, credited;
    }

    record Spin(int userId, int prizeId, int cost, int win, long time) {}

    record PoolItem(String id, long coinNum, String gift) {}

    record Claim(int userId, PoolItem item, long time) {}

    record Leave(int from, int to, String content, long time) {}

    static final class Auth {
        String trueName, idNumber, front, back;
        int status;
    }

    record Code(String code, long expires) {}

    record Partner(int id, String mobile, String password) {}

    final Random rnd = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** SMS codes by "purpose|phone", in the order they were sent. */
    final Map<String, Code> codes = new LinkedHashMap<>();
    final List<Image> images = new ArrayList<>();
    final List<Edge> likes = new ArrayList<>();
    final List<Edge> superLikes = new ArrayList<>();
    /** Match records per user (the "dynamic" list), newest last; DELETE configure removes from it. */
    final Map<Integer, LinkedHashMap<Integer, Long>> matches = new HashMap<>();
    final List<Gift> gifts = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    /** Rewards already paid, as "user:reason". */
    final Set<String> rewards = new HashSet<>();
    final List<Spin> spins = new ArrayList<>();
    long pool;
    final List<PoolItem> poolItems = List.of(
            new PoolItem("1", 1000, "Rose bouquet"),
            new PoolItem("2", 3000, "Teddy bear"),
            new PoolItem("3", 8000, "Perfume"),
            new PoolItem("4", 20000, "Smart watch"));
    final List<Claim> claims = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> attributions = new ArrayList<>();
    final List<Leave> leaves = new ArrayList<>();
    final Map<Integer, Auth> auths = new HashMap<>();
    final Map<String, Partner> partners = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Signs the upload tokens handed out at login, as the storage service's secret key would. */
    final byte[] uploadSecret = new byte[20];
    int nextUser = 10001, nextImage = 1, nextGift = 1, nextOrder = 1, nextPartner = 500001;

    Store() {
        // The signing key is drawn at random each time a Store is built, unlike a storage
        // service's long-lived secret key, so a token from an earlier Store fails
        // validUploadToken.
        rnd.nextBytes(uploadSecret);
    }

    // ---- users and sessions ----

    User newUser() {
        User u = new User();
        u.id = nextUser++;
        users.put(u.id, u);
        return u;
    }

    User user(int id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User find(java.util.function.Predicate<User> p) {
        for (User u : users.values()) if (!u.deleted && p.test(u)) return u;
        return null;
    }

    String newSession(User u) {
        String token = hex(16);
        sessions.put(token, u.id);
        return token;
    }

    User session(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        return id == null ? null : user(id);
    }

    void endSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String hx(User u) {
        if (u.hx.isEmpty()) u.hx = "hx" + u.id;
        return u.hx;
    }

    // ---- upload tokens (the storage service's "ak:sign:policy" form) ----

    String uploadToken() {
        String policy = "{\"scope\":\"photos\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86400) + "}";
        String encoded = b64(policy.getBytes(StandardCharsets.UTF_8));
        return "local:" + sign(encoded) + ":" + encoded;
    }

    boolean validUploadToken(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !sign(parts[2]).equals(parts[1])) return false;
        JsonObject policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), JsonObject.class);
        return policy.get("deadline").getAsLong() * 1000 > System.currentTimeMillis();
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(uploadSecret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    // ---- derived values ----

    /** Place in the coin-spending ranking of the user's gender (1 = spent most), 0 without gender. */
    int rank(User u) {
        if (u.gender.isEmpty()) return 0;
        return ranking(u.gender).indexOf(u) + 1;
    }

    List<User> ranking(String gender) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (!u.deleted && u.gender.equals(gender)) list.add(u);
        list.sort(Comparator.comparingInt((User u) -> -u.coinCost).thenComparingInt(u -> u.id));
        return list;
    }

    int heartCount(User u) {
        Set<Integer> from = new HashSet<>();
        for (Edge e : likes) if (e.to() == u.id && user(e.from()) != null) from.add(e.from());
        return from.size();
    }

    List<Image> album(int userId) {
        List<Image> list = new ArrayList<>();
        for (Image i : images) if (i.userId() == userId && i.type() == 2) list.add(i);
        return list;
    }

    static int ageOf(String birthday) {
        String[] p = birthday.split("-");
        try {
            java.time.LocalDate born = java.time.LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
            return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad birthday " + birthday);
        }
    }

    void addMatch(int userId, int otherId) {
        LinkedHashMap<Integer, Long> m = matches.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        m.remove(otherId);
        m.put(otherId, System.currentTimeMillis());
    }

    /** Other live users with a finished profile, of the opposite gender when both are known. */
    List<User> candidates(User me) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.deleted || u.id == me.id || u.status != 1) continue;
            if (!me.gender.isEmpty() && !u.gender.isEmpty() && u.gender.equals(me.gender)) continue;
            list.add(u);
        }
        Collections.shuffle(list, rnd);
        return list;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The VIP flag, ended once vip_stop_time has passed (the format sorts as text). */
    int vip(User u) {
        if (u.vip == 1 && u.vipStop.compareTo(time(System.currentTimeMillis())) < 0) u.vip = 0;
        return u.vip;
    }

    // ---- JSON shapes ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonObject wallet(User u) {
        int rank = rank(u);
        return obj("wallet_id", u.id, "user_id", u.id, "wallet_balance", u.balance, "coin_cost", u.coinCost,
                "list_order", rank, "rank", rank);
    }

    JsonObject login(User u, String token, String language) {
        JsonObject o = obj("is_bind_phone", u.phone.isEmpty() ? 0 : 1, "gender", u.gender,
                "true_name", u.trueName, "nickname", u.nickname, "avatar_img", u.avatar,
                "qiniu_token", uploadToken(), "review_note", u.reviewNote, "review_status", u.reviewStatus,
                "birthday", u.birthday, "last_watch_page", u.lastWatchPage, "hx_account", u.hx,
                "status", u.status, "token", token, "user_id", u.id, "verse_str", verse(u, language),
                "vip_status", vip(u), "wxUnionid", u.wx, "qqUnionid", u.qq, "zfb_user_id", u.zfb);
        o.add("wallet", wallet(u));
        return o;
    }

    /** The greeting shown while the app starts, in the request's language. */
    String verse(User u, String language) {
        String name = u.trueName.isEmpty() ? u.nickname : u.trueName;
        int fans = heartCount(u);
        return switch (language) {
            case "en" -> "Welcome back" + (name.isEmpty() ? "" : ", " + name) + (fans > 0 ? ". " + fans + " people like you." : ".");
            case "ja" -> "おかえりなさい" + (name.isEmpty() ? "" : "、" + name) + (fans > 0 ? "。" + fans + "人があなたを気に入っています。" : "。");
            case "th" -> "ยินดีต้อนรับกลับ" + (name.isEmpty() ? "" : " " + name) + (fans > 0 ? " มี " + fans + " คนถูกใจคุณ" : "");
            default -> "欢迎回来" + (name.isEmpty() ? "" : "，" + name) + (fans > 0 ? "，有" + fans + "人喜欢你" : "");
        };
    }

    /** A public user card: MsgResult, HomeUserEntity, MatchConfig and the match-record DataBean. */
    JsonObject card(User u) {
        return obj("user_id", u.id, "img_url", u.avatar, "true_name", u.trueName, "age", u.age,
                "gender", u.gender, "height", u.height, "weight", u.weight, "education", u.education,
                "live_place", u.livePlace, "job_occupation", u.job, "hx_account", u.hx);
    }

    JsonObject image(Image i) {
        return obj("id", i.id(), "img_url", i.url(), "img_type", i.type(), "user_id", i.userId());
    }

    JsonObject selfInfo(User u, boolean self) {
        JsonObject o = obj("age", u.age, "birthday", u.birthday, "car", "", "community", u.community,
                "constellation", "", "education", u.education, "email", self ? u.email : "", "gender", u.gender,
                "height", u.height, "weight", u.weight, "hometown", u.hometown, "hx_account", u.hx,
                "img_url", u.avatar, "intro", u.intro, "last_watch_page", u.lastWatchPage,
                "latitude", self ? u.latitude : "", "longitude", self ? u.longitude : "",
                "job_occupation", u.job, "live_place", u.livePlace, "now_place", u.nowPlace, "th_name", "",
                "true_name", u.trueName, "user_id", u.id,
                "is_online", System.currentTimeMillis() - u.lastSeen < 60_000 ? "1" : "0",
                "phone_num", self ? u.phone : "", "regist_city", u.registCity, "status", u.status,
                "img_type", 1, "review_status", u.reviewStatus, "review_note", u.reviewNote,
                "relation_ship", "", "income", u.income, "heart_count", heartCount(u),
                "vip_regist_time", u.vipStart, "vip_status", vip(u), "vip_stop_time", u.vipStop,
                "vip_type", u.vipType, "qqUnionid", u.qq, "wxUnionid", u.wx, "zfb_user_id", u.zfb);
        JsonObject pref = obj("user_id", String.valueOf(u.id), "account", "");
        for (String k : new String[]{"age", "height", "weight", "education", "job_occupation", "income",
                "hometown", "live_place", "filter_sex", "filter_age", "filter_online", "filter_change"}) {
            pref.addProperty(k, u.pref.getOrDefault(k, ""));
        }
        o.add("match_profile", pref);
        JsonArray photos = new JsonArray();
        for (Image i : album(u.id)) photos.add(image(i));
        o.add("photo_array", photos);
        o.add("wallet", wallet(u));
        return o;
    }
}
