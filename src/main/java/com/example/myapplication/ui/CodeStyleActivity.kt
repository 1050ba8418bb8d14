package com.example.myapplication.ui

import app.ads.ActivityAction
import app.ads.InterstitialAdCache
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.TaskRunnable as PageAdvanceRunnable
import app.qr.render.MyCode
import com.example.myapplication.databinding.ActivityStyleBinding
import com.example.myapplication.view_model.QrDesignerViewModel
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CodeStyleActivity : BaseActivity() {

    /**
     * Runs the default back behaviour directly, without the ad shown by onBackPressed.
     */
    fun handleBackPress() {
        super.onBackPressed()
    }

    /** The options as last saved (or loaded); the save button is on while the design differs. */
    lateinit var savedOptions: QrVectorOptions

    val viewModel: QrDesignerViewModel by viewModels(
        factoryProducer = { ActivityAction(this, 4)() as ViewModelProvider.Factory }
    )

    var bitmap: Bitmap? = null
    lateinit var binding: ActivityStyleBinding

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
        this.binding.tabLayout.post(PageAdvanceRunnable(this, 15))
        this.lifecycleScope.launch(Dispatchers.IO, block = CodeStyleLoadCoroutine(this))
    }

    // Shows an interstitial ad before leaving the screen.
    override fun onBackPressed() {
        val backAction = CodeStyleViewModelFactory(this, 0)
        InterstitialAdCache.showDefaultAd(this) { backAction(it) }
    }

    // Renders the code bitmap off the main thread; closes the screen when none could be made.
    suspend fun loadBitmap() {
        val coroutineContext: CoroutineContext = Dispatchers.IO
        val makeBitmap = CodeStyleBitmapLambda(this)
        // Null means no image could be made.
        val bitmap: Bitmap? = withContext(coroutineContext) { makeBitmap() }
        this.bitmap = bitmap
        bitmap?.let { this.binding.ivCode.setImageBitmap(it) } ?: this.finish()
    }

    /** Draws the design into the preview; saving is offered only while it differs from the saved one. */
    fun showPreview(state: QrVectorOptions) {
        binding.ivCode.setImageDrawable(QrCodeDrawable(QrData.Text(myCode.rawValue.orEmpty()), state))
        binding.saveButton.isEnabled = state != savedOptions
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the bitmap's pixel memory once the screen is gone. After this it can no longer be
        // drawn.
        this.bitmap?.recycle()
    }
}
