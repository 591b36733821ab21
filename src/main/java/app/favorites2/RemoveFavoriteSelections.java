/*
 * Describes, as an Apollo compiled selection list, a mutation field removeFavoriteItem of Boolean
 * type. Its single argument is an object built from the operation variables kind and url, matching
 * the add mutation except that it uses MutationType's getItemArgumentAlt. The list is built once
 * statically and returned as is by getSelections.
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

public final class RemoveFavoriteSelections {
    public static final RemoveFavoriteSelections INSTANCE = new RemoveFavoriteSelections();

    /**
     * If the kind or url key changes, the operation's variable names must change with it, because
     * each value refers to a variable by name.
     */
    private static final List removeFavoriteSelections = CollectionsKt.listOf(new CompiledField.Builder(
            "removeFavoriteItem",
            BooleanType.Companion.getType()
    ).arguments(CollectionsKt.listOf(
            new CompiledArgument.Builder(
                    MutationType.Companion.getItemArgumentAlt()
            ).value(MapsKt.mapOf(TuplesKt.to("kind", new CompiledVariable("kind")),
                    TuplesKt.to("url", new CompiledVariable("url"))
            )).build()
    )).build());

    private RemoveFavoriteSelections() {}

    public final List getSelections() {
        return removeFavoriteSelections;
    }
}
