package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable

/** The workspace's SDK configuration: the latest one on subscription, then each update. */
interface ConfigProvider {
    val configuration: Observable<SdkConfiguration>
}
