/*
 * Defines the Apollo mutation that adds a favorite identified by url and kind, with the same shape
 * as the remove mutation but addFavoriteItem as its result field. Variables are written by
 * LinkInputAdapter.writeFields, the response is parsed by AddFavoriteItemAdapter, and rootField()
 * uses AddFavoriteSelections under the mutation root type.
 */
package favorites2

import app.favorites2.AddFavoriteSelections
import app.graphql.AddFavoriteItemAdapter
import app.graphql.LinkInputAdapter
import app.graphql.schema2.MutationType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.newfavorites.type.FavoriteKind

data class SaveFavoriteMutation(
	val url: String,
	val kind: FavoriteKind
) : Mutation<SaveFavoriteMutation.Data> {
	override fun id(): String = "959e3a7c3307696775c8431901c4db0c28d5d6e58fd363e1de71fc944f0b6e79"

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			withDefaultValues: Boolean) {
		LinkInputAdapter.writeFields(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> = AddFavoriteItemAdapter.obj()

	override fun rootField(): CompiledField {
		return CompiledField.Builder("data", MutationType.type)
				.selections(AddFavoriteSelections.INSTANCE.selections as List<CompiledSelection>).build()
	}

	data class Data(
		val addFavoriteItem: Boolean?
	) : Mutation.Data
	companion object {
		/**
		 * The document declares both variables as non-null, so url and kind must both be written;
		 * they are combined into the item input object.
		 */
		val OPERATION_DOCUMENT: String
			get() = "mutation saveFavorite(${'$'}url: String!, ${'$'}kind: FavoriteKind!) { addFavoriteItem(item: { kind: ${'$'}kind url: ${'$'}url } ) }"

		/**
		 * Must equal the operation name inside the document text.
		 */
		const val OPERATION_NAME: String = "saveFavorite"
	}
}
