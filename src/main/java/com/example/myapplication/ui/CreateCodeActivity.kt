/*
 * Hosts the form for creating one code. onCreate reads the type from the intent and hands loading
 * to CreateCodeLoadLambda on the IO dispatcher. setupTabs lets a form's tab row switch between its
 * field views. A form's submit calls getProgress, which packs the values into a new MyCode and
 * hands it to SaveCodeCoroutine on IO while the loading view shows.
 */
package com.example.myapplication.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.qr.render.MyCode
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.databinding.ActivityCreateBinding
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Create screen: shows the form of the type picked on the Create tab (extra "codeType", an enum
 * name) and saves the code, into the batch named by extra "batchId" when there is one.
 */
class CreateCodeActivity : BaseActivity() {

    lateinit var binding: ActivityCreateBinding

    lateinit var codeType: MyCodeType

    /** The open batch loaded from "batchId"; null when the code is created on its own. */
    var batchCode: MyCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required: a missing extra throws here, and a name that is not in MyCodeType
        // makes valueOf throw IllegalArgumentException.
        codeType = MyCodeType.valueOf(intent.getStringExtra("codeType")!!)
        lifecycleScope.launch(Dispatchers.IO) { CreateCodeLoadLambda(this@CreateCodeActivity)(this) }
    }

    /** Each tab shows its own field of [fields]; the layouts show the first one at start. */
    fun setupTabs(tab: TabLayout, fields: List<View>) {
        // The list is copied, so later changes to the caller's list do not reach the listener.
        tab.addOnTabSelectedListener(TabVisibilityListener(ArrayList(fields)))
    }

    /** Builds the code from a form's content and values (content1..content7) and saves it. */
    fun getProgress(type: MyCodeType, content: String, items: Array<String>, format: BarcodeFormat?) {
        // Items past the array's end come out null. For example, the one-value Viber form sets
        // only content1, and content2 through content7 stay null.
        val code = MyCode(
            type, System.currentTimeMillis(), MyCodeSource.CREATE, content,
            content1 = items.getOrNull(0), content2 = items.getOrNull(1),
            content3 = items.getOrNull(2), codeFormat = format?.name,
        )
        code.content4 = items.getOrNull(3)
        code.content5 = items.getOrNull(4)
        code.content6 = items.getOrNull(5)
        code.content7 = items.getOrNull(6)
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { SaveCodeCoroutine(this@CreateCodeActivity, code)(this) }
    }
}
