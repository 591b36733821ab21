/*
 * Builds, once at class load, a flat compiled GraphQL selection of video fields with no nested
 * objects and no arguments. Callers get it through getFields on the INSTANCE singleton, created
 * before the static block; the private constructor reads no list.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.compat.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.BooleanScalarType;
import app.graphql.schema.IntScalarType;
import app.graphql.schema.StringScalarType;

/** Compiled GraphQL selections of a video. */
public final class VideoFields {
    public static final VideoFields INSTANCE = new VideoFields();
    private static final List fields;
    public static final int fieldCount;

    static {
        IntScalarType.Companion intScalar = IntScalarType.Companion;
        StringScalarType.Companion stringScalar = StringScalarType.Companion;
        // Only the id and isTrendingVideo entries are wrapped in _notNull. programTitle, duration,
        // kind, url and previewUrl may come back null.
        fields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("programTitle", stringScalar.getType()).build(),
                new CompiledField.Builder("isTrendingVideo",
                        CompiledGraphQL._notNull(BooleanScalarType.Companion.getType())).build(),
                new CompiledField.Builder("id", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("duration", intScalar.getType()).build(),
                new CompiledField.Builder("kind", stringScalar.getType()).build(),
                new CompiledField.Builder("url", stringScalar.getType()).build(),
                new CompiledField.Builder("previewUrl", stringScalar.getType()).build()});
        fieldCount = 8;
    }

    private VideoFields() {}

    /**
     * Returns the same static list on every call.
     */
    public final List getFields() {
        return fields;
    }
}
