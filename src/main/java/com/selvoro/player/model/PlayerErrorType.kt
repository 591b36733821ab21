/*
 * Turns an error code string into a ready-made description of an error screen. getErrorType
 * matches the exact code and returns a fresh instance of one PlayerErrorType subclass. That
 * subclass's constructor defaults supply the icon, the texts, the button action and the colors.
 * Each subclass is a data class, so a caller can replace any default with named arguments or copy,
 * and two instances with the same values compare equal. Unknown codes fall back to GenericError,
 * and so do codes that differ only in case.
 */
package com.selvoro.player.model

import androidx.compose.ui.graphics.Color
import com.selvoro.player.R
import com.selvoro.player.theme.theme_extra_dark
import com.selvoro.player.theme.theme_white

/**
 * Matching is exact and case-sensitive. For example, "Geo-Block" or "geo-block " (with a trailing
 * space) reaches the else branch and yields GenericError, which shows a try-again button.
 */
internal fun String.getErrorType(): PlayerErrorType = when (this) {
    "simultaneous-access-exceeded" -> PlayerErrorType.SimultaneousAccessError()
    "device-not-registered" -> PlayerErrorType.DeviceRegisteredError()
    "restricted-content" -> PlayerErrorType.RestrictContentError()
    "geo-block" -> PlayerErrorType.GeoBlockError()
    "geo-fencing" -> PlayerErrorType.GeoFencingError()
    "video-not-found" -> PlayerErrorType.NotFoundError()
    "connection-error" -> PlayerErrorType.ConnectionError()
    "user-not-authorized" -> PlayerErrorType.UserAuthError()
    "login-required" -> PlayerErrorType.LoginError()
    else -> PlayerErrorType.GenericError()
}

/**
 * Because the class is sealed, a when over the error types can be exhaustive without an else
 * branch.
 */
sealed class PlayerErrorType : PlayerErrorProperties {

    /**
     * Offers retry as the primary action and help as a secondary button. The primary button keeps
     * the interface default colors.
     */
    data class ConnectionError(
        override val icon: Int = R.drawable.ic_connection_error,
        override val title: Int = R.string.connection_error_title,
        override val subtitle: Int = R.string.connection_error_text,
        override val primaryButtonText: Int = R.string.try_again_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.TryAgain,
        override val secondaryButtonText: Int? = R.string.help_button_text
    ) : PlayerErrorType()

    /**
     * Help is the only button here, since secondaryButtonText is null. It is drawn white with
     * extra-dark text instead of the default colors.
     */
    data class GeoBlockError(
        override val icon: Int = R.drawable.ic_location_off,
        override val title: Int = R.string.geo_block_title,
        override val subtitle: Int = R.string.geo_block_text,
        override val primaryButtonText: Int = R.string.help_button_text,
        override val primaryButtonColor: Color = theme_white,
        override val primaryButtonTextColor: Color = theme_extra_dark,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.Help,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * Uses the same location-off icon as GeoBlockError but, unlike it, keeps the default primary
     * button colors.
     */
    data class GeoFencingError(
        override val icon: Int = R.drawable.ic_location_off,
        override val title: Int = R.string.geo_fencing_title,
        override val subtitle: Int = R.string.geo_fencing_text,
        override val primaryButtonText: Int = R.string.help_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.Help,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * Has the same white help button as GeoBlockError. GenericError reuses its icon.
     */
    data class NotFoundError(
        override val icon: Int = R.drawable.ic_video_not_found,
        override val title: Int = R.string.video_not_found_title,
        override val subtitle: Int = R.string.video_not_found_text,
        override val primaryButtonText: Int = R.string.help_button_text,
        override val primaryButtonColor: Color = theme_white,
        override val primaryButtonTextColor: Color = theme_extra_dark,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.Help,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * The only type whose primary action is Login. Help is offered as a secondary button.
     */
    data class LoginError(
        override val icon: Int = R.drawable.ic_login_required,
        override val title: Int = R.string.login_require_title,
        override val subtitle: Int = R.string.login_require_subtitle,
        override val primaryButtonText: Int = R.string.login_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.Login,
        override val secondaryButtonText: Int? = R.string.help_button_text
    ) : PlayerErrorType()

    /**
     * Shows a white help button with extra-dark text and no secondary button, like GeoBlockError
     * and NotFoundError.
     */
    data class RestrictContentError(
        override val icon: Int = R.drawable.ic_lock_content,
        override val title: Int = R.string.restrict_content_title,
        override val subtitle: Int = R.string.restrict_content_text,
        override val primaryButtonText: Int = R.string.help_button_text,
        override val primaryButtonColor: Color = theme_white,
        override val primaryButtonTextColor: Color = theme_extra_dark,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.Help,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * The only type whose primary action is KnowPlans. Its button uses the default colors.
     */
    data class UserAuthError(
        override val icon: Int = R.drawable.ic_subscription_required,
        override val title: Int = R.string.exclusive_content_title,
        override val subtitle: Int = R.string.exclusive_content_text,
        override val primaryButtonText: Int = R.string.know_plans_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.KnowPlans,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * Returned for any unmatched code. It offers only a retry and reuses the not-found icon.
     */
    data class GenericError(
        override val icon: Int = R.drawable.ic_video_not_found,
        override val title: Int = R.string.generic_error_title,
        override val subtitle: Int = R.string.generic_error_text,
        override val primaryButtonText: Int = R.string.try_again_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.TryAgain,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * Uses the same icon as SimultaneousAccessError but offers help rather than a retry.
     */
    data class DeviceRegisteredError(
        override val icon: Int = R.drawable.ic_device_error,
        override val title: Int = R.string.device_not_authorized_title,
        override val subtitle: Int = R.string.device_not_authorized_text,
        override val primaryButtonText: Int = R.string.help_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.Help,
        override val secondaryButtonText: Int? = null
    ) : PlayerErrorType()

    /**
     * Offers retry plus a secondary help button, the same button set as ConnectionError.
     */
    data class SimultaneousAccessError(
        override val icon: Int = R.drawable.ic_device_error,
        override val title: Int = R.string.simultaneous_limit_title,
        override val subtitle: Int = R.string.simultaneous_limit_text,
        override val primaryButtonText: Int = R.string.try_again_button_text,
        override val primaryButtonType: PlayerErrorActions = PlayerErrorActions.TryAgain,
        override val secondaryButtonText: Int? = R.string.help_button_text
    ) : PlayerErrorType()

}
