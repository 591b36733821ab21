/*
 * Exception whose default message asks callers to run RemoteConfig.init() first; @JvmOverloads
 * gives Java callers a no-argument constructor.
 */
package com.selvoro.architecture.exception.remoteconfig

class RemoteConfigInitializationException @JvmOverloads constructor(
    message: String = "Remote config não inicializado. Por favor, utilize o método RemoteConfig.init() antes de invocar outros métodos."
) : Exception(message) {
    companion object
}
