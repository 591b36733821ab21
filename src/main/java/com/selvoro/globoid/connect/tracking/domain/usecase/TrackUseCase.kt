/*
 * Builds a tracking event from the settings, the framework versions, the account's id and a
 * generated device id, then sends it in the background. get() lazily builds one shared instance
 * wired to UUIDGenerator, the account service and the tracking service. invoke() launches one
 * coroutine per event, which assembles the TrackingRequest and calls TrackingService.track.
 */
package com.selvoro.globoid.connect.tracking.domain.usecase

import android.content.Context

import com.selvoro.globoid.connect.account.domain.usecase.GetGloboIdUseCase
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.analytics.deviceid.domain.DeviceIdGenerator
import com.selvoro.globoid.connect.analytics.deviceid.domain.UUIDGenerator
import com.selvoro.globoid.connect.core.GloboIdConnectFramework
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.tracking.data.model.EventType
import com.selvoro.globoid.connect.tracking.data.model.TrackingRequest
import com.selvoro.globoid.connect.tracking.data.service.TrackingService
import com.selvoro.globoid.connect.tracking.data.service.TrackingServiceProvider

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Used both as the deviceType field and as the suffix appended to the generated track id.
 */
private const val DEVICE_TYPE = "android"

internal class TrackUseCase private constructor(
    private val deviceIdGenerator: DeviceIdGenerator,
    private val getGloboId: GetGloboIdUseCase,
    private val trackingService: TrackingService
){

    /**
     * Each call starts a fresh scope on Dispatchers.Default, so the event is sent without blocking
     * the caller. The returned Job lets the caller wait for or cancel the send.
     */
    operator fun invoke(eventType: EventType, errorCode: String? = null): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            val request = TrackingRequest(
                clientId = GloboIdSettingsInstance.globoIdSettings.clientID,
                globoId = getGloboId() ?: "null",
                trackId = deviceIdGenerator.generate().plus("_$DEVICE_TYPE"),
                eventType = eventType,
                deviceType = DEVICE_TYPE,
                versionOS = GloboIdConnectFramework.systemVersion,
                versionSDK = GloboIdConnectFramework.versionName,
                errorCode = errorCode?.substring(startIndex = 0, endIndex = min(errorCode.length, 49))
            )
            // A failed send is dropped here, so it does not escape this launch as an uncaught crash.
            runCatching { trackingService.track(request) }
        }
    }

    companion object {
        private var instance: TrackUseCase? = null

        /**
         * The first call builds the instance with this context's account service; later calls
         * return that same instance and ignore the context passed.
         */
        fun get(context: Context): TrackUseCase {
            if (instance == null) {
                instance = TrackUseCase(
                    deviceIdGenerator = UUIDGenerator(),
                    getGloboId = GetGloboIdUseCase(AccountServiceProvider(context).provide()),
                    trackingService = TrackingServiceProvider().provide()
                )
            }
            return instance!!
        }
    }
}
