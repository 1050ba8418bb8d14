// Stand-in for MMKV (com.tencent:mmkv), whose native library is Android-only and can't load here:
// a key-value store over Android's SharedPreferences, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    /** Loads MMKV's native library; the stand-in has none to load. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static Context context;
    private static String rootDir;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context, String rootDir, LibLoader loader, MMKVLogLevel logLevel) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Kept but never used: the data go to a SharedPreferences file, not under rootDir as
        // MMKV's do.
        MMKV.rootDir = rootDir;
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) {
            defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Does nothing here, while MMKV sets its native log level.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    public MMKV putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return this; }
    public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); return this; }
    public MMKV putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); return this; }
    public MMKV putString(String key, String value) { prefs.edit().putString(key, value).apply(); return this; }
}
