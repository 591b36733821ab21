/*
 * Re-registers the user's entities as notification tags at most once per local calendar day, or
 * sooner when the stored app version differs from CURRENT_APP_VERSION. The stored date and version
 * are written only after registration has run.
 */
package com.selvoro.appsplatform.main.utils

import androidx.annotation.VisibleForTesting
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val CURRENT_APP_VERSION = "17.3.1"

class AirshipTagsDailyChecker(
    private val personalizationUseCase: PersonalizationUseCase
) {

    operator fun invoke() {
        val currentDate = getCurrentDate()
        // A missing date or version is read as empty, so the first run on a device always
        // registers.
        val lastRegisteredDate: String = personalizationUseCase.getAirshipTagsLastDate() ?: ""
        val lastRegisteredVersion: String = personalizationUseCase.getLastAppVersion() ?: ""

        // A day change alone or a version mismatch alone is enough to trigger, so changing
        // CURRENT_APP_VERSION forces one extra registration on the same day.
        if (currentDate != lastRegisteredDate || CURRENT_APP_VERSION != lastRegisteredVersion) {
            updateAirshipTags()
            // The markers are saved only after updateAirshipTags returns; if it throws, nothing is
            // saved and the next call tries again.
            personalizationUseCase.setAirshipTagsLastDate(currentDate)
            personalizationUseCase.setLastAppVersion(CURRENT_APP_VERSION)
        }
    }

    @VisibleForTesting
    fun updateAirshipTags() {
        val entities = personalizationUseCase.getUserEntities()
        personalizationUseCase.registerTagsForNotification(entities)
    }

    private fun getCurrentDate(): String {
        // The format uses the device's default time zone, so the day boundary follows local
        // midnight.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(Date())
    }
}
