/*
 * Sets up a GsonBuilder for ping payloads and returns that same builder, so further options can
 * still be chained on it.
 */
package app.analytics.ping

import app.analytics.model.UserType
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

fun GsonBuilder.configureGson(): GsonBuilder {
    // LONG_OR_DOUBLE reads untyped whole numbers as Long, e.g. 5 rather than 5.0; hierarchy
    // adapters also match subtypes, so every Map kind goes through PairListMapSerializer.
    val gson = this.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .registerTypeHierarchyAdapter(
            UserType::class.java,
            UserTypeSerializer()
        )
        .registerTypeHierarchyAdapter(
            Map::class.java,
            PairListMapSerializer()
        )
    return gson
}
