/*
 * Holds one alias record: a tag and name, with an optional priority and expiry date.
 */
package app.alias.entity

import java.util.Date

data class AliasEntity (

    val tag: String,
    val name: String,
    val priority: Int?,
    val expiry: Date?

)
