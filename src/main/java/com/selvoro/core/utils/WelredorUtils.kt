package com.selvoro.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.selvoro.core.globoid.manager.GloboIdManager
import com.dortavik.commercial.Commercial

object WelredorUtils {

    /**
     *  Recebe os parametros para tracking do Welredor e dispara o evento
     * @param context
     * @param subdmain = "ge"
     * @param editoriaPath = "ge"
     * @param title
     * @param url
     */
    fun trackWelredor(
        context: Context,
        subdmain: String = "ge",
        editoriaPath: String = "ge",
        title: String = "",
        url: String = ""
    ) {
        // Arguments are positional, so keep this order. A missing Globo ID or device ID is sent as
        // an empty string.
        Commercial
            .trackPageView(
                subdmain,
                editoriaPath,
                url,
                verifyGloboId(context),
                verifyDeviceId(context),
                title,
                "ge",
            )
    }

    private fun verifyGloboId(context: Context): String {
        // Both a missing user and a null or empty globoID give an empty string.
        return GloboIdManager.getGloboIdUser(context)?.globoID.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                it
            }
        }
    }

    /**
     *  Registra o evento de video do Welredor
     * @param context
     * @param id
     * @param tenant
     * @param title
     * @param tags
     * @param subscribersOnly
     * @param exhibitedAt
     * @param createdAt
     * @param screen
     */
    fun trackVideoWelredor(
        context: Context,
        id: String,
        tenant: String,
        title: String,
        tags: List<String>,
        subscribersOnly: Boolean,
        exhibitedAt: String,
        createdAt: String?,
        screen: String?
    ) {
        // Arguments are positional. Null createdAt and screen are sent as empty strings.
        Commercial.trackContentView(
            id,
            tenant,
            title,
            tags,
            subscribersOnly,
            exhibitedAt,
            createdAt ?: "",
            screen ?: "",
            verifyGloboId(context),
            verifyDeviceId(context)
        )
    }

    /**
     * Busca o ANDROID_ID do dispositivo
     * @param context
     * @return String
     */
    @SuppressLint("HardwareIds")
    fun verifyDeviceId(context: Context): String = runCatching {
        // A null result or any thrown exception becomes an empty string, so callers never receive
        // null.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }.getOrElse {
        ""
    }
}
