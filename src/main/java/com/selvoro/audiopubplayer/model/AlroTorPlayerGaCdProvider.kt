/*
 * Lists the two cd provider choices, each paired with a lowercase string in value.
 */
package com.selvoro.audiopubplayer.model

import androidx.annotation.Keep

@Keep
enum class AlroTorPlayerGaCdProvider(val value: String) {
    CD_PROVIDER_CADUN("cadun"),
    CD_PROVIDER_ANONYMOUS("anonymous")
}
