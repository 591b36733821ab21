/*
 * Client name sent in the apollographql-client-name header of each request.
 */
package com.selvoro.data.network

const val APOLLO_GRAPHQL_CLIENT_NAME = "ge-android"
