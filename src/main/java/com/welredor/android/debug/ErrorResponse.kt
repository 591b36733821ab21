/*
 * A failed debug insertion result whose status always reads "Failed"; the code may be null.
 */
package com.welredor.android.debug

data class ErrorResponse(val code: Int?, val message: String) : DebugInsertionResult {
    override fun getStatus(): String = "Failed"

    override fun toString(): String = "Error(code=$code, message=$message)"
}
