package com.fpt.fptdigitaltools.app.conversion.model

/**
 * One line of the procedure log. level: 0 information, 1 progress, 2 error; progress (0..100) only
 * on progress lines.
 */
data class LogMessage(val message: String, val level: Int, val progress: Int? = null)
