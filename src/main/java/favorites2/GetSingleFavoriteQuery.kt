/*
 * Describes one Apollo GraphQL query that fetches a single user favorite by url and kind, along
 * with the typed result it parses into. Apollo sends document() or id(), calls serializeVariables
 * to write url and kind as the $url and $kind variables, and uses adapter() to turn the response
 * into Data. rootField() supplies the compiled selection tree, so it and the document text must
 * list the same fields.
 */
package favorites2

import app.favorites2.UserFavoriteSelections
import app.graphql.LinkSourceWriter
import app.graphql.UserFavoriteAdapter
import app.graphql.schema2.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.newfavorites.type.FavoriteKind
import java.util.Date

data class GetSingleFavoriteQuery(
	val url: String,
	val kind: FavoriteKind
) : Query<GetSingleFavoriteQuery.Data> {
	override fun id(): String = "cadc6b927669ea5eac6bbcf86dfa90510c7a33a2be2721e3be96ea224eb0589b"

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			withDefaultValues: Boolean) {
		LinkSourceWriter.writeSource(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> = UserFavoriteAdapter.obj()

	override fun rootField(): CompiledField {
		return CompiledField.Builder("data", QueryType.type)
				.selections(UserFavoriteSelections.INSTANCE.userFavoriteSelections as List<CompiledSelection>).build()
	}

	data class Data(
		val userFavorite: UserFavorite?
	) : Query.Data

	data class UserFavorite(
		val id: String,
		val title: String,
		val description: String,
		val item: Item?
	)

	/**
	 * onNewsArticle holds the fields selected by the inline fragment on NewsArticle; __typename is
	 * selected so the concrete type of item can be told apart.
	 */
	data class Item(
		val __typename: String,
		val onNewsArticle: OnNewsArticle?
	)

	data class OnNewsArticle(
		val title: String,
		val subtitle: String,
		val slug: String,
		val url: String,
		val thumb: String?,
		val created: Date?,
		val published: Date?
	)
	companion object {
		/**
		 * A getter, so the string is built on each access; ${'$'} puts a literal dollar sign in
		 * the text, since a bare $ would start a Kotlin string template.
		 */
		val OPERATION_DOCUMENT: String
			get() = "query getSingleFavorite(${'$'}url: String!, ${'$'}kind: FavoriteKind!) { userFavorite(url: ${'$'}url, kind: ${'$'}kind) { id title description item { __typename ... on NewsArticle { title subtitle slug url thumb created published } } } }"

		const val OPERATION_NAME: String = "getSingleFavorite"
	}
}
