/*
 * Checks a string map with the validator, which by default rejects blank entries, then encodes the
 * map as a flat JSON object. A rejected map raises IllegalArgumentException and produces no
 * output.
 */
package metadata

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

fun Map<String, String>.toJson(validator: MetadataValidator = BlankMetadataValidator()): String {
    if (!validator.isValid(this)) {
        throw IllegalArgumentException("Invalid metadata: Key or value cannot be blank.")
    }

    return Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), this)
}
