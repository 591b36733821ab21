package menu.type

import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root query type, which types the menu query's root field.
 */
object MenuFieldType {
    fun type(): ObjectType = ObjectType.Builder(name = "Query").build()
}
