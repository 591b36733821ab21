package com.selvoro.domain.testtools

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Simple blocking implementation to watch a LiveData value.
 * This will block the test execution until an observer are notified
 * and will return the value assigned to the LiveData.
 *
 * This will block for up to two seconds if the LiveData's value never changes.
 */
fun <T> LiveData<T>.blockingObserve(): T? {
    // Returns null both when nothing is emitted within two seconds and when null itself is
    // emitted, so callers cannot tell those two cases apart.
    var value: T? = null
    val latch = CountDownLatch(1)

    observeForever {
        value = it
        latch.countDown()
    }

    // Do not need to handle this result, if the value eventually changes
    // we will be notified before the timeout and we know there will be
    // value assigned otherwise no
    latch.await(2, TimeUnit.SECONDS)

    return value
}

/**
 * Simple implementation to get the actual value from LiveData in synchronous way.
 * This will get the current value the first time that value are notified otherwise
 * the response will be null
 *
 * This will NOT block the test execution.
 */
fun <T> LiveData<T>.syncObserve(): T? {
    var value: T? = null

    observeForever {
        value = it
    }

    // Non-null only if the observer ran before this line, which happens when the LiveData already
    // held a value when observed.
    return value
}

/**
 * Liveness Observer for Testing purposes.
 * Observes the given LiveData for the given number of expected values and returns the observed values as a List.
 *
 * @param expectedValues number of expected values returned by the LiveData
 * @param block block where the LiveData will perform its action
 */
fun <T> LiveData<T>.observeValuesForTesting(
    expectedValues: Int = 1,
    block: () -> Unit
): List<T> {
    val countDownLatch = CountDownLatch(expectedValues)
    val valuesToReturn: MutableList<T> = mutableListOf()
    val observer: Observer<T> = Observer {
        valuesToReturn.add(it)
        countDownLatch.countDown()
    }
    try {
        observeForever(observer)
        block()
    } finally {
        // The wait is in finally so the observer is removed even if block throws. With
        // expectedValues 3 and only 2 emissions, this returns those 2 after two seconds.
        countDownLatch.await(2, TimeUnit.SECONDS)
        removeObserver(observer)
    }
    return valuesToReturn
}
