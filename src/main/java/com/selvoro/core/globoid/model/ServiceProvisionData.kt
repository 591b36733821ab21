/*
 * Reports whether service provision exists, with an optional error message.
 */
package com.selvoro.core.globoid.model

data class ServiceProvisionData(val hasProvision: Boolean, val errorMessage: String?)
