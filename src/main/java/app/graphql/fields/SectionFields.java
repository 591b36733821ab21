/*
 * Builds, once at class load, the compiled GraphQL selection for a post that also carries its
 * section: nullable string fields plus an image with non-null width, height and url. The image
 * list is assigned before the field list because the image field nests it, and final fields must
 * be assigned before they are read. Callers get the finished list through getFields on the
 * INSTANCE singleton.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.compat.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.FeedItemImageType;
import app.graphql.schema.IntScalarType;
import app.graphql.schema.StringScalarType;
import app.graphql.schema.VideoFeedItemType;

/** Compiled GraphQL selections of a post with its section. */
public final class SectionFields {
    /**
     * Created before the static block runs; harmless because the private constructor touches no
     * list.
     */
    public static final SectionFields INSTANCE = new SectionFields();
    private static final List imageFields;
    private static final List fields;
    public static final int fieldCount;

    static {
        IntScalarType.Companion intScalar = IntScalarType.Companion;
        StringScalarType.Companion stringScalar = StringScalarType.Companion;
        // Image width, height and url, each wrapped in _notNull.
        imageFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("width", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("height", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("url", CompiledGraphQL._notNull(stringScalar.getType())).build()});
        // section is a plain nullable string. image is the only nested field and takes
        // VideoFeedItemType's size argument set to L.
        fields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("postTitle", stringScalar.getType()).build(),
                new CompiledField.Builder("firstPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("lastPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("title", stringScalar.getType()).build(),
                new CompiledField.Builder("feedType", stringScalar.getType()).build(),
                new CompiledField.Builder("summary", stringScalar.getType()).build(),
                new CompiledField.Builder("url", stringScalar.getType()).build(),
                new CompiledField.Builder("section", stringScalar.getType()).build(),
                new CompiledField.Builder("image", FeedItemImageType.Companion.getType())
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(
                                VideoFeedItemType.Companion.getSizeArgument()).value("L").build()))
                        .selections(imageFields)
                        .build()});
        fieldCount = 8;
    }

    private SectionFields() {}

    /**
     * Returns the same static list on every call.
     */
    public final List getFields() {
        return fields;
    }
}
