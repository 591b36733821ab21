/*
 * Declares a synchronous read of the home blocks order as one string.
 */
package com.selvoro.core.domain.repository

interface HomeBlocksRepository {

    fun getHomeBlocksOrder(): String
}
