/*
 * Creates the auto-activation service for a context, letting its settings default to the shared
 * global instance.
 */
package com.selvoro.globoid.connect.externaluseragentauth.autoactivatedevice

import android.content.Context

internal class AutoActivateDeviceServiceProvider(
    private val context: Context
) {
    fun provide(): AutoActivateDeviceService {
        return AutoActivateDeviceServiceImpl(context)
    }
}
