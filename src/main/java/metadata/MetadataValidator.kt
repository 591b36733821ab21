/*
 * Contract for judging whether a string map may be serialized.
 */
package metadata

interface MetadataValidator {
    fun isValid(metadata: Map<String, String>): Boolean
}
