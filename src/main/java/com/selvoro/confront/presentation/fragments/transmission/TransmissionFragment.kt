/*
 * Shows a list of transmission items and, once the controller picks one, a single-item view whose
 * buttons depend on login, service authorization, geofencing result and GPS state. In
 * onViewCreated the shared item list is seeded from the incoming LiveData. A logged-in user then
 * goes through checkLocationUser, which fills each item's isServiceAuthorized and
 * isGeofencingAuthorized through GloboIdManager and TransmissionController and hands the list to
 * setupTransmissions. The controller answers through three observed LiveData: one rebuilds the
 * adapter, one opens the single view, and one re-runs setupList. The item list and both "checked"
 * flags are kept in TransmissionHelper rather than in the fragment.
 */
package com.selvoro.confront.presentation.fragments.transmission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTransmissionBinding
import com.selvoro.confront.model.MediaType
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.adapters.transmission.TransmissionBroadcastingAdapter
import com.selvoro.confront.presentation.fragments.player.TransmissionPlayerListener
import com.selvoro.confront.presentation.fragments.transmission.presenter.BackToConfrontListener
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.core.BaseFragment
import com.selvoro.domain.entity.ConfrontTouchpointArea
import com.selvoro.domain.entity.ConfrontTouchpointType
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.callback.GloboIdAuthorizeCallback
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.core.utils.Permission
import com.selvoro.core.utils.extensions.awaitAll
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningEnvironment
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningParameters
import com.selvoro.globoid.connect.mobile.GloboIDConnect
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Constructor values are held as fields. isUserLogged starts from the caller's value and is
 * switched to true when GloboIdManager reports a login, or after a successful login, sign-up or
 * provisioning. A non-null userLocation makes checkLocationUser skip the permission request and
 * reuse or recompute the shared authorizations instead.
 */
class TransmissionFragment(
    private val transmissionList: LiveData<List<TransmissionBroadcastingItemModel>>,
    internal var isUserLogged: Boolean,
    private val confrontUrl: String,
    private val periodId: PeriodId,
    private val broadcastStatus: String?,
    private var userLocation: Location? = null,
    private var backToConfrontListener: BackToConfrontListener? = null,
    transmissionPlayerListener: TransmissionPlayerListener? = null
) : BaseFragment() {

    private val confrontTracker: ConfrontTracking by inject()
    private val transmissionController: TransmissionController by viewModel()
    /**
     * Lazy because it needs the activity, so it can be built only after the fragment is attached;
     * onPause uses the same client to remove updates.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    /**
     * Set in onCreateView; every view access goes through binding below.
     */
    private var _binding: FragmentTransmissionBinding? = null
    private var adapter: TransmissionBroadcastingAdapter? = null
    /**
     * Latest known fix. It can come from userLocation, the fused client's last location, the fused
     * update callback or the GPS listener. getUserLocationAuthorization, onPermissionGranted and
     * onResume all read it.
     */
    private var currentLocationGps: Location? = null
    /**
     * Kept only so onPause can unregister the same callback object that getLocationFromGps
     * registered.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Refreshed from the GPS provider in onPermissionGranted and setupSingleTransmission, and
     * flipped by the GPS listener's provider callbacks.
     */
    private var isGpsEnabled: Boolean = false
    /**
     * Non-null only while setGpsMonitorEnabled has a listener registered; it is assigned only when
     * the GPS provider was enabled at registration time.
     */
    private var gpsLocationListener: LocationListener? = null
    /**
     * Item currently shown in the single view, read when the play image is tapped.
     */
    private var singleTransmission: TransmissionBroadcastingItemModel? = null

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started; each answer is forwarded to requestPermissionLauncherResult.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            requestPermissionLauncherResult(isGranted)
        }

    /**
     * The lazy click listeners are created on the first adapter setup and reused, so each rebuilt
     * adapter receives the same instances.
     */
    private val primaryBtnClickListener by lazy {
        View.OnClickListener {
            doLogin()
        }
    }

    private val secondaryBtnClickListener by lazy {
        SecondaryButtonClickListener(this)
    }

    private val broadcastingClickListener by lazy {
        // The constructor's transmissionPlayerListener is not stored as a property; this listener
        // is the only place that keeps it.
        BroadcastingItemClickListener(transmissionPlayerListener, this)
    }

    private val mainBtnClickListener by lazy {
        MainButtonClickListener(this)
    }

    /**
     * Non-null assertion: reading this before onCreateView has inflated the layout throws
     * NullPointerException.
     */
    private val binding: FragmentTransmissionBinding
        get() = _binding!!

    /**
     * Read from the shared helper on every access, so a value set by an earlier run is seen here
     * too.
     */
    private val isServiceChecked: Boolean
        get() = TransmissionHelper.checkServiceAuthorization

    private val isLocationChecked: Boolean
        get() = TransmissionHelper.checkLocationAuthorization

    /**
     * Returns transmissionContainer from the inflated binding as the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTransmissionBinding.inflate(inflater, container, false)
        return binding.transmissionContainer
    }

    override fun onPause() {
        super.onPause()
        // Stops fused-location and GPS monitor updates while paused. Nothing is removed if
        // getLocationFromGps never registered a callback.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        gpsLocationListener?.let {
            (requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it)
        }
        gpsLocationListener = null
    }

    /**
     * Re-registers the GPS monitor removed in onPause, but only once some fix is already known.
     */
    override fun onResume() {
        super.onResume()
        if (currentLocationGps != null) {
            setGpsMonitorEnabled()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.transmissionTopButtons.trTopButtonsSeeMovesButton.setOnClickListener {
            backToConfront()
        }

        // Added with enabled set to false, so the dispatcher skips it while it stays disabled. It
        // is tied to viewLifecycleOwner and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            backToConfront()
        }

        // Observers are attached before any call that can make the controller emit, so the first
        // emissions are received.
        initObservers()

        userLocation?.let { currentLocationGps = it }
        // Only the LiveData's current value is copied into the shared list; later changes to
        // transmissionList are not observed here.
        transmissionList.value?.let { setListTransmissions(it) }

        // This can only turn isUserLogged on. A user who is not logged in keeps the caller's value
        // and goes straight to setupList without any authorization checks.
        if (GloboIdManager.isUserLogged(requireContext())) {
            isUserLogged = true
            checkLocationUser()
        } else {
            setupList()
        }
    }

    /**
     * Uses the injected tracker without url, period or status. Every other event goes through
     * trackEvent, which does pass them.
     */
    private fun backToConfront() {
        confrontTracker.trackConfrontEvent(
            eventCategory = EventCategoryTag.ImmersionArea(),
            eventAction = EventActionTag.ConfrontTagClick(),
            eventLabel = EventLabelTag.ConfrontTagBackToConfront()
        )
        backToConfrontListener?.onBackToConfrontPlaysClickListener()
    }

    /**
     * Chooses one of three paths. With no userLocation, the permission state decides. With a
     * location and both shared flags already true, the stored results are reused. Otherwise
     * service and then location authorization are recomputed. The overlay shown here is hidden in
     * every branch, including when an exception is thrown.
     */
    private fun checkLocationUser() {
        binding.transmissionOverlay.visible()

        if (userLocation == null) {
            launch {
                // The finally block hides the overlay once onPermissionGranted or
                // requestLocationPermission returns, including when the permission dialog is still
                // pending.
                try {
                    if (Permission.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        onPermissionGranted()
                    } else {
                        requestLocationPermission()
                    }
                } finally {
                    binding.transmissionOverlay.gone()
                }
            }
        } else if (isServiceChecked && isLocationChecked) {
            transmissionController.setupTransmissions(isUserLogged, getListTransmissions())
            binding.transmissionOverlay.gone()
        } else {
            launch {
                try {
                    // The join calls make the steps sequential. Services are checked before
                    // geofencing, and both finish before setupTransmissions reads the list.
                    // Location authorization changes nothing when currentLocationGps is null.
                    launch { getUserServiceIdAuthorization() }.join()
                    launch { getUserLocationAuthorization() }.join()
                    transmissionController.setupTransmissions(isUserLogged, getListTransmissions())
                } catch (e: Exception) {
                    Logger.e(e)
                } finally {
                    binding.transmissionOverlay.gone()
                }
            }
        }
    }

    /**
     * On success the whole check in checkLocationUser is rerun for the now logged-in user, and the
     * controller is told through onLogin. Errors show a long toast, and cancel does nothing.
     */
    fun doLogin() {
        GloboIdManager.login(
            requireContext(),
            object : GloboIdUserCallback {
                override fun onSuccess(user: GloboIdUser?) {
                    isUserLogged = true
                    checkLocationUser()
                    transmissionController.onLogin()
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(
                        requireContext(),
                        getString(com.selvoro.core.R.string.globoid_login_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Only starts carrier association; no result is handled here, so the list is not refreshed
     * afterwards.
     */
    fun doProvisionAccount(serviceId: Int) {
        GloboIdManager.associateCarrier(requireContext(), serviceId)
    }

    /**
     * On success, every item whose serviceId matches is marked AUTHORIZED and the list is sent
     * back to the controller. Example: items with serviceIds [1, 2, 1] and serviceId 1 leave items
     * 0 and 2 AUTHORIZED and item 1 unchanged. Failures are only logged, and cancel is ignored.
     */
    fun doProvisionLoginAccount(serviceId: Int) {
        val provisionResult = object :
            ExternalUserAgentSessionResult() {
            override fun onSuccess() {
                isUserLogged = true
                // map mutates each item and returns the same object, so the new list holds the
                // original instances with the changed status.
                setListTransmissions(
                    getListTransmissions().map {
                        if (it.serviceId == serviceId) {
                            it.isServiceAuthorized = GloboIdAuthorizeStatus.AUTHORIZED
                        }
                        it
                    }
                )
                transmissionController.setupTransmissions(isUserLogged, getListTransmissions())
            }

            override fun onFailure(error: Throwable) {
                Logger.d("It was not possible to provide authorization for this account ${error.message}. Cause: ${error.cause}")
            }

            override fun onCancel() {
                // do nothing
            }
        }

        GloboIDConnect.provision(
            requireContext(),
            ProvisioningParameters(
                serviceId = serviceId,
                environment = ProvisioningEnvironment.LOGIN
            ),
            provisionResult
        )
    }

    /**
     * Same success and error handling as doLogin, started through GloboIdManager.signup instead.
     */
    fun doSignUp() {
        GloboIdManager.signup(
            requireContext(),
            object : GloboIdUserCallback {
                override fun onSuccess(user: GloboIdUser?) {
                    isUserLogged = true
                    checkLocationUser()
                    transmissionController.onLogin()
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(
                        requireContext(),
                        getString(com.selvoro.core.R.string.globoid_login_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Only the GPS provider is checked; the network provider's state plays no part in
     * isGpsEnabled.
     */
    private fun getGpsStatus(): Boolean {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun getListTransmissions(): List<TransmissionBroadcastingItemModel> {
        return TransmissionHelper.transmissionItems
    }

    /**
     * Permission lint is suppressed, so callers must hold ACCESS_FINE_LOCATION; the shown caller
     * is onPermissionGranted. The last known location arrives asynchronously and may be null.
     */
    @SuppressLint("MissingPermission")
    internal fun getLocationFromGps() {
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            currentLocationGps = location
        }
        // Continuous updates are registered only when no fix is held at this point. They use a
        // default LocationRequest and are delivered on the main looper.
        if (currentLocationGps == null) {
            val locationRequest = LocationRequest()
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Of a batched result only the newest location is kept; an empty batch sets
                    // the field to null.
                    currentLocationGps = locationResult.locations.lastOrNull()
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
     * Bridges the callback API into a suspend call. The coroutine resumes only through onSuccess
     * with the reported status.
     */
    internal suspend fun getUserAuthorization(serviceId: Int): GloboIdAuthorizeStatus {
        return suspendCoroutine { continuation ->
            GloboIdManager.isUserAuthorized(
                requireContext(),
                serviceId,
                object : GloboIdAuthorizeCallback {
                    override fun onSuccess(status: GloboIdAuthorizeStatus) {
                        continuation.resume(status)
                    }
                }
            )
        }
    }

    /**
     * Does nothing, and leaves the location flag untouched, when no fix is known. Geofenced items
     * are asked of the controller with the fix's latitude and longitude; all other items are
     * marked authorized. An item whose check throws keeps its previous value and is logged. The
     * flag is still set to true after the loop.
     */
    internal suspend fun getUserLocationAuthorization() {
        if (currentLocationGps != null) {
            getListTransmissions().forEach { itemTransmissionBroadcastingItem ->
                try {
                    currentLocationGps?.let {
                        if (itemTransmissionBroadcastingItem.geofencing) {
                            itemTransmissionBroadcastingItem.isGeofencingAuthorized = transmissionController.getGeofencingAuthorization(itemTransmissionBroadcastingItem.id, latitude = it.latitude, longitude = it.longitude)
                        } else {
                            itemTransmissionBroadcastingItem.isGeofencingAuthorized = true
                        }
                    }
                } catch (e: Throwable) {
                    Logger.d("It was not possible to check geolocation authorization for video:${itemTransmissionBroadcastingItem.id} - $e")
                }
            }
            setLocationChecked(true)
        }
    }

    /**
     * Items are checked one at a time, each waiting for its GloboIdManager callback. A failing
     * item is logged and keeps its old status. The service flag is set to true after the loop even
     * if some checks failed.
     */
    internal suspend fun getUserServiceIdAuthorization() {
        getListTransmissions().forEach { itemTransmission ->
            try {
                // Runs the callback request in the lifecycleScope's context, which uses the main
                // dispatcher, so the requireContext call happens on the main thread.
                withContext(lifecycleScope.coroutineContext) {
                    itemTransmission.isServiceAuthorized = getUserAuthorization(itemTransmission.serviceId)
                }
            } catch (e: Throwable) {
                Logger.d("It was not possible to check authorization for ${itemTransmission.serviceId} - $e")
            }
        }
        setServiceChecked(true)
    }

    private fun initObservers() {
        // Each emission builds a fresh adapter.
        transmissionController.observableTransmissions.observe(
            viewLifecycleOwner,
            { transmissionItems ->
                setupAdapter(transmissionItems)
            }
        )

        // setupSingleTransmission is not a suspend function; the launch only defers it into
        // lifecycleScope.
        transmissionController.observableItemTransmission.observe(
            viewLifecycleOwner,
            { itemTransmission ->
                lifecycleScope.launch {
                    setupSingleTransmission(itemTransmission)
                }
            }
        )

        // The emitted list is ignored; setupList re-sends the shared list with the current login
        // state.
        transmissionController.observableListTransmission.observe(
            viewLifecycleOwner,
            { transmissionItems ->
                setupList()
            }
        )
    }

    /**
     * async followed directly by await runs the service check to completion before
     * setupTransmissions. No location data is gathered on this path.
     */
    private fun onPermissionDenied() {
        launch {
            val getServicesAuth = async {
                getUserServiceIdAuthorization()
            }
            getServicesAuth.await()

            transmissionController.setupTransmissions(isUserLogged, getListTransmissions())
        }
    }

    /**
     * There are three cases. If GPS is on and no fix is held, a location is gathered and, when one
     * arrives, the controller gets setListGeolocation instead of per-item geofencing checks. If
     * GPS is on and a fix is already held, the list is re-sent without refreshing authorizations.
     * If GPS is off, only services are checked before the list is re-sent.
     */
    internal suspend fun onPermissionGranted() {
        isGpsEnabled = getGpsStatus()
        if (isGpsEnabled) {
            if (currentLocationGps == null) {
                // Location and service authorizations are fetched in parallel off the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    awaitAll(
                        { getLocationFromGps() },
                        { getUserServiceIdAuthorization() }
                    )
                    val location = currentLocationGps
                    if (location != null) {
                        transmissionController.setListGeolocation(location, getListTransmissions())
                    } else {
                        setupList()
                    }
                }
            } else {
                setupList()
            }
        } else {
            // launch followed by join waits for the service check before setupList reads the
            // items.
            val getServicesAuth = launch { getUserServiceIdAuthorization() }
            getServicesAuth.join()
            setupList()
        }
    }

    private fun playToWatchTransmission() {
        // Plays the item shown in the single view, and does nothing when none is shown.
        singleTransmission?.let {
            broadcastingClickListener.onTransmissionItemClickListener(it)
        }
    }

    /**
     * If the permission is already granted, it goes straight to onPermissionGranted. If a
     * rationale should be shown, an indefinite snackbar asks first and its OK action launches the
     * request. Otherwise the system request is launched directly. The outcome returns through
     * requestPermissionLauncherResult.
     */
    private fun requestLocationPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                launch {
                    onPermissionGranted()
                }
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) -> {
                Snackbar.make(
                    binding.transmissionContainer,
                    getString(R.string.transmission_snackbar_permission_rationale_text),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(com.selvoro.core.R.string.button_OK) {
                    requestPermissionLauncher.launch(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }.show()
            }
            else -> {
                requestPermissionLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    private fun requestPermissionLauncherResult(isGranted: Boolean) {
        if (isGranted) {
            launch {
                onPermissionGranted()
            }
        } else {
            onPermissionDenied()
        }
    }

    /**
     * Hides the two-button row and shows only the main button with the subscriber login text. A
     * click tracks the button's current text as the button name and then starts doLogin.
     */
    private fun setAlreadySubscriberView(itemTransmission: TransmissionBroadcastingItemModel) {
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
            View.VISIBLE

        binding.transmissionSingleContainer.transmissionSingleMainBtnTile.setText(R.string.transmission_btn_login_subscriber_title)
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.setOnClickListener {
            trackClick(
                itemTransmission,
                binding.transmissionSingleContainer.transmissionSingleMainBtnTile.text.toString()
            )

            doLogin()
        }
    }

    /**
     * Maps the item's media type string to a background drawable. Null and any unmatched value
     * fall back to the ge tv background; for example, a type equal to MediaType.SPORTV.value gives
     * the sportv background.
     */
    private fun setBackgroundSingleTransmission(itemMediaType: String?): Int {
        return when (itemMediaType) {
            MediaType.TVG.value -> {
                R.drawable.background_single_globo
            }
            MediaType.PREMIERE.value -> {
                R.drawable.background_single_premiere
            }
            MediaType.SPORTV.value -> {
                R.drawable.background_single_sportv
            }
            else -> R.drawable.background_single_ge_tv
        }
    }

    /**
     * Registers a GPS LocationManager listener with a 10000 ms minimum interval and a 5 m minimum
     * distance, but only when the GPS provider is enabled; otherwise nothing is registered and
     * gpsLocationListener stays as it was. Provider on or off events update isGpsEnabled and
     * resend the list to the controller. A new fix only updates currentLocationGps.
     */
    @SuppressLint("MissingPermission")
    private fun setGpsMonitorEnabled() {
        val locationManager = requireActivity().getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                currentLocationGps = location
            }
            override fun onProviderDisabled(provider: String) {
                run {
                    isGpsEnabled = false
                    setupList()
                }
            }
            override fun onProviderEnabled(provider: String) {
                run {
                    isGpsEnabled = true
                    setupList()
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }

        if (gpsEnabled) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                10000,
                5f,
                locationListener
            )
            gpsLocationListener = locationListener
        }
    }

    /**
     * Replaces the shared list reference; items are not copied.
     */
    private fun setListTransmissions(
        listTransmissions: List<TransmissionBroadcastingItemModel>
    ) {
        TransmissionHelper.transmissionItems = listTransmissions
    }

    private fun setLocationChecked(isChecked: Boolean) {
        TransmissionHelper.checkLocationAuthorization = isChecked
    }

    /**
     * Used for a geofenced item while GPS is off. Premiere items still get the play view; every
     * other type gets the GPS-disabled toast.
     */
    private fun setLocationDisabledBlock(itemTransmission: TransmissionBroadcastingItemModel) {
        when (itemTransmission.mediaType) {

            MediaType.PREMIERE.value -> {
                setPlayView()
            }

            else -> {
                setToastView(R.string.transmission_toast_location_gps_not_enabled_text)
            }
        }
    }

    /**
     * Sets labels and click handlers for the login and sign-up buttons without changing their
     * visibility. Each click tracks the tapped button's text before calling doLogin or doSignUp.
     */
    private fun setLoginOptions(item: TransmissionBroadcastingItemModel) {
        binding.transmissionSingleContainer.transmissionSinglePrimaryBtn.setText(R.string.transmission_btn_login_title)
        binding.transmissionSingleContainer.transmissionSingleSecondaryBtn.setText(R.string.transmission_btn_signup_title)
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.setOnClickListener {
            trackClick(
                item,
                binding.transmissionSingleContainer.transmissionSinglePrimaryBtn.text.toString()

            )
            doLogin()
        }
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.setOnClickListener {
            trackClick(
                item,
                binding.transmissionSingleContainer.transmissionSingleSecondaryBtn.text.toString()

            )
            doSignUp()
        }
    }

    /**
     * Same layout as setAlreadySubscriberView, but with the plain login text on the main button.
     */
    private fun setLoginSingleOptionView(item: TransmissionBroadcastingItemModel) {
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
            View.VISIBLE

        binding.transmissionSingleContainer.transmissionSingleMainBtnTile.setText(R.string.transmission_btn_login_title)
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.setOnClickListener {
            trackClick(
                item,
                binding.transmissionSingleContainer.transmissionSingleMainBtnTile.text.toString()

            )
            doLogin()
        }
    }

    /**
     * Hides all three button containers and the toast, then shows the play image. Tapping it plays
     * singleTransmission.
     */
    private fun setPlayView() {
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.singleTransmissionToastContainer.visibility =
            View.GONE

        binding.transmissionSingleContainer.transmissionSingleImgPlay.visibility = View.VISIBLE
        binding.transmissionSingleContainer.transmissionSingleImgPlay.setOnClickListener {
            playToWatchTransmission()
        }
    }

    /**
     * Shows the main button as a carrier choice; a click tracks it and starts carrier association
     * for the item's serviceId.
     */
    private fun setProvisionAccount(itemTransmission: TransmissionBroadcastingItemModel) {
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
            View.VISIBLE
        binding.transmissionSingleContainer.transmissionSingleMainBtnTile.setText(R.string.transmission_btn_choose_carrier)
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.setOnClickListener {
            trackClick(
                itemTransmission,
                binding.transmissionSingleContainer.transmissionSingleMainBtnTile.text.toString()
            )
            doProvisionAccount(itemTransmission.serviceId)
        }
    }

    /**
     * Used when service status is PENDING_TERMS_OF_USE. The click runs doProvisionLoginAccount,
     * whose success marks the item AUTHORIZED and resends the list.
     */
    private fun setProvisionRegisterAccount(itemTransmission: TransmissionBroadcastingItemModel) {
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
            View.VISIBLE

        binding.transmissionSingleContainer.transmissionSingleMainBtnTile.setText(R.string.transmission_btn_verify_register)
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.setOnClickListener {
            trackClick(
                itemTransmission,
                binding.transmissionSingleContainer.transmissionSingleMainBtnTile.text.toString()
            )
            doProvisionLoginAccount(itemTransmission.serviceId)
        }
    }

    private fun setServiceChecked(isChecked: Boolean) {
        TransmissionHelper.checkServiceAuthorization = isChecked
    }

    /**
     * Hides all three button containers and shows the toast row with the given message.
     */
    private fun setToastView(@StringRes errorMsg: Int) {
        binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
            View.GONE
        binding.transmissionSingleContainer.singleTransmissionToastContainer.visibility =
            View.VISIBLE

        binding.transmissionSingleContainer.transmissionSingleToastTxt.setText(errorMsg)
    }

    /**
     * Premiere and Sportv items get the carrier button; every other media type gets the play view.
     */
    private fun setTransmissionServices(item: TransmissionBroadcastingItemModel) {
        when (item.mediaType) {
            MediaType.PREMIERE.value -> {
                setProvisionAccount(item)
            }
            MediaType.SPORTV.value -> {
                setProvisionAccount(item)
            }
            else -> {
                setPlayView()
            }
        }
    }

    /**
     * The parameter shadows the property of the same name. For a logged-in user all button
     * containers are hidden and setupSingleTransmission decides what follows. For anyone else,
     * Premiere gets the subscriber login, Sportv a single login, and other types login plus
     * sign-up.
     */
    private fun setUserLoginOptions(isUserLogged: Boolean, itemTransmission: TransmissionBroadcastingItemModel) {
        if (isUserLogged) {
            binding.transmissionSingleContainer.transmissionPrimaryBtnContainer.visibility =
                View.GONE
            binding.transmissionSingleContainer.transmissionSecondaryBtnContainer.visibility =
                View.GONE
            binding.transmissionSingleContainer.transmissionSingleMainBtnContainer.visibility =
                View.GONE
        } else {
            when (itemTransmission.mediaType) {
                MediaType.PREMIERE.value -> {
                    setAlreadySubscriberView(itemTransmission)
                }
                MediaType.SPORTV.value -> {
                    setLoginSingleOptionView(itemTransmission)
                }
                else -> {
                    setLoginOptions(itemTransmission)
                }
            }
        }
    }

    /**
     * Stores the emitted items as the shared list first, so the adapter and later reads see the
     * same list. The adapter is built with the login and GPS state at this moment and gets the
     * same lazily created listeners each time.
     */
    private fun setupAdapter(items: List<TransmissionBroadcastingItemModel>) {
        setListTransmissions(items)
        adapter =
            TransmissionBroadcastingAdapter(
                getListTransmissions(),
                isUserLogged,
                confrontUrl,
                periodId,
                broadcastStatus,
                getGpsStatus()
            )
        binding.transmissionRecycler.adapter = adapter
        adapter?.setBroadcastingPrimaryBtnClickListener(primaryBtnClickListener)
        adapter?.setBroadcastingSecondaryBtnClickListener(secondaryBtnClickListener)
        adapter?.setBroadcastingClickListener(broadcastingClickListener)
        adapter?.setBroadcastingMainBtnClickListener(mainBtnClickListener)
    }

    /**
     * Re-sends the shared list with the current login flag. The controller's answer arrives
     * through the observers set in initObservers.
     */
    private fun setupList() {
        transmissionController.setupTransmissions(isUserLogged, getListTransmissions())
    }

    /**
     * Switches from the list to the single view for this item and fills its texts, logo and
     * background. The button area is then picked from login state, geofencing, GPS state and
     * authorization status. For users who are not logged in, only the login options set by
     * setUserLoginOptions apply.
     */
    fun setupSingleTransmission(itemTransmission: TransmissionBroadcastingItemModel) {
        singleTransmission = itemTransmission
        binding.transmissionTopButtons.trTopButtonsSeeMovesButton.visibility = View.GONE
        binding.transmissionRecycler.visibility = View.GONE
        binding.transmissionSingleContainer.transmissionSingleRoot.visibility = View.VISIBLE
        binding.transmissionSingleContainer.transmissionSingleSeeMovesButton.setOnClickListener {
            backToConfront()
        }

        binding.transmissionSingleContainer.transmissionSingleRoot.background = ContextCompat.getDrawable(
            requireActivity(),
            setBackgroundSingleTransmission(itemTransmission.mediaType)
        )

        binding.transmissionSingleContainer.transmissionSingleSubscriberTitle.text =
            getString(itemTransmission.subscriberTitle)
        binding.transmissionSingleContainer.transmissionSingleLogo.setImageResource(itemTransmission.logoResId)
        binding.transmissionSingleContainer.transmissionSingleLogo.contentDescription = getString(R.string.confront_accessibility_transmission_logo, itemTransmission.title)
        binding.transmissionSingleContainer.transmissionSingleTitle.text =
            itemTransmission.title
        binding.transmissionSingleContainer.transmissionSingleDescription.text =
            itemTransmission.description

        setUserLoginOptions(isUserLogged, itemTransmission)

        isGpsEnabled = getGpsStatus()

        // Example: geofencing true, GPS on, isGeofencingAuthorized true and status
        // PENDING_TERMS_OF_USE fails the first three tests and matches the fourth, so the
        // register-verification button is shown.
        if (isUserLogged) {
            // if video is not geofencing and user is authorized
            if (!itemTransmission.geofencing && itemTransmission.isServiceAuthorized == GloboIdAuthorizeStatus.AUTHORIZED) {
                setPlayView()
            } else if (itemTransmission.geofencing && !isGpsEnabled) {
                setLocationDisabledBlock(itemTransmission)
            } else if (itemTransmission.geofencing && isGpsEnabled && !itemTransmission.isGeofencingAuthorized) {
                setToastView(R.string.transmission_toast_location_text)
            } else if (itemTransmission.geofencing && isGpsEnabled && itemTransmission.isGeofencingAuthorized && itemTransmission.isServiceAuthorized == GloboIdAuthorizeStatus.PENDING_TERMS_OF_USE) {
                setProvisionRegisterAccount(itemTransmission)
            } else if (itemTransmission.geofencing && isGpsEnabled && itemTransmission.isGeofencingAuthorized && itemTransmission.isServiceAuthorized == GloboIdAuthorizeStatus.AUTHORIZED) {
                setPlayView()
            } else {
                // Reached, for example, by a non-geofenced item whose status is not AUTHORIZED,
                // which gets a carrier button for Premiere or Sportv and the play view otherwise.
                setTransmissionServices(itemTransmission)
            }
        }
        // Recorded for every item opened, whatever the login state.
        trackImpression(itemTransmission)
    }

    /**
     * Globo media types are tracked under the immersion category with a Globo label. All others
     * are tracked under touchpoint sales with a TAPUME label that includes
     * TRACKING_PRODUCT_ORIGIN_ID. Apart from the click action carrying the button name, this
     * matches trackImpression.
     */
    private fun trackClick(
        item: TransmissionBroadcastingItemModel,
        buttonName: String
    ) {
        val category: EventCategoryTag
        val label: EventLabelTag
        if (item.isMediaTypeGlobo()) {
            category = EventCategoryTag.ImmersionArea()
            label = EventLabelTag.TouchpointGloboImpressionLabel(item.mediaType)
        } else {
            category = EventCategoryTag.TouchpointSales()
            label = EventLabelTag.TouchpointImpressionLabel(
                ConfrontTouchpointType.TAPUME,
                item.mediaType,
                TRACKING_PRODUCT_ORIGIN_ID
            )
        }

        trackEvent(
            eventCategory = category,
            eventAction = EventActionTag.ConfrontTouchpointClick(buttonName),
            eventLabel = label,
            EventPropertyTag.ConfrontArea(ConfrontTouchpointArea.IMMERSION)
        )
    }

    /**
     * Creates a new ConfrontTracking for each event and adds the fragment's url, period and
     * broadcast status to the given tags.
     */
    private fun trackEvent(
        eventCategory: EventCategoryTag,
        eventAction: EventActionTag,
        eventLabel: EventLabelTag,
        property: EventPropertyTag? = null
    ) {
        ConfrontTracking().trackConfrontEvent(
            confrontUrl = confrontUrl,
            periodId = periodId,
            broadcastStatus = broadcastStatus,
            eventCategory = eventCategory,
            eventAction = eventAction,
            eventLabel = eventLabel,
            eventProperty = property
        )
    }

    private fun trackImpression(item: TransmissionBroadcastingItemModel) {
        val category: EventCategoryTag
        val label: EventLabelTag
        if (item.isMediaTypeGlobo()) {
            category = EventCategoryTag.ImmersionArea()
            label = EventLabelTag.TouchpointGloboImpressionLabel(item.mediaType)
        } else {
            category = EventCategoryTag.TouchpointSales()
            label = EventLabelTag.TouchpointImpressionLabel(
                ConfrontTouchpointType.TAPUME,
                item.mediaType,
                TRACKING_PRODUCT_ORIGIN_ID
            )
        }

        trackEvent(
            eventCategory = category,
            eventAction = EventActionTag.ConfrontTouchpointImpression(),
            eventLabel = label,
            EventPropertyTag.ConfrontArea(ConfrontTouchpointArea.IMMERSION)
        )
    }

    companion object {
        private const val TRACKING_GPS_CHECK_LOCATION_TIMER = 10_000L
        private const val TRACKING_GPS_MIN_DISTANCE = 5F
        /**
         * Sent as the product origin in non-Globo touchpoint labels built by trackClick and
         * trackImpression.
         */
        private const val TRACKING_PRODUCT_ORIGIN_ID = "898"

        /**
         * Passes every argument straight to the constructor in the same order; the optional ones
         * default to null.
         */
        fun newInstance(
            transmissionList: LiveData<List<TransmissionBroadcastingItemModel>>,
            isUserLogged: Boolean,
            confrontUrl: String,
            periodId: PeriodId,
            broadcastStatus: String?,
            userLocation: Location? = null,
            listener: BackToConfrontListener? = null,
            transmissionListener: TransmissionPlayerListener? = null
        ) =
            TransmissionFragment(
                transmissionList,
                isUserLogged,
                confrontUrl,
                periodId,
                broadcastStatus,
                userLocation,
                listener,
                transmissionListener
            )
    }
}
