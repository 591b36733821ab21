/*
 * Contract returning the saved query, invoked as an operator call.
 */
package com.selvoro.search.domain.usecase

interface IGetQueryUseCase {
    suspend operator fun invoke(): String
}
