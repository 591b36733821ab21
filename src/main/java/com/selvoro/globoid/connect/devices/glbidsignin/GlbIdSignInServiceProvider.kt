/*
 * Creates a fresh GlbIdSignInServiceImpl with default dependencies on every call.
 */
package com.selvoro.globoid.connect.devices.glbidsignin

internal class GlbIdSignInServiceProvider {
    fun provide(): GlbIdSignInService = GlbIdSignInServiceImpl()
}
