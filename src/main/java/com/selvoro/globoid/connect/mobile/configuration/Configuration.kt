package com.selvoro.globoid.connect.mobile.configuration

import com.selvoro.globoid.network.services.discovery.nsd.model.NSDConfiguration
import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewConfiguration

/**
 * How TVs are looked for on the local network; a kind of discovery runs only when it is set.
 */
class Configuration {
    var nsdConfiguration: NSDConfiguration? = null
    var smartViewConfiguration: SmartViewConfiguration? = null
}
