/*
 * The load states an AdItem moves through, starting at AdCreated.
 */
package com.selvoro.core.compose.ui.components.advertising

enum class AdStatus {
    AdCreated,
    AdLoading,
    AdSuccess,
    AdError
}
