/*
 * Sets the JVM class name that holds the client-name constant sent in the
 * apollographql-client-name header.
 */
@file:JvmName("ApolloInterceptorKt")

package com.selvoro.core.data.network

const val APOLLO_GRAPHQL_CLIENT_NAME = "ge-android"
