/*
 * Sets up the whole app when each process starts. It first gives WebView a per-process data
 * directory and starts Koin with every feature module. It then initializes remote config, the
 * Horizon and analytics clients, the feature SDKs, Chartbeat, ads, the player and AppsFlyer, in
 * that order. The lazy use case is resolved from Koin, so dependency injection has to be running
 * before it is touched.
 */
package com.selvoro.ge.app

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.appsflyer.AppsFlyerLib
import com.chartbeat.androidsdk.Tracker
import com.selvoro.ab.Ab
import com.selvoro.ab.commons.LogLevel
import com.selvoro.ab.model.Device
import com.selvoro.appsplatform.appModule
import com.selvoro.appsplatform.webcontent.di.webContentModule as platformWebContentModule
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.baseviews.di.baseModule
import com.selvoro.confront.di.confrontModule
import com.selvoro.core.data.di.dataModule as coreDataModule
import com.selvoro.core.di.baseModule as coreBaseModule
import com.selvoro.core.domain.di.domainModule as coreDomainModule
import com.selvoro.core.globoid.di.globoIdModule as coreGloboIdModule
import com.selvoro.core.navigation.di.navigationModule as coreNavigationModule
import com.selvoro.data.di.dataModule
import com.selvoro.domain.di.domainModule
import com.selvoro.domain.usecase.GeUrisUseCase
import com.selvoro.feed.di.feedModule
import com.selvoro.globoid.di.globoIdModule
import com.selvoro.googletagmanager.di.googleTagManagerModule
import com.selvoro.home.di.homeModule
import com.selvoro.homelive.di.homeLiveModule
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.selvoro.menu.di.menuModule
import com.selvoro.menu.di.MenuSDK
import com.selvoro.multicontent.di.multicontentModule
import com.selvoro.myteam.di.myTeamModule
import com.selvoro.myteam.di.teamsGridModule
import com.selvoro.nativesdk.core.di.LGPDBannerSDK
import com.selvoro.navigation.di.navigationModule
import com.selvoro.personalization.di.personalizationModule
import com.selvoro.player.di.videoModule
import com.selvoro.schedule.di.scheduleModule
import com.selvoro.search.di.searchModule
import com.selvoro.settings.di.settingsModule
import com.selvoro.transfermarket.di.TransferMarketSDK
import com.selvoro.ge.ratetheplayers.di.GiveYourRatingSDK
import com.selvoro.webcontent.di.webContentModule
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.analytics.AnalyticsProvider
import com.dortavik.analytics.model.HorizonSettings
import com.dortavik.feedcore.core.di.FeedSDK
import io.meltaria.player.Player
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : MultiDexApplication() {

    /**
     * Koin is not yet started when the field is created, so the lookup is deferred. NONE skips
     * locking because the only access shown is from onCreate on the main thread.
     */
    private val geUrisUseCase: GeUrisUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GeUrisUseCase>()
    }

    /**
     * Passed to AppsFlyerLib.init below as the AppsFlyer dev key.
     */
    private val APPSFLYER_DEV_KEY = "APPSFLYER_DEV_KEY_PLACEHOLDER"

    override fun onCreate() {
        super.onCreate()

        // WebView.setDataDirectorySuffix only takes effect if it is called before any WebView is
        // used in the process, so this step comes before anything else in onCreate.
        webViewDirectorySuffix()
        // This must come before geUrisUseCase is read on the next lines, because the lazy getter
        // resolves it from Koin.
        initDI()

        RemoteConfigHolder.init(this, false)
        geUrisUseCase.saveGeUris()

        HorizonClient.useSettings(this, "ge", HorizonEnvironment.PROD)

        Ab.configure(this, Device.MOBILE, logLevel = LogLevel.DEBUG)

        AnalyticsProvider.init(
            this,
            false,
            HorizonSettings("ge", HorizonEnvironment.PROD)
        )

        LGPDBannerSDK.init(this)
        FeedSDK.init(this)
        MenuSDK.init(this, Tenant.GE)

        // The Chartbeat id and domain are read from FirebaseRemoteConfig at startup. The tracker
        // gets whatever values that config holds at this moment.
        Tracker.setupTracker(
            FirebaseRemoteConfig.getInstance().getString("chartbeat_id"),
            FirebaseRemoteConfig.getInstance().getString("chartbeat_domain"),
            this
        )

        MobileAds.initialize(this)

        Player.initialize(this)

        // AppsFlyer is initialized with the key first and only then started; no conversion
        // listener is passed.
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, this)
        AppsFlyerLib.getInstance().start(this)
    }

    private fun webViewDirectorySuffix() {
        // The suffix API exists only from API level 28, so older devices keep the shared default
        // directory.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName(this)
            // Only secondary processes, whose name differs from the application's main process
            // name, get a suffix. The main process keeps the default WebView directory, and a
            // process whose name cannot be found is left unchanged.
            if (processName != null && applicationInfo.processName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Finds the current process name by scanning the running app processes for the entry whose pid
     * equals Process.myPid(). It returns null for a null context or when no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses
        for (processInfo in processes) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    private fun initDI() {
        // Koin is started with the application context, so modules can resolve an Android Context.
        startKoin {
            // Android context
            androidContext(this@MainApplication)
            // modules
            modules(
                appModule,
                feedModule,
                myTeamModule,
                teamsGridModule,
                domainModule,
                settingsModule,
                dataModule,
                scheduleModule,
                navigationModule,
                menuModule,
                baseModule,
                homeModule,
                homeLiveModule,
                globoIdModule,
                googleTagManagerModule,
                webContentModule,
                multicontentModule,
                confrontModule,
                personalizationModule,
                videoModule,
                searchModule,
                coreBaseModule,
                coreDataModule,
                coreDomainModule,
                coreGloboIdModule,
                coreNavigationModule,
                platformWebContentModule,
                TransferMarketSDK.modules
            )
            // GiveYourRatingSDK's modules are loaded in a second modules call, after the main
            // list.
            modules(GiveYourRatingSDK.modules)
        }
    }
}
