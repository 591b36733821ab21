/*
 * Test helpers that observe LiveData forever and collect emitted values, some waiting up to two
 * seconds on a latch.
 */
package com.selvoro.core.domain.testtools

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

fun <T> LiveData<T>.blockingObserve(): T? {
    val latch = CountDownLatch(1)
    var value: T? = null
    val observer = Observer<T> { t ->
        value = t
        latch.countDown()
    }
    observeForever(observer)
    // The timeout result is ignored, so this may return null.
    latch.await(2, TimeUnit.SECONDS)
    return value
}

fun <T> LiveData<T>.observeValuesForTesting(expectedValues: Int = 1, block: () -> Unit): List<T> {
    val latch = CountDownLatch(expectedValues)
    val values = mutableListOf<T>()
    val observer = Observer<T> { t ->
        values.add(t)
        latch.countDown()
    }

    try {
        observeForever(observer)
        block()
    } finally {
        // This sits in finally, so it still waits when block throws; a timeout returns fewer
        // values.
        latch.await(2, TimeUnit.SECONDS)
        removeObserver(observer)
    }
    return values
}

fun <T> LiveData<T>.syncObserve(): T? {
    var value: T? = null
    val observer = Observer<T> { t ->
        value = t
    }
    observeForever(observer)
    // There is no waiting, so only a value delivered during observeForever is returned.
    return value
}
