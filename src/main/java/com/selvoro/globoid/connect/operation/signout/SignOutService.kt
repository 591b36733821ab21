/*
 * A single suspend operation that signs the current user out.
 */
package com.selvoro.globoid.connect.operation.signout

interface SignOutService {

    suspend fun execute()
}
