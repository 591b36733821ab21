/*
 * Declares one suspending save operation that takes no arguments and returns nothing.
 */
package com.selvoro.core.domain.repository

interface GeUrisRepository {
    suspend fun saveGeUri()
}
