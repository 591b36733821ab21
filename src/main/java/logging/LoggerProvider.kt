/*
 * Hands out SLF4J loggers by name through LoggerFactory, callable statically from Java.
 */
package logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LoggerProvider {
    @JvmStatic
    fun getLogger2(name: String): Logger = LoggerFactory.getLogger(name)
}
