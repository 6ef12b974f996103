/*
 * Wraps MMKV storage for typed values by key. initialize must run before any other call, because
 * every method resolves its store through getInstance. An empty id selects the default store and
 * any other id opens the store with that id, so the same key under different ids holds separate
 * values.
 */
package com.dordaza.library.utils

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

object MMKVUtil {

    fun initialize(ctx: Context) {
        MMKV.initialize(ctx)
    }

    private fun getInstance(id: String = ""): MMKV {
        return if (id.isEmpty()) {
            MMKV.defaultMMKV()
        } else {
            MMKV.mmkvWithID(id)
        }
    }

    /**
     * Picks the encode overload by runtime type; values of any other type, such as a Short, a Set
     * or a Parcelable, are not stored, and putSet or putParcelable handle the last two.
     */
    fun put(key: String, value: Any, id: String = "") {
        when (value) {
            is Int -> getInstance(id).encode(key, value)
            is String -> getInstance(id).encode(key, value)
            is Boolean -> getInstance(id).encode(key, value)
            is Long -> getInstance(id).encode(key, value)
            is Float -> getInstance(id).encode(key, value)
            is Double -> getInstance(id).encode(key, value)
            is ByteArray -> getInstance(id).encode(key, value)
            else -> {
            }
        }
    }

    /**
     * A null set writes nothing and leaves any stored value in place.
     */
    fun putSet(key: String, value: Set<String>?, id: String = "") {
        value?.let { getInstance(id).encode(key, value) }
    }

    /**
     * set<String>
     */
    fun addSet(key: String, value: String, id: String = "") {
        // Read-modify-write: loads the stored set into a new HashSet, adds the value and writes
        // the whole set back; empty strings are skipped, and an existing member leaves the set
        // unchanged.
        if (value.isNotEmpty()) {
            val set = getSetString(key, id = id)
            set.add(value)
            putSet(key, set, id)
        }
    }

    fun <T : Parcelable> putParcelable(key: String, t: T?, id: String = "") {
        t?.let { getInstance(id).encode(key, t) }
    }

    fun getInt(key: String, defaultValue: Int = 0, id: String = ""): Int {
        return getInstance(id).decodeInt(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = "", id: String = ""): String {
        // When decodeString yields null, the result is an empty string rather than defaultValue.
        return getInstance(id).decodeString(key, defaultValue) ?: ""
    }

    fun getFloat(key: String, defaultValue: Float = 0f, id: String = ""): Float {
        return getInstance(id).decodeFloat(key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double = 0.0, id: String = ""): Double {
        return getInstance(id).decodeDouble(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false, id: String = ""): Boolean {
        return getInstance(id).decodeBool(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L, id: String = ""): Long {
        return getInstance(id).decodeLong(key, defaultValue)
    }

    fun getByteArray(key: String, defaultValue: ByteArray = byteArrayOf(), id: String = ""): ByteArray {
        return getInstance(id).decodeBytes(key, defaultValue) ?: byteArrayOf()
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, id: String = ""): T? {
        return getInstance(id).decodeParcelable(key, tClass)
    }

    /**
     * Returns a new mutable HashSet, which is empty when the key is absent, so callers can change
     * it without affecting the stored copy until they write it back.
     */
    fun getSetString(key: String, defaultValue: Set<String> = HashSet(), id: String = ""): HashSet<String> {
        val hashSet = HashSet<String>()
        val stringSet = getInstance(id).decodeStringSet(key, Collections.emptySet())
        stringSet?.apply {
            hashSet.addAll(this)
        }
        return hashSet
    }

    fun removeKey(key: String, id: String = "") {
        getInstance(id).removeValueForKey(key)
    }

    fun clearAll(id: String = "") {
        getInstance(id).clearAll()
    }
}
