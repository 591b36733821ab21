/*
 * An exception with a fixed message saying the client lacks its configuration.
 */
package com.selvoro.horizonclient.config

class ClientNotConfiguredException: Exception("Client is not configured, please set the desired configuration at the start of your application")
