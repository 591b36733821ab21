/*
 * Loads the banner content through the use case and publishes it as a Result2 LiveData. It chooses
 * between a plain success and a forced update by comparing the stored version code and consent
 * date in LgpdStorage.
 */
package com.selvoro.nativesdk

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.lgpd.LgpdStorage
import app.locale.DateHelper
import com.selvoro.nativesdk.core.base.BaseViewModel
import com.selvoro.nativesdk.data.entity.LGPDResponse
import com.selvoro.nativesdk.domain.usecase.LGPDBannerUseCase
import ui.state.Result2

import java.util.Calendar

class LGPDBannerViewModel(
    private val appContext: Context,
    private val useCase: LGPDBannerUseCase
) : BaseViewModel() {

    private val liveData = MutableLiveData<Result2<LGPDResponse>>()

    fun getLiveData(): LiveData<Result2<LGPDResponse>> = liveData

    fun fetchLgpd() {
        // A null result from useCase is published as an error wrapping a bare Exception.
        viewModelScope.launchWithCallback(
            onSuccess = {
                useCase()?.let {
                    // For example, a stored version of 1.0 and a response version of 1.1 give a
                    // forced update. Then 1.1 is stored, so the next fetch of 1.1 succeeds
                    // normally unless the terms have expired.
                    if (isVersionChanged(it.version) || isTermsExpired()) {
                        liveData.forceUpdate(it)
                    } else {
                        liveData.success(it)
                    }

                    LgpdStorage.setVersionCode(appContext, it.version)
                } ?: liveData.error(Exception())
            },
            onError = {
                liveData.error(it)
            }
        )
    }

    fun hasConsent(): Boolean {
        return LgpdStorage.getProceedClickDate(appContext) != null
    }

    fun isVersionChanged(version: Float): Boolean {
        return LgpdStorage.getVersionCode(appContext) != version
    }

    /**
     * This is false when no date is stored. For example, a click stored thirteen months ago counts
     * as expired, and one stored eleven months ago does not.
     */
    fun isTermsExpired(): Boolean {
        val date = DateHelper.parseDate(LgpdStorage.getProceedClickDate(appContext))
        val today = Calendar.getInstance().time
        return (date != null && today.after(DateHelper.addOneYear(date)))
    }
}
