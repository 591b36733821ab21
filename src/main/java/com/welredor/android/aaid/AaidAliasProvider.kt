package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RequiresPermission
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welredor.android.identity.AliasProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Provides the Google Advertising ID as an alias with the `aaid` tag. The alias is cleared when
 * limit ad tracking is enabled.
 */
@Keep
class AaidAliasProvider
/**
 * @param context Context used to look up the advertising ID
 */
@RequiresPermission("com.google.android.gms.permission.AD_ID")
constructor(private val context: Context) : AliasProvider(TAG) {

    // The advertising ID lookup blocks, so it runs on the io scheduler. The alias is set or
    // cleared only after construction has returned.
    init {
        // IO and Play Services availability failures leave the alias untouched and are not
        // reported. Any other error goes to reportError.
        Single
            .fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = {
                    if (it.isLimitAdTrackingEnabled) {
                        // When limit ad tracking is on, the alias is cleared instead of set.
                        clearAlias()
                    } else {
                        setAlias(it.id)
                    }
                },
                onError = {
                    when (it) {
                        is IOException,
                        is GooglePlayServicesNotAvailableException,
                        is GooglePlayServicesRepairableException -> Unit
                        else -> reportError(it)
                    }
                }
            )
    }

    private companion object {
        private const val TAG = "aaid"
    }
}
