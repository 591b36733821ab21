/*
 * Contract with a single save operation that takes no arguments.
 */
package com.selvoro.domain.repository

interface GeUrisRepository {

    fun saveGeUri()
}
