package com.selvoro.globoid.network.services.discovery.webos.model

/**
 * Configuration of a webOS (LG) discovery; the discovery and the web app read nothing from it yet.
 */
class LGConfiguration
