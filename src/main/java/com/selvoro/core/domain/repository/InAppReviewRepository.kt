package com.selvoro.core.domain.repository

interface InAppReviewRepository {
    val isInAppReviewEnabled: Boolean

    val userContentAlreadyReadCounter: Int

    fun setUserContentAlreadyReadCounter(counter: Int)

    val contentReadCounter: Int

    val inAppReviewAlreadyShown: Boolean

    val intervalDaysForContentRead: Int

    val intervalDaysForNextReview: Int

    val startDateToRead: String

    fun setStartDateToRead(date: String)

    /**
     * Takes no argument and is one-way: nothing in this interface clears the shown flag.
     */
    fun setInAppReviewAlreadyDisplayed()
}
