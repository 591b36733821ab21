/*
 * Hosts a live match screen for a URL passed in the launching intent. It swaps the main container
 * between an in-match fragment, a post-game fragment, a transmission list and a transmission
 * player, and keeps a tab host in a bottom sheet over them. Emissions of the view model's confront
 * data choose the main fragment and may rebuild the tab host. Fragments call back through the
 * listener interfaces the activity implements. The activity keeps the chosen transmission, login
 * status and last location in fields, so its fragment factory can rebuild restored fragments with
 * the same arguments.
 */
package com.selvoro.confront.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.confront.R
import com.selvoro.confront.databinding.ActivityConfrontBinding
import com.selvoro.confront.domain.entity.VideoTabConfront
import com.selvoro.confront.extensions.solveOverlapBottomTabsApi35orGreater
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.fragments.ConfrontFragment
import com.selvoro.confront.presentation.fragments.ConfrontViewModel
import com.selvoro.confront.presentation.fragments.PostGameChroniclesFragment
import com.selvoro.confront.presentation.fragments.player.ChangePlayerScreenUiVisibilityListener
import com.selvoro.confront.presentation.fragments.player.ChooseTransmissionListener
import com.selvoro.confront.presentation.fragments.player.TransmissionPlayerFragment
import com.selvoro.confront.presentation.fragments.player.TransmissionPlayerListener
import com.selvoro.confront.presentation.fragments.tab.TabHostFragment
import com.selvoro.confront.presentation.fragments.tab.TabsType
import com.selvoro.confront.presentation.fragments.transmission.TransmissionFragment
import com.selvoro.confront.presentation.fragments.transmission.TransmissionHelper
import com.selvoro.confront.presentation.fragments.transmission.TransmissionListener
import com.selvoro.confront.presentation.fragments.transmission.presenter.BackToConfrontListener
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.core.BaseActivity
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.callback.GloboIdAuthorizeCallback
import com.selvoro.core.globoid.callback.GloboIdTokensCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.core.utils.Permission
import com.selvoro.core.utils.setupStatusBarTo35OrGreater
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfrontActivity : BaseActivity(),
    TransmissionListener, BackToConfrontListener, ChooseTransmissionListener,
    TransmissionPlayerListener,
    ChangePlayerScreenUiVisibilityListener {

    private lateinit var binding: ActivityConfrontBinding
    /**
     * Assigned only in setupBottomSheetTabs; the player visibility callbacks read it.
     */
    private lateinit var bottomSheet: View
    /**
     * Read once from the launch extras. A missing or non-string extra yields an empty string,
     * which onCreate treats as nothing to show.
     */
    private val confrontUrl: String by lazy {
        intent?.extras?.get(EXTRA_CONFRONT_URL) as? String ?: ""
    }

    /**
     * Starts as LOADING, so the first confront emission always installs a main fragment. The
     * observer compares against this value so it does not replace a fragment that is already
     * showing.
     */
    private var currentConfrontState = ConfrontState.LOADING

    private val confrontViewModel: ConfrontViewModel by viewModel()

    /**
     * Cached by provideBottomSheetBehavior so the state callback is attached only once.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set both when the tab host is built directly and when the fragment factory builds it;
     * setupBottomSheetTabs removes the old one before replacing it.
     */
    var tabHostFragment: TabHostFragment? = null

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Filled asynchronously by lastLocation or by the update callback. Transmission fragments
     * receive whatever value is held when they are created, which may be null.
     */
    private var currentLocationGps: Location? = null
    private var isUserLogged: Boolean = false
    /**
     * Kept so onPause can unregister the update request.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Stored with qtyTransmissions on each player navigation, so the fragment factory can rebuild
     * the player with the same item and count.
     */
    private var itemTransmission: TransmissionBroadcastingItemModel? = null
    private var qtyTransmissions: Int = 0

    private val tabsColorListener = object : TabHostFragment.TabColorConfront {
        override fun setColorTab(titleTab: String) {
            // The video tab gets the black rounded background; every other tab gets the default
            // tab background.
            if (titleTab == getString(TabsType.VIDEO.title)) {
                binding.bottomSheetTabs.setBackgroundResource(R.drawable.rounded_black)
            } else {
                binding.bottomSheetTabs.setBackgroundResource(R.drawable.rounded_background_tab_color)
            }
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Only a grant continues to the location lookup; a denial does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                onPermissionGranted()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which restores saved fragments. Otherwise they would be
        // rebuilt by the default factory without their listeners and live data.
        supportFragmentManager.fragmentFactory = ConfrontFragmentFactory()
        super.onCreate(savedInstanceState)
        binding = ActivityConfrontBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBarTo35OrGreater()
        solveOverlapBottomTabsApi35orGreater(binding)

        appToolbar.hideToolbar()
        setLightStatusBarAppearance(isLight = true)
        applyCodexTheme()
        binding.loadingConfront.visibility = View.VISIBLE

        // The confront request starts before setupViews attaches observers. LiveData hands its
        // latest value to a new observer, so a result that arrives first still reaches setupViews.
        if (confrontUrl.isNotEmpty()) {
            renewAccessToken()
            confrontViewModel.setConfrontLive(confrontUrl)
            confrontViewModel.requestConfrontLive()
            getUserLoginStatus()
            checkUserLocationPermission()
            setupViews()
        } else {
            // With no URL nothing is requested: the spinner is hidden, a long toast is shown and
            // the activity stays open.
            binding.loadingConfront.visibility = View.GONE
            Toast.makeText(this, "Id de Confronto não encontrado!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onHidePlayerScreenUiListener() {
        bottomSheet.gone()
    }

    override fun onPause() {
        super.onPause()
        // Only a callback registered by onPermissionGranted is removed here.
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving picture-in-picture lets the device choose the orientation again.
        if (!isInPictureInPictureMode) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onShowPlayerScreenListener() {
        bottomSheet.visible()
    }

    override fun onTransmissionClickListener() {
        trackEvent(
            EventCategoryTag.ImmersionArea(),
            EventActionTag.ConfrontTagClick(),
            EventLabelTag.ConfrontTag()
        )
        TransmissionHelper.reset()
        setupTransmission()
    }

    override fun onTransmissionPlayerClickListener(
        item: TransmissionBroadcastingItemModel,
        transmissionsQty: Int
    ) {
        navigateToPlayerTransmission(item, transmissionsQty)
    }

    override fun onBackToConfrontPlaysClickListener() {
        trackEvent(
            EventCategoryTag.ImmersionArea(),
            EventActionTag.ConfrontTagClick(),
            EventLabelTag.ConfrontTagBackToConfront()
        )
        // Marks the state CONFRONT_DURING and puts the in-match fragment back in the container.
        setupDuringState()
    }

    override fun onChooseTransmissionClickListener() {
        setupTransmission()
    }

    /**
     * Passed to the tab host as a callback. It tags the play with the tab name, tab position and
     * video title, then plays the video through the view model.
     */
    private fun startVideoFromTabListener(videoTab: VideoTabConfront, tabName: String, position: Int) {
        trackEvent(
            EventCategoryTag.EnrichmentArea(),
            EventActionTag.PlayVideo(),
            EventLabelTag.PlayVideos(
                tabName = tabName,
                tabPosition = position,
                typeMove = videoTab.titleVideo
            )
        )

        playVideo(videoTab.idVideo)
    }

    private fun trackEvent(
        category: EventCategoryTag,
        action: EventActionTag,
        label: EventLabelTag
    ) {
        // Events are sent only once confront data has loaded; before that the call does nothing.
        // Broadcast status is null when the match has no transmission.
        confrontViewModel.confrontLiveData.value?.let { event ->
            ConfrontTracking().trackConfrontEvent(
                confrontUrl = confrontUrl,
                periodId = event.period.id,
                broadcastStatus = event.match.transmission?.broadcastStatus?.id,
                eventCategory = category,
                eventAction = action,
                eventLabel = label,
            )
        }
    }

    fun playVideo(videoId: Int) {
        confrontViewModel.startPlayerVideo(videoId)
    }

    private fun checkUserLocationPermission() {
        // With permission and a location already held, nothing happens. With permission but no
        // location, the lookup starts. Without permission, the request flow runs.
        if (Permission.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (currentLocationGps == null) {
                onPermissionGranted()
            }
        } else {
            requestLocationPermission()
        }
    }

    private suspend fun getUserAuthorization(serviceId: Int): GloboIdAuthorizeStatus {
        // Turns the callback API into a suspend call: success resumes with the status, and an
        // error is thrown to the caller at the suspension point.
        return suspendCoroutine { continuation ->
            GloboIdManager.isUserAuthorized(
                this,
                serviceId,
                object : GloboIdAuthorizeCallback {
                    override fun onError(error: Throwable) {
                        continuation.resumeWithException(error)
                    }

                    override fun onSuccess(status: GloboIdAuthorizeStatus) {
                        continuation.resume(status)
                    }
                })
        }
    }

    private fun getUserLoginStatus() {
        // isUserLogged is set only here, once during onCreate.
        isUserLogged = GloboIdManager.isUserLogged(this)
    }

    private fun loadTransmissions() {
        // For a logged-in user, each emitted list has its items' isServiceAuthorized filled in one
        // service at a time inside a coroutine. A failed check is logged and leaves that item's
        // flag unchanged. setTransmissionList runs right after the launch, so the flags are
        // written onto the same item objects as the checks complete.
        confrontViewModel.transmissionVideosLiveData.observe(this) {
            if (isUserLogged) {
                lifecycleScope.launch {
                    it.forEach { item ->
                        try {
                            withContext(lifecycleScope.coroutineContext) {
                                item.isServiceAuthorized = getUserAuthorization(item.serviceId)
                            }
                        } catch (ex: Throwable) {
                            Logger.d("It was not possible to check authorization for ${item.serviceId} - $ex")
                        }
                    }
                }
            }
            confrontViewModel.setTransmissionList(it)
        }
    }

    private fun navigateTo(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace drops whatever fragment is in the container. commit runs the transaction
        // asynchronously.
        fragmentTransaction.replace(R.id.confront_container, fragment).commit()
    }

    private fun navigateToPlayerTransmission(
        item: TransmissionBroadcastingItemModel,
        countTransmission: Int
    ) {
        // Stored before navigating so the factory can recreate this player after a restore.
        itemTransmission = item
        qtyTransmissions = countTransmission
        navigateTo(
            TransmissionPlayerFragment.newInstance(
                item,
                countTransmission,
                playerListener = this,
                chooseTransmissionListener = this,
                screenUiVisibilityListener = this
            )
        )
    }

    @SuppressLint("MissingPermission")
    private fun onPermissionGranted() {
        // lastLocation resolves asynchronously; its listener stores the result, which may be null,
        // whenever it arrives.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            currentLocationGps = it
        }
        // While no location is held, an update request is registered on the main looper. Each
        // result keeps the first location of its batch, or null for an empty batch.
        if (currentLocationGps == null) {
            val locationRequest = LocationRequest()
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    currentLocationGps = locationResult.locations.firstOrNull()
                }
            }
            locationCallback = callback
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Returns the cached behavior when one exists. On the first call it shows the sheet, attaches
     * a state callback, collapses the sheet and caches the behavior.
     */
    private fun provideBottomSheetBehavior(): BottomSheetBehavior<View> {
        val bottomSheetTabs = binding.bottomSheetTabs

        val bottomSheetBehaviorTabs = BottomSheetBehavior.from<View>(bottomSheetTabs)
        return bottomSheetBehavior ?: run {
            bottomSheetTabs.visibility = View.VISIBLE
            bottomSheetBehaviorTabs.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Collapsing tags a swipe down and restores the default background and tab text
                // colors. Expanding tags a swipe up unless the tab host flagged a tab click, then
                // clears that flag. Both dragging and expanding can switch to the black video
                // style.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            trackEvent(
                                EventCategoryTag.ImmersionArea(),
                                EventActionTag.BottomSheetSwipeDown(),
                                EventLabelTag.BottomSheetSwipeDown()
                            )
                            binding.bottomSheetTabs.setBackgroundResource(R.drawable.rounded_background_tab_color)
                            tabHostFragment?.tabLayout?.setTabTextColors(tabHostFragment?.tabLayoutConfrontColorDefault)
                        }
                        BottomSheetBehavior.STATE_DRAGGING,
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                if (tabHostFragment?.isExpandingFromTabClick != true) {
                                    trackEvent(
                                        EventCategoryTag.ImmersionArea(),
                                        EventActionTag.BottomSheetSwipeUp(),
                                        EventLabelTag.BottomSheetSwipeUp()
                                    )
                                }
                                tabHostFragment?.isExpandingFromTabClick = false
                            }
                            // Example: position 1 selected in a finished game, or position 0 in a
                            // game not finished, gives the black background and video text colors;
                            // any other pairing keeps the current look.
                            if ((tabHostFragment?.tabLayout?.selectedTabPosition == 1 &&
                                    tabHostFragment?.isGameFinished() == true) ||
                                (tabHostFragment?.tabLayout?.selectedTabPosition == 0 &&
                                    tabHostFragment?.isGameFinished() == false)
                            ) {
                                binding.bottomSheetTabs.setBackgroundResource(R.drawable.rounded_black)
                                tabHostFragment?.tabLayout?.setTabTextColors(tabHostFragment?.tabLayoutVideoConfrontColor)
                            }
                        }
                    }
                }
            })
            bottomSheetBehaviorTabs.state = BottomSheetBehavior.STATE_COLLAPSED

            bottomSheetBehavior = bottomSheetBehaviorTabs
            return bottomSheetBehaviorTabs
        }
    }

    private fun renewAccessToken() {
        // Each callback only defers to its default implementation; this class does not use the
        // tokens.
        GloboIdManager.renewTokens(this, object : GloboIdTokensCallback {
            override fun onCancel() {
                super.onCancel()
            }

            override fun onError(error: Throwable) {
                super.onError(error)
            }

            override fun onSuccess(tokens: GloboIdConnectTokens) {
                super.onSuccess(tokens)
            }
        })
    }

    private fun requestLocationPermission() {
        // Rechecks the grant first. When a rationale is due, an indefinite snackbar is shown and
        // its button launches the request. Otherwise the request launches directly.
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                onPermissionGranted()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) -> {
                Snackbar.make(
                    binding.root,
                    getString(R.string.transmission_snackbar_permission_rationale_text),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(R.string.transmission_snackbar_button_text) {
                        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    .show()
            }
            else -> {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun setLightStatusBarAppearance(isLight: Boolean) {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }

    /**
     * Builds a fresh tab host for the bottom sheet, wiring in the sheet behavior, live data and
     * video callbacks, and optionally opens it on the video tab.
     */
    private fun setupBottomSheetTabs(): TabHostFragment {
        val bottomSheetTabs = binding.bottomSheetTabs
        bottomSheet = bottomSheetTabs
        bottomSheet.visibility = View.VISIBLE
        provideBottomSheetBehavior()

        // Any earlier tab host is removed, so each replaced main fragment gets a new tab host.
        tabHostFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }

        val fragment = TabHostFragment.newInstance(
            ::provideBottomSheetBehavior,
            confrontViewModel.confrontLiveData,
            confrontViewModel.classificationLiveData,
            tabsColorListener,
            ::startVideoFromTabListener,
            ::playVideo
        )
        tabHostFragment = fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.bottom_sheet_tabs, fragment)
            .commit()

        // Example: a confrontUrl with the query tab=videos expands the sheet and selects the video
        // tab. Any other value, or none, leaves the sheet collapsed.
        val uri = Uri.parse(confrontUrl)
        val tab = uri.getQueryParameter(QUERY_PARAMETER_TAB_KEY)
        if (tab == QUERY_PARAMETER_TAB_VIDEOS) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Pending commits run now so the new fragment has a view. The posted block then runs
            // after its tabs exist.
            supportFragmentManager.executePendingTransactions()
            tabHostFragment?.view?.post {
                val tabLayout = tabHostFragment?.tabLayout
                val tabCount = tabLayout?.tabCount ?: 0
                for (index in 0 until tabCount) {
                    val tabSelected = tabLayout?.getTabAt(index)
                    // Tab text is lowercased before it is compared with the video title string.
                    // When no tab matches, the first tab is selected.
                    val textTab = tabSelected?.text?.toString()?.lowercase() ?: ""
                    if (textTab == fragment.getString(TabsType.VIDEO.title)) {
                        tabLayout?.selectTab(tabSelected)
                        return@post
                    }
                }
                tabLayout?.let { layout ->
                    layout.getTabAt(0)?.let { layout.selectTab(it) }
                }
            }

        }

        return fragment
    }

    private fun setupDuringState() {
        currentConfrontState = ConfrontState.CONFRONT_DURING
        navigateTo(
            ConfrontFragment.newInstance(
                listener = this
            )
        )
    }

    private fun setupPostGameState() {
        currentConfrontState = ConfrontState.CONFRONT_POSTGAME
        navigateTo(
            PostGameChroniclesFragment.newInstance()
        )
    }

    private fun setupTransmission() {
        navigateTo(
            TransmissionFragment.newInstance(
                transmissionList = confrontViewModel.transmissionListLiveData,
                isUserLogged = isUserLogged,
                confrontUrl = confrontUrl,
                periodId = confrontViewModel.confrontLiveData.value?.period?.id ?: PeriodId.UNKNOWN,
                broadcastStatus = confrontViewModel.confrontLiveData.value?.match?.transmission?.broadcastStatus?.id,
                transmissionListener = this,
                userLocation = currentLocationGps,
                listener = this
            )
        )
    }

    /**
     * Drives the screen from the view model. Confront emissions pick the main fragment and tab
     * host, and requested video ids start playback.
     */
    private fun setupViews() {
        confrontViewModel.confrontLiveData.observe(this) {
            // Records whether this emission replaced the main fragment, which forces a new tab
            // host.
            var wasFragmentReplaced = false

            binding.loadingConfront.visibility = View.VISIBLE
            val useNative = RemoteConfigHolder.getBoolean("use_native_pre_day")

            // Before pre-match, unless the remote flag enables the native screen, the match URL
            // opens in the mini browser and the activity finishes.
            if (it.isBeforePreMatch() && !useNative) {
                confrontViewModel.navigateToMiniBrowser(it.url)
                binding.loadingConfront.visibility = View.GONE
                finish()
            }

            // Example: emissions during, during, post-game replace the main fragment only on the
            // first and third, and rebuild the tab host on those two. Entering CONFRONT_DURING
            // from here also starts observing transmissions.
            if (!it.isPostGame() && currentConfrontState != ConfrontState.CONFRONT_DURING) {
                binding.loadingConfront.visibility = View.GONE
                setupDuringState()
                loadTransmissions()
                wasFragmentReplaced = true
            } else if (it.isPostGame() && currentConfrontState != ConfrontState.CONFRONT_POSTGAME) {
                setupPostGameState()
                binding.loadingConfront.visibility = View.GONE
                wasFragmentReplaced = true
            } else {
                binding.loadingConfront.visibility = View.GONE
            }

            if (tabHostFragment == null || wasFragmentReplaced) {
                setupBottomSheetTabs()
            }

            binding.loadingConfront.visibility = View.GONE
        }

        // Video ids requested by the view model are forwarded to playVideo; null is ignored.
        confrontViewModel.playVideo.observe(this) { videoId ->
            videoId?.let {
                playVideo(it)
            }
        }
    }

    // Recreates the screen's fragments with their listeners when the system restores them.
    private inner class ConfrontFragmentFactory : FragmentFactory() {
        override fun instantiate(
            classLoader: ClassLoader,
            className: String
        ): Fragment {
            return when {
                ConfrontFragment::class.java.name == className -> ConfrontFragment.newInstance(
                    listener = this@ConfrontActivity
                )
                PostGameChroniclesFragment::class.java.name == className -> PostGameChroniclesFragment.newInstance()
                // The rebuilt tab host is also stored in tabHostFragment, the same as in
                // setupBottomSheetTabs.
                TabHostFragment::class.java.name == className -> {
                    TabHostFragment.newInstance(
                        ::provideBottomSheetBehavior,
                        confrontViewModel.confrontLiveData,
                        confrontViewModel.classificationLiveData,
                        tabsColorListener,
                        ::startVideoFromTabListener,
                        ::playVideo
                    ).also {
                        tabHostFragment = it
                    }
                }
                // Built from the values held when the system restores it: login status, location
                // and the current confront period, with UNKNOWN when no confront data has loaded.
                TransmissionFragment::class.java.name == className -> TransmissionFragment.newInstance(
                    transmissionList = confrontViewModel.transmissionListLiveData,
                    isUserLogged = isUserLogged,
                    confrontUrl = confrontUrl,
                    periodId = confrontViewModel.confrontLiveData.value?.period?.id
                        ?: PeriodId.UNKNOWN,
                    broadcastStatus = confrontViewModel.confrontLiveData.value?.match?.transmission?.broadcastStatus?.id,
                    transmissionListener = this@ConfrontActivity,
                    userLocation = currentLocationGps,
                    listener = this@ConfrontActivity,
                )
                TransmissionPlayerFragment::class.java.name == className -> {
                    // Without a stored item the player cannot be rebuilt, so the in-match fragment
                    // is created in its place.
                    return if (itemTransmission != null) {
                        TransmissionPlayerFragment.newInstance(
                            item = itemTransmission as TransmissionBroadcastingItemModel,
                            countTransmission = qtyTransmissions,
                            playerListener = this@ConfrontActivity,
                            chooseTransmissionListener = this@ConfrontActivity,
                            screenUiVisibilityListener = this@ConfrontActivity
                        )
                    } else {
                        ConfrontFragment.newInstance(listener = this@ConfrontActivity)
                    }
                }
                else -> super.instantiate(classLoader, className)
            }
        }
    }

    /**
     * LOADING appears only as the initial value; setupDuringState and setupPostGameState set the
     * other two.
     */
    enum class ConfrontState {
        LOADING,
        CONFRONT_DURING,
        CONFRONT_POSTGAME
    }

    companion object {

        /**
         * Intent extra key read by confrontUrl.
         */
        const val EXTRA_CONFRONT_URL = "confrontUrl"

        /**
         * Query parameter on confrontUrl that setupBottomSheetTabs checks for the videos value.
         */
        private const val QUERY_PARAMETER_TAB_KEY = "tab"
        private const val QUERY_PARAMETER_TAB_VIDEOS = "videos"

    }
}
