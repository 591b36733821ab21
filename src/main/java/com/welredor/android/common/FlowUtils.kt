/*
 * Logs each list a flow emits at debug level and passes the items through unchanged.
 */
package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal fun <T> Flow<List<T>>.log(logger: Logger, header: String) =
    onEach {
        logger.d {
            "$header:"
        }

        // Logs one line per element.
        it.forEach {
            logger.d { it.toString() }
        }
    }
