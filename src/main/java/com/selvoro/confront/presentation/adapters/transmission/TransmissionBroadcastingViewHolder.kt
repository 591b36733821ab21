/*
 * Renders one transmission row and sends its tracking events. bind first resets every toggled view
 * to a default: the button group is visible, and the play icon, main button and location toast are
 * hidden. This is needed because holders are reused and would otherwise keep the previous row's
 * state. It then sets labels and visibility from the login flag, media type, geofencing, GPS and
 * authorization status through the private set* helpers, attaches click handlers, and finally
 * records an impression. Every click handler records a click through trackClick before calling its
 * listener, and both tracking paths end in trackEvent, which adds the constructor's URL, period
 * and status.
 */
package com.selvoro.confront.presentation.adapters.transmission

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.R
import com.selvoro.confront.databinding.ItemListTransmissionLiveBinding
import com.selvoro.confront.model.MediaType
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.fragments.player.OnTransmissionItemListener
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.domain.entity.ConfrontTouchpointArea
import com.selvoro.domain.entity.ConfrontTouchpointType
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import org.koin.java.KoinJavaComponent

class TransmissionBroadcastingViewHolder constructor(
    private val binding: ItemListTransmissionLiveBinding,
    private val confrontUrl: String,
    private val periodId: PeriodId,
    private val broadcastStatus: String?
) : RecyclerView.ViewHolder(binding.root) {
    private val tagManager: GoogleTagManager by KoinJavaComponent.inject(GoogleTagManager::class.java)

    /**
     * Used for a logged-in user when geofencing applies and GPS is on but the item is not
     * geofencing-authorized. It hides both button areas and shows the location toast in their
     * place.
     */
    private fun setGeolocationBlockMessage() {
        binding.transmissionLiveBtnGroup.visibility = View.GONE
        binding.transmissionMainBtnContainer.visibility = View.GONE
        binding.transmissionToastLocationContainer.visibility = View.VISIBLE
        binding.transmissionToastLocationTxt.setText(R.string.transmission_toast_location_text)
    }

    /**
     * Reached when geofencing applies and GPS is off. PREMIERE items are still shown as playable,
     * with the play icon. Every other media type gets the toast asking to enable GPS instead of
     * buttons.
     */
    private fun setLocationDisabledBlock(item: TransmissionBroadcastingItemModel) {
        if (item.mediaType == MediaType.PREMIERE.value) {
            setTransmissionAvailable()
        } else {
            binding.transmissionLiveBtnGroup.visibility = View.GONE
            binding.transmissionMainBtnContainer.visibility = View.GONE
            binding.transmissionToastLocationContainer.visibility = View.VISIBLE
            binding.transmissionToastLocationTxt.setText(R.string.transmission_toast_location_gps_not_enabled_text)
        }
    }

    /**
     * PREMIERE and SPORTV get the subscriber label, and any other media type gets the free-user
     * label. This runs on every bind, whatever the login state.
     */
    private fun setSubscriberTitle(item: TransmissionBroadcastingItemModel) {
        if (item.mediaType == MediaType.PREMIERE.value) {
            binding.transmissionLiveSubscriberLabel.setText(R.string.transmission_media_user_subscriber)
        } else {
            if (item.mediaType == MediaType.SPORTV.value) {
                binding.transmissionLiveSubscriberLabel.setText(R.string.transmission_media_user_subscriber)
            } else {
                binding.transmissionLiveSubscriberLabel.setText(R.string.transmission_media_user_free)
            }
        }
    }

    /**
     * Leaves the main button container untouched and relies on bind having hidden it, so the row
     * ends up showing only the play icon.
     */
    private fun setTransmissionAvailable() {
        binding.transmissionLiveBtnGroup.visibility = View.GONE
        binding.transmissionLiveImgPlay.visibility = View.VISIBLE
    }

    /**
     * Fallback for logged-in rows that match none of the earlier cases in bind. PREMIERE and
     * SPORTV show the main button titled to choose a carrier. Other types are treated as available
     * and show the play icon.
     */
    private fun setTransmissionServices(item: TransmissionBroadcastingItemModel) {
        if (item.mediaType == MediaType.PREMIERE.value) {
            binding.transmissionLiveBtnGroup.visibility = View.GONE
            binding.transmissionMainBtnContainer.visibility = View.VISIBLE
            binding.transmissionMainBtnTitle.setText(R.string.transmission_btn_choose_carrier)
        } else {
            if (item.mediaType == MediaType.SPORTV.value) {
                binding.transmissionLiveBtnGroup.visibility = View.GONE
                binding.transmissionMainBtnContainer.visibility = View.VISIBLE
                binding.transmissionMainBtnTitle.setText(R.string.transmission_btn_choose_carrier)
            } else {
                setTransmissionAvailable()
            }
        }
    }

    /**
     * Shown for geofenced, GPS-on, geofencing-authorized items whose status is
     * PENDING_TERMS_OF_USE. The main button asks the user to verify their registration.
     */
    private fun setTransmissionWithPending() {
        binding.transmissionLiveBtnGroup.visibility = View.GONE
        binding.transmissionMainBtnContainer.visibility = View.VISIBLE
        binding.transmissionMainBtnTitle.setText(R.string.transmission_btn_verify_register)
    }

    /**
     * Runs before the logged-in branching in bind. For logged-in users it only hides the
     * two-button group, and bind then chooses what replaces it. Logged-out PREMIERE and SPORTV
     * rows swap the group for the single main button with a login title, using the subscriber
     * variant for PREMIERE. All other types keep the group, relabelled as login and sign-up.
     */
    private fun setUserLoginStatusButtons(
        isLoggedUser: Boolean,
        item: TransmissionBroadcastingItemModel
    ) {
        if (isLoggedUser) {
            binding.transmissionLiveBtnGroup.visibility = View.GONE
        } else {
            if (item.mediaType == MediaType.PREMIERE.value) {
                binding.transmissionLiveBtnGroup.visibility = View.GONE
                binding.transmissionMainBtnContainer.visibility = View.VISIBLE
                binding.transmissionMainBtnTitle.setText(R.string.transmission_btn_login_subscriber_title)
            } else {
                if (item.mediaType == MediaType.SPORTV.value) {
                    binding.transmissionLiveBtnGroup.visibility = View.GONE
                    binding.transmissionMainBtnContainer.visibility = View.VISIBLE
                    binding.transmissionMainBtnTitle.setText(R.string.transmission_btn_login_title)
                } else {
                    binding.transmissionLivePrimaryBtn.setText(R.string.transmission_btn_login_title)
                    binding.transmissionLiveSecondaryBtn.setText(R.string.transmission_btn_signup_title)
                }
            }
        }
    }

    /**
     * Chooses the category and label the same way as trackImpression. Media types for which
     * isMediaTypeGlobo is true get the immersion-area category with a Globo label. All others get
     * touchpoint sales with a TAPUME label carrying the media type and the fixed origin id. Only
     * the action differs, since it carries buttonName.
     */
    private fun trackClick(item: TransmissionBroadcastingItemModel, buttonName: String) {
        var eventCategory: EventCategoryTag? = null
        var eventCategoryTag: EventLabelTag? = null
        if (item.isMediaTypeGlobo()) {
            eventCategory = EventCategoryTag.ImmersionArea()
            eventCategoryTag = EventLabelTag.TouchpointGloboImpressionLabel(item.mediaType)
        } else {
            eventCategory = EventCategoryTag.TouchpointSales()
            eventCategoryTag = EventLabelTag.TouchpointImpressionLabel(
                touchPointType = ConfrontTouchpointType.TAPUME,
                productName = item.mediaType,
                originId = TRACKING_PRODUCT_ORIGIN_ID,
            )
        }

        trackEvent(
            eventCategory = eventCategory,
            eventAction =
            EventActionTag.ConfrontTouchpointClick(
                buttonName
            ),
            eventCategoryTag,
            EventPropertyTag.ConfrontArea(area = ConfrontTouchpointArea.IMMERSION)
        )
    }

    /**
     * Creates a new ConfrontTracking for each event and adds the URL, period and broadcast status
     * the holder was constructed with. property defaults to null, but both callers here pass a
     * ConfrontArea.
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

    /**
     * Uses the same category and label choice as trackClick, with the impression action and no
     * button name. It is called at the end of every bind, so a row that is rebound while scrolling
     * reports another impression.
     */
    private fun trackImpression(item: TransmissionBroadcastingItemModel) {
        var eventCategory: EventCategoryTag? = null
        var eventCategoryTag: EventLabelTag? = null
        if (item.isMediaTypeGlobo()) {
            eventCategory = EventCategoryTag.ImmersionArea()
            eventCategoryTag = EventLabelTag.TouchpointGloboImpressionLabel(item.mediaType)
        } else {
            eventCategory = EventCategoryTag.TouchpointSales()
            eventCategoryTag = EventLabelTag.TouchpointImpressionLabel(
                touchPointType = ConfrontTouchpointType.TAPUME,
                productName = item.mediaType,
                originId = TRACKING_PRODUCT_ORIGIN_ID,
            )
        }

        trackEvent(
            eventCategory = eventCategory,
            eventAction = EventActionTag.ConfrontTouchpointImpression(),
            eventCategoryTag,
            EventPropertyTag.ConfrontArea(area = ConfrontTouchpointArea.IMMERSION)
        )
    }

    fun bind(
        item: TransmissionBroadcastingItemModel,
        isLoggedUser: Boolean,
        isGpsEnabled: Boolean,
        broadcastingClickListener: OnTransmissionItemListener?,
        broadcastingPrimaryBtnClickListener: View.OnClickListener?,
        broadcastingSecondaryBtnClickListener: BroadcastingSecondaryBtnClickListener?,
        broadcastingMainBtnClickListener: BroadcastingMainBtnClickListener?
    ) {
        binding.transmissionLiveItem.background = ContextCompat.getDrawable(
            itemView.context,
            item.backgroundResId
        )
        binding.transmissionLiveTitleTxt.text = item.description
        setSubscriberTitle(item)
        // Reset to defaults before any branching, because a recycled holder may still show a
        // toast, play icon or main button from another item. The helpers below only change the
        // views they need.
        binding.transmissionToastLocationContainer.visibility = View.GONE
        binding.transmissionLiveImgPlay.visibility = View.GONE
        binding.transmissionMainBtnContainer.visibility = View.GONE
        binding.transmissionLiveBtnGroup.visibility = View.VISIBLE
        setUserLoginStatusButtons(isLoggedUser, item)
        // Logged-out rows keep what setUserLoginStatusButtons set. For logged-in rows the first
        // matching case wins. For example, geofencing=true with GPS off always goes to
        // setLocationDisabledBlock, whatever the authorization status. Geofencing=false with
        // status AUTHORIZED goes straight to the play icon.
        if (isLoggedUser) {
            if (!item.geofencing &&
                item.isServiceAuthorized == GloboIdAuthorizeStatus.AUTHORIZED
            ) {
                setTransmissionAvailable()
            } else if (item.geofencing && !isGpsEnabled) {
                setLocationDisabledBlock(item)
            } else if (item.geofencing && isGpsEnabled && !item.isGeofencingAuthorized) {
                setGeolocationBlockMessage()
            } else if (item.geofencing && isGpsEnabled && item.isGeofencingAuthorized &&
                item.isServiceAuthorized == GloboIdAuthorizeStatus.PENDING_TERMS_OF_USE
            ) {
                setTransmissionWithPending()
            } else if (item.geofencing && isGpsEnabled && item.isGeofencingAuthorized &&
                item.isServiceAuthorized == GloboIdAuthorizeStatus.AUTHORIZED
            ) {
                setTransmissionAvailable()
            } else {
                setTransmissionServices(item)
            }
        }
        binding.transmissionLiveChannelLogo.setImageResource(item.logoResId)
        binding.transmissionLiveChannelLogo.contentDescription = itemView.context.getString(
            R.string.confront_accessibility_transmission_logo,
            item.title
        )

        binding.transmissionLiveItem.apply {
            // Whole-row click: it is tracked with a fixed button name built from the media type,
            // then forwarded with the item.
            if (broadcastingClickListener != null) {
                setOnClickListener { v: View? ->
                    trackClick(
                        item,
                        "Transmissão de ${item.mediaType}"
                    )
                    broadcastingClickListener.onTransmissionItemClickListener(item)
                }
            }
        }
        if (broadcastingPrimaryBtnClickListener != null) {
            // This listener receives the clicked View rather than the item. The tracked name is
            // the button's text read at click time, so it matches the label chosen during bind.
            binding.transmissionPrimaryBtnContainer.setOnClickListener { v: View ->
                trackClick(
                    item,
                    binding.transmissionLivePrimaryBtn.getText().toString()
                )
                broadcastingPrimaryBtnClickListener.onClick(v)
            }
        }
        if (broadcastingSecondaryBtnClickListener != null) {
            binding.transmissionSecondaryBtnContainer.setOnClickListener { v: View? ->
                trackClick(
                    item,
                    binding.transmissionLiveSecondaryBtn.getText().toString()
                )
                broadcastingSecondaryBtnClickListener.onSecondaryBtnClick(item)
            }
        }

        if (broadcastingMainBtnClickListener != null) {
            // Tracked under the main button's current title, which bind set to the carrier, login
            // or verify-registration text depending on the case.
            binding.transmissionMainBtnContainer.setOnClickListener { v: View ->
                trackClick(
                    item,
                    binding.transmissionMainBtnTitle.getText().toString()
                )
                broadcastingMainBtnClickListener.onMainBtnClickListener(item)
            }
        }

        trackImpression(item)
    }

    companion object {
        /**
         * Sent as originId in the touchpoint label for media types that are not Globo.
         */
        private const val TRACKING_PRODUCT_ORIGIN_ID = "898"
    }
}
