package loader

import android.content.Context
import com.tencent.mmkv.MMKV

/** Loads MMKV's native library by name when MyApplication retries MMKV's initialization. */
class MmkvLoader(private val context: Context, private val kind: Int) : MMKV.LibLoader {
    override fun loadLibrary(libName: String) {
        System.loadLibrary(libName)
    }
}
