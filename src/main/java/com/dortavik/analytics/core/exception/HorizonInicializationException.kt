/*
 * Unchecked data-class exception; its nullable message, required at construction, defines
 * equality.
 */
package com.dortavik.analytics.core.exception

data class HorizonInicializationException(
    override val message: String?,
) : RuntimeException(message)
