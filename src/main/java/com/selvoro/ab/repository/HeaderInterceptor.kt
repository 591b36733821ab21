/*
 * Adds identification headers to every outgoing OkHttp request: library version, the host app's
 * version name, platform and device class. It rebuilds the request with header(), which replaces
 * any existing value of the same name, then passes it down the chain.
 */
package com.selvoro.ab.repository

import android.app.Application
import android.content.pm.PackageManager

import com.selvoro.ab.commons.Logger
import com.selvoro.ab.model.Device

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor constructor(private val application: Application, private val device: Device) : Interceptor {

    companion object {
        private const val HEADER_KEY_PLATFORM = "x-platform-id"
        private const val HEADER_VALUE_PLATFORM = "Android"
        private const val HEADER_VALUE_DEVICE_MOBILE = "mobile"
        private const val HEADER_VALUE_DEVICE_TABLET = "tablet"
        private const val HEADER_VALUE_DEVICE_TV = "tv"
        private const val HEADER_KEY_DEVICE = "x-device-id"
        private const val HEADER_KEY_CLIENT_VERSION = "x-client-version"
        private const val HEADER_KEY_LIBRARY_VERSION = "x-library-version"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_KEY_LIBRARY_VERSION, "2.0.1")
                .header(HEADER_KEY_CLIENT_VERSION, recoverClientVersionName(application))
                .header(HEADER_KEY_PLATFORM, HEADER_VALUE_PLATFORM)
                .header(
                    HEADER_KEY_DEVICE, when (device) {
                        // TABLET and TV get their own values, and any other Device falls back to
                        // mobile.
                        Device.TABLET -> HEADER_VALUE_DEVICE_TABLET
                        Device.TV -> HEADER_VALUE_DEVICE_TV
                        else -> HEADER_VALUE_DEVICE_MOBILE
                    }
                )
                .build()
        )
    }

    /**
     * Looks up the installed package's versionName on every request. A null versionName or a
     * missing package both give an empty header value instead of failing the request.
     */
    private fun recoverClientVersionName(application: Application): String {
        return try {
            application.packageManager
                .getPackageInfo(application.packageName, 0)
                .versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.instance().error(e.message ?: "")
            ""
        }
    }
}
