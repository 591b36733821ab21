/*
 * Selects which server environment the configurations build their addresses for.
 */
package com.selvoro.globoid.connect.core.model

enum class GloboIDEnvironment {
    DEV, QA, PROD
}
