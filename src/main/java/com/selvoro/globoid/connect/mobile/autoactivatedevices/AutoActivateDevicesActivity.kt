/*
 * Hosts the auto-activate devices flow in a navigation graph. The static initialize builds an
 * intent that carries the additional-parameter map as an extra, then starts this activity.
 * onCreate sets the layout and hands the intent's extras to the graph as its start arguments, so
 * the first destination gets the map under the Constants key.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser

class AutoActivateDevicesActivity : FragmentActivity() {

    companion object {

        /**
         * Starts the auto-activate devices flow, passing the additional parameters to it.
         *
         * @param fragmentActivity activity used to start the flow
         * @param additionalParameters additional parameters handed to the flow
         * @param globoIDUser user
         */
        fun initialize(fragmentActivity: FragmentActivity, additionalParameters: HashMap<String, String>, globoIDUser: GloboIDUser) {
            val intent = Intent(fragmentActivity, AutoActivateDevicesActivity::class.java)
            intent.putExtra(Constants.ACTIVATE_DEVICES_ADDITIONAL_PARAMETERS_EXTRA_PARAMETER_KEY, additionalParameters)
            ContextCompat.startActivity(fragmentActivity, intent, null)
        }
    }

    private fun setupNavigation() {
        val navHostFragment = findNavController(R.id.activate_device_nav_host_fragment)
        val navGraph = navHostFragment.navInflater
            .inflate(R.xml.auto_activate_devices_graph)
        navHostFragment.setGraph(navGraph, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_auto_activate_devices)
        // Runs after setContentView, because findNavController needs the nav host view from the
        // layout to exist.
        setupNavigation()
    }
}
