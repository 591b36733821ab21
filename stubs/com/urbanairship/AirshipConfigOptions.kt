// Stand-in for the Urban Airship SDK's config, which no registry serves: the app key and secret of
// the chosen environment and the notification look.
package com.urbanairship

class AirshipConfigOptions private constructor(builder: Builder) {

    val inProduction = builder.inProduction
    /**
     * A missing key or secret stays null here, and no call checks it. The Airship SDK instead
     * validates the chosen key and secret at take-off and rejects one that is missing or
     * malformed.
     */
    val appKey: String? = if (inProduction) builder.productionAppKey else builder.developmentAppKey
    val appSecret: String? = if (inProduction) builder.productionAppSecret else builder.developmentAppSecret
    val notificationAccentColor = builder.notificationAccentColor
    val notificationIcon = builder.notificationIcon
    val notificationChannel = builder.notificationChannel

    class Builder {
        internal var inProduction = false
        internal var developmentAppKey: String? = null
        internal var developmentAppSecret: String? = null
        internal var productionAppKey: String? = null
        internal var productionAppSecret: String? = null
        internal var notificationAccentColor = 0
        internal var notificationIcon = 0
        internal var notificationChannel: String? = null

        fun setInProduction(inProduction: Boolean) = apply { this.inProduction = inProduction }
        fun setDevelopmentAppKey(key: String?) = apply { developmentAppKey = key }
        fun setDevelopmentAppSecret(secret: String?) = apply { developmentAppSecret = secret }
        fun setProductionAppKey(key: String?) = apply { productionAppKey = key }
        fun setProductionAppSecret(secret: String?) = apply { productionAppSecret = secret }
        fun setNotificationAccentColor(color: Int) = apply { notificationAccentColor = color }
        fun setNotificationIcon(icon: Int) = apply { notificationIcon = icon }
        fun setNotificationChannel(channel: String?) = apply { notificationChannel = channel }
        fun build() = AirshipConfigOptions(this)
    }
}
