/*
 * Builds the client, and each create call returns a new GloboABImpl.
 */
package com.selvoro.ab.client.sdk

class GloboABFactory {
    fun create(): GloboAB = GloboABImpl()
}
