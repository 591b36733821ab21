/*
 * Wraps a Samsung multiscreen Search and keeps a list of the services currently found. The whole
 * list is pushed to the listener whenever a service is found or lost, and when discovery starts.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import android.content.Context
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service

class SamsungDiscoveryImpl(context: Context, private val listener: SamsungDiscoveryListener) : Search.OnServiceFoundListener,
	Search.OnServiceLostListener, SamsungDiscovery {

	private val searchService: Search = Service.search(context.applicationContext)
	/**
	 * The listener receives this mutable list itself, so a reference it keeps sees later additions
	 * and removals.
	 */
	private val availableServices = mutableListOf<Service>()

	init {
		// register this instance for found and lost services
		searchService.setOnServiceFoundListener(this)
		searchService.setOnServiceLostListener(this)
	}

	override fun onFound(service: Service) {
		service?.let {
			// A duplicate find is not added again, but the listener is still called.
			if(!availableServices.contains(it)) {
				availableServices.add(it)
			}
			listener.onDiscoverService(availableServices)
		}
	}

	override fun onLost(service: Service) {
		service?.let {
			if(availableServices.contains(it)) {
				availableServices.remove(it)
			}
			listener.onDiscoverService(availableServices)
		}
	}

	override fun beginDiscover() {
		searchService.start()
		// Reports the current list at once. It may be empty, or hold services left from an earlier
		// run.
		listener.onDiscoverService(availableServices)
	}

	override fun stopDiscover() {
		searchService.stop()
	}
}
