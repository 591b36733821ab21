/*
 * Builds, once at class load, the compiled GraphQL selection tree for a feed item whose
 * aggregatedPosts list carries a full post shape of its own. The static block assigns the leaf
 * lists first (image sizes, video fields) and then the lists that nest them. The compiler needs
 * each final list assigned before it is read, so the order of assignments must follow the nesting.
 * Callers read the finished tree through getFields on the INSTANCE singleton. The intermediate
 * lists are private and reachable only as nested selections of that tree.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.compat.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.BooleanScalarType;
import app.graphql.schema.FeedItemImageType;
import app.graphql.schema.FeedItemVideoType;
import app.graphql.schema.FeedPostType;
import app.graphql.schema.IntScalarType;
import app.graphql.schema.NewsFeedItemType;
import app.graphql.schema.StringScalarType;

/** Compiled GraphQL selections of a feed item with its aggregated posts. */
public final class FeedFields {
    /**
     * Sole instance, created before the static block runs. That order is harmless because the
     * private constructor reads none of the lists.
     */
    public static final FeedFields INSTANCE = new FeedFields();
    /**
     * Non-null width, height and url, used as the sub-selection of each aggregated post's image.
     */
    private static final List imageFields;
    /**
     * Sub-selection of each aggregated post's video; only id and isTrendingVideo are wrapped in
     * _notNull.
     */
    private static final List videoFields;
    /**
     * Selection applied to every element of the aggregatedPosts list, with the nested image and
     * video selections.
     */
    private static final List aggregatedFields;
    /**
     * The same three non-null fields as imageFields, kept as a separate list for the top-level
     * image.
     */
    private static final List previewFields;
    /**
     * Top-level feed item selection that getFields returns; it nests aggregatedFields and
     * previewFields.
     */
    private static final List fields;
    public static final int fieldCount;

    static {
        // Local aliases for the scalar companions reused by every list in this block.
        IntScalarType.Companion intScalar = IntScalarType.Companion;
        StringScalarType.Companion stringScalar = StringScalarType.Companion;
        imageFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("width", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("height", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("url", CompiledGraphQL._notNull(stringScalar.getType())).build()});
        videoFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("duration", intScalar.getType()).build(),
                new CompiledField.Builder("id", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("isTrendingVideo",
                        CompiledGraphQL._notNull(BooleanScalarType.Companion.getType())).build(),
                new CompiledField.Builder("kind", stringScalar.getType()).build(),
                new CompiledField.Builder("previewUrl", stringScalar.getType()).build(),
                new CompiledField.Builder("programTitle", stringScalar.getType()).build(),
                new CompiledField.Builder("url", stringScalar.getType()).build()});
        FeedItemImageType.Companion imageType = FeedItemImageType.Companion;
        FeedPostType.Companion postType = FeedPostType.Companion;
        // Each aggregated post gets nullable string fields for id, type, dates, texts and url. Its
        // image is requested with the size argument from FeedPostType's companion set to L, and
        // its video with videoFields.
        aggregatedFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", stringScalar.getType()).build(),
                new CompiledField.Builder("feedType", stringScalar.getType()).build(),
                new CompiledField.Builder("firstPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("image", imageType.getType())
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(postType.getSizeArgument())
                                .value("L").build()))
                        .selections(imageFields)
                        .build(),
                new CompiledField.Builder("lastPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("summary", stringScalar.getType()).build(),
                new CompiledField.Builder("title", stringScalar.getType()).build(),
                new CompiledField.Builder("url", stringScalar.getType()).build(),
                new CompiledField.Builder("video", FeedItemVideoType.Companion.getType())
                        .selections(videoFields)
                        .build()});
        previewFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("width", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("height", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("url", CompiledGraphQL._notNull(stringScalar.getType())).build()});
        // _list_2 wraps the post type, so aggregatedPosts comes back as a list whose elements each
        // use aggregatedFields. The top-level image takes NewsFeedItemType's size argument, also
        // set to L, and nests previewFields.
        fields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", stringScalar.getType()).build(),
                new CompiledField.Builder("firstPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("lastPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("aggregatedPosts", CompiledGraphQL._list_2(postType.getType()))
                        .selections(aggregatedFields)
                        .build(),
                new CompiledField.Builder("title", stringScalar.getType()).build(),
                new CompiledField.Builder("postTitle", stringScalar.getType()).build(),
                new CompiledField.Builder("summary", stringScalar.getType()).build(),
                new CompiledField.Builder("feedType", stringScalar.getType()).build(),
                new CompiledField.Builder("url", stringScalar.getType()).build(),
                new CompiledField.Builder("image", imageType.getType())
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(
                                NewsFeedItemType.Companion.getSizeArgument()).value("L").build()))
                        .selections(previewFields)
                        .build()});
        fieldCount = 8;
    }

    private FeedFields() {}

    /**
     * Returns the static list built in the static block, so every call yields the same object.
     */
    public final List getFields() {
        return fields;
    }
}
