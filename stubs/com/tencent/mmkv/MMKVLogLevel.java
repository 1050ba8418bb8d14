// Stand-in for MMKV (com.tencent:mmkv), whose native library is Android-only and can't load here:
// the log levels that the app passes to MMKV.initialize and MMKV.setLogLevel.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
