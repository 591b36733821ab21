/*
 * Records an identity insertion as a debug action, with optional expiry and priority and its
 * outcome.
 */
package com.welredor.android.debug

import java.util.Date

data class Identification(
    val tag: String,
    val alias: String,
    val expiry: Date?,
    val priority: Int?,
    override val time: Date,
    val insertionResult: InsertionResult
) : ActionButton {
    enum class InsertionResult {
        Success,
        AlreadyExpired
    }
}
