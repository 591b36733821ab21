/*
 * Reads and stores chosen A/B experiments by name through SharedPreferencesManager.
 * saveAlternatives merges an incoming list into what is stored and then writes the whole merged
 * list back.
 */
package com.selvoro.core.globoabmanager

import ab.model.ChosenExperiment
import com.selvoro.core.navigation.data.SharedPreferencesManager

class GloboAbRepository(private val sharedPreferencesManager: SharedPreferencesManager) {

    fun getAlternativeTestAB(experimentName: String): ChosenExperiment? {
        return sharedPreferencesManager.getChosenExperimentByName(experimentName)
    }

    val abExperimentsCount: Int
        get() = sharedPreferencesManager.getChosenExperimentsCount()

    /**
     * A null list writes the stored list back unchanged.
     */
    fun saveAlternatives(experiment: List<ChosenExperiment>?) {
        val allChosenExperiments = sharedPreferencesManager.getAllChosenExperiments()
        val cachedExperiments = allChosenExperiments.toMutableList()
        // Only experiments not already stored are appended
        experiment?.forEach { chosenExperiment ->
            if (allChosenExperiments.any { it.name == chosenExperiment.name }) return@forEach
            cachedExperiments.add(chosenExperiment)
        }
        sharedPreferencesManager.saveChosenExperiments(cachedExperiments)
    }
}
