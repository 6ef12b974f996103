// Stand-in for the backend's account endpoints (SMS codes, login and registration, sessions,
// third-party and partner logins, chat ids, account deletion, install attribution); part of
// LocalServer.
package localserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.LocalServer.Route;
import localserver.Store.User;

final class Accounts {

    private static final long CODE_LIFE = 10 * 60_000;
    private static final Set<String> REGISTER = Set.of("SMS_PRXD_REGISTER", "SMS_JP_REGISTER", "SMS_TH_REGISTER");

    static void register(Map<String, Route> routes) {
        routes.put("POST api/v1/sendcode", Accounts::sendCode);
        routes.put("POST api/v2/Registered", Accounts::registered);
        routes.put("POST api/v3/loginpr", Accounts::loginSilent);
        routes.put("PUT api/v1/registeredsecond", Accounts::registeredSecond);
        routes.put("DELETE api/v3/user", Accounts::deleteUser);
        routes.put("POST api/v1/hxmanager", Accounts::hxAccount);
        routes.put("POST api/v1/bindthrid", Accounts::bindThird);
        routes.put("POST api/v1/loginthrid", Accounts::loginThird);
        routes.put("POST api/v2/Registmail", Accounts::registerMail);
        routes.put("POST api/v1/login", Accounts::loginMail);
        routes.put("POST api/v2/Registpd", Accounts::registerPartner);
        routes.put("POST prxd/api/v1/login", Accounts::partnerLogin);
        routes.put("POST api/v2/appsflyerdata", Accounts::attribution);
    }

    /** Codes are kept per national number: the JP and TH forms arrive with the 81/66 prefix. */
    private static String national(String phone, String type) {
        if (type.equals("SMS_JP_REGISTER") && phone.startsWith("81")) return phone.substring(2);
        if (type.equals("SMS_TH_REGISTER") && phone.startsWith("66")) return phone.substring(2);
        return phone;
    }

    private static Object sendCode(Req r) {
        String type = r.need("code_type");
        String phone = national(r.need("phone_num"), type);
        if (!phone.matches("\\d{5,15}")) throw new Fail(2, "invalid phone number");
        String purpose;
        if (REGISTER.contains(type)) {
            purpose = "register";
        } else if (type.equals("SMS_DELETE_USER")) {
            if (r.store.find(u -> u.phone.equals(phone)) == null) throw new Fail(404, "no account uses this phone");
            purpose = "delete";
        } else {
            throw new Fail(2, "unknown code_type " + type);
        }
        String code = String.format("%04d", r.store.rnd.nextInt(10000));
        r.store.codes.remove(purpose + "|" + phone);
        r.store.codes.put(purpose + "|" + phone, new Store.Code(code, System.currentTimeMillis() + CODE_LIFE));
        // Unlike a real backend, which would text the code to the phone, this stub sends nothing;
        // the code is only printed to standard output, where a tester can read it.
        System.out.println("SMS to " + r.s("phone_num") + " (" + type + "): code " + code);
        return "sent";
    }

    private static void checkCode(Req r, String purpose, String phone) {
        Store.Code c = r.store.codes.get(purpose + "|" + phone);
        if (c == null || c.expires() < System.currentTimeMillis() || !c.code().equals(r.s("phone_code"))) {
            throw new Fail(2, "wrong or expired code");
        }
        r.store.codes.remove(purpose + "|" + phone);
    }

    private static JsonObject signIn(Req r, User u) {
        u.language = r.lang();
        return r.store.login(u, r.store.newSession(u), r.language);
    }

    private static Object registered(Req r) {
        String phone = r.need("phone_num");
        checkCode(r, "register", phone);
        User u = r.store.find(x -> x.phone.equals(phone));
        if (u == null) {
            u = r.store.newUser();
            u.phone = phone;
        }
        return signIn(r, u);
    }

    private static Object loginSilent(Req r) {
        String token = r.has("token") ? r.s("token") : r.token;
        User u = r.store.session(token);
        if (u == null) throw new Fail(401, "please log in again");
        return r.store.login(u, token, r.language);
    }

    private static Object registeredSecond(Req r) {
        User u = r.me();
        if (r.has("gender") && !r.s("gender").equals(Store.MALE) && !r.s("gender").equals(Store.FEMALE)) {
            throw new Fail(2, "unknown gender");
        }
        int status = r.i("status", u.status);
        if (status == 1 && (!r.has("true_name") && u.trueName.isEmpty() || !r.has("gender") && u.gender.isEmpty())) {
            throw new Fail(2, "name and gender are required");
        }
        if (r.has("birthday")) {
            u.age = Store.ageOf(r.s("birthday"));
            u.birthday = r.s("birthday");
        }
        if (r.has("true_name")) u.trueName = r.s("true_name");
        if (r.has("gender")) u.gender = r.s("gender");
        if (r.has("email")) u.email = r.s("email");
        if (r.has("age")) u.age = r.i("age");
        if (r.has("live_place")) u.livePlace = r.s("live_place");
        if (r.has("community")) u.community = r.s("community");
        if (r.has("education")) u.education = r.s("education");
        if (r.has("hometown")) u.hometown = r.s("hometown");
        if (r.has("height")) u.height = r.s("height").replace("cm", "");
        if (r.has("job_occupation")) u.job = r.s("job_occupation");
        u.status = status;
        return "ok";
    }

    private static Object deleteUser(Req r) {
        String phone = r.need("phone_num");
        checkCode(r, "delete", phone);
        User u = r.store.find(x -> x.phone.equals(phone));
        if (u == null) throw new Fail(404, "no account uses this phone");
        u.deleted = true;
        r.store.endSessions(u.id);
        return Store.obj("userId", u.id, "status", 0);
    }

    private static Object hxAccount(Req r) {
        User me = r.me();
        User u = r.i("ismyself", 1) == 2 ? r.user("user_id") : me;
        return Store.obj("hx_account", r.store.hx(u));
    }

    /** The third-party id a login or bind names: Alipay gives a code to exchange, QQ and WeChat a union id. */
    private static String thirdId(Req r, int type) {
        return switch (type) {
            case 2 -> "zfb_" + r.need("authCode");
            case 1, 3 -> r.need("unionid");
            default -> throw new Fail(2, "unknown type " + type);
        };
    }

    private static User byThirdId(Store s, int type, String id) {
        return s.find(u -> (type == 1 ? u.qq : type == 2 ? u.zfb : u.wx).equals(id));
    }

    private static Object bindThird(Req r) {
        User me = r.me();
        int type = r.i("type");
        String id = thirdId(r, type);
        User other = byThirdId(r.store, type, id);
        if (other != null && other != me) throw new Fail(409, "already bound to another account");
        if (type == 1) me.qq = id;
        else if (type == 2) me.zfb = id;
        else me.wx = id;
        return r.store.login(me, r.has("token") ? r.s("token") : r.token, r.language);
    }

    private static Object loginThird(Req r) {
        int type = r.i("type");
        String id = thirdId(r, type);
        User u = byThirdId(r.store, type, id);
        if (u == null) {
            u = r.store.newUser();
            if (type == 1) u.qq = id;
            else if (type == 2) u.zfb = id;
            else u.wx = id;
        }
        return signIn(r, u);
    }

    private static Object registerMail(Req r) {
        String mail = r.need("regist_mail");
        String password = r.need("password");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(2, "invalid email");
        if (password.length() < 6) throw new Fail(2, "password too short");
        if (!password.equals(r.s("password_check"))) throw new Fail(2, "passwords differ");
        if (r.store.find(u -> u.email.equalsIgnoreCase(mail)) != null) throw new Fail(409, "email already registered");
        User u = r.store.newUser();
        u.email = mail;
        u.password = password;
        return signIn(r, u);
    }

    private static Object loginMail(Req r) {
        String mail = r.need("regist_mail");
        User u = r.store.find(x -> x.email.equalsIgnoreCase(mail));
        if (u == null || !u.password.equals(r.s("password"))) throw new Fail(2, "wrong email or password");
        return signIn(r, u);
    }

    private static Object registerPartner(Req r) {
        String partnerId = r.need("prxd_userid");
        if (r.store.partners.values().stream().noneMatch(p -> String.valueOf(p.id()).equals(partnerId))) {
            throw new Fail(404, "no such partner account");
        }
        User u = r.store.find(x -> x.prxdId.equals(partnerId));
        if (u == null) {
            u = r.store.newUser();
            u.prxdId = partnerId;
            String phone = r.s("phone_num");
            if (r.store.find(x -> x.phone.equals(phone)) == null) u.phone = phone;
        }
        return signIn(r, u);
    }

    /** The partner app's own login: its accounts are made on first use and keep their password. */
    private static Object partnerLogin(Req r) {
        String mobile = r.need("mobile");
        String password = r.need("password");
        Store.Partner p = r.store.partners.get(mobile);
        if (p == null) {
            p = new Store.Partner(r.store.nextPartner++, mobile, password);
            r.store.partners.put(mobile, p);
        } else if (!p.password().equals(password)) {
            throw new Fail(2, "wrong mobile or password");
        }
        String token = r.store.hex(16);
        return Store.obj("user_id", p.id(), "user_name", p.mobile(), "nickname", p.mobile(), "avatar_img", "",
                "gender", "", "hx_account", "", "qiniu_token", "", "status", 1, "time_out", 7200, "token", token,
                "vip_is_finish", 0, "vip_status", 0, "vip_time_balance", 0);
    }

    private static Object attribution(Req r) {
        JsonObject record = r.p.deepCopy();
        record.addProperty("time", System.currentTimeMillis());
        r.store.attributions.add(record);
        return "ok";
    }
}
