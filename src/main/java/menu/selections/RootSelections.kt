/*
 * Builds the Apollo compiled selections for the menu query by recursion: item emits url, name and
 * kind and, while levels remain, a children list field whose selections are item one level lower.
 * selections puts item(4) under the root menu field.
 */
package menu.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.list

/**
 * Selection set of the menu query: menu and four levels of children below it, each with url, name and kind.
 */
object RootSelections {
    private val string = ScalarType("String")
    private val menuItem = ObjectType.Builder(name = "MenuItem").build()

    /**
     * levelsBelow counts the child levels still to emit: item(1) yields url, name, kind and
     * children with url, name and kind; item(0) ends the recursion.
     */
    private fun item(levelsBelow: Int): List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "url", type = string).build(),
        CompiledField.Builder(name = "name", type = string).build(),
        CompiledField.Builder(name = "kind", type = string).build()
    ) + if (levelsBelow == 0) emptyList() else listOf(
        CompiledField.Builder(name = "children", type = menuItem.list()).selections(item(levelsBelow - 1)).build()
    )

    fun selections(): List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "menu", type = menuItem).selections(item(4)).build()
    )
}
