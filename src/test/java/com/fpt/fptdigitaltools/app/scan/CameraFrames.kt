package com.fpt.fptdigitaltools.app.scan

import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.ByteBuffer

/**
 * A YUV_420_888 camera frame, width x height, whose upright picture (the buffer turned [rotation]
 * degrees clockwise) shows [serial] as a CODE_128 barcode in its centre (upside down for 270), or
 * nothing.
 */
fun cameraFrame(width: Int, height: Int, rotation: Int, serial: String?): TestImageProxy {
    val turned = rotation % 180 == 90
    val uprightWidth = if (turned) height else width
    val uprightHeight = if (turned) width else height
    val matrix = serial?.let { MultiFormatWriter().encode(it, BarcodeFormat.CODE_128, 0, 40) }
    val left = (uprightWidth - (matrix?.width ?: 0)) / 2
    val top = (uprightHeight - (matrix?.height ?: 0)) / 2
    val luma = ByteArray(width * height) { i ->
        val x = if (turned) height - 1 - i / width else i % width
        val y = if (turned) i % width else i / width
        val black = matrix != null && x - left in 0 until matrix.width && y - top in 0 until matrix.height &&
            matrix[x - left, y - top]
        if (black) 0 else -1
    }
    return TestImageProxy(TestImage(width, height, luma), rotation)
}

/** Y plane as given, neutral U and V planes a quarter its size. */
class TestImage(private val w: Int, private val h: Int, luma: ByteArray) : Image() {
    private val planes: Array<Plane> = arrayOf(
        TestPlane(luma, w),
        TestPlane(ByteArray(w * h / 4) { -128 }, w / 2),
        TestPlane(ByteArray(w * h / 4) { -128 }, w / 2)
    )

    init {
        // Image's cropRect accessors refuse an image that is not marked valid.
        mIsImageValid = true
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() {}

    private class TestPlane(private val bytes: ByteArray, private val stride: Int) : Plane() {
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }
}

class TestImageProxy(val testImage: Image, private val rotation: Int) : ImageProxy {
    @Volatile
    var closed = false
        private set

    override fun getImage() = testImage
    override fun getImageInfo() = ImageInfo { rotation }
    override fun getWidth() = testImage.width
    override fun getHeight() = testImage.height
    override fun close() {
        closed = true
    }
}
