/*
 * Declares the compiled selection tree for a userFavorite query field as four nested static lists,
 * built from the innermost list outward. userFavorite takes kind and url arguments bound to
 * variables of the same names and selects id, title, description and item from the favorite. item
 * selects __typename and, only when the runtime type is NewsArticle, the article's title,
 * subtitle, slug, url, thumb, created and published. getUserFavoriteSelections returns the same
 * prebuilt list on every call.
 */
package app.favorites2;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.compat.CompiledGraphQL;
import com.apollographql.apollo.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema2.DateTimeType;
import app.graphql.schema2.FavoriteItemType;
import app.graphql.schema2.FavoriteType;
import app.graphql.schema2.IdType;
import app.graphql.schema2.QueryType;
import app.graphql.schema2.StringType;

public final class UserFavoriteSelections {
    public static final UserFavoriteSelections INSTANCE = new UserFavoriteSelections();

    /**
     * Static fields initialize in textual order, so each list must be declared above the list that
     * nests it. If articleFields moved below articleSelections, the fragment would receive a null
     * selection list.
     */
    private static final List articleFields = CollectionsKt.listOf(new CompiledField.Builder(
            "title",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "subtitle",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "slug",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "url",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "thumb",
            StringType.Companion.getType()
    ).build(), new CompiledField.Builder(
            "created",
            DateTimeType.Companion.getType()
    ).build(), new CompiledField.Builder(
            "published",
            DateTimeType.Companion.getType()
    ).build());

    /**
     * __typename is requested alongside the fragment so a response can be matched to NewsArticle.
     * Items of any other type yield only __typename.
     */
    private static final List articleSelections = CollectionsKt.listOf(new CompiledField.Builder(
            "__typename",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledFragment.Builder(
            "NewsArticle",
            CollectionsKt.listOf("NewsArticle")
    ).selections(articleFields).build());

    private static final List itemFields = CollectionsKt.listOf(new CompiledField.Builder(
            "id",
            CompiledGraphQL._notNull(IdType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "title",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "description",
            CompiledGraphQL._notNull(StringType.Companion.getType())
    ).build(), new CompiledField.Builder(
            "item",
            FavoriteItemType.Companion.getType()
    ).selections(articleSelections).build());

    /**
     * Unlike the favorite mutations, which pass a single object map, this field binds each
     * argument directly to its own variable.
     */
    private static final List userFavoriteSelections = CollectionsKt.listOf(new CompiledField.Builder(
            "userFavorite",
            FavoriteType.Companion.getType()
    ).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(
            QueryType.Companion.getKindArgument()
    ).value(new CompiledVariable("kind")).build(),
            new CompiledArgument.Builder(
            QueryType.Companion.getUrlArgument()
            ).value(new CompiledVariable("url")).build()))
                    .selections(itemFields)
                    .build());

    private UserFavoriteSelections() {}

    public final List getUserFavoriteSelections() {
        return userFavoriteSelections;
    }
}
