package com.selvoro.globoid.connect.mobile.configuration

/**
 * The configuration shared by GloboIDConnect and the device screens; initialize starts a new,
 * empty one.
 */
object ConfigurationInstance {
    lateinit var configuration: Configuration

    fun initialize() {
        configuration = Configuration()
    }
}
