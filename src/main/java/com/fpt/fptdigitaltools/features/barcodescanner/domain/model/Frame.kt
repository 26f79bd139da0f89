package com.fpt.fptdigitaltools.features.barcodescanner.domain.model

/**
 * One analysed camera frame: the crop area as NV21 bytes (width x height luma bytes, then V and U
 * interleaved), with the degrees to rotate it clockwise to show it upright.
 */
class Frame(
    val number: Int,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val bytes: ByteArray
)
