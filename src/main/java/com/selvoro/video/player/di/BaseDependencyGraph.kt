/*
 * Registers the player library's default object factories in a map keyed by the requested type, so
 * a caller resolves a dependency by invoking the entry stored under its KClass and casting the
 * result. Plain lambdas build a new object on every lookup, while entries wrapped in lazy compute
 * one instance on first call and return it afterwards. Factories that need other dependencies look
 * them up in the same map when they run, not when they are registered, so an entry may refer to a
 * key added further down. A subclass that replaces an entry changes what every later lookup
 * receives, but lazy entries already computed keep their cached value.
 */
package com.selvoro.video.player.di

import android.content.Context
import androidx.annotation.Keep
import androidx.media3.exoplayer.DefaultLoadControl
import com.selvoro.video.player.http.CookieHandlerInstaller
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.http.okhttp.CookieInterceptor
import com.selvoro.video.player.http.okhttp.HttpClientOkHttp
import com.selvoro.video.player.plugin.background.framead.api.GAMApi
import com.selvoro.video.player.plugin.background.framead.api.GAMApiImpl
import com.selvoro.video.player.plugin.background.framead.api.S3Api
import com.selvoro.video.player.plugin.background.framead.api.S3ApiImpl
import com.selvoro.video.player.plugin.background.framead.api.ShortIOApi
import com.selvoro.video.player.plugin.background.framead.api.ShortIOApiImpl
import com.selvoro.video.player.plugin.background.framead.api.adapter.GamResponseAdapter
import com.selvoro.video.player.plugin.background.framead.api.adapter.S3ResponseAdapter
import com.selvoro.video.player.plugin.background.framead.manager.FrameAdManager
import com.selvoro.video.player.plugin.background.framead.manager.FrameAdS3Manager
import com.selvoro.video.player.plugin.background.framead.repository.FrameAdRepository
import com.selvoro.video.player.plugin.background.framead.repository.FrameAdRepositoryImpl
import com.selvoro.video.player.plugin.background.framead.util.BitmapUtil
import com.selvoro.video.player.plugin.background.framead.util.BitmapUtilImpl
import com.selvoro.video.player.plugin.background.framead.util.QRCode
import com.selvoro.video.player.plugin.background.framead.util.QrCodeGenerator
import com.selvoro.video.player.plugin.container.AdTagUrlBuilder
import com.selvoro.video.player.plugin.container.dai.DaiLoader
import com.selvoro.video.player.plugin.container.dai.DaiVideoStreamPlayerFactory
import com.selvoro.video.player.plugin.container.dai.StreamDisplayContainerFactory
import com.selvoro.video.player.plugin.container.ga.GA4Repository
import com.selvoro.video.player.plugin.container.hits.HitsApi
import com.selvoro.video.player.plugin.container.hits.WebMediaHitsApi
import com.selvoro.video.player.plugin.container.session.HeartbeatResponseParser
import com.selvoro.video.player.plugin.container.session.SimultaneousAccessApi
import com.selvoro.video.player.plugin.container.session.WebMediaSimultaneousAccessApi
import com.selvoro.video.player.plugin.core.notification.MediaNotificationHolder
import com.selvoro.video.player.security.SessionHolder
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.threading.DispatcherProviderImpl
import com.selvoro.video.player.time.MeltariaPeriodicTimer
import com.selvoro.video.player.time.PeriodicTimer
import com.selvoro.video.player.time.SystemTimeProvider2
import com.selvoro.video.player.time.TimeProvider
import com.selvoro.video.player.util.EnvironmentConfig
import com.selvoro.video.player.util.NetworkChecker
import com.selvoro.video.player.util.UserAgentProvider
import com.selvoro.video.sdk.service.VideoService
import com.selvoro.video.sdk.service.VideoServiceFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Options
import io.meltaria.player.components.layers.LayersManager
import io.meltaria.player.playback.ExoPlayerMetadataHandler
import java.net.CookieManager
import kotlin.reflect.KClass
import okhttp3.OkHttpClient

/**
 * Shared dependency graph for the Player library.
 * Is being used as a container for all the dependencies (services and configurations) of the player.
 */
@Keep
internal abstract class BaseDependencyGraph : DependencyGraph {
    /**
     * Mutable so subclasses and holders of the graph can add or replace entries; getValue on a
     * missing key throws NoSuchElementException, and a factory returning another type makes the
     * following cast throw ClassCastException.
     */
    override val dependencies: MutableMap<KClass<*>, () -> Any> = mutableMapOf()

    init {
        // Each lookup yields a fresh Options with its defaults, so anything resolved from it sees
        // default values unless this entry is replaced.
        dependencies[Options::class] = { Options() }
        // Reads BaseObject.applicationContext at each lookup rather than capturing it at
        // registration.
        dependencies[Context::class] = { BaseObject.applicationContext }
        // Resolves the environment from the current Options entry on every lookup, so replacing
        // that entry changes the result, except inside VideoService once it has been built.
        dependencies[EnvironmentConfig::class] = {
            (dependencies.getValue(Options::class)() as Options).let {
                EnvironmentConfig.resolve(it)
            }
        }
        dependencies[TimeProvider::class] = { SystemTimeProvider2() }
        dependencies[PeriodicTimer::class] = { MeltariaPeriodicTimer() }
        // Single instances are created lazily and shared between lookups
        dependencies[String::class] = lazy {
            // The String key holds the user agent, so any lookup of String::class returns this
            // value, built from the context on first use.
            UserAgentProvider((dependencies.getValue(Context::class)() as Context)).getUserAgent()
        }::value
        // Every lookup builds a separate OkHttp client with the cookie interceptor, the current
        // DispatcherProvider and the shared user agent; DispatcherProvider is registered further
        // down, which works because it is only looked up when this lambda runs.
        dependencies[HttpClient2::class] = {
            HttpClientOkHttp(
                okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(CookieInterceptor())
                    .build(),
                dispatcherProvider = dependencies.getValue(DispatcherProvider::class)() as DispatcherProvider,
                userAgent = dependencies.getValue(String::class)() as String
            )
        }

        // A plain client without the cookie interceptor or user agent, separate from the one
        // wrapped by HttpClient2.
        dependencies[OkHttpClient::class] = {
            OkHttpClient.Builder().build()
        }

        dependencies[LayersManager::class] = { LayersManager() }
        dependencies[DispatcherProvider::class] = { DispatcherProviderImpl() }
        // Gets its own HttpClient2, and with it its own OkHttp client, on each lookup.
        dependencies[SimultaneousAccessApi::class] = {
            WebMediaSimultaneousAccessApi(
                httpClient = dependencies.getValue(HttpClient2::class)() as HttpClient2,
                jsonAdapter = HeartbeatResponseParser()
            )
        }

        dependencies[CookieManager::class] = {
            CookieManager()
        }

        // Created once, so every caller shares one installer and the CookieManager it was first
        // built with, even though later CookieManager lookups return new managers.
        dependencies[CookieHandlerInstaller::class] = lazy {
            CookieHandlerInstaller(
                dependencies.getValue(CookieManager::class)() as CookieManager
            )
        }::value

        // In Media3's parameter order this keeps 50 s as both minimum and maximum buffer, starts
        // playback once 2 s are buffered and resumes after a rebuffer once 5 s are loaded;
        // setBackBuffer(0, false) retains no already-played media.
        dependencies[DefaultLoadControl::class] = {
            DefaultLoadControl.Builder().setBufferDurationsMs(
                50000,
                50000,
                2000,
                5000
            ).setBackBuffer(0, false).build()
        }

        dependencies[ExoPlayerMetadataHandler::class] = {
            ExoPlayerMetadataHandler()
        }

        // A new settings object per lookup, with the IMA language set to Brazilian Portuguese.
        dependencies[ImaSdkSettings::class] = {
            ImaSdkFactory.getInstance().createImaSdkSettings().apply {
                language = "pt-br"
            }
        }

        // Each loader gets fresh stream player and display container factories, the IMA singleton
        // factory and newly created settings from the entry above.
        dependencies[

            DaiLoader::class

        ] = {

            DaiLoader(

                dependencies.getValue(Context::class)() as Context,

                DaiVideoStreamPlayerFactory(

                ),

                StreamDisplayContainerFactory(

                ),

                ImaSdkFactory.getInstance(

                ),

                dependencies.getValue(ImaSdkSettings::class)() as ImaSdkSettings

            )

        }

        dependencies[MediaNotificationHolder::class] = lazy {
            MediaNotificationHolder()
        }::value

        // Built once from the environment and user agent in effect at first use; later changes to
        // the Options or EnvironmentConfig entries do not reach the cached service.
        dependencies[VideoService::class] = lazy {
            VideoServiceFactory().create(
                (dependencies.getValue(EnvironmentConfig::class)() as EnvironmentConfig).environmentLib,
                dependencies.getValue(String::class)() as String
            )
        }::value

        // Returns the SessionHolder object itself; lazy adds no new instance here.
        dependencies[SessionHolder::class] = lazy {
            SessionHolder
        }::value

        dependencies[AdTagUrlBuilder::class] = lazy {
            AdTagUrlBuilder()
        }::value

        // Each lookup wraps a fresh HttpClient2, so hits do not share a client with the access or
        // ad APIs.
        dependencies[HitsApi::class] = {
            WebMediaHitsApi(
                dependencies.getValue(HttpClient2::class)() as HttpClient2
            )
        }

        dependencies[GA4Repository::class] = {
            GA4Repository(
                dependencies.getValue(Context::class)() as Context
            )
        }

        dependencies[NetworkChecker::class] = {
            NetworkChecker(
                dependencies.getValue(Context::class)() as Context
            )
        }

        // Each manager receives its own new periodic timer because the PeriodicTimer entry is not
        // lazy, so FrameAdManager and FrameAdS3Manager do not share one through this graph.
        dependencies[FrameAdManager::class] = {
            FrameAdManager(
                dependencies.getValue(PeriodicTimer::class)() as PeriodicTimer
            )
        }

        dependencies[FrameAdS3Manager::class] = {
            FrameAdS3Manager(
                dependencies.getValue(PeriodicTimer::class)() as PeriodicTimer
            )
        }

        // Combines a fresh HttpClient2 with the response adapter, dispatcher provider and a new
        // system time provider.
        dependencies[GAMApi::class] = {
            GAMApiImpl(
                dependencies.getValue(HttpClient2::class)() as HttpClient2,
                GamResponseAdapter(),
                dependencies.getValue(DispatcherProvider::class)() as DispatcherProvider,
                dependencies.getValue(TimeProvider::class)() as TimeProvider
            )
        }

        dependencies[S3Api::class] = {
            S3ApiImpl(
                dependencies.getValue(HttpClient2::class)() as HttpClient2,
                S3ResponseAdapter(),
                dependencies.getValue(DispatcherProvider::class)() as DispatcherProvider
            )
        }

        dependencies[BitmapUtil::class] = {
            BitmapUtilImpl()
        }

        dependencies[QrCodeGenerator::class] = {
            QRCode()
        }

        dependencies[ShortIOApi::class] = {
            ShortIOApiImpl()
        }

        dependencies[FrameAdRepository::class] = {
            FrameAdRepositoryImpl()
        }
    }
}
