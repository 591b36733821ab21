/*
 * An open base error holding text and an optional cause; it is not a Throwable.
 */
package com.selvoro.horizonclient.exceptions

open class HorizonClientError(
    val message: String,
    val exception: Throwable? = null
)
