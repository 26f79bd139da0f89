package com.fpt.fptdigitaltools.core.model

/**
 * Base class of the events a screen reacts to.
 */
open class Event(val message: String)
