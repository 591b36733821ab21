/*
 * Shared fields for experiment models, where experimentId is a val fixed empty.
 */
package ab.model

abstract class ExperimentBase {
    val experimentId: String = ""
    var experimentName: String = ""
    var alternative: String = ""
    var context: Map<String, String> = mapOf()
    var status: String = "UNKNOWN"
}
