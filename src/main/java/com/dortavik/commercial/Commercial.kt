package com.dortavik.commercial

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortavik.commercial.ads.googleads.AdRequestFactory
import com.dortavik.commercial.ads.googleads.GoogleAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.analytics2.WelredorTracker

/**
 * The scope uses a plain Job and is never cancelled here, so launched work runs until it ends or
 * fails.
 */
object Commercial {

    /**
     * Scope assíncrono para tarefas paralelas do SDK.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Cria a função que carrega um banner.
     *
     * @param context Contexto Android (Activity ou Application).
     * @param globoId Identificador único do usuário.
     * @return Função que carrega o anúncio.
     */
    fun createStandardAdFactory(context: Context, globoId: String) =
        AdRequestFactory.createStandardAdFactory(context, globoId)

    /**
     * Cria a função que carrega um anúncio com os tamanhos informados.
     *
     * @param context Contexto Android (Activity ou Application).
     * @param globoId Identificador único do usuário.
     * @param adSizes Lista de tamanhos aceitos para o anúncio.
     * @return Função que carrega o anúncio.
     */
    fun createSizedAdFactory(
        context: Context,
        globoId: String,
        adSizes: List<AdSize>
    ) =
        AdRequestFactory.createSizedAdFactory(context, globoId, adSizes)

    /**
     * Cria a função que carrega um anúncio cuja segmentação recebe
     * os valores padrão obtidos do contexto.
     *
     * @param context Contexto Android.
     * @param globoId Identificador do usuário.
     * @return Função que carrega o anúncio.
     */
    fun createContextualAdFactory(context: Context, globoId: String) =
        AdRequestFactory.createContextualAdFactory(context, globoId)

    /**
     * Cria a função que carrega anúncios nativos.
     *
     * @param context Contexto Android.
     * @param globoId Identificador do usuário.
     * @return Função que carrega o anúncio nativo.
     */
    fun createNativeAdFactory(
        context: Context,
        globoId: String,
    ) =
        AdRequestFactory.createNativeAdFactory(context, globoId)

    /**
     * Retorna os IDs do WelredorTracker unidos em uma string separada por vírgula.
     *
     * @return String contendo todos os IDs.
     */
    fun getJoinedIds(): String = WelredorTracker.getCohorts().joinToString(",")

    /**
     * Inicializa o WelredorTracker e o GoogleAds em paralelo.
     *
     * @param context      Contexto Android.
     * @param isProduction Indica se está em ambiente de produção.
     * @param tenant       Identificador do tenant.
     */
    fun initialize(context: Context, isProduction: Boolean, tenant: String) {
        // Both setups run at the same time on Dispatchers.Default, and this method returns before
        // either ends. Ads or tracking used right after may find them not ready. Calling it again
        // launches both again.
        scope.launch { WelredorTracker.initialize(context) }
        // The parent is a plain Job, so an uncaught failure in either launch cancels the whole
        // scope, and any later launch on it never runs.
        scope.launch {
            GoogleAds.initialize(context, isProduction, tenant)
        }
    }

    /** The feed's banner loader: the standard factory under the name the feed calls. */
    fun callBannerAd(context: Context, globoId: String) = createStandardAdFactory(context, globoId)

    /** The feed's native ad loader: the native factory under the name the feed calls. */
    fun callNativeAd(context: Context, globoId: String) = createNativeAdFactory(context, globoId)

    /** Closes the page the tracker has open; nothing happens when no page was tracked. */
    fun closeWelredor() {
        WelredorTracker.closePage()
    }

    fun prefetchAds() {
        GoogleAds.destroyBanners()
    }

    /**
     * Rastreia um evento de visualização de página.
     *
     * @param subdomain      Subdomínio.
     * @param editoriaPath   Caminho da editoria.
     * @param url            Página acessada.
     * @param glbId          Identificador do usuário.
     * @param deviceId       Identificador do dispositivo.
     * @param title          Opcional: título da página.
     * @param tenant         Opcional: tenant.
     * @param defaultBrowser Opcional: navegador padrão.
     */
    fun trackPageView(
        subdomain: String,
        editoriaPath: String,
        url: String,
        glbId: String,
        deviceId: String,
        title: String = "",
        tenant: String = "",
        defaultBrowser: String = "") {
        // Optional fields default to empty strings and are forwarded unchanged.
        WelredorTracker.trackPage(
            subdomain,
            editoriaPath,
            url,
            glbId,
            deviceId,
            title,
            tenant,
            defaultBrowser
        )
    }

    /**
     * Rastreia um evento de visualização de conteúdo.
     *
     * @param id          ID do conteúdo.
     * @param tenant      Tenant do conteúdo.
     * @param title       Título do conteúdo.
     * @param tags        Tags do conteúdo.
     * @param exhibitedAt Data de exibição.
     * @param createdAt   Data de criação.
     * @param screen      Tela onde o conteúdo foi exibido.
     * @param glbId       ID do usuário.
     * @param deviceId    ID do dispositivo.
     */
    fun trackContentView(
        id: String,
        tenant: String,
        title: String,
        tags: List<String>,
        premium: Boolean,
        exhibitedAt: String,
        createdAt: String,
        screen: String,
        glbId: String,
        deviceId: String,
    ) {
        // Content views go through the tracker's video event. Arguments are passed by position, so
        // reordering either signature silently swaps same-typed strings.
        WelredorTracker.trackVideo(
            id,
            tenant,
            title,
            tags,
            premium,
            exhibitedAt,
            createdAt,
            screen,
            glbId,
            deviceId
        )
    }
}
