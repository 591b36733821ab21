package com.selvoro.globoid.connect.attributes

import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute

/**
 * Interface for API user attributes operations
 */
public interface Attributes {
    /**
     * Retrieves the current globoid logged user attributes.
     *
     * @param callback - Callback function to be called. It receives a Result<List<GloboIDUserAttribute>> as parameter.
     */
    public fun getUserAttributes(callback: (Result<List<GloboIDUserAttribute>>) -> Unit)

    /**
     * Save the current globoid logged user attributes.
     *
     * @param userAttribute - userAttribute to be save.
     * @param callback - Callback function to be called. It receives a Result<Unit> as parameter.
     */
    public fun saveUserAttributes(
        userAttribute: GloboIDUserAttribute,
        callback: (Result<Unit>) -> Unit,
    )
}
