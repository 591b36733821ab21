/*
 * Closed set of internal ad errors, split into load failures and load cancellations so callers can
 * match each case.
 */
package com.selvoro.frameads.advertising.exception

internal sealed class AdManagerException(override val message: String) : java.lang.Exception(message) {

    data class AdLoadException(override val message: String) : AdManagerException(message)

    data class AdLoadCancellationException(override val message: String) : AdManagerException(message)
}
