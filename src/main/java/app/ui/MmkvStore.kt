package app.ui

import com.tencent.mmkv.MMKV

/** App-wide MMKV instance and boolean/counter helpers. */
object MmkvStore {

    var kv: MMKV? = null

    /** Returns the value stored for [key], or false when MMKV is not yet initialized. */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        val store = kv ?: return false
        return store.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        kv?.putBoolean(key, value)
    }

    fun putLong(key: String, value: Long) {
        kv?.putLong(key, value)
    }

    /** Returns an incrementing counter persisted across launches. */
    @Synchronized
    fun nextUniqueId(): Int {
        // The counter starts at 1. Without kv every call returns 1 and nothing is saved.
        // Synchronized keeps read and increment together.
        val unique = kv?.getInt("unique_id", 1) ?: 1
        kv?.putInt("unique_id", unique + 1)
        return unique
    }
}
