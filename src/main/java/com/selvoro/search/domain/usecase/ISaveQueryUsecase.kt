/*
 * Contract for storing a query string, invoked as an operator call.
 */
package com.selvoro.search.domain.usecase

interface ISaveQueryUsecase {
    suspend operator fun invoke(query: String)
}
