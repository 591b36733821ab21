// Stand-in for the Connect SDK's device services, which no registry serves: a service of a TV, with
// the capabilities it gives and how it pairs.
package com.connectsdk.service

open class DeviceService(val serviceName: String, val capabilities: List<String>) {

    enum class PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    open val pairingType: PairingType get() = PairingType.NONE
}

class WebOSTVService : DeviceService(
    "webOS TV",
    listOf("WebAppLauncher.Launch", "WebAppLauncher.Message.Send", "WebAppLauncher.Message.Receive", "WebAppLauncher.Message.Receive.JSON"),
) {
    override val pairingType get() = PairingType.FIRST_SCREEN
}
