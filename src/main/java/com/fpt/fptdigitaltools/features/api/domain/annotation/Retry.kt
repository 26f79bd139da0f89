/*
 * Declares a runtime-visible marker for functions and property accessors that carries a retry
 * count, three by default.
 */
package com.fpt.fptdigitaltools.features.api.domain.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@MustBeDocumented
annotation class Retry(val max: Int = 3)
