/*
 * Flattens the crop region of a YUV_420_888 Image into one byte array: full-resolution luma rows
 * first, then half-resolution chroma samples interleaved as V,U pairs, which is the NV21 layout.
 * Each plane is walked row by row from its own buffer using that plane's row and pixel strides.
 */
package com.fpt.fptdigitaltools.core.extensions

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import com.fpt.fptdigitaltools.core.model.ImageTypeNotSupportedException

fun Image.toByteArray(): ByteArray {
    if (format != ImageFormat.YUV_420_888) throw ImageTypeNotSupportedException()
    val cropRect = cropRect
    val imageSize = cropRect.width() * cropRect.height()
    // At 12 bits per pixel the array holds 1.5 bytes per cropped pixel, so a 640x480 crop gives
    // 307200 luma bytes plus 153600 chroma bytes.
    val data = ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * imageSize / 8)
    var offset = 0
    planes.forEachIndexed { index, plane ->
        val colorStride = when (index) {
            0 -> {
                offset = 0
                1
            }
            1-> {
                // U fills the odd slots and V the even slots after the luma, each stepping by 2,
                // so the two planes interleave.
                offset = imageSize + 1
                2
            }
            2 -> {
                offset = imageSize
                2
            }
            else -> return@forEachIndexed
        }

        val buffer = plane.buffer
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride
        val planeCropRect =
            if (index == 0) {
                cropRect
            } else {
                // The chroma planes have half the resolution, so the crop is halved.
                Rect(
                    cropRect.left / 2,
                    cropRect.top / 2,
                    cropRect.right / 2,
                    cropRect.bottom / 2
                )
            }
        val planeWidth = planeCropRect.width()
        val planeHeight = planeCropRect.height()
        val rowArray = ByteArray(plane.rowStride)
        val rowLength = if (pixelStride == 1 && colorStride == 1) {
            planeWidth
        } else {
            (planeWidth - 1) * pixelStride + 1
        }
        for (row in 0 until planeHeight) {
            buffer.position(
                (planeCropRect.top + row) * rowStride + planeCropRect.left * pixelStride
            )
            if (pixelStride == 1 && colorStride == 1) {
                buffer.get(data, offset, rowLength)
                offset += rowLength
            } else {
                buffer.get(rowArray, 0, rowLength)
                for (col in 0 until planeWidth) {
                    data[offset] = rowArray[col * pixelStride]
                    offset += colorStride
                }
            }
        }
    }
    return data
}
