/*
 * Contract for opening the avatar manager, reporting failures through a callback.
 */
package com.selvoro.globoid.connect.externaluseragentauth.avatarmanager

interface ExternalAvatarManagerService {
    fun execute(darkMode: Boolean, onErrorCallback: (error: Throwable) -> Unit)
}
