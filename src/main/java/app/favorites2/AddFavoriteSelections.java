/*
 * Describes, as an Apollo compiled selection list, a mutation field addFavoriteItem of Boolean
 * type. Its single item argument is an object built from the operation variables kind and url. The
 * list is built once during static initialization, and getSelections returns that same list on
 * every call.
 */
package app.favorites2;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.graphql.schema2.BooleanType;
import app.graphql.schema2.MutationType;

public final class AddFavoriteSelections {
    public static final AddFavoriteSelections INSTANCE = new AddFavoriteSelections();

    /**
     * The map keys name the input object's fields, and each CompiledVariable refers to an
     * operation variable that is resolved when the mutation runs.
     */
    private static final List addFavoriteSelections = CollectionsKt.listOf(new CompiledField.Builder(
            "addFavoriteItem",
            BooleanType.Companion.getType()
    ).arguments(CollectionsKt.listOf(
            new CompiledArgument.Builder(
                    MutationType.Companion.getItemArgument()
            ).value(MapsKt.mapOf(TuplesKt.to("kind", new CompiledVariable("kind")),
                    TuplesKt.to("url", new CompiledVariable("url"))
            )).build()
    )).build());

    private AddFavoriteSelections() {}

    public final List getSelections() {
        return addFavoriteSelections;
    }
}
