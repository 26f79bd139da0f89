package com.fpt.fptdigitaltools.features.barcodescanner.domain.model

/**
 * A barcode read from a frame: its decoded text.
 */
data class BarcodeResult(val value: String)
