package com.example.myapplication.ui

import app.ads.ActivityAction
import app.ads.InterstitialAdCache
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.databinding.ActivityStyleBinding
import com.example.myapplication.view_model.QrDesignerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.ActivityLauncher
import model.MyCode
import pager.PageAdvanceRunnable
import result.ResultHandler
import kotlin.coroutines.CoroutineContext

class CodeStyleActivity : BaseActivity() {

    /**
     * Runs the default back behaviour directly, without the ad shown by onBackPressed.
     */
    fun handleBackPress() {
        super.onBackPressed()
    }

    lateinit var resultHandler: ResultHandler

    private val activityLauncher = ActivityLauncher(this, 12)

    private val viewModel: QrDesignerViewModel by viewModels(factoryProducer = ActivityAction(this, 4))

    var bitmap: Bitmap? = null
    private lateinit var binding: ActivityStyleBinding

    lateinit var myCode: MyCode

    override fun onCreate(inputBundle: Bundle?) {
        super.onCreate(inputBundle)
        val layoutInflater: LayoutInflater = this.getLayoutInflater()
        val activityBindingInflater: ActivityStyleBinding =
            ActivityStyleBinding.inflate(layoutInflater)

        this.binding = activityBindingInflater
        val root: View = this.binding.root
        setContentView(root)
        // Posted to the tab view's queue, so it runs after onCreate returns rather than inside it.
        this.binding.tab.post(PageAdvanceRunnable(this, 15))
        this.lifecycleScope.launch(Dispatchers.IO, block = CodeStyleLoadCoroutine(this))
    }

    // Shows an interstitial ad before leaving the screen.
    override fun onBackPressed() {
        val backAction = CodeSyncLoader(this, 0)
        InterstitialAdCache.showDefaultAd(this, backAction)
    }

    // Renders the code bitmap off the main thread; closes the screen when none could be made.
    suspend fun loadBitmap() {
        val coroutineContext: CoroutineContext = Dispatchers.IO
        val function1 = CodeStyleSyncLambda(this)
        // The result is cast to a nullable bitmap, and null means no image could be made.
        val bitmap: Bitmap? = withContext(coroutineContext, function1) as Bitmap?
        this.bitmap = bitmap
        bitmap?.let { this.binding.ivCode.setImageBitmap(it) } ?: this.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the bitmap's pixel memory once the screen is gone. After this it can no longer be
        // drawn.
        this.bitmap?.recycle()
    }
}
