package com.welredor.android.engine

import io.reactivex.Observable

/** The workspace's engine script: the stored one first, then each update. */
interface ScriptProvider {
    val script: Observable<String>
}
