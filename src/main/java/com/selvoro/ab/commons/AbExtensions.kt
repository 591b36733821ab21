/*
 * Extension helpers that find VariationVO entries in a list by experiment ID, test ID or
 * alternative, and turn the list into text. Each lookup returns null or false when its key is
 * null, without scanning the list.
 */
package com.selvoro.ab.commons

import com.selvoro.ab.model.vo.VariationVO

/**
 * Matches on experimentID, as findExperimentById does, and returns the first match; the return
 * inside forEach exits the whole function.
 */
fun List<VariationVO>.findAlternativeByExperiment(experiment: String?): VariationVO? {
    if (experiment != null) {
        this.forEach {
            if (it.experimentID == experiment) {
                return it
            }
        }
    }
    return null
}

fun List<VariationVO>.findExperimentByAlternative(alternative: String?): VariationVO? {
    if (alternative != null) {
        this.forEach {
            if (it.alternative == alternative) {
                return it
            }
        }
    }
    return null
}

fun List<VariationVO>.findExperimentById(id: String?): VariationVO? {
    if (id != null) {
        this.forEach {
            if (it.experimentID == id) {
                return it
            }
        }
    }
    return null
}

fun List<VariationVO>.findExperimentByTestId(testId: String?): VariationVO? {
    if (testId != null) {
        this.forEach {
            if (it.testID == testId) {
                return it
            }
        }
    }
    return null
}

fun List<VariationVO>.hasExperimentById(id: String?): Boolean {
    if (id != null) {
        return this.any { it.experimentID == id }
    }
    return false
}

fun List<VariationVO>.hasExperimentByTestId(testId: String?): Boolean {
    if (testId != null) {
        return this.any { it.testID == testId }
    }
    return false
}

fun List<VariationVO>.hasExperimentWithAlternative(alternative: String?): Boolean {
    if (alternative != null) {
        return this.any { it.alternative == alternative }
    }
    return false
}

/**
 * Joins "experimentID=alternative" pairs with "; ", so entries a/x and b/y give "a=x; b=y", and an
 * empty list gives an empty string.
 */
fun List<VariationVO>.transformToString(): String {
    return this.joinToString(separator = "; ") { "${it.experimentID}=${it.alternative}" }
}
