package com.fpt.fptdigitaltools.core.model

/**
 * Error event.
 */
class ErrorEvent(val failure: Failure) : Event(message = "Error event: $failure")
