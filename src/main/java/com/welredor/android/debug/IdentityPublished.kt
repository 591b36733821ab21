/*
 * Records a published identity (tag, alias, optional priority) with its server insertion result.
 */
package com.welredor.android.debug

import java.util.Date

data class IdentityPublished(
    val tag: String,
    val alias: String,
    val priority: Int?,
    override val time: Date,
    val serverResponse: DebugInsertionResult
) : ActionButton
