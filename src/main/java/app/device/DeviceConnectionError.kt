/*
 * Cast error whose message names the failed device, or "unknown" when the name is null.
 */
package app.device

import tn.CastDevice2
import mn.CastError

class DeviceConnectionError(private val deviceName: String?) :
    CastError(Error("Erro na conexão com o dispositivo: ${deviceName ?: "unknown"}")) {

    constructor(device: CastDevice2) : this(device.name)
}
