/*
 * Supplies LGPD banner content through networkBoundResource: the fetch calls LGPDBannerService,
 * the save stores the response as JSON plus the current timestamp in LgpdStorage, the load parses
 * that JSON back, and shouldShowBanner decides whether to fetch.
 */
package com.selvoro.nativesdk.data

import android.content.Context
import com.selvoro.nativesdk.core.base.BaseRepository
import com.selvoro.nativesdk.data.entity.LGPDResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import repository.LGPDBannerRepository
import service.LGPDBannerService
import app.lgpd.LgpdStorage
import app.locale.DateHelper
import java.util.Date

class LGPDBannerRepositoryImpl(
    private val context: Context,
    private val lgpdBannerService: LGPDBannerService
) : BaseRepository(), LGPDBannerRepository {

    override suspend fun callService(): LGPDResponse? {
        // The timestamp written on save is the cache date that shouldShowBanner compares with
        // today on the next call.
        return networkBoundResource(
            saveCallResult = { response ->
                val data = Gson().toJson(response)
                LgpdStorage.setLgpdData(context, data)
                LgpdStorage.setCacheDate(context, Date().time)
            },
            shouldFetch = ::shouldShowBanner,
            fetch = { lgpdBannerService.fetchLgpdBanner() },
            loadFromDb = {
                GsonBuilder().create()
                    .fromJson(LgpdStorage.getLgpdData(context), LGPDResponse::class.java)
            }
        )
    }

    // True unless the data was cached today and a proceed click date is stored
    private fun shouldShowBanner(response: LGPDResponse?): Boolean {
        // A missing cache date falls back to now, so then only the stored proceed click date
        // decides.
        val date = LgpdStorage.getCacheDate(context)?.let { Date(it) } ?: Date()
        return !(DateHelper.isSameDate(date, Date()) && LgpdStorage.getProceedClickDate(context) != null)
    }
}
