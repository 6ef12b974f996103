// Stand-in for the backend's social endpoints (match candidates, likes and super likes, like
// lists, match records, reports, the user feed and search, leave messages, chat presence and the
// partner-app promotion); part of LocalServer.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.LocalServer.Route;
import localserver.Store.Edge;
import localserver.Store.User;

final class Social {

    private static final int HEART_TIME = 30;

    static void register(Map<String, Route> routes) {
        routes.put("GET api/v3/matchlove", Social::matchLove);
        routes.put("PUT api/v1/superlike", Social::superLike);
        routes.put("PUT api/v1/heartbeat", Social::like);
        routes.put("GET api/v1/mylovelist", r -> edges(r, r.store.likes, true));
        routes.put("GET api/v1/lovemelist", r -> edges(r, r.store.likes, false));
        routes.put("GET api/v1/supermylovelist", r -> edges(r, r.store.superLikes, true));
        routes.put("GET api/v1/superlovemelist", r -> edges(r, r.store.superLikes, false));
        routes.put("POST api/v2/superlikedme", r -> edges(r, r.store.superLikes, false));
        routes.put("GET api/v3/configure", Social::matchRecords);
        routes.put("DELETE api/v3/configure", Social::hideMatchRecords);
        routes.put("POST api/v1/reportinfo", Social::report);
        routes.put("GET api/v1/home", Social::search);
        routes.put("GET api/v1/search", Social::search);
        routes.put("PUT api/v1/leavemessage", Social::leave);
        routes.put("GET api/v1/leavemessage", Social::leaves);
        routes.put("POST api/v2/hxmsgstatus", Social::presence);
        routes.put("GET api/v2/watchprxd", r -> Store.obj("img_url", Store.IMG_BASE + "prxd_promo.png",
                "jump_url", "https://www.prxd-login.example/"));
        routes.put("GET api/v2/aoscheck", r -> Store.obj("is_watching", "0"));
    }

    private static Object matchLove(Req r) {
        User me = r.me();
        JsonArray list = new JsonArray();
        for (User u : r.store.candidates(me)) {
            if (list.size() == 4) break;
            if (r.store.superLikes.stream().noneMatch(e -> e.from() == me.id && e.to() == u.id)) list.add(r.store.card(u));
        }
        return list;
    }

    private static User other(Req r, User me, String key) {
        User u = r.user(key);
        if (u == me) throw new Fail(2, "that is your own account");
        return u;
    }

    private static void addEdge(List<Edge> edges, int from, int to) {
        edges.removeIf(e -> e.from() == from && e.to() == to);
        edges.add(new Edge(from, to, System.currentTimeMillis()));
    }

    private static Object superLike(Req r) {
        User me = r.me();
        User u = other(r, me, "super_like_id");
        addEdge(r.store.superLikes, me.id, u.id);
        r.store.addMatch(me.id, u.id);
        return "ok";
    }

    private static Object like(Req r) {
        User me = r.me();
        addEdge(r.store.likes, me.id, other(r, me, "i_like_id").id);
        return "ok";
    }

    /** Users I (mine) or who (not mine) like or super-like, newest first; page 0 and 1 are both the first. */
    private static Object edges(Req r, List<Edge> edges, boolean mine) {
        User me = r.me();
        List<User> users = new ArrayList<>();
        for (int i = edges.size() - 1; i >= 0; i--) {
            Edge e = edges.get(i);
            User u = mine ? (e.from() == me.id ? r.store.user(e.to()) : null) : (e.to() == me.id ? r.store.user(e.from()) : null);
            if (u != null) users.add(u);
        }
        JsonArray list = new JsonArray();
        for (User u : Store.page(users, r.i("page", 1), r.i("page_size", 10))) list.add(r.store.card(u));
        return list;
    }

    private static Object matchRecords(Req r) {
        User me = r.me();
        List<Integer> ids = new ArrayList<>(r.store.matches.getOrDefault(me.id, new LinkedHashMap<>()).keySet());
        Collections.reverse(ids);
        ids.removeIf(id -> r.store.user(id) == null);
        JsonArray list = new JsonArray();
        for (int id : Store.page(ids, r.i("page", 1), r.i("page_size", 10))) {
            JsonArray one = new JsonArray();
            one.add(r.store.card(r.store.user(id)));
            list.add(one);
        }
        return list;
    }

    private static Object hideMatchRecords(Req r) {
        User me = r.me();
        LinkedHashMap<Integer, Long> m = r.store.matches.getOrDefault(me.id, new LinkedHashMap<>());
        int removed = 0;
        for (String id : r.need("in_uids").split("\\|")) {
            if (!id.isBlank() && m.remove(Integer.parseInt(id.trim())) != null) removed++;
        }
        return String.valueOf(removed);
    }

    private static Object report(Req r) {
        User me = r.me();
        User u = other(r, me, "reported_id");
        JsonObject record = Store.obj("user_id", me.id, "reported_id", u.id, "report_kind", r.need("report_kind"),
                "report_note", r.s("report_note"), "report_time", r.has("report_time") ? r.num("report_time").longValue() : 0L, "report_img", r.s("report_img"));
        r.store.reports.add(record);
        return "ok";
    }

    /** The user feed: finished profiles, filtered by the criteria given, others first by newest. */
    private static Object search(Req r) {
        User me = r.me();
        List<User> found = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (u.deleted || u.id == me.id || u.status != 1) continue;
            if (r.has("choose_gender") && !u.gender.equals(r.s("choose_gender"))) continue;
            if (r.has("age") && !inRange(String.valueOf(u.age), r.s("age"))) continue;
            if (r.has("height") && !inRange(u.height, r.s("height"))) continue;
            if (r.has("education") && !u.education.equals(r.s("education"))) continue;
            if (r.has("job_occupation") && !u.job.equals(r.s("job_occupation"))) continue;
            if (r.has("live_place") && !u.livePlace.equals(r.s("live_place"))) continue;
            found.add(u);
        }
        Collections.reverse(found);
        JsonArray list = new JsonArray();
        for (User u : Store.page(found, r.i("page", 1), r.i("page_size", 10))) list.add(r.store.card(u));
        return list;
    }

    /** A value such as "170cm" against "a-b", "a" or "a+"; a criterion without digits matches all. */
    private static boolean inRange(String value, String range) {
        String[] p = range.replaceAll("[^\\d-]", "").split("-");
        if (p.length == 0 || p[0].isEmpty() && p.length == 1) return true;
        String digits = value.replaceAll("\\D", "");
        if (digits.isEmpty()) return false;
        int v = Integer.parseInt(digits);
        int lo = p[0].isEmpty() ? Integer.MIN_VALUE : Integer.parseInt(p[0]);
        int hi = p.length > 1 ? Integer.parseInt(p[1]) : range.contains("-") || range.contains("+") ? Integer.MAX_VALUE : lo;
        return v >= lo && v <= hi;
    }

    private static Object leave(Req r) {
        User me = r.me();
        User u = other(r, me, "receive_id");
        String text = r.need("leave_content");
        r.store.leaves.add(new Store.Leave(me.id, u.id, text, System.currentTimeMillis()));
        return "ok";
    }

    private static Object leaves(Req r) {
        User me = r.me();
        List<Store.Leave> mine = new ArrayList<>();
        for (Store.Leave l : r.store.leaves) if (l.to() == me.id && r.store.user(l.from()) != null) mine.add(l);
        Collections.reverse(mine);
        JsonArray data = new JsonArray();
        for (Store.Leave l : Store.page(mine, r.i("page", 1), r.i("page_size", 10))) {
            User u = r.store.user(l.from());
            data.add(Store.obj("user_id", u.id, "true_name", u.trueName, "img_url", u.avatar, "live_place", u.livePlace,
                    "job_occupation", u.job, "send_time", Store.time(l.time()), "leave_content", l.content(),
                    "hx_account", r.store.hx(u)));
        }
        JsonObject o = Store.obj("lm_count_total", mine.size());
        o.add("data", data);
        return o;
    }

    /** The chat heartbeat: marks the user online for two beats and answers the beat interval. */
    private static Object presence(Req r) {
        User me = r.me();
        me.lastSeen = System.currentTimeMillis();
        if (r.has("user_language")) me.language = r.s("user_language");
        return Store.obj("hx_account", r.store.hx(me), "heart_time", HEART_TIME);
    }
}
