package app.util

import com.welredor.android.context.Platform

internal object PlatformNameMapper {
    /**
     * Stored text comes from nameString; fromName reads it back via Platform.fromName.
     */
    fun toName(platform: Platform): String =
        platform.nameString

    fun fromName(platform: String): Platform =
        Platform.fromName(platform)
}
