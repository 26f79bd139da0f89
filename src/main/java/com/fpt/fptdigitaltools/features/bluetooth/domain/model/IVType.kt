/*
 * Distinguishes three IV kinds, one of them Undefined for when no specific kind applies.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.model

enum class IVType {
    Undefined,
    Texa,
    FPT
}
