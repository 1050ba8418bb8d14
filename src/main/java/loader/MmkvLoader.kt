/*
 * Hands the library name that MMKV asks for straight to System.loadLibrary.
 */
package loader

import com.tencent.mmkv.MMKV

/** Loads MMKV's native library by name when MyApplication retries MMKV's initialization. */
class MmkvLoader : MMKV.LibLoader {
    override fun loadLibrary(libName: String) {
        System.loadLibrary(libName)
    }
}
