/*
 * Holds the optional scopes, prompt values and extra request parameters for one authentication
 * call. Equality and hashing are written by hand so that the scopes array is compared by its
 * contents rather than by reference.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

data class AuthenticateParameters(
    val scopes: Array<String> = arrayOf(),
    val promptValues: List<String> = listOf(),
    val additionalParameters: Map<String, String> = mapOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthenticateParameters

        if (!scopes.contentEquals(other.scopes)) return false
        if (promptValues != other.promptValues) return false
        if (additionalParameters != other.additionalParameters) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal instances also produce
        // equal hashes.
        var result = scopes.contentHashCode()
        result = 31 * result + promptValues.hashCode()
        result = 31 * result + additionalParameters.hashCode()
        return result
    }
}
