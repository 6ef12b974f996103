// Stand-in for the backend's profile and photo endpoints (own and others' profiles, partner
// preferences, location and notification flags, album, avatar and ID-card images, the moderation
// of avatars and ID checks); part of LocalServer.
package localserver;

import com.google.gson.JsonArray;

import java.util.Map;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.LocalServer.Route;
import localserver.Store.Image;
import localserver.Store.User;

final class Profiles {

    private static final int ALBUM_MAX = 9;

    static void register(Map<String, Route> routes) {
        routes.put("GET api/v3/Personalcenter", Profiles::selfInfo);
        routes.put("GET api/v1/personalcenter", r -> r.store.card(r.user("user_id")));
        routes.put("PUT api/v1/personalcenter", Profiles::changeOne);
        routes.put("POST api/v3/user", Profiles::change);
        routes.put("PUT api/v1/locationstatus", Profiles::location);
        routes.put("PUT api/v1/notistatus", Profiles::notice);
        routes.put("POST api/v1/addimage", Profiles::addImage);
        routes.put("GET api/v1/imglibrary", Profiles::album);
        routes.put("DELETE api/v1/image", Profiles::deleteImage);
        routes.put("GET api/v3/auth", Profiles::auth);
        routes.put("POST api/v3/auth", Profiles::saveAuth);
        routes.put("POST local/review", Profiles::review);
    }

    private static Object selfInfo(Req r) {
        User u = r.user("user_id");
        return r.store.selfInfo(u, u == r.store.session(r.token));
    }

    private static String height(String v) {
        return v.replace("cm", "").trim();
    }

    private static Object changeOne(Req r) {
        User u = r.me();
        if (r.has("age")) u.age = r.i("age");
        if (r.has("community")) u.community = r.s("community");
        if (r.has("height")) u.height = height(r.s("height"));
        if (r.has("education")) u.education = r.s("education");
        if (r.has("live_place")) u.livePlace = r.s("live_place");
        if (r.has("job_occupation")) u.job = r.s("job_occupation");
        return "ok";
    }

    /** Own profile fields, or with type "selection" the partner preferences (match_profile). */
    private static Object change(Req r) {
        User u = r.me();
        if (r.s("type").equals("selection")) {
            for (String k : new String[]{"age", "height", "weight", "education", "income", "job_occupation", "live_place", "hometown"}) {
                if (r.has(k)) u.pref.put(k, r.s(k));
            }
            return "ok";
        }
        if (r.has("gender") && !r.s("gender").equals(Store.MALE) && !r.s("gender").equals(Store.FEMALE)) {
            throw new Fail(2, "unknown gender");
        }
        if (r.has("birthday")) {
            u.age = Store.ageOf(r.s("birthday"));
            u.birthday = r.s("birthday");
        }
        if (r.has("true_name")) u.trueName = r.s("true_name");
        if (r.has("gender")) u.gender = r.s("gender");
        if (r.has("height")) u.height = height(r.s("height"));
        if (r.has("weight")) u.weight = r.s("weight").replace("kg", "").trim();
        if (r.has("education")) u.education = r.s("education");
        if (r.has("income")) u.income = r.s("income");
        if (r.has("job_occupation")) u.job = r.s("job_occupation");
        if (r.has("live_place")) u.livePlace = r.s("live_place");
        if (r.has("hometown")) u.hometown = r.s("hometown");
        return "ok";
    }

    private static Object location(Req r) {
        User u = r.me();
        u.allowLocation = r.i("allow_location", u.allowLocation);
        if (r.has("longitude")) u.longitude = r.s("longitude");
        if (r.has("latitude")) u.latitude = r.s("latitude");
        if (r.has("now_place")) u.nowPlace = r.s("now_place");
        if (r.has("regist_city")) u.registCity = r.s("regist_city");
        return "ok";
    }

    private static Object notice(Req r) {
        r.me().allowNoti = r.i("allow_noti");
        return "ok";
    }

    /** img_type 1 avatar (back to review), 2 album photo, 3 and 4 the ID card's front and back. */
    private static Object addImage(Req r) {
        User u = r.me();
        int type = r.i("img_type");
        String key = r.need("img_url");
        String url = key.startsWith("http") ? key : Store.IMG_BASE + key;
        switch (type) {
            case 1 -> {
                u.avatar = url;
                u.reviewStatus = 0;
                u.reviewNote = "";
            }
            case 2 -> {
                if (r.store.album(u.id).size() >= ALBUM_MAX) throw new Fail(2, "the album is full");
                r.store.images.add(new Image(r.store.nextImage++, u.id, 2, url));
            }
            case 3 -> u.idFront = url;
            case 4 -> u.idBack = url;
            default -> throw new Fail(2, "unknown img_type " + type);
        }
        return url;
    }

    private static Object album(Req r) {
        int userId = r.has("user_id") ? r.user("user_id").id : r.me().id;
        JsonArray list = new JsonArray();
        for (Image i : Store.page(r.store.album(userId), r.i("page", 1), r.i("page_size", 10))) {
            list.add(r.store.image(i));
        }
        return list;
    }

    private static Object deleteImage(Req r) {
        User u = r.me();
        int id = r.i("pic_id");
        if (!r.store.images.removeIf(i -> i.id() == id && i.userId() == u.id)) throw new Fail(404, "no such photo");
        return "ok";
    }

    private static Object auth(Req r) {
        User u = r.me();
        Store.Auth a = r.store.auths.get(u.id);
        return Store.obj("status", a == null ? 0 : a.status, "true_name", a == null ? "" : a.trueName,
                "id_number", a == null ? "" : a.idNumber, "zhenmian", a == null ? u.idFront : a.front,
                "fanmian", a == null ? u.idBack : a.back);
    }

    /** Files an ID check (status 1, pending) with the card images uploaded as types 3 and 4. */
    private static Object saveAuth(Req r) {
        User u = r.me();
        Store.Auth old = r.store.auths.get(u.id);
        if (old != null && old.status == 2) throw new Fail(2, "already verified");
        if (u.idFront.isEmpty() || u.idBack.isEmpty()) throw new Fail(2, "upload both sides of the ID card first");
        String number = r.need("id_number");
        if (!number.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail(2, "invalid ID number");
        Store.Auth a = new Store.Auth();
        a.trueName = r.need("true_name");
        a.idNumber = number;
        a.front = u.idFront;
        a.back = u.idBack;
        a.status = 1;
        r.store.auths.put(u.id, a);
        return null;
    }

    /**
     * Stands in for the moderators' console: {user_id, kind: "avatar"|"auth", result: 1 pass | 2
     * reject, note}. An avatar goes to review_status 1 or 2; an ID check to status 2 or 3.
     */
    private static Object review(Req r) {
        User u = r.user("user_id");
        int result = r.i("result");
        if (result != 1 && result != 2) throw new Fail(2, "result is 1 or 2");
        if (r.s("kind").equals("auth")) {
            Store.Auth a = r.store.auths.get(u.id);
            if (a == null || a.status != 1) throw new Fail(404, "no pending ID check");
            a.status = result == 1 ? 2 : 3;
        } else {
            if (u.avatar.isEmpty()) throw new Fail(404, "no avatar to review");
            u.reviewStatus = result;
            u.reviewNote = r.s("note");
        }
        return "ok";
    }
}
