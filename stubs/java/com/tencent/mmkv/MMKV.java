/*
 * Stand-in for MMKV (com.tencent:mmkv), whose real artifact is native only. A working key-value
 * store that hands each value on to a SharedPreferences file of the same id. Only the members
 * MMKVUtil calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // a new Application (a new process on a device) opens its stores anew
        if (app != appContext) instances.clear();
        appContext = app;
        // The path matches MMKV's default root directory, but this stub writes nothing under it,
        // unlike MMKV, which keeps its files there; values go to SharedPreferences files named by
        // the store's id.
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return open("mmkv." + mmapID);
    }

    private static synchronized MMKV open(String name) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(name);
        if (kv == null) {
            kv = new MMKV(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
            instances.put(name, kv);
        }
        return kv;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        // This stub always returns true, because apply only queues the write to disk and reports
        // no failure; MMKV's encode returns whether the value was actually written.
        return true;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    // SharedPreferences has no double: the bits are kept as a long under a marked key.
    public boolean encode(String key, double value) {
        prefs.edit().remove(key).putLong(doubleKey(key), Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    // Like MMKV, a value stored under another type reads as the default instead of failing.
    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        try {
            return prefs.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key, double defaultValue) {
        try {
            if (!prefs.contains(doubleKey(key))) return defaultValue;
            return Double.longBitsToDouble(prefs.getLong(doubleKey(key), 0L));
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String text = decodeString(key, null);
        if (text == null) return defaultValue;
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null || tClass == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        try {
            return prefs.getStringSet(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).remove(doubleKey(key)).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    private static String doubleKey(String key) {
        return key + "#double";
    }
}
