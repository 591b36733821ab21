/*
 * Pairs a Token with an id defaulting to a random UUID.
 */
package tracking

import com.selvoro.horizonclient.model.Token
import java.util.UUID

class AnonymousIdentity(
    val id: String = UUID.randomUUID().toString(),
    val anonymousId: Token
)
