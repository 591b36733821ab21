/*
 * Declares in-app review state: a mutable read counter and start date, read-only counts and day
 * intervals, and a shown flag.
 */
package com.selvoro.core.domain.repository

interface InAppReviewRepository {
    fun isInAppReviewEnabled(): Boolean

    var userContentAlreadyReadCounter: Int

    val contentReadCounter: Int

    val inAppReviewAlreadyShown: Boolean

    val intervalDaysForContentRead: Int

    val intervalDaysForNextReview: Int

    var startDateToRead: String

    fun setInAppReviewAlreadyDisplayed()
}
