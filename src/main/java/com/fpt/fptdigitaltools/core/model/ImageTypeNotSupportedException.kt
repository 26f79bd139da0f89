package com.fpt.fptdigitaltools.core.model

/**
 * Thrown when an image is not in a format that can be converted.
 */
class ImageTypeNotSupportedException : IllegalArgumentException("Image type not supported")
