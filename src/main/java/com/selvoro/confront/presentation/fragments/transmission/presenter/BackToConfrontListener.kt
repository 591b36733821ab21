/*
 * Callback for a click that goes back to the confront plays.
 */
package com.selvoro.confront.presentation.fragments.transmission.presenter

interface BackToConfrontListener {
    fun onBackToConfrontPlaysClickListener()
}
