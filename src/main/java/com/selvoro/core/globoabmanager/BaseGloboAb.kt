/*
 * Base for A/B helpers bound to one experiment name each, which read that experiment's chosen
 * variant from the injected GloboAbManager on every access. Conversion and impression reports run
 * as coroutines on the main dispatcher, so those calls return before reporting finishes.
 */
package com.selvoro.core.globoabmanager

import ab.model.ChosenExperiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseGloboAb(private val experiment: String): KoinComponent {

    private val globoABManager: GloboAbManager by inject()
    private val coroutines = CoroutineScope(Dispatchers.Main)

    /**
     * Not cached: each read asks the manager again, and it may be null.
     */
    private val globoAbVariant: ChosenExperiment?
        get() = globoABManager.getExperiment(experiment)

    open fun conversion(url: String) {
        coroutines.launch {
            globoABManager.conversion(globoAbVariant, url)
        }
    }

    open fun impression(url: String) {
        coroutines.launch {
            globoABManager.impression(globoAbVariant, url)
        }
    }

    open fun isAlternativeEnabled(alternative: String): Boolean {
        val ab = globoAbVariant
        // A null variant never matches, so every alternative reads as disabled.
        return ab?.alternative == alternative
    }
}
