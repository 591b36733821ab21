package logging

import zm.Logger
import zm.LoggerFactory

internal object LoggerProvider {
    /**
     * Returns the factory logger registered under the given name.
     */
    @JvmStatic
    fun getLogger2(name: String): Logger = LoggerFactory.getLogger(name)
}
