/*
 * Exposes in-app review settings from two sources: Firebase Remote Config supplies the on/off
 * switch and the thresholds, and SharedPreferencesManager holds each user's progress (start date,
 * read counter and already-shown flag). Every property reads its source again on each access, so
 * nothing is cached here. Writes go only to the local store, and the remote values are read-only.
 */
package com.selvoro.core.data.features.inappreview

import com.selvoro.core.domain.repository.InAppReviewRepository
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class InAppReviewRepositoryImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val sharedPreferencesManager: SharedPreferencesManager
) : InAppReviewRepository {

    /**
     * Remote Config returns numbers as Long, and toInt keeps only the low 32 bits, so a value
     * above Int.MAX_VALUE would wrap around.
     */
    override val contentReadCounter: Int
        get() = firebaseRemoteConfig.getLong(IN_APP_CONTENT_READ_COUNTER).toInt()

    override val inAppReviewAlreadyShown: Boolean
        get() = sharedPreferencesManager.getInAppReviewAlreadyShown()

    override val intervalDaysForContentRead: Int
        get() = firebaseRemoteConfig.getLong(IN_APP_INTERVAL_DAYS_CONTENT_READ).toInt()

    override val intervalDaysForNextReview: Int
        get() = firebaseRemoteConfig.getLong(IN_APP_INTERVAL_DAYS_NEXT_REVIEW).toInt()

    /**
     * The date is kept as a String in whatever format the caller writes, and this class never
     * parses it.
     */
    override var startDateToRead: String
        get() = sharedPreferencesManager.getStartDateToReadForInAppReview()
        set(date) {
            sharedPreferencesManager.setStartDateToReadForInAppReview(date)
        }

    override var userContentAlreadyReadCounter: Int
        get() = sharedPreferencesManager.getContentAlreadyReadCounter()
        set(counter) {
            sharedPreferencesManager.setContentAlreadyReadCounter(counter)
        }

    override fun isInAppReviewEnabled(): Boolean =
        firebaseRemoteConfig.getBoolean(IN_APP_REVIEW_ENABLED)

    override fun setInAppReviewAlreadyDisplayed() {
        sharedPreferencesManager.setInAppReviewAlreadyShown()
    }

    companion object {
        private const val IN_APP_REVIEW_ENABLED = "enable_app_review"
        private const val IN_APP_CONTENT_READ_COUNTER = "qty_content_read"
        private const val IN_APP_INTERVAL_DAYS_CONTENT_READ = "interval_days_content_read"
        private const val IN_APP_INTERVAL_DAYS_NEXT_REVIEW = "interval_days_next_review"
    }
}
