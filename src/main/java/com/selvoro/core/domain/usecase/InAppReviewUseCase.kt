package com.selvoro.core.domain.usecase

/**
 * Gates the in-app review prompt on a feature flag, a shown flag, a read counter and a start date.
 * In the implementation, showInAppReview marks the dialog as displayed before returning true, so
 * an immediate second call returns false. repeatInAppReview and the date checks may reset the
 * start date to today and the read counter to 1.
 */
interface InAppReviewUseCase {

    /**
     * Checks if inAppReview is already shown
     *
     * @return true if inAppReview is already shown
     */
    fun getInAppReviewAlreadyShown(): Boolean

    /**
     * Get the total content read to display InAppReviewDialog
     *
     * @return the total content read
     */
    fun getContentReadCounter(): Int

    /**
     * Get users total content read
     *
     * @return the total content read
     */
    fun getContentAlreadyReadCounter(): Int

    /**
     * Gets the number of days allowed for reading content
     */
    fun getIntervalDaysForContentRead(): Int

    /**
     * Increments the users current total content read
     */
    fun setContentAlreadyReadCounter()

    /**
     * Sets the control for InAppReviewDialog already shown to true
     */
    fun setInAppReviewAlreadyDisplayed()

    /**
     * Sets start date for read articles
     */
    fun setStartDate()

    /**
     * Will check if user has read the minimum allowed until InAppDialog is first displayed
     * Returns boolean according to params:
     * Feature must be enabled, must not be already shown to user, current date is not past the limit date
     * and user total read counter greater than first time the dialog should be shown
     *
     * @return true if InAppReviewDialog should be shown
     */
    fun showInAppReview(): Boolean

    /**
     * Retrieves the start date for read articles
     */
    fun getStartDate(): String

    /**
     * Check if InAppReviews feature is enabled
     *
     * @return true if feature is enabled
     */
    fun isInAppReviewEnabled(): Boolean

    /**
     * Will check total days intervals for define if InAppDialog
     * should be displayed for new reviews
     *
     * @return true if InAppReviewDialog should be shown again
     */
    fun repeatInAppReview(): Boolean

    /**
     * Will check daysPassed is greater than the number of days for
     * the next review.
     * @return true if passed days is equal or greater than the number of Intervals for the next Review
     * */
    fun showInAppReviewByDaysUsed(daysPassed: Int): Boolean
}
