/*
 * Holds one alternative picked for a user: four constructor values fix its identity, and mutable
 * fields for tracking, display and draw-rule data are filled in afterwards.
 */
package ab.model

import ab.api.extra.DrawRule
import ab.api.model.Property

/**
 * As a data class, its equals, hashCode and copy use only the four constructor values, so the vars
 * below are left out of them.
 */
data class ChosenExperiment(
    val glbExpIdToken: String,
    val name: String,
    val alternative: String,
    val testId: String,
) {

    var tracks: List<Property>? = listOf()

    var trackingParams: Map<String, String> = mapOf()

    var url: String = ""
    var clickUrl: String = ""
    var attributes: Map<String, String> = mapOf()
    var source: String = "UNKNOWN"
    var label: String = ""
    var state: DrawRule = DrawRule()
    var extras: Map<String, String> = mapOf()

    override fun toString(): String {
        val buffer = StringBuilder()
        buffer.append("GloboABChosenExperiment(")
            .append("glbExpIdToken=").append(this.glbExpIdToken).append(", ")
            .append("name=").append(this.name).append(", ")
            .append("alternative=").append(this.alternative).append(", ")
            .append("testId=").append(this.testId)
            .append(")")
        return buffer.toString()
    }
}
