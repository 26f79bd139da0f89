/*
 * Wires CameraX to ScanViewModel. A preview shows in viewFinder while an ImageAnalysis use case
 * feeds frames to the view model's analyzer on one background thread. Results come back as
 * LiveData: barcode results, and an event asking for manual entry. Either path ends in
 * receivedBarCodeValue with the serial text. The camera starts only with the permission held,
 * either in onCreate or when CameraPermissionFragment reports it granted.
 */
package com.fpt.fptdigitaltools.app.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.scan.fragment.CameraPermissionFragment
import com.fpt.fptdigitaltools.core.base.BaseActivity
import com.fpt.fptdigitaltools.core.extensions.observe
import com.fpt.fptdigitaltools.core.view.DialogInputText
import com.fpt.fptdigitaltools.databinding.ContentNewScanBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans the dongle's serial with the back camera, or lets the user type it. Without the camera
 * permission CameraPermissionFragment covers the screen until it is granted.
 */
@AndroidEntryPoint
class ScanActivity : BaseActivity<ContentNewScanBinding, ScanViewModel>() {

    override val viewModel: ScanViewModel by viewModels()

    // Frames are cropped and converted off the main thread; decoding runs in the use case.
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // region - Lifecycle
    override fun layoutId(): Int {
        return R.layout.content_new_scan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // Several barcodes in one frame are not handed on: scanning goes on until one is alone.
        observe(viewModel.barcodeResults) { results ->
            results.singleOrNull()?.let { viewModel.receivedBarCodeValue(it.value) }
        }
        // The view model asks for manual entry through this event; any other event is ignored
        // here.
        observe(viewModel.scanActivityEvent) {
            if (it == ScanActivityEvent.ManualSerialRequested) showManualSerialDialog()
        }

        // When the permission is missing on a recreated activity, the fragment is already restored
        // in the container, so the null check keeps a second one from being added.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (supportFragmentManager.findFragmentById(R.id.scanFragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.scanFragmentContainer, CameraPermissionFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets tasks already queued finish but accepts no new ones, so the thread ends
        // with the activity.
        analysisExecutor.shutdown()
    }
    // endregion

    /**
     * Called by CameraPermissionFragment once the permission is granted: removes it and starts the
     * camera.
     */
    fun onCameraPermissionGranted() {
        supportFragmentManager.findFragmentById(R.id.scanFragmentContainer)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        startCamera()
    }

    // region - Internals
    private fun startCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, which is
        // where CameraX expects use cases to be bound to a lifecycle.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(analysisExecutor, viewModel.analyzer)
            // Unbinding first clears any earlier binding, so a second startCamera call does not
            // bind the preview and analysis twice.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun showManualSerialDialog() {
        // The confirmed text takes the same receivedBarCodeValue path as a scanned code. The
        // dialog is dismissed only after the text has been handed on.
        val dialog = DialogInputText(this, true)
        dialog.setTitle(R.string.scan_manual_serial_title)
        dialog.setDescription(R.string.scan_manual_serial_description)
        dialog.setInputHint(R.string.scan_manual_serial_hint)
        dialog.setActionPositiveAsOnInputTextConfirm(object : DialogInputText.OnInputTextConfirm {
            override fun onConfirm(text: String) {
                viewModel.receivedBarCodeValue(text)
                dialog.dismiss()
            }
        })
        dialog.show(true)
    }
    // endregion
}
