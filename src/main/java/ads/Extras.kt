/*
 * Gson model holding an optional string list read from the proposito key.
 */
package ads

import com.google.gson.annotations.SerializedName

data class Extras(
    @SerializedName("proposito")
    val proposito: ArrayList<String>? = null
)
