/*
 * Extends Airship's default notification provider so push notifications keep Airship's standard
 * arguments and builder. Both overrides read the user's favorite team from the personalization
 * repository, which is injected through Koin, and compare its id with a team id carried in the
 * push extras. onExtendBuilder first checks the notification permission and falls back to the
 * default extension when it is missing. The companion object keeps the preference names and push
 * extra keys that this code reads.
 */
package com.selvoro.core.urban

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationCompat
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.inject

class GENotificationProvider(
    context: Context,
    configOptions: AirshipConfigOptions,
) : AirshipNotificationProvider(context, configOptions), KoinComponent {
    /**
     * Koin resolves this on first use.
     */
    private val personalizationRepo:
        com.selvoro.core.domain.repository.PersonalizationRepository by inject()

    override fun onCreateNotificationArguments(
        context: Context,
        message: PushMessage,
    ): NotificationArguments {
        // The same arguments object Airship built is returned at the end without any changes.
        val arguments = super.onCreateNotificationArguments(context, message)
        // Takes the first favorite entity in repository order and parses its id to Int: "42" gives
        // 42, while "abc" or no favorite at all gives null.
        val selectedTeamId =
            personalizationRepo
                .getUserEntities()
                .firstOrNull(Entity::isFavorite)
                ?.id
                ?.toIntOrNull()
        val templateTeamId = message.getExtra(TEMPLATE_TEAM_ID_KEY)
        val isMatchFinishedNotification =
            !templateTeamId.isNullOrEmpty() &&
                selectedTeamId != null &&
                templateTeamId.toIntOrNull() == selectedTeamId

        message.getExtra(GROUP_ID_KEY)?.toIntOrNull()

        return arguments
    }

    @SuppressLint("MissingPermission")
    override fun onExtendBuilder(
        context: Context,
        builder: NotificationCompat.Builder,
        arguments: NotificationArguments,
    ): NotificationCompat.Builder {
        // Without the permission, which is needed on Android 13 and later, only Airship's default
        // extension runs and the favorite-team lookup below is skipped.
        if (!canNotify(context)) return super.onExtendBuilder(context, builder, arguments)

        val extendedBuilder = super.onExtendBuilder(context, builder, arguments)
        val pushMessage = arguments.message

        val selectedTeamId =
            personalizationRepo
                .getUserEntities()
                .firstOrNull(Entity::isFavorite)
                ?.id
                ?.toIntOrNull()
        // takeIf turns an empty extra into null, which mirrors the isNullOrEmpty check in
        // onCreateNotificationArguments.
        val templateTeamId = pushMessage.getExtra(TEMPLATE_TEAM_ID_KEY)?.takeIf(String::isNotEmpty)
        val isMatchFinishedNotification =
            templateTeamId != null &&
                selectedTeamId != null &&
                templateTeamId.toIntOrNull() == selectedTeamId

        pushMessage.getExtra(GROUP_ID_KEY)?.toIntOrNull()

        return extendedBuilder
    }

    companion object {
        const val PREFS_NOTIFICATION = "ge_match_notifications"
        const val GLOBAL_LAST_SAVE_KEY = "global_last_save_at"
        private const val TEMPLATE_TITLE_KEY = "template_title"
        private const val TEMPLATE_DESCRIPTION_KEY = "template_description"
        private const val TEMPLATE_BACKGROUND_IMAGE_KEY = "template_background_image"
        private const val TEMPLATE_PLAYER_IMAGE_KEY = "template_player_image"
        private const val TEMPLATE_TINT_COLOR_KEY = "template_tint_color"
        private const val MATCH_FINISHED_EXTRA_KEY = "isMatchFinished"
        private const val MAX_LINES = 6
        /**
         * Push extra that holds a team id as text; both sides are parsed to Int, so "07" matches a
         * favorite with id "7".
         */
        private const val TEMPLATE_TEAM_ID_KEY = "template_team_id"
        private const val GROUP_ID_KEY = "group_id"
    }
}
