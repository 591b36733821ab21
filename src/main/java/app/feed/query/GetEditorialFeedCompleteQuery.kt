/*
 * Describes one paginated fetch of an editorial feed for Apollo Kotlin. The outer class holds the
 * three GraphQL variables and gives Apollo the operation text, name, id, variable writer and
 * response adapter. EditorialFeedAdapter parses a response into Data, which nests EditorialFeed,
 * FeedConfig and FeedItems down to Edge, Node and the ad classes, mirroring the selection sets in
 * the document. Every class compares, hashes and prints by all of its constructor values. The
 * document pages feedItems by cursor, so a later page is requested by passing a PageInfo.endCursor
 * as after.
 */
package app.feed.query

import app.feed.FeedItemVideoFragment
import app.feed.LiveFeedFragment
import app.feed.NewsFeedFragment
import app.feed.SportEventFeedFragment
import app.feed.VideoFeedFragment
import app.feed.adapter.EditorialFeedAdapter
import app.feed.adapter.PaginationInputAdapter
import app.feed.query2.EditorialFeedQuery
import app.graphql.schema2.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * url is typed Any because the document declares it with the URL scalar, so whatever object is
 * passed is compared with its own equals. itensAmount feeds first: and after feeds after: on
 * feedItems. after is an Optional, so a cursor left unset stays distinct from one explicitly set
 * to null.
 */
class GetEditorialFeedCompleteQuery(val url: Any, val itensAmount: Int, val after: Optional<String?>) : Query<GetEditorialFeedCompleteQuery.Data> {

    /**
     * Response JSON reaches Data only through this adapter, which obj() wraps to read a JSON
     * object. The fields it reads must match the classes below and the document's selections.
     */
    override fun adapter(): Adapter<Data> = EditorialFeedAdapter.obj()

    /**
     * Returns the companion's operation text, the same string for every instance; only the
     * variables differ between pages.
     */
    override fun document(): String = Companion_.document

    /**
     * Equality covers exactly the three variables, so two instances asking for the same feed, page
     * size and cursor are equal, while a different after makes them distinct.
     */
    override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is GetEditorialFeedCompleteQuery) false
            else if (this.url != other.url) false
            else if (this.itensAmount != other.itensAmount) false
            else if (this.after != other.after) false
            else true

    /**
     * Uses the same fields in the same order as equals, folding with the multiplier 31, so equal
     * queries always hash alike; url contributes whatever hashCode its runtime type has.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + itensAmount.hashCode()
        result = result * 31 + after.hashCode()
        return result
    }

    /**
     * Fixed operation id, identical for every instance whatever its variables.
     */
    override fun id(): String = "d0d61420150313c5ceecea5957d68f5b804f4fbbb0df9216aeea3b578e623d17"

    /**
     * Must stay equal to the operation name declared at the start of the document text.
     */
    override fun name(): String = "GetEditorialFeedComplete"

    /**
     * The root selections are taken from EditorialFeedQuery rather than built here, so a change to
     * the document needs the matching change there as well.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).selections(EditorialFeedQuery.INSTANCE.rootFields).build()

    /**
     * Writing is delegated to PaginationInputAdapter, which receives this whole query;
     * withDefaultValues and customScalarAdapters are passed through unchanged, and an IOException
     * from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
            PaginationInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Prints the variables only, never the document or a response.
     */
    override fun toString(): String = "GetEditorialFeedCompleteQuery(url=$url, itensAmount=$itensAmount, after=$after)"

    /**
     * Ad slots arrive in their own list beside the edges. Each one carries a post id string, not
     * an index, as its anchor among the feed items.
     */
    class AdInsertion(val injectedAfterPostID: String, val advertisingItem: AdvertisingItem) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is AdInsertion) false
                else if (this.injectedAfterPostID != other.injectedAfterPostID) false
                else if (this.advertisingItem != other.advertisingItem) false
                else true

        /**
         * Hash is the hash of injectedAfterPostID times 31 plus the hash of advertisingItem, both
         * non-null.
         */
        override fun hashCode(): Int {
            var result = injectedAfterPostID.hashCode()
            result = result * 31 + advertisingItem.hashCode()
            return result
        }

        override fun toString(): String = "AdInsertion(injectedAfterPostID=$injectedAfterPostID, advertisingItem=$advertisingItem)"
    }

    /**
     * All five values are non-null strings as selected under advertisingItem, and equality
     * requires every one of them to match.
     */
    class AdvertisingItem(val tvgPos: String, val type: String, val cmsID: String, val accountID: String, val unit: String) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is AdvertisingItem) false
                else if (this.tvgPos != other.tvgPos) false
                else if (this.type != other.type) false
                else if (this.cmsID != other.cmsID) false
                else if (this.accountID != other.accountID) false
                else if (this.unit != other.unit) false
                else true

        /**
         * Folds the five strings in declaration order, so swapping two values, such as cmsID and
         * accountID, changes the hash.
         */
        override fun hashCode(): Int {
            var result = tvgPos.hashCode()
            result = result * 31 + type.hashCode()
            result = result * 31 + cmsID.hashCode()
            result = result * 31 + accountID.hashCode()
            result = result * 31 + unit.hashCode()
            return result
        }

        override fun toString(): String = "AdvertisingItem(tvgPos=$tvgPos, type=$type, cmsID=$cmsID, accountID=$accountID, unit=$unit)"
    }

    /**
     * Either color may be absent from the response.
     */
    class Category(val primaryColor: String?, val secondaryColor: String?) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is Category) false
                else if (this.primaryColor != other.primaryColor) false
                else if (this.secondaryColor != other.secondaryColor) false
                else true

        /**
         * Kotlin's hashCode on a nullable value gives 0 for null, so Category(null, null) hashes
         * to 0 * 31 + 0 = 0.
         */
        override fun hashCode(): Int {
            var result = primaryColor.hashCode()
            result = result * 31 + secondaryColor.hashCode()
            return result
        }

        override fun toString(): String = "Category(primaryColor=$primaryColor, secondaryColor=$secondaryColor)"
    }

    /**
     * Top of the parsed response. editorialFeed is nullable, and so are feedConfig, feedItems,
     * edges and node below it, so callers must check at each level before reaching a feed item.
     */
    class Data(val editorialFeed: EditorialFeed?) : Query.Data {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is Data) false
                else if (this.editorialFeed != other.editorialFeed) false
                else true

        /**
         * Delegates to editorialFeed, which yields 0 when it is null.
         */
        override fun hashCode(): Int = editorialFeed.hashCode()

        override fun toString(): String = "Data(editorialFeed=$editorialFeed)"
    }

    /**
     * cursor is non-null on every edge even when node is null; it marks this item's position,
     * while PageInfo.endCursor marks where the page ends.
     */
    class Edge(val cursor: String, val node: Node?) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is Edge) false
                else if (this.cursor != other.cursor) false
                else if (this.node != other.node) false
                else true

        override fun hashCode(): Int {
            var result = cursor.hashCode()
            result = result * 31 + node.hashCode()
            return result
        }

        override fun toString(): String = "Edge(cursor=$cursor, node=$node)"
    }

    /**
     * Combines the feed-level settings with one page of items; the two parts are separate and
     * either can be null.
     */
    class EditorialFeed(val feedConfig: FeedConfig?, val feedItems: FeedItems?) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is EditorialFeed) false
                else if (this.feedConfig != other.feedConfig) false
                else if (this.feedItems != other.feedItems) false
                else true

        override fun hashCode(): Int {
            var result = feedConfig.hashCode()
            result = result * 31 + feedItems.hashCode()
            return result
        }

        override fun toString(): String = "EditorialFeed(feedConfig=$feedConfig, feedItems=$feedItems)"
    }

    /**
     * Both parts are nullable, so a feed can carry team info without a category or the reverse.
     */
    class FeedConfig(val teamInfo: TeamInfo?, val category: Category?) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is FeedConfig) false
                else if (this.teamInfo != other.teamInfo) false
                else if (this.category != other.category) false
                else true

        override fun hashCode(): Int {
            var result = teamInfo.hashCode()
            result = result * 31 + category.hashCode()
            return result
        }

        override fun toString(): String = "FeedConfig(teamInfo=$teamInfo, category=$category)"
    }

    /**
     * edges may be null, while pageInfo, adInsertions and totalCount are always present. With
     * itensAmount = 10 the request asks for first: 10, so edges covers that page only, whereas
     * totalCount is a separate figure from the server and need not equal edges.size.
     */
    class FeedItems(
            val edges: List<Edge>?,
            val pageInfo: PageInfo,
            val adInsertions: List<AdInsertion>,
            val totalCount: Int
    ) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is FeedItems) false
                else if (this.edges != other.edges) false
                else if (this.pageInfo != other.pageInfo) false
                else if (this.adInsertions != other.adInsertions) false
                else if (this.totalCount != other.totalCount) false
                else true

        /**
         * A null edges list hashes to 0. The adInsertions term depends on each
         * AdInsertion.hashCode above.
         */
        override fun hashCode(): Int {
            var result = edges.hashCode()
            result = result * 31 + pageInfo.hashCode()
            result = result * 31 + adInsertions.hashCode()
            result = result * 31 + totalCount.hashCode()
            return result
        }

        override fun toString(): String = "FeedItems(edges=$edges, pageInfo=$pageInfo, adInsertions=$adInsertions, totalCount=$totalCount)"
    }

    /**
     * The four fragment fields match the four type-conditioned spreads in the document
     * (NewsFeedItem, LiveFeedItem, SportEventFeedItem, VideoFeedItem). __typename is selected
     * beside them and tells the item kind, and a fragment field can be null for a node of another
     * type.
     */
    class Node(
            val __typename: String,
            val video: Video?,
            val newsFeedFragment: NewsFeedFragment?,
            val liveFeedFragment: LiveFeedFragment?,
            val sportEventFeedFragment: SportEventFeedFragment?,
            val videoFeedFragment: VideoFeedFragment?
    ) {
        /**
         * Compares __typename, video and all four fragments, so two nodes with equal fragments but
         * different typenames are not equal.
         */
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is Node) false
                else if (this.__typename != other.__typename) false
                else if (this.video != other.video) false
                else if (this.newsFeedFragment != other.newsFeedFragment) false
                else if (this.liveFeedFragment != other.liveFeedFragment) false
                else if (this.sportEventFeedFragment != other.sportEventFeedFragment) false
                else if (this.videoFeedFragment != other.videoFeedFragment) false
                else true

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + video.hashCode()
            result = result * 31 + newsFeedFragment.hashCode()
            result = result * 31 + liveFeedFragment.hashCode()
            result = result * 31 + sportEventFeedFragment.hashCode()
            result = result * 31 + videoFeedFragment.hashCode()
            return result
        }

        override fun toString(): String = "Node(__typename=$__typename, video=$video, newsFeedFragment=$newsFeedFragment, liveFeedFragment=$liveFeedFragment, sportEventFeedFragment=$sportEventFeedFragment, videoFeedFragment=$videoFeedFragment)"
    }

    /**
     * Both values are non-null; endCursor is the string to pass as after to request the following
     * page.
     */
    class PageInfo(val hasNextPage: Boolean, val endCursor: String) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is PageInfo) false
                else if (this.hasNextPage != other.hasNextPage) false
                else if (this.endCursor != other.endCursor) false
                else true

        /**
         * PageInfo(true, "x") hashes to 1231 * 31 + 120 = 38281, since true hashes to 1231 and "x"
         * to 120 on the JVM.
         */
        override fun hashCode(): Int {
            var result = hasNextPage.hashCode()
            result = result * 31 + endCursor.hashCode()
            return result
        }

        override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
    }

    /**
     * Holds the url string selected under feedConfig.teamInfo; equality and hash are those of that
     * one string.
     */
    class TeamInfo(val url: String) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is TeamInfo) false
                else if (this.url != other.url) false
                else true

        override fun hashCode(): Int = url.hashCode()

        override fun toString(): String = "TeamInfo(url=$url)"
    }

    /**
     * Selected on every node next to the fragments. When present, its FeedItemVideoFragment is
     * non-null, and __typename names the concrete type of the video object.
     */
    class Video(val __typename: String, val feedItemVideoFragment: FeedItemVideoFragment) {
        override fun equals(other: Any?): Boolean =
                if (this === other) true
                else if (other !is Video) false
                else if (this.__typename != other.__typename) false
                else if (this.feedItemVideoFragment != other.feedItemVideoFragment) false
                else true

        /**
         * Combines the typename hash with the fragment hash using the same multiplier 31 as every
         * other class here.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + feedItemVideoFragment.hashCode()
            return result
        }

        /**
         * Printing includes the whole fragment through that fragment's own toString.
         */
        override fun toString(): String = "Video(__typename=$__typename, feedItemVideoFragment=$feedItemVideoFragment)"
    }

    /**
     * The document is assembled with ${'$'} so Kotlin does not treat the GraphQL variables $url,
     * $itensAmount and $after as string templates. Any edit to the selections must also be made in
     * EditorialFeedQuery and EditorialFeedAdapter, or parsing and cache reads
     * drift from what the server returns.
     */
    companion object Companion_ {
        // GraphQL operation text, including the fragments it uses
        val document: String
            get() = "query GetEditorialFeedComplete(${'$'}url: URL!, ${'$'}itensAmount: Int!, ${'$'}after: String) { editorialFeed(url: ${'$'}url) { feedConfig { teamInfo { url } category { primaryColor secondaryColor } } feedItems(first: ${'$'}itensAmount, after: ${'$'}after) { edges { cursor node { __typename ...NewsFeedFragment ...LiveFeedFragment ...SportEventFeedFragment ...VideoFeedFragment video { __typename ...FeedItemVideoFragment } } } pageInfo { hasNextPage endCursor } adInsertions { injectedAfterPostID advertisingItem { tvgPos type cmsID accountID unit } } totalCount } } }  fragment NewsFeedFragment on NewsFeedItem { id firstPublicationDate lastPublicationDate aggregatedPosts { id feedType firstPublicationDate image(size: L) { width height url } lastPublicationDate summary title url video { duration id isTrendingVideo kind previewUrl programTitle url } } title postTitle summary feedType url image(size: L) { width height url } }  fragment LiveFeedFragment on LiveFeedItem { id firstPublicationDate lastPublicationDate title postTitle summary feedType isLive url image(size: L) { width height url } }  fragment SportEventFeedFragment on SportEventFeedItem { id firstPublicationDate lastPublicationDate title postTitle summary feedType url image(size: L) { width height url } matchSDE { category { name } sport { name logoSvg logo } match { transmission { __typename ... on TRTransmission { url title broadcastStatus { id label } } } id phase { championshipEdition { championship { name popularName genderData { definiteArticle abbreviation } } } } homeTeam { name popularName id name badge_svg: badge(format: \"svg\") } awayTeam { name popularName id name badge_svg: badge(format: \"svg\") } startHour scoreboard { home away penalty { home away } } } } video { id isTrendingVideo duration kind programTitle previewUrl } }  fragment VideoFeedFragment on VideoFeedItem { postTitle firstPublicationDate lastPublicationDate title feedType summary url section image(size: L) { width height url } }  fragment FeedItemVideoFragment on FeedItemVideo { id programTitle isTrendingVideo id duration kind url previewUrl }"
    }
}
