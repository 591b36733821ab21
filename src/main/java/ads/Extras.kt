package ads

import json.JsonField

/**
 * Reads the JSON key "proposito"; stays null when the key is absent.
 */
data class Extras(
    @JsonField("proposito")
    val proposito: ArrayList<String>? = null
)
