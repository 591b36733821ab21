/*
 * Defines the Apollo mutation that removes a favorite identified by url and kind, and the Boolean
 * result it parses into. serializeVariables hands the writing of url and kind to ItemSourceWriter,
 * adapter() parses the response into Data, and rootField() gives the compiled selections under the
 * mutation root type.
 */
package favorites2

import app.favorites2.RemoveFavoriteSelections
import app.graphql.RemoveFavoriteAdapter
import app.graphql.ItemSourceWriter
import app.graphql.schema2.MutationType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.newfavorites.type.FavoriteKind

data class RemoveFavoriteMutation(
	val url: String,
	val kind: FavoriteKind
) : Mutation<RemoveFavoriteMutation.Data> {
	override fun id(): String = "7b4d2ceb267e5b8923ad4308c35d6921ede88b95ad9cb24eb2be6fe5fdda1010"

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			withDefaultValues: Boolean) {
		ItemSourceWriter.writeSource(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> = RemoveFavoriteAdapter.obj()

	override fun rootField(): CompiledField {
		return CompiledField.Builder("data", MutationType.type)
				.selections(RemoveFavoriteSelections.INSTANCE.selections as List<CompiledSelection>).build()
	}

	/**
	 * removeFavoriteItem is nullable, so a null response field stays null rather than meaning
	 * false.
	 */
	data class Data(
		val removeFavoriteItem: Boolean?
	) : Mutation.Data
	companion object {
		/**
		 * url and kind are wrapped into one inline input object passed as the item argument.
		 */
		val OPERATION_DOCUMENT: String
			get() = "mutation removeFavorite(${'$'}url: String!, ${'$'}kind: FavoriteKind!) { removeFavoriteItem(item: { kind: ${'$'}kind url: ${'$'}url } ) }"

		const val OPERATION_NAME: String = "removeFavorite"
	}
}
