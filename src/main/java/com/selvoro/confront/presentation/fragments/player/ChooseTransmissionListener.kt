/*
 * Callback for a click that asks to choose a transmission.
 */
package com.selvoro.confront.presentation.fragments.player

interface ChooseTransmissionListener {
    fun onChooseTransmissionClickListener()
}
