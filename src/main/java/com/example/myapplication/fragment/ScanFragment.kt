/*
 * Reads barcodes with ML Kit from live camera frames or from an image picked in the gallery, then
 * passes the found codes on to the result path. Once the camera permission is granted, the camera
 * provider is fetched in a coroutine and startCamera binds a preview and an analyzer. Each
 * analyzed frame becomes a bitmap for scanBitmap, and its detections go to handleDetectedCodes.
 * isProcessing lets one detection batch through at a time until updateScanResults, the
 * invalid-code toast or the cancel button clears it. onPause unbinds the camera and sets camera to
 * null so that onResume can bind it again, and batch events from EventBus reset the current group.
 */
package com.example.myapplication.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.example.myapplication.ui.MainActivity
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import app.details.ScannerBinding
import app.barcode.util.AddScanBatchCodeEvent
import app.qr.render.MyCode
import app.utils.CodeUtils
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.AppUtils
import app.ui.MmkvStore
import java.util.concurrent.atomic.AtomicBoolean

class ScanFragment : Fragment() {

    lateinit var binding: ScannerBinding
    var galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
    /**
     * Set to null when a batch event with a different id arrives. A later event with the same id
     * is then compared against it, and its batchCount fills the batch counter.
     */
    var lastCode: MyCode? = null
    var lastScanTime = 0L
    var isBatchMode = false
    /**
     * Emptied whenever a batch event with a new id arrives.
     */
    val scannedCodes = ArrayList<MyCode>()
    val isProcessing = AtomicBoolean(false) // Cờ chống lặp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerBinding.inflate(inflater, container, false)
        // The launcher is registered while the view is created, which is before the fragment
        // starts, as the activity result API requires. A cancelled pick gives a null uri, and then
        // nothing happens.
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                val bitmap = requireContext().contentResolver.openInputStream(it)
                    ?.use { stream -> BitmapFactory.decodeStream(stream) }
                // decodeStream gives null for data it cannot decode, and a null stream skips
                // decoding, so both cases show the invalid-code toast. The flag fromGallery = true
                // makes an image without any code show the toast as well.
                if (bitmap != null) scanBitmap(bitmap, 1f, true) else showInvalidCodeToast()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view can be created again while the fragment lives on and stays registered until
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        observeCameraState()
        setupControlListeners()
    }

    private fun setupControlListeners(){
        binding.tvAlbum.setOnClickListener {
            galleryLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        binding.tvFlashlight.setOnClickListener {
            // Before the camera is bound, or after onPause has cleared it, a tap does nothing.
            val currentCamera = camera ?: return@setOnClickListener
            val isTorchOn = currentCamera.cameraInfo.torchState.value == TorchState.ON
            currentCamera.cameraControl.enableTorch(!isTorchOn)
            // The icon follows the requested torch state, not a confirmed change.
            binding.tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(requireContext(), if (!isTorchOn) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off),
                null, null
            )
        }
        binding.tvAllow.setOnClickListener(ScanClickListener(this, 0))
        binding.ivHelp.setOnClickListener(ScanClickListener(this, 5))
        binding.tvBatch.setOnClickListener(ScanClickListener(this, 4))

        binding.vsbZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps the 0 to 100 progress onto linear zoom from 0 to 1, so a progress of 50
                // gives 0.5.
                camera?.cameraControl?.setLinearZoom(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun observeCameraState(){
        // Without the camera permission the no-camera panel shows, and its allow button asks.
        val granted = PermissionUtils.isGranted(*AppUtils.cameraPermissions)
        binding.clCamera.visibility = if (granted) View.VISIBLE else View.GONE
        binding.clNoCamera.visibility = if (granted) View.GONE else View.VISIBLE
        if (!granted) return
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the provider arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            cameraProvider = ProcessCameraProvider.awaitInstance(requireContext())
            startCamera()
        }
    }

    fun startCamera() {
        // Returns early when the provider is not ready yet (an early onResume), when a camera is
        // already bound, which avoids binding twice, or when the fragment is detached.
        if (cameraProvider == null || camera != null || context == null || !isAdded) return
        // Clears any earlier use cases before the new bind.
        cameraProvider?.unbindAll()
        val preview = Preview.Builder().build()

        // Ưu tiên camera sau, không có thì dùng camera trước; không có camera nào thì dừng
        val lensFacing = when {
            // The else branch returns from startCamera itself, so nothing is bound when the device
            // has no camera.
            cameraProvider!!.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
            cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
            else -> return
        }
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

        // Asks for frames near 1920x1080 in 4:3, trying the closest larger size first and then a
        // smaller one. With keep-only-latest, frames that arrive while the analyzer is busy are
        // dropped.
        val analysis = ImageAnalysis.Builder()
            .setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .setResolutionStrategy(
                        ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
                    )
                    .build()
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // Runs on the main executor, so scanBitmap and every callback that follows run on the main
        // thread.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
            val bitmap = imageProxy.toBitmap()
            // The proxy is closed right after conversion so the analyzer can deliver the next
            // frame.
            imageProxy.close()
            scanBitmap(bitmap, 1f)
        }

        // The binding follows the view lifecycle.
        camera = cameraProvider?.bindToLifecycle(viewLifecycleOwner,
            cameraSelector, preview, analysis
        )
        binding.tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(null,
            ContextCompat.getDrawable(requireContext(), if (camera!!.cameraInfo.torchState
                    .value == TorchState.ON) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off
            ), null, null
        )
    }

    fun scanBitmap(sourceBitmap: Bitmap, scale: Float, fromGallery: Boolean = false) {
        val matrix = Matrix()
        // Scales the copy evenly. A scale of 0.5 on a 1920x1080 frame would give 960x540, and
        // every shown call passes 1f.
        matrix.postScale(scale, scale)
        val bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
        val client: BarcodeScanner = BarcodeScanning.getClient()
        val image = InputImage.fromBitmap(bitmap, 0)
        // process works asynchronously, and listeners added without an executor run on the main
        // thread.
        val task: Task<List<Barcode>> = client.process(image)
        task.addOnSuccessListener { barcodes -> handleDetectedCodes(barcodes, bitmap, fromGallery) }
            .addOnFailureListener {
                // On failure the bitmap is recycled here. On success, handleDetectedCodes decides
                // what happens to it.
                bitmap.recycle()
                showInvalidCodeToast()
            }
            // Each scan has its own client, closed once its task is done.
            .addOnCompleteListener { client.close() }
    }

    fun handleDetectedCodes(barcodes: List<Barcode>, bitmap: Bitmap, fromGallery: Boolean = false) {
        // Only one detection batch is handled at a time. A non-empty result passes only while
        // isProcessing is false; updateScanResults, the cancel button and showInvalidCodeToast set
        // it back to false.
        if (barcodes.isNotEmpty() && isProcessing.compareAndSet(false, true)) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                // Codes whose rawValue is null are dropped here, but scanResultDispatch still
                // receives the full barcode list.
                val contents = barcodes.mapNotNull { it.rawValue }
                withContext(Dispatchers.Main) {
                    // The bitmap goes on to the result path, which saves it as the scan image.
                    if (contents.isEmpty()) {
                        bitmap.recycle()
                        showInvalidCodeToast()
                    } else scanResultDispatch(bitmap, barcodes)
                }
            }
            return
        }
        // Reached for an empty result or while another batch is still being handled, and the frame
        // is dropped in both cases.
        bitmap.recycle()
        // A camera frame without a code is normal; a picked image without one is not.
        if (fromGallery && barcodes.isEmpty()) showInvalidCodeToast()
    }

    /**
     * Ends a scan on the main thread once its codes are saved: clears the selection, then opens
     * the result of the first code, or in batch mode raises the batch count.
     */
    fun updateScanResults(bitmap: Bitmap, list: List<MyCode>) {
        binding.tvScanHint.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        // Clears the selection of the finished scan.
        binding.scvScannedCodes.clear()
        // The bitmap is recycled here, so callers must not use it afterwards.
        bitmap.recycle()
        if (list.isEmpty()) {
            // The toast also clears isProcessing.
            showInvalidCodeToast()
        } else if (!isBatchMode) {
            // Only the first saved code is opened. With three codes, list[0] is shown.
            CodeUtils.openScanResult(requireActivity(), list[0].id)
        } else {
            updateBatchButton()
        }
        // The flag is cleared only after the UI has been updated, so the next frame can start a
        // new batch.
        isProcessing.set(false)
        lastScanTime = SystemClock.elapsedRealtime()
    }

    fun playScanSound() {
        // The "p_beep" setting defaults to true, so the sound plays unless it is stored as false.
        // isAdded is checked before requireActivity so a detached fragment does not throw.
        if (isAdded && !requireActivity().isFinishing && MmkvStore.getBoolean("p_beep", true)) {
            AppUtils.playSoundAndVibrate(requireContext().applicationContext)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanBatchCodes(event: AddScanBatchCodeEvent) {
        // 1. CHUYỂN TAB NGAY LẬP TỨC (Phản hồi nhanh)
        (requireActivity() as MainActivity).binding.viewPager.setCurrentItem(0, false)

        // 2. DỌN DẸP DỮ LIỆU (Để đón mẻ mã mới)
        // Reset lastCode để tránh chặn mã mới hoặc logic cũ
        if (lastCode != null && event.batchCode.id == lastCode!!.id) {
            // An event for the group already in lastCode leaves lastCode and scannedCodes
            // untouched.
            return
        }
        lastCode = null
        scannedCodes.clear()

        // 3. XỬ LÝ NẶNG Ở BACKGROUND (Tránh đứng Main)
        // Dùng viewLifecycleOwner.lifecycleScope để tự hủy khi View bị hủy
        // The group becomes lastCode with its members, and batch mode goes on, so new scans join it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { applyCode(event) }
    }

    fun updateBatchButton() = if (isBatchMode) {
        binding.tvBatch.setBackgroundColor(requireContext().getColor(R.color.color_primary))
        binding.tvBatchCount.visibility = View.VISIBLE
        // Shows lastCode's batchCount, or "0" when there is no group.
        binding.tvBatchCount.text = lastCode?.batchCount?.toString() ?: "0"
    } else {
        binding.tvBatch.setBackgroundColor(requireContext().getColor(android.R.color.transparent))
        binding.tvBatchCount.visibility = View.INVISIBLE
        binding.tvBatchCount.text = "-"
    }

    fun showInvalidCodeToast() {
        // The flag is cleared before the context check, so scanning is unlocked even if the toast
        // cannot be shown.
        isProcessing.set(false) // Mở khóa để quét lại
        Toast.makeText(
            context?.applicationContext ?: return,
            R.string.invalid_code, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // Binds the camera again after onPause cleared it. On the first resume the provider may
        // still be null, and then the coroutine in observeCameraState does the binding.
        startCamera()
        if(cameraProvider != null){
            // The frame animation starts only once a provider exists.
            binding.scanFrame.isAnimating = true
            binding.scanFrame.invalidate()
        }
    }

    override fun onPause() {
        super.onPause()
        // The torch is turned off before unbinding, and camera is set to null so that the next
        // startCamera binds anew.
        camera?.cameraControl?.enableTorch(false)
        cameraProvider?.unbindAll()
        camera = null
        binding.scanFrame.isAnimating = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.scanFrame.isAnimating = false
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraProvider?.unbindAll()
        cameraProvider = null
        // Matches the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
    }
}
