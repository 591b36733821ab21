package com.selvoro.baseviews.utils

import android.content.Context
import android.provider.Settings

import com.selvoro.globoid.data.GloboIdSharedPreferences
import com.dortavik.commercial.Commercial

/**
 * Classe que provê utilitários para acesso a welredor
 */
object WelredorUtils {

    /**
     * Método para chamada do Trace Page
     *
     * @param subdmain subdomínio da página, exemplo: ge
     * @param editoriaPath Exemplo: "tecnologia", "futebol" ...
     * @param title Nome da página para os reports
     * @param url referente a tela atual
     */
    fun trackWelredor(
        context: Context,
        subdmain: String = "ge",
        editoriaPath: String = "ge",
        title: String = "",
        url: String = ""
    ) {
        // Tenant is always "ge", whatever subdmain is passed; with every default left in place, an
        // empty title and url are sent.
        Commercial.trackPageView(
            subdomain = subdmain,
            editoriaPath = editoriaPath,
            url = url,
            glbId = verifyGloboId(context),
            deviceId = verifyDeviceId(context),
            title = title,
            tenant = "ge"
        )
    }

    /**
     * Metodo para chamada do Track Video
     *
     * @param id deve ser o video id
     * @param tenant tenant do vídeo
     * @param title deve ser o video titulo
     * @param tags deve ser uma lista de tags do vídeo
     * @param subscribersOnly apenas assinantes
     * @param exhibitedAt hora em que o vídeo foi exibido -> yyyy-MM-dd'T'HH:mm:ssZ
     * @param createdAt data em que foi criado -> yyyy-MM-dd'T'HH:mm:ssZ, vazio se for nulo
     * @param screen nome da playlist específica, vazio se for nulo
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
    ) = Commercial.trackContentView(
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


    /**
     * ANDROID_ID can come back null; it is replaced with an empty string so the tracking calls
     * always get a non-null did.
     */
    private fun verifyDeviceId(context: Context): String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    ) ?: ""

    /**
     * A missing and an empty userGLBID both become "", so the receiver cannot tell the two cases
     * apart.
     */
    private fun verifyGloboId(context: Context): String =
        getSharedPref(context).get("userGLBID").run { if (isNullOrEmpty()) "" else this }

    /**
     * A new GloboIdSharedPreferences is built on every call; nothing is cached between tracking
     * calls.
     */
    private fun getSharedPref(context: Context): GloboIdSharedPreferences =
        GloboIdSharedPreferences(context)
}
