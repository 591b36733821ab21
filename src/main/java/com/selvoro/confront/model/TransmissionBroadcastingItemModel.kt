/*
 * Holds the display and playback data for one broadcast card, including two mutable flags that
 * start as UNAUTHORIZED and false and can be updated after the object is created.
 */
package com.selvoro.confront.model

import com.selvoro.confront.R
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus

data class TransmissionBroadcastingItemModel(
    val title: String,
    val backgroundResId: Int,
    val subscriberTitle: Int,
    val logoResId: Int,
    val description: String,
    val mediaType: String,
    val primaryBtnTitle: Int = R.string.transmission_btn_login_title,
    val secondaryBtnTitle: Int = R.string.transmission_btn_signup_title,
    var isServiceAuthorized: GloboIdAuthorizeStatus = GloboIdAuthorizeStatus.UNAUTHORIZED,
    val serviceId: Int,
    val id: Int,
    val programId: Int,
    val subscriberOnly: Boolean,
    val caption: String,
    val geofencing: Boolean,
    var isGeofencingAuthorized: Boolean = false
    ) {
        /**
         * True only when mediaType exactly matches the value of GE, TVG or SPORTV in MediaType;
         * any other string, including an empty one, gives false.
         */
        fun isMediaTypeGlobo(): Boolean =
            mediaType == MediaType.GE.value || mediaType == MediaType.TVG.value ||
                mediaType == MediaType.SPORTV.value
    }
