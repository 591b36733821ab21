/*
 * Builds a Metadata value from a PlayerType and an optional vendor string: create pairs the player
 * name picked by nameFor with the device description picked by deviceFor. Both helpers use when
 * expressions over PlayerType with no else branch, so a new enum constant will not compile until
 * both map it.
 */
package com.selvoro.video.sdk.service.params

internal object MetadataFactory {
    /**
     * The vendor passes through unchanged, null included; only the device type and OS name depend
     * on the player type.
     */
    private fun deviceFor(
        playerType: PlayerType,
        vendor: String?
    ): Metadata.Device {

        return when(playerType){
            PlayerType.ANDROID_NATIVE -> Metadata.Device(
                type = Metadata.Device.Type.MOBILE,
                vendor = vendor,
                os = Metadata.Device.OS(
                    name = Metadata.Device.OS.Name.ANDROID
                )
            )
            PlayerType.ANDROID_TV_HDR,
            PlayerType.ANDROID_TV_SDR,
            PlayerType.ANDROID_TV -> Metadata.Device(
                type = Metadata.Device.Type.TV,
                vendor = vendor,
                os = Metadata.Device.OS(
                    name = Metadata.Device.OS.Name.ANDROID
                )
            )
            // This limited TV variant is the only case that builds a device with no OS at all,
            // rather than an Android OS.
            PlayerType.ANDROID_TV_LIMITED -> Metadata.Device(
                type = Metadata.Device.Type.TV,
                vendor = vendor,
                os = null
            )
            PlayerType.IOS_NATIVE -> Metadata.Device(
                type = Metadata.Device.Type.MOBILE,
                vendor = vendor,
                os = Metadata.Device.OS(
                    name = Metadata.Device.OS.Name.IOS
                )
            )
            PlayerType.TVOS,
            PlayerType.TVOS_4K -> Metadata.Device(
                type = Metadata.Device.Type.TV,
                vendor = vendor,
                os = Metadata.Device.OS(
                    name = Metadata.Device.OS.Name.TVOS
                )
            )
        }
    }

    /**
     * Collapses all four Android TV variants into one ANDROID_TV name, so the HDR, SDR and limited
     * distinctions are not visible in the name.
     */
    private fun nameFor(
        playerType: PlayerType
    ): Metadata.PlayerName {
        return when(playerType){
             PlayerType.ANDROID_NATIVE ->
                 Metadata.PlayerName.ANDROID
             PlayerType.ANDROID_TV_HDR,
             PlayerType.ANDROID_TV_SDR,
             PlayerType.ANDROID_TV,
             PlayerType.ANDROID_TV_LIMITED ->
                 Metadata.PlayerName.ANDROID_TV
             PlayerType.IOS_NATIVE ->
                 Metadata.PlayerName.IOS
             PlayerType.TVOS,
             PlayerType.TVOS_4K ->
                 Metadata.PlayerName.TVOS
         }
    }

    /**
     * For example, ANDROID_TV_LIMITED with a null vendor yields name ANDROID_TV and a TV device
     * whose vendor and OS are both null.
     */
    internal fun create(
        playerType: PlayerType,
        vendor: String?
    ): Metadata{
        return Metadata(
            name = nameFor(playerType),
            device = deviceFor(
                playerType,
                vendor
            )
        )
    }
}
