/*
 * Describes, as a tree of Apollo compiled selections, the fields an editorial feed query asks for.
 * A root editorialFeed field is keyed by a url variable and holds a feed configuration and a
 * paginated feedItems connection. That connection carries edges, page info, ad insertions and a
 * total count. The static initializer builds the innermost selection lists first and hands each
 * one to the builder of its parent field, ending with the single root list. Callers read that root
 * through the shared INSTANCE via getRootFields; nothing is built per call and there is no
 * instance state.
 */
package app.feed.query2;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;

import app.graphql.fields.FeedFields;
import app.graphql.fields.PostFields;
import app.graphql.fields.ScheduleFields;
import app.graphql.fields.SectionFields;
import app.graphql.fields.VideoFields;

import app.graphql.schema.AdInsertionField;
import app.graphql.schema.AdvertisingItemField;
import app.graphql.schema.ArgumentNames;
import app.graphql.schema.BooleanScalarType;
import app.graphql.schema.CategoryField;
import app.graphql.schema.EdgeField;
import app.graphql.schema.FeedConfigField;
import app.graphql.schema.FeedItemVideoType;
import app.graphql.schema.FeedItemsArguments;
import app.graphql.schema.FeedItemsField;
import app.graphql.schema.FeedPostType;
import app.graphql.schema.IdScalarType;
import app.graphql.schema.IntScalarType;
import app.graphql.schema.PageInfoType;
import app.graphql.schema.StringScalarType;
import app.graphql.schema.TeamInfoField;

import java.util.List;

import static com.apollographql.apollo.compat.CompiledGraphQL._list;
import static com.apollographql.apollo.compat.CompiledGraphQL._notNull;
import static kotlin.collections.CollectionsKt.listOf;

/**
 * Singleton holder with a private constructor; every selection list is static and is created once,
 * when the class is initialized.
 */
public final class EditorialFeedQuery {
    public static final EditorialFeedQuery INSTANCE = new EditorialFeedQuery();
    /**
     * Each static list below is one level of the selection tree; all of them except rootFields are
     * reached only through the parent field that embeds them.
     */
    private static final List<CompiledSelection> teamInfoSelections;
    private static final List<CompiledSelection> categorySelections;
    private static final List<CompiledSelection> feedConfigSelections;
    private static final List<CompiledSelection> videoSelections;
    private static final List<CompiledSelection> nodeSelections;
    private static final List<CompiledSelection> edgeSelections;
    private static final List<CompiledSelection> pageInfoSelections;
    private static final List<CompiledSelection> advertisingItemSelections;
    private static final List<CompiledSelection> adInsertionSelections;
    private static final List<CompiledSelection> connectionSelections;
    private static final List<CompiledSelection> editorialFeedSelections;
    private static final List<CompiledSelection> rootFields;
    public static final int VERSION = 8;

    static {
        // Leaf lists come first because each parent builder receives an already assigned list;
        // building a parent before its child would read a static final field before it is
        // assigned, which Java rejects.
        List<CompiledSelection> _teamInfoField = listOf(
                new CompiledField.Builder("url", _notNull(StringScalarType.Companion.getType())).build());

        teamInfoSelections = _teamInfoField;

        List<CompiledSelection> _category = listOf(
                new CompiledField.Builder("primaryColor", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("secondaryColor", StringScalarType.Companion.getType()).build()
        );

        categorySelections = _category;

        // feedConfig nests the team info and category lists built just above, so both must already
        // be assigned here.
        List<CompiledSelection> _feedConfig = listOf(
                new CompiledField.Builder("teamInfo", TeamInfoField.Companion.getType())
                        .selections(teamInfoSelections)
                        .build(),
                new CompiledField.Builder("category", CategoryField.Companion.getType())
                        .selections(categorySelections)
                        .build()
        );

        feedConfigSelections = _feedConfig;

        // __typename is requested beside the type-conditioned fragment so the response can be
        // matched against FeedItemVideo; the VideoFields selections apply only when the returned
        // type name equals FeedItemVideo.
        List<CompiledSelection> _video = listOf(
                new CompiledField.Builder("__typename", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledFragment.Builder("FeedItemVideo", listOf("FeedItemVideo"))
                        .selections(VideoFields.INSTANCE.getFields())
                        .build()
        );

        videoSelections = _video;

        // A node may be one of several item types, and each fragment adds its fields only when
        // __typename equals its type condition; for a SportEventFeedItem, only the ScheduleFields
        // selections plus the unconditional video field apply. The video field sits outside every
        // fragment and is requested for any node type.
        List<CompiledSelection> _node = listOf(
                new CompiledField.Builder("__typename", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledFragment.Builder("NewsFeedItem", listOf("NewsFeedItem"))
                        .selections(FeedFields.INSTANCE.getFields())
                        .build(),
                new CompiledFragment.Builder("LiveFeedItem", listOf("LiveFeedItem"))
                        .selections(PostFields.INSTANCE.getFields())
                        .build(),
                new CompiledFragment.Builder("SportEventFeedItem", listOf("SportEventFeedItem"))
                        .selections(ScheduleFields.INSTANCE.getFields())
                        .build(),
                new CompiledFragment.Builder("VideoFeedItem", listOf("VideoFeedItem"))
                        .selections(SectionFields.INSTANCE.getFields())
                        .build(),
                new CompiledField.Builder("video", FeedItemVideoType.Companion.getType())
                        .selections(videoSelections)
                        .build()
        );

        nodeSelections = _node;

        // cursor is non-null for each edge while node is nullable, so an edge can come back with a
        // null node but never without a cursor.
        List<CompiledSelection> _edge = listOf(
                new CompiledField.Builder("cursor", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("node", FeedPostType.Companion.getType())
                        .selections(nodeSelections)
                        .build()
        );

        edgeSelections = _edge;

        // Both page fields are non-null, and pageInfo itself is non-null below, so under GraphQL
        // null propagation a null hasNextPage from the server bubbles up and makes the nullable
        // feedItems field null.
        List<CompiledSelection> _pageInfo = listOf(
                new CompiledField.Builder("hasNextPage", _notNull(BooleanScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("endCursor", _notNull(IdScalarType.Companion.getType()))
                        .build()
        );

        pageInfoSelections = _pageInfo;

        // All five advertising strings are non-null; with advertisingItem, each adInsertions entry
        // and the adInsertions list also non-null, a null in any of them propagates up to
        // feedItems.
        List<CompiledSelection> _advertisingItem = listOf(
                new CompiledField.Builder("tvgPos", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("type", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("cmsID", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("accountID", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("unit", _notNull(StringScalarType.Companion.getType()))
                        .build()
        );

        advertisingItemSelections = _advertisingItem;

        List<CompiledSelection> _adInsertion = listOf(
                new CompiledField.Builder("injectedAfterPostID", _notNull(StringScalarType.Companion.getType()))
                        .build(),
                new CompiledField.Builder("advertisingItem", _notNull(AdvertisingItemField.Companion.getType()))
                        .selections(advertisingItemSelections)
                        .build()
        );

        adInsertionSelections = _adInsertion;

        // edges is a nullable list of nullable edges, whereas adInsertions is a non-null list of
        // non-null entries: edges may come back null, but adInsertions must always be a list,
        // possibly empty.
        List<CompiledSelection> _connection = listOf(
                new CompiledField.Builder("edges", _list(EdgeField.Companion.getType()))
                        .selections(edgeSelections)
                        .build(),
                new CompiledField.Builder("pageInfo", _notNull(PageInfoType.Companion.getType()))
                        .selections(pageInfoSelections)
                        .build(),
                new CompiledField.Builder("adInsertions", _notNull(_list(_notNull(AdInsertionField.Companion.getType()))))
                        .selections(adInsertionSelections)
                        .build(),
                new CompiledField.Builder("totalCount", _notNull(IntScalarType.Companion.getType()))
                        .build()
        );

        connectionSelections = _connection;

        // feedItems takes two arguments bound to the variables after and itensAmount, so their
        // values come from the operation's variables at execution time rather than being fixed
        // here; the argument definitions come from FeedItemsArguments.
        List<CompiledSelection> _editorialFeed = listOf(
                new CompiledField.Builder("feedConfig", FeedConfigField.Companion.getType())
                        .selections(feedConfigSelections)
                        .build(),
                new CompiledField.Builder("feedItems", FeedItemsField.Companion.getType())
                        .arguments(listOf(
                                new CompiledArgument.Builder(FeedItemsArguments.Companion.getAfter())
                                        .value(new CompiledVariable("after"))
                                        .build(),
                                new CompiledArgument.Builder(FeedItemsArguments.Companion.getItensAmount())
                                        .value(new CompiledVariable("itensAmount"))
                                        .build()))
                        .selections(connectionSelections)
                        .build()
        );

        editorialFeedSelections = _editorialFeed;

        // The root editorialFeed field takes the url variable as its only argument, so each
        // execution selects one feed by that value.
        List<CompiledSelection> _root = listOf(
                new CompiledField.Builder("editorialFeed", FeedItemsArguments.Companion.getType())
                        .arguments(listOf(
                                new CompiledArgument.Builder(ArgumentNames.INSTANCE.getUrl())
                                        .value(new CompiledVariable("url"))
                                        .build()))
                        .selections(editorialFeedSelections)
                        .build()
        );

        rootFields = _root;
    }

    private EditorialFeedQuery() {
    }

    /**
     * Returns the same shared list on every call; it was built once in the static initializer.
     */
    public final List<CompiledSelection> getRootFields() {
        return rootFields;
    }
}
