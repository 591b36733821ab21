package com.selvoro.globoid.connect.devices.deviceactivation.exception

/**
 * The activation server refused the device code (HTTP 400).
 */
class DeviceActivationException : Exception()
