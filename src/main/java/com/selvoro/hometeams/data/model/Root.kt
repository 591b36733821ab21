/*
 * Wraps one non-null Data value as the outermost model object.
 */
package com.selvoro.hometeams.data.model

data class Root(
    val data: Data
)
