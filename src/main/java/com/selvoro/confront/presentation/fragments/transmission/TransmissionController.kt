package com.selvoro.confront.presentation.fragments.transmission

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.confront.domain.entity.GeolocationApiSuccessResponse
import com.selvoro.confront.domain.repository.GeoLocationApiRepository
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.fragments.transmission.presenter.TransmissionPresenter
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Takes the transmission items the screen holds and hands them to the presenter: one item goes
 * to the single-transmission stream, more go to the list stream. Geofencing is answered by the
 * geolocation API for the user's coordinates.
 */
class TransmissionController(
    private val geoLocationApiRepository: GeoLocationApiRepository,
    private val presenter: TransmissionPresenter
) : ViewModel() {

    val observableTransmissions: LiveData<List<TransmissionBroadcastingItemModel>>
        get() = presenter.observableTransmissions

    val observableItemTransmission: LiveData<TransmissionBroadcastingItemModel>
        get() = presenter.observableItemTransmission

    val observableListTransmission: LiveData<List<TransmissionBroadcastingItemModel>>
        get() = presenter.observableListTransmission

    /**
     * The login state is the screen's own; the items are shown as they are.
     */
    fun setupTransmissions(isUserLogged: Boolean, transmissions: List<TransmissionBroadcastingItemModel>) {
        presenter.present(transmissions)
    }

    /**
     * The service authorizations read before the login belong to the anonymous user, so they are
     * marked unchecked and read again on the next check.
     */
    fun onLogin() {
        TransmissionHelper.checkServiceAuthorization = false
    }

    /**
     * Throws when the API call fails; the caller keeps the item's previous value then.
     */
    suspend fun getGeofencingAuthorization(transmissionVideoId: Int, latitude: Double, longitude: Double): Boolean =
        geoLocationApiRepository.getLocationAuthorization(transmissionVideoId, latitude, longitude)
            .fold<Boolean>({ (it as GeolocationApiSuccessResponse).availableInLocation }, { throw it })

    /**
     * Checks every geofenced item against the location, marks the location as checked and posts
     * the items to the list stream.
     */
    fun setListGeolocation(location: Location, transmissions: List<TransmissionBroadcastingItemModel>) {
        viewModelScope.launch {
            transmissions.forEach { item ->
                try {
                    item.isGeofencingAuthorized = !item.geofencing ||
                        getGeofencingAuthorization(item.id, location.latitude, location.longitude)
                } catch (e: Exception) {
                    Logger.d("It was not possible to check geolocation authorization for video:${item.id} - $e")
                }
            }
            TransmissionHelper.checkLocationAuthorization = true
            presenter.presentListServicesChecked(transmissions)
        }
    }
}
