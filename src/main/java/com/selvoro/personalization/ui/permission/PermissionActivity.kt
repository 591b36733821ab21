/*
 * Runs a two-step onboarding flow for notification and location permission, with the view model's
 * uiState choosing which PermissionScreen to show. Each button press logs an analytics event and
 * then hands control back to the view model or starts the location permission path. Location goes
 * through checkUserLocationPermission, then requestLocationPermission, then onPermissionGranted,
 * and onLocationDone decides when the activity finishes. The callback registered in
 * onPermissionGranted is shared with onPause, which removes it, and a shared-preferences flag is
 * set on create and cleared by either location button.
 */
package com.selvoro.personalization.ui.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.utils.SetNavigationBarColor
import com.selvoro.core.utils.Permission
import com.selvoro.core.utils.getDarkValue
import com.selvoro.personalization.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class PermissionActivity : ComponentActivity(), KoinComponent {

    private val viewModel: PermissionViewModel by viewModel()
    private val sharedPreferences: SharedPreferencesManager by inject()
    private val tagManager: GoogleTagManager by inject()

    /**
     * Written asynchronously by the last-location listener and by the update callback.
     * checkUserLocationPermission and onPermissionGranted read it only to decide whether to fetch
     * a location.
     */
    private var currentLocationGps: Location? = null
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Null until onPermissionGranted registers updates. It is kept so onPause can unregister the
     * same callback instance.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A denial skips location and lets the view model finish
     * the activity.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                onPermissionGranted()
            } else {
                viewModel.onLocationDone { finish() }
            }
        }

    /**
     * If permission is held and a location is already known, neither branch runs, so this click
     * does not reach onLocationDone here.
     */
    private fun checkUserLocationPermission() {
        if (Permission.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (currentLocationGps == null) {
                onPermissionGranted()
            }
        } else {
            requestLocationPermission()
        }
    }

    @SuppressLint("MissingPermission")
    private fun onPermissionGranted() {
        // The success listener runs later, so the null check below still sees the value from
        // before this call, usually null on a first grant. The delivered location may itself be
        // null.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            currentLocationGps = location
        }

        // Updates are requested only while no location is known. On a second grant a stored
        // location skips registration.
        if (currentLocationGps == null) {
            // Uses the default LocationRequest with no interval or priority set here.
            val locationRequest = LocationRequest()
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // firstOrNull yields null when the result has no locations, which leaves the
                    // field empty again.
                    currentLocationGps = locationResult.locations.firstOrNull()
                }
            }.also {
                // Passing the main looper delivers onLocationResult on the main thread, the same
                // thread that reads the field.
                fusedLocationClient.requestLocationUpdates(locationRequest, it, Looper.getMainLooper())
            }
        }
        // Called at once, without waiting for either location source. Any location that arrives
        // after this point only updates the field.
        viewModel.onLocationDone { finish() }
    }

    private fun requestLocationPermission() {
        // Checks the permission again through ContextCompat, so a grant made after the caller's
        // check goes straight to onPermissionGranted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted()
        } else {
            // True after an earlier denial that was not permanent. The indefinite snackbar stays
            // until the user taps its action, and only then is the system dialog launched.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(
                    window.decorView.rootView,
                    getString(R.string.onboardind_snackbar_permission_location),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("Permitir") {
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }.show()
            } else {
                // If the system no longer shows the dialog, the launcher reports a denial, which
                // ends the flow through onLocationDone.
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set on every onCreate and cleared only by the two location buttons below.
        sharedPreferences.shouldReturnToNotifications(true)

        setContent {
            // The theme flow starts from "system" until it emits its first value.
            SetNavigationBarColor(
                isDark = getDarkValue(viewModel.appTheme.collectAsState("system").value),
                Dark.surfaceNeutralLighter
            )
            // Collection stops while the activity is below STARTED and resumes when it becomes
            // visible again.
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            when (state) {
                PermissionUiState.NotificationScreen -> {
                    PermissionScreen(
                        imageRes = R.drawable.notification,
                        title = "Habilite as notificações",
                        subtitle = "Receba novidades sobre o esporte mundial, seu time, jogos na agenda e muito mais.",
                        primaryButtonText = "Habilitar notificações",
                        secondaryButtonText = "Agora não",
                        bottomInfo = "Você pode configurar suas notificações a qualquer momento em Ajustes.",
                        onPrimaryButtonClick = {
                            tagManager.trackEventToAllServices(
                                category = EventCategoryTag.Permission(),
                                action = EventActionTag.EnableNotification(),
                                label = EventLabelTag.PermissionNotification()
                            )

                            viewModel.checkIfUserHasPermission()
                        },
                        onSecondaryButtonClick = {
                            tagManager.trackEventToAllServices(
                                category = EventCategoryTag.Permission(),
                                action = EventActionTag.DisableNotification(),
                                label = EventLabelTag.PermissionNotification()
                            )

                            viewModel.checkIfUserHasPermission()
                        }
                    )

                    // Runs in the composition body, so it runs each time this branch recomposes,
                    // not only on first display.
                    viewModel.trackNotificationPermissionScreenView()
                }
                PermissionUiState.LocationScreen -> {
                    PermissionScreen(
                        imageRes = R.drawable.location,
                        title = "Habilite sua localização para assistir às transmissões gratuitas disponíveis da sua região",
                        primaryButtonText = "Habilitar localização",
                        secondaryButtonText = "Agora não",
                        bottomInfo = "Você pode configurar suas permissões a qualquer momento em Ajustes.",
                        onPrimaryButtonClick = {
                            sharedPreferences.shouldReturnToNotifications(false)

                            tagManager.trackEventToAllServices(
                                category = EventCategoryTag.Permission(),
                                action = EventActionTag.EnableLocation(),
                                label = EventLabelTag.PermissionLocation()
                            )

                            checkUserLocationPermission()
                        },
                        onSecondaryButtonClick = {
                            sharedPreferences.shouldReturnToNotifications(false)

                            tagManager.trackEventToAllServices(
                                category = EventCategoryTag.Permission(),
                                action = EventActionTag.DisableLocation(),
                                label = EventLabelTag.PermissionLocation()
                            )

                            viewModel.onLocationDone { finish() }
                        }
                    )

                    // Like the notification branch, this screen-view call runs on each composition
                    // of this branch.
                    viewModel.trackLocationPermissionScreenView()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops location updates when the activity pauses. If no callback was ever registered,
        // there is nothing to remove and nothing is called.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }
}
