/*
 * Names a schema under an id defaulting to a fresh random UUID.
 */
package tracking

import java.util.UUID

class SchemaRef(
  val id: String = UUID.randomUUID().toString(),
  val schemaName: String
)
