/*
 * Callback for a primary-button click; its single method passes no arguments.
 */
package com.selvoro.confront.presentation.adapters.transmission

interface BroadcastingPrimaryBtnClickListener {
    fun onPrimaryBtnClick()
}
