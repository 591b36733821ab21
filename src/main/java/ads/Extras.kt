package ads

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Reads the JSON key "proposito"; stays null when the key is absent.
 */
data class Extras(
    @JsonField("proposito")
    val proposito: ArrayList<String>? = null
)
