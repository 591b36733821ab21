/*
 * Accepts a map only when no key or value is blank, so an empty map passes.
 */
package metadata

class BlankMetadataValidator : MetadataValidator {
    override fun isValid(metadata: Map<String, String>) =
        metadata.asIterable().all {
            it.key.isNotBlank() && it.value.isNotBlank()
        }
}
