/*
 * Load states of an ad banner, set by AdvertisingEdgeItem.
 */
package com.selvoro.confront.model

enum class AdStatus {
    AdCreated,
    AdLoading,
    AdSuccess,
    AdError,
}
