package localserver;

import com.google.gson.JsonObject;

/** The account tests' view of the local server: the account of a phone number as the server holds it. */
public final class AccountState {
    private AccountState() {}

    /** The live (not deleted) account with this phone, or null. */
    public static JsonObject account(String phone) {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.find(x -> x.phone.equals(phone));
            if (u == null) return null;
            return Store.obj("user_id", u.id, "status", u.status, "true_name", u.trueName, "gender", u.gender,
                    "birthday", u.birthday, "hx_account", u.hx);
        }
    }
}
