/*
 * Picks the QA or PROD environment and maps it to the library's matching value.
 */
package com.selvoro.core.globoid.model

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

enum class GloboIdEnvironment {
    QA , PROD;

    fun toGloboIDEnvironment(): GloboIDEnvironment = when(this) {
        QA -> GloboIDEnvironment.QA
        PROD -> GloboIDEnvironment.PROD
    }

    /**
     * Returns the library enum's string form instead of this enum's name.
     */
    override fun toString(): String {
        return toGloboIDEnvironment().toString()
    }
}
