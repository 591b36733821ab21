/*
 * Fetches one transfer market by id through Apollo and returns it as a Result, so callers get
 * failures as values rather than exceptions. The response is checked in order: fetch exception
 * first, then GraphQL errors, and only then is the data mapped.
 */
package com.selvoro.transfermarket.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.transfermarket.data.TransferMarketTouchpointQuery
import com.selvoro.transfermarket.domain.TransferMarketTouchpointRepository

/**
 * Implementation of TransferMarketTouchpointRepository using Apollo
 */
@StabilityInferred(parameters = 0)
class TransferMarketTouchpointRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val transferMarketTouchpointMapper: TransferMarketTouchpointMapper
): TransferMarketTouchpointRepository {
    /**
     * Get transfer market data from GraphQL API
     */
    override suspend fun getTransferMarket(id: String): Result<TransferMarketModel> {
        return try {
            val query = TransferMarketTouchpointQuery(id)

            val response = apolloClient
                .query(query)
                .execute()

            // A response that carries an exception is returned as a failure here, so it is never
            // mapped into a model of nulls.
            response.exception?.let { return Result.failure(it) }

            if (response.hasErrors()) {
                // Only the first error's message is kept; any further errors are dropped.
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                return Result.failure(Exception(errorMessage))
            }

            // Data can still be null here; the mapper then yields a model with null url and
            // transactions.
            Result.success(transferMarketTouchpointMapper.transform(response.data))
        } catch (e: ApolloException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
