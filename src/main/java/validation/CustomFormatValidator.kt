package validation

import java.util.Optional
import org.everit.json.schema.FormatValidator

/**
 * The "uuid" string format of the horizon schemas, which the schema library does not know by
 * itself: the 8-4-4-4-12 hexadecimal form the client writes its action and context ids in.
 */
class CustomFormatValidator : FormatValidator {
    private val uuidPattern = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    override fun validate(subject: String): Optional<String> =
        if (uuidPattern.matches(subject)) Optional.empty() else Optional.of("[$subject] is not a valid uuid")

    override fun formatName(): String = "uuid"
}
