/*
 * Fetches a confront's classification over GraphQL and maps it to a domain entity, wrapping every
 * outcome in a SuspendableResult.
 */
package com.selvoro.confront.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.confront.data.ClassificationQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.data.mappers.ClassificationMapper
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.confront.domain.repository.ClassificationRepository

internal class ClassificationRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val classificationMapper: ClassificationMapper
) : ClassificationRepository {

    override suspend fun getConfrontClassification(confrontId: String): SuspendableResult<ConfrontClassification, Exception> {
        return SuspendableResult.of {
            val response = apolloClient.query(
                ClassificationQuery(
                    confrontId
                )
            ).execute()
            // If the mapper returns null, the !! throws, and SuspendableResult.of turns that, like
            // any query exception, into a failure result.
            classificationMapper.transform(response.data?.championshipEditionByTransmissionId)!!
        }
    }
}
