/*
 * Chainable shorthand that registers a Disposable with a CompositeDisposable so both are disposed
 * together.
 */
package com.selvoro.confront.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

public fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
