package com.fpt.fptdigitaltools.features.barcodescanner.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.barcodescanner.domain.model.BarcodeResult
import com.fpt.fptdigitaltools.features.barcodescanner.domain.model.Frame
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import javax.inject.Inject

/**
 * Reads every barcode in a frame with ZXing; a frame without any gives an empty list.
 */
class ReadBarcodesFromFrameUseCase @Inject constructor() : UseCase<List<BarcodeResult>, Frame>() {

    override suspend fun executeOnBackground(params: Frame): Result<List<BarcodeResult>> {
        // Only the luma block (the first width x height bytes) is read. Frames at 90 or 270
        // degrees are turned upright first, since ZXing reads 1D barcodes along rows only.
        val upright = params.rotation == 90 || params.rotation == 270
        val luma = if (upright) rotate(params, params.rotation == 90) else params.bytes
        val width = if (upright) params.height else params.width
        val height = if (upright) params.width else params.height
        val source = PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false)
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            emptyArray()
        }
        return Result.Success(results.map { BarcodeResult(it.text) })
    }

    /**
     * The luma block turned a quarter clockwise (or anticlockwise): height x width bytes.
     */
    private fun rotate(frame: Frame, clockwise: Boolean): ByteArray {
        val width = frame.width
        val height = frame.height
        val rotated = ByteArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val target = if (clockwise) x * height + height - 1 - y else (width - 1 - x) * height + y
                rotated[target] = frame.bytes[y * width + x]
            }
        }
        return rotated
    }
}
