/*
 * Model-side enum of three environments, each mapped one-to-one onto the library's
 * GloboIDEnvironment. toString prints the mapped library value.
 */
package com.selvoro.globoid.model

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

enum class GloboIdEnvironment {
    DEV, QA, PROD;

    fun toGloboIDEnvironment(): GloboIDEnvironment {
        return when (this) {
            DEV -> GloboIDEnvironment.DEV
            QA -> GloboIDEnvironment.QA
            PROD -> GloboIDEnvironment.PROD
        }
    }

    override fun toString(): String {
        return this.toGloboIDEnvironment().toString()
    }
}
