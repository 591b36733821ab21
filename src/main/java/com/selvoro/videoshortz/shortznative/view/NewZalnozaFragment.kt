package com.selvoro.videoshortz.shortznative.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.ZalnozaPlayerAnalyticsOptions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.config.AppConfigurator
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.globoshortz.ui.ZalnozaView
import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel
import com.selvoro.videoshortz.shortznative.analytics.ZalnozaAnalytics
import com.selvoro.videoshortz.shortznative.data.ZalnozaDataProvider
import com.selvoro.videoshortz.shortznative.player.GeZalnozaPlayerImp
import com.selvoro.videoshortz.shortznative.utils.DEFAULT_ADS_INTERVAL
import com.selvoro.videoshortz.shortznative.utils.ENABLE_ADS
import com.selvoro.videoshortz.shortznative.utils.PROGRESS_BAR_COLOR
import com.selvoro.videoshortz.shortznative.utils.REMOTE_CONFIG_ZALNOZA_ADS_INTERVAL_KEY
import com.selvoro.videoshortz.shortznative.utils.REMOTE_CONFIG_ZALNOZA_TEMPLATE_IDS
import com.selvoro.videoshortz.shortznative.utils.SHARE_BASE_URL
import com.selvoro.videoshortz.shortznative.utils.ZALNOZA_AD_ACCOUNT_KEY
import com.selvoro.videoshortz.shortznative.utils.ZALNOZA_AD_UNIT_KEY
import com.selvoro.videoshortz.shortznative.utils.convertStringIntoList
import config.ShortzConfig
import org.koin.android.ext.android.inject

/**
 * Fragment hosting the Zalnoza vertical video feed in a ComposeView.
 */
class NewZalnozaFragment : Fragment() {
    /**
     * Koin resolves this on first access, which happens during fragment construction because
     * configurator reads it eagerly.
     */
    private val zalnozaDataProvider: ZalnozaDataProvider by inject()

    /**
     * Firebase Remote Config instance obtained from RemoteConfigHolder.
     */
    private val remoteConfig by lazy { RemoteConfigHolder.instance }

    private val zalnozaAnalytics by lazy { ZalnozaAnalytics() }

    /**
     *  The player implementation, which provides the GA4 endpoint keys and params.
     */
    private val geZalnozaPlayerImp: GeZalnozaPlayerImp by lazy { GeZalnozaPlayerImp() }

    /**
     * Both values come from the single geZalnozaPlayerImp instance, so endpoint keys and event
     * params belong to one player object.
     */
    private val playerAnalytics: ZalnozaPlayerAnalyticsOptions by lazy {
        ZalnozaPlayerAnalyticsOptions(
            ga4EndpointKeys = geZalnozaPlayerImp.getGA4EndpointKeys(),
            ga4EventParams = geZalnozaPlayerImp.getG4Params()
        )
    }

    /**
     * Here we set the configs that we will use in the zalnoza;
     * the template ids and the ads interval are read from the remote config
     */
    private val zalnozaConfig: ShortzConfig by lazy {
        // This is lazy, but configurator forces it at construction, so remote config is read once
        // per fragment instance and later remote updates do not reach it. An interval that is not
        // an integer falls back: "8" gives 8, "abc" gives DEFAULT_ADS_INTERVAL (5).
        ShortzConfig(
            enableAds = ENABLE_ADS,
            defaultAdsInterval = remoteConfig.getString(REMOTE_CONFIG_ZALNOZA_ADS_INTERVAL_KEY).toIntOrNull()
                ?: DEFAULT_ADS_INTERVAL,
            zalnozaAdUnitKey = ZALNOZA_AD_UNIT_KEY,
            zalnozaAdAccountKey = ZALNOZA_AD_ACCOUNT_KEY,
            vertialVideoTemplateIds = convertStringIntoList(remoteConfig.getString(REMOTE_CONFIG_ZALNOZA_TEMPLATE_IDS)),
            zalnozaPlayerAnalyticsOptions = playerAnalytics,
            shareBaseUrl = SHARE_BASE_URL,
            progressBarColor = PROGRESS_BAR_COLOR
        )
    }

    /**
     * The Configurator is responsible to pass all the information/dependencies in the ViewModel Class
     */
    private val configurator: AppConfigurator = AppConfigurator(
        dataProvider = zalnozaDataProvider,
        analytics = zalnozaAnalytics,
        config = zalnozaConfig
    )

    /**
     * Zalnoza ViewModel
     */
    private val viewModel = GloboZalnozaViewModel(configurator)

    /**
     * Hosts the Zalnoza Compose view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on every view creation, while the same viewModel field is
        // reused across view recreations.
        return ComposeView(requireContext()).apply {
            setContent {

                // borders spaces with 1.dp
                Box(Modifier.padding(1.dp)) {
                    // If ZalnozaView adds fragments through childFragmentManager, they are nested
                    // inside this fragment's lifecycle.
                    ZalnozaView(childFragmentManager, viewModel)
                }
            }
        }
    }
}
