/*
 * Callback a screen implements to react to a transmission click.
 */
package com.selvoro.confront.presentation.fragments.transmission

interface TransmissionListener {
    fun onTransmissionClickListener()
}
