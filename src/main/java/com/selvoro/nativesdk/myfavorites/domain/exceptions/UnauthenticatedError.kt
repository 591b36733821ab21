/*
 * Domain exception the repository returns when the backend reports an unauthorized error.
 */
package com.selvoro.nativesdk.myfavorites.domain.exceptions

class UnauthenticatedError(message: String) : Exception(message)
