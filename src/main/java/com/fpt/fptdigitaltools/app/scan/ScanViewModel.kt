/*
 * Reads barcodes from camera frames and routes a scanned or typed serial to the dongle detail
 * screen. The analyzer crops each frame to a centred square, wraps it in a Frame for
 * readBarcodesFromFrameUseCase, and publishes results through barcodeResults. A single barcode
 * sets barcodeFound, so later frames are no longer read until onActivityResumed clears it.
 * alreadyStarted lets startDetailsActivity navigate only once per resume.
 */
package com.fpt.fptdigitaltools.app.scan

import android.graphics.Rect
import android.os.Bundle

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fpt.fptdigitaltools.core.base.BaseViewModel
import com.fpt.fptdigitaltools.core.extensions.toByteArray
import com.fpt.fptdigitaltools.core.model.LiveEvent
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.barcodescanner.domain.model.BarcodeResult
import com.fpt.fptdigitaltools.features.barcodescanner.domain.model.Frame
import com.fpt.fptdigitaltools.features.barcodescanner.domain.usecase.ReadBarcodesFromFrameUseCase
import com.fpt.fptdigitaltools.utils.logs.AppLog

import javax.inject.Inject

/**
 * Scan Activity ViewModel class.
 */
class ScanViewModel @Inject constructor(
    private val readBarcodesFromFrameUseCase: ReadBarcodesFromFrameUseCase
) : BaseViewModel() {

    companion object {
        internal const val TAG = "ScanViewModel"
        private const val BUNDLE_SERIAL_KEY = "DONGLE_SERIAL"
    }

    /**
     * Makes startDetailsActivity navigate only for the first serial after a resume.
     */
    private var alreadyStarted = false
    /**
     * While true, the analyzer skips reading frames but still closes them.
     */
    internal var barcodeFound = false
    /**
     * Counts every frame received, including skipped ones.
     */
    private var frameCount = 0
    internal val _barcodeResults = MutableLiveData<List<BarcodeResult>>()

    // Crops each frame around its centre, depending on rotation, before reading barcodes
    @ExperimentalGetImage
    val analyzer = ImageAnalysis.Analyzer { imageProxy ->
        frameCount++
        AppLog.d(TAG, "Rotation degree ${imageProxy.imageInfo.rotationDegrees}")
        val mediaImage = imageProxy.image
        if (mediaImage != null && !barcodeFound) {
            // Any other rotation value leaves cropRect as it was.
            when (imageProxy.imageInfo.rotationDegrees) {
                // A centred square is the same upside down, so 180 and 270 crop as 0 and 90.
                0, 180 -> {
                    // The side is a third of the height, inset 16 px per edge: for 640x480, ratio
                    // is 80 and the rect is (256,176)-(384,304), a 128x128 square.
                    val length = imageProxy.height.toFloat() / 3
                    val ratio = (length / 2).toInt()
                    val x = imageProxy.width / 2
                    val y = imageProxy.height / 2
                    val bounds = Rect(x - ratio + 16, y - ratio + 16, x + ratio - 16, y + ratio - 16)
                    mediaImage.cropRect = bounds
                }
                90, 270 -> {
                    // Same centred square, but sized from the width.
                    val length = imageProxy.width.toFloat() / 3
                    val ratio = (length / 2).toInt()
                    val x = imageProxy.width / 2
                    val y = imageProxy.height / 2
                    val bounds = Rect(x - ratio + 16, y - ratio + 16, x + ratio - 16, y + ratio - 16)
                    mediaImage.cropRect = bounds
                }
            }
            // Width and height come from the crop rect, so they describe the cropped region.
            val frame = Frame(
                frameCount,
                mediaImage.cropRect.right - mediaImage.cropRect.left,
                mediaImage.cropRect.bottom - mediaImage.cropRect.top,
                imageProxy.imageInfo.rotationDegrees,
                mediaImage.toByteArray()
            )

            readBarcodesFromFrameUseCase.invoke(frame) {
                when (it) {
                    is Result.Success -> {
                        AppLog.e(TAG, "Barcodes found: ${it.result.size}")
                        // One barcode stops scanning, two or more are published while scanning
                        // goes on, and zero publishes nothing.
                        when (it.result.size) {
                            1 -> {
                                barcodeFound = true
                                _barcodeResults.value = it.result
                            }
                            in 2..Int.MAX_VALUE -> _barcodeResults.value =
                                it.result
                        }
                    }
                    is Result.Error -> {
                        AppLog.e(TAG, "Error during the scanning process: ${it.error}")
                        throwFailure(it.error)
                    }
                }
            }
        }
        // CameraX delivers no further frame until this one is closed, so this runs on every path.
        imageProxy.close()
    }

    val barcodeResults: LiveData<List<BarcodeResult>> = _barcodeResults

    /**
     * Clearing both flags re-enables barcode reading and navigation.
     */
    override fun onActivityResumed() {
        super.onActivityResumed()
        barcodeFound = false
        alreadyStarted = false
    }

    fun startDetailsActivity(serial: String) {
        if (!alreadyStarted) {
            alreadyStarted = true
            val bundle = Bundle()
            bundle.putString(BUNDLE_SERIAL_KEY, serial)
            navigateTo(NavigationTarget.DongleDetailActivity, false, bundle)
        }
    }

    private val _scanActivityEvent = LiveEvent<ScanActivityEvent>()
    val scanActivityEvent: LiveData<ScanActivityEvent> = _scanActivityEvent
    fun manualDeviceSelection() {
        _scanActivityEvent.value = ScanActivityEvent.ManualSerialRequested
    }

    /**
     * Only 11-character serials navigate; any other length, including empty, is ignored.
     */
    fun receivedBarCodeValue(serial: String) {
        if (serial.length == 11) {
            startDetailsActivity(serial)
        }
    }
}
