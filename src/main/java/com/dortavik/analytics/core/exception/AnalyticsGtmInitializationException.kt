/*
 * Exception with a default message telling callers to run AnalyticsGTM.init() before other
 * methods.
 */
package com.dortavik.analytics.core.exception

class AnalyticsGtmInitializationException(
    message: String? = "AnalyticsGTM não inicializado. Por favor, utilize o método AnalyticsGTM.init() antes de invocar outros métodos."
) : Exception(message) {
    companion object
}
