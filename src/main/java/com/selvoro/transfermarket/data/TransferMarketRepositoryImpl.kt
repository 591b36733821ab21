/*
 * Fetches one transfer market by id through Apollo and returns the mapped model inside a Result.
 * GraphQL errors, missing data and thrown exceptions all come back as Result.failure instead of
 * propagating.
 */
package com.selvoro.transfermarket.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.transfermarket.data.TranferMarketQuery
import com.selvoro.transfermarket.domain.TransferMarketRepository

internal class TransferMarketRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val transferMarketMapper: TransferMarketMapper
) : TransferMarketRepository {

    override suspend fun getTransferMarketListExecute(id: String): Result<TransferMarketModel> {

        return try {
            val query = TranferMarketQuery(id)
            val response = apolloClient.query(query).execute()

            // Any GraphQL error fails the call, even when partial data also arrived, and only the
            // first error's message is kept.
            if (response.hasErrors()) {
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                return Result.failure(Exception(errorMessage))
            }

            // A response with no errors but null data is reported as its own failure.
            val data = response.data ?: return Result.failure(Exception("Response is null"))

            Result.success(
                transferMarketMapper.transform(data)
            )
        } catch (e: ApolloException) {
            // The Apollo network and parse failures are returned as the original exception, so
            // callers can still check its type.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
