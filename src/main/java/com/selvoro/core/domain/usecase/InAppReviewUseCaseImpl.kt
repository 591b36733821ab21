/*
 * Decides when to show an in-app review prompt from counters, flags and a start date kept in
 * InAppReviewRepository. showInAppReview allows a first prompt only while the feature is on, no
 * prompt is recorded, the read window starting at the stored date is still open and the read
 * counter has reached the threshold. It then records the prompt as shown. repeatInAppReview allows
 * later prompts once intervalDaysForNextReview days have passed since the start date. Dates are
 * stored as strings and parsed back with the yyyy-MM-dd pattern, and an expired window restarts
 * from today with the counter at 1.
 */
package com.selvoro.core.domain.usecase

import androidx.annotation.VisibleForTesting

import com.selvoro.domain.extensions.format
import com.selvoro.core.domain.extensions.futureDate
import com.selvoro.core.domain.repository.InAppReviewRepository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InAppReviewUseCaseImpl(private val repository: InAppReviewRepository) : InAppReviewUseCase {

    override fun getContentAlreadyReadCounter(): Int {
        return repository.userContentAlreadyReadCounter
    }

    override fun getContentReadCounter(): Int {
        return repository.contentReadCounter
    }

    override fun getInAppReviewAlreadyShown(): Boolean {
        return repository.inAppReviewAlreadyShown
    }

    override fun getIntervalDaysForContentRead(): Int {
        return repository.intervalDaysForContentRead
    }

    override fun getStartDate(): String {
        return repository.startDateToRead
    }

    override fun isInAppReviewEnabled() = repository.isInAppReviewEnabled()

    override fun repeatInAppReview(): Boolean {
        // Repeats are only considered after a first prompt is recorded, and checkDateIntervalDays
        // may restart the window as a side effect.
        return if (repository.isInAppReviewEnabled() && repository.inAppReviewAlreadyShown) {
            checkDateIntervalDays()
        } else {
            false
        }
    }

    override fun setContentAlreadyReadCounter() {
        val contentCounter = getContentAlreadyReadCounter() + 1
        repository.userContentAlreadyReadCounter = contentCounter
    }

    override fun setInAppReviewAlreadyDisplayed() = repository.setInAppReviewAlreadyDisplayed()

    override fun setStartDate() {
        // Only the first call sets the date, so later calls keep the current window start.
        if (repository.startDateToRead.isEmpty()) {
            val actualDate = Date()
            repository.startDateToRead = actualDate.format()
        }
    }

    override fun showInAppReview(): Boolean {
        // Conditions run left to right, and isBeforeDateLimitToRead may reset the start date and
        // counter, then return false, so the counter comparison is skipped.
        return if (isInAppReviewEnabled() && !getInAppReviewAlreadyShown() &&
            isBeforeDateLimitToRead() &&
            (getContentAlreadyReadCounter() >= getContentReadCounter())
        ) {
            // Recording the prompt here makes later calls return false while the stored flag stays
            // set.
            setInAppReviewAlreadyDisplayed()
            true
        } else {
            false
        }
    }

    override fun showInAppReviewByDaysUsed(daysPassed: Int): Boolean =
        daysPassed >= repository.intervalDaysForNextReview

    @VisibleForTesting
    fun checkDateIntervalDays(): Boolean {
        val startDate = repository.startDateToRead

        val pattern = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = pattern.parse(startDate)
        date?.let {
            val validDateInterval = it.futureDate(repository.intervalDaysForNextReview)

            val currentDateCalendar = Calendar.getInstance()
            val currentDate = currentDateCalendar.time

            // The comparison is strict, so the current time must be later than the computed limit,
            // after which the window restarts from today.
            if (currentDate.after(validDateInterval)) {
                resetStartDate()
                return true
            }
        }

        return false
    }

    @VisibleForTesting
    fun isBeforeDateLimitToRead(): Boolean {
        val paramDate = getStartDate()

        val pattern = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = pattern.parse(paramDate)

        val validDateCounter = Calendar.getInstance()
        date?.let { validDateCounter.time = date } ?: return false

        val endDate = getEndDateToRead(paramDate)
        val lastDay = Calendar.getInstance()
        endDate?.let { lastDay.time = endDate } ?: run {
            resetStartDate()
            return false
        }

        val currentDateCalendar = Calendar.getInstance()
        val currentDate = currentDateCalendar.time
        // Once past the end date, the window restarts and this call allows no prompt.
        if (currentDate.after(lastDay.time)) {
            resetStartDate()
            return false
        }

        return validDateCounter.before(lastDay)
    }

    @VisibleForTesting
    fun resetStartDate() {
        val actualDate = Date()
        // The counter restarts at 1, not 0, together with a new start date of today.
        repository.userContentAlreadyReadCounter = 1
        repository.startDateToRead = actualDate.format()
    }

    @VisibleForTesting
    fun getEndDateToRead(paramDate: String): Date? {
        val pattern = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val validDate = pattern.parse(paramDate)
        return validDate?.futureDate(getIntervalDaysForContentRead())
    }
}
