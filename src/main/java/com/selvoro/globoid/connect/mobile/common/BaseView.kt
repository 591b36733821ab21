package com.selvoro.globoid.connect.mobile.common

/**
 * A screen or row of the sign-in UI, holding the presenter that drives it.
 */
interface BaseView<T> {
    var presenter: T?
}
