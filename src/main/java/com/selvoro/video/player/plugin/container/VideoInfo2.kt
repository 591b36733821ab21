/*
 * Holds one video item's metadata as an Android Parcelable, so it can travel between components in
 * a Bundle or Intent, with value equality over every constructor property. writeToParcel flattens
 * the fields in a fixed order, and VideoInfoCreator.createFromParcel reads them back in exactly
 * that order, so the two methods must always change together. Nullable ints and nullable nested
 * objects are written behind an int flag, 0 for null and 1 for present. Lists of nested objects
 * are written as a count followed by each element's own parcel form. isLive and
 * isSmartMosaicEnabled are computed from type, smartMosaicContent and languages, not stored.
 */
package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Many properties are var, so equals and hashCode change when they are mutated; an instance used
 * as a HashMap key or HashSet element must not be changed while stored. programId, channelId and
 * duration default to Int.MIN_VALUE when omitted, which keeps an omitted value distinct from an
 * explicit 0.
 */
class VideoInfo2(
    val videoId: Int,
    var title: String = "",
    var kind: String = "",
    var program: String = "",
    var channel: String = "",
    var category: String = "",
    var createdAt: String = "",
    var exhibitedAt: String = "",
    val cuepoints: List<Cuepoint>? = null,
    val languages: Map<String, List<String>> = emptyMap(),
    var programId: Int = Int.MIN_VALUE,
    var channelId: Int = Int.MIN_VALUE,
    var duration: Int = Int.MIN_VALUE,
    var serviceId: Int? = null,
    val mediaRights: List<String> = emptyList(),
    val transmissionId: Int? = null,
    val type: String? = null,
    val affiliate: String? = null,
    val adult: Boolean = false,
    var subscriberOnly: Boolean = false,
    var archived: Boolean = false,
    val drm: String? = null,
    val contentProtectionServer: String? = null,
    val signal: String? = null,
    var thumbBaseUrl: String? = null,
    val thumbLiveUrl: String? = null,
    val encrypted: Boolean = false,
    val selectedResource: Resource2? = null,
    val accountId: String? = null,
    val cmsId: String? = null,
    val unit: String? = null,
    val customData: String? = null,
    val fallbackResources: List<Resource2> = emptyList(),
    var contentRatingCriteria: List<String> = emptyList(),
    var contentRating: String? = null,
    var selfRated: Boolean = false,
    val urlForConsumption: String? = null,
    val verifyContentRating: Boolean = false,
    val lowLatency: Boolean = false,
    val smartMosaicContent: List<Mosaic2> = emptyList()
) : Parcelable {

    // The literal is on the left, so a null type gives false instead of throwing; the match is
    // case-sensitive, so "live" or "LIVE" also give false.
    val isLive: Boolean
        get() = "Live" == type

    // Both collections must be non-empty: mosaic content with an empty languages map still yields
    // false.
    val isSmartMosaicEnabled: Boolean
        get() = smartMosaicContent.isNotEmpty() && languages.isNotEmpty()

    // 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Compares every constructor property; a new property must be added here and in hashCode,
    // toString, writeToParcel and createFromParcel, or equality and round trips drift apart.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument also fails this type check and returns false.
        if (other !is VideoInfo2) return false

        if (videoId != other.videoId) return false
        if (title != other.title) return false
        if (kind != other.kind) return false
        if (program != other.program) return false
        if (channel != other.channel) return false
        if (category != other.category) return false
        if (createdAt != other.createdAt) return false
        if (exhibitedAt != other.exhibitedAt) return false
        // A null cuepoints list and an empty one are not equal, and the parcel round trip keeps
        // that difference.
        if (cuepoints != other.cuepoints) return false
        if (languages != other.languages) return false
        if (programId != other.programId) return false
        if (channelId != other.channelId) return false
        if (duration != other.duration) return false
        if (serviceId != other.serviceId) return false
        if (mediaRights != other.mediaRights) return false
        if (transmissionId != other.transmissionId) return false
        if (type != other.type) return false
        if (affiliate != other.affiliate) return false
        if (adult != other.adult) return false
        if (subscriberOnly != other.subscriberOnly) return false
        if (archived != other.archived) return false
        if (drm != other.drm) return false
        if (contentProtectionServer != other.contentProtectionServer) return false
        if (signal != other.signal) return false
        if (thumbBaseUrl != other.thumbBaseUrl) return false
        if (thumbLiveUrl != other.thumbLiveUrl) return false
        if (encrypted != other.encrypted) return false
        if (selectedResource != other.selectedResource) return false
        if (accountId != other.accountId) return false
        if (cmsId != other.cmsId) return false
        if (unit != other.unit) return false
        if (customData != other.customData) return false
        if (fallbackResources != other.fallbackResources) return false
        if (contentRatingCriteria != other.contentRatingCriteria) return false
        if (contentRating != other.contentRating) return false
        if (selfRated != other.selfRated) return false
        if (urlForConsumption != other.urlForConsumption) return false
        if (verifyContentRating != other.verifyContentRating) return false
        if (lowLatency != other.lowLatency) return false
        if (smartMosaicContent != other.smartMosaicContent) return false

        return true
    }

    // Folds the same properties as equals, in the same order, with the usual multiply-by-31 step,
    // so equal objects always hash equally; null fields add 0 and Int overflow wraps silently.
    // Example: videoId 5 and an empty title (hash 0) give 5, then 31 * 5 + 0 = 155 before kind is
    // added.
    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + program.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + exhibitedAt.hashCode()
        result = 31 * result + (cuepoints?.hashCode() ?: 0)
        result = 31 * result + languages.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + mediaRights.hashCode()
        result = 31 * result + (transmissionId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (affiliate?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flags still change
        // the result.
        result = 31 * result + adult.hashCode()
        result = 31 * result + subscriberOnly.hashCode()
        result = 31 * result + archived.hashCode()
        result = 31 * result + (drm?.hashCode() ?: 0)
        result = 31 * result + (contentProtectionServer?.hashCode() ?: 0)
        result = 31 * result + (signal?.hashCode() ?: 0)
        result = 31 * result + (thumbBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbLiveUrl?.hashCode() ?: 0)
        result = 31 * result + encrypted.hashCode()
        result = 31 * result + (selectedResource?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (cmsId?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (customData?.hashCode() ?: 0)
        result = 31 * result + fallbackResources.hashCode()
        result = 31 * result + contentRatingCriteria.hashCode()
        result = 31 * result + (contentRating?.hashCode() ?: 0)
        result = 31 * result + selfRated.hashCode()
        result = 31 * result + (urlForConsumption?.hashCode() ?: 0)
        result = 31 * result + verifyContentRating.hashCode()
        result = 31 * result + lowLatency.hashCode()
        result = 31 * result + smartMosaicContent.hashCode()
        return result
    }

    // String templates print null fields as "null" and nested lists through their own toString.
    override fun toString(): String {
        return "VideoInfo(videoId=$videoId, title=$title, kind=$kind, program=$program, channel=$channel, category=$category, createdAt=$createdAt, exhibitedAt=$exhibitedAt, cuepoints=$cuepoints, languages=$languages, programId=$programId, channelId=$channelId, duration=$duration, serviceId=$serviceId, mediaRights=$mediaRights, transmissionId=$transmissionId, type=$type, affiliate=$affiliate, adult=$adult, subscriberOnly=$subscriberOnly, archived=$archived, drm=$drm, contentProtectionServer=$contentProtectionServer, signal=$signal, thumbBaseUrl=$thumbBaseUrl, thumbLiveUrl=$thumbLiveUrl, encrypted=$encrypted, selectedResource=$selectedResource, accountId=$accountId, cmsId=$cmsId, unit=$unit, customData=$customData, fallbackResources=$fallbackResources, contentRatingCriteria=$contentRatingCriteria, contentRating=$contentRating, selfRated=$selfRated, urlForConsumption=$urlForConsumption, verifyContentRating=$verifyContentRating, lowLatency=$lowLatency, smartMosaicContent=$smartMosaicContent)"
    }

    // @JvmField exposes CREATOR as a static field with that exact name, which Android's Parcelable
    // machinery requires when it reads this type from a parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo2> = VideoInfoCreator()
    }

    // Writes in constructor order, and createFromParcel must read in the same order, because a
    // Parcel holds no field names, only a position in the stream.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoId)
        dest.writeString(title)
        dest.writeString(kind)
        dest.writeString(program)
        dest.writeString(channel)
        dest.writeString(category)
        dest.writeString(createdAt)
        dest.writeString(exhibitedAt)
        // The flag keeps null distinct from an empty list; for two cuepoints the stream gets 1,
        // then 2, then two element bodies.
        if (cuepoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cuepoints.size)
            cuepoints.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        // Written as a count followed by key and list pairs in the map's iteration order; the
        // reader rebuilds a LinkedHashMap, so that order survives the round trip.
        dest.writeInt(languages.size)
        languages.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeStringList(value)
        }
        dest.writeInt(programId)
        dest.writeInt(channelId)
        dest.writeInt(duration)
        // serviceId is a var, so Kotlin cannot smart-cast it after the null check; the !! reads it
        // again as non-null.
        if (serviceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceId!!)
        }
        dest.writeStringList(mediaRights)
        if (transmissionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transmissionId)
        }
        // writeString accepts null, and readString returns null for it, so these nullable strings
        // need no separate flag.
        dest.writeString(type)
        dest.writeString(affiliate)
        // Booleans travel as ints 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (adult) 1 else 0)
        dest.writeInt(if (subscriberOnly) 1 else 0)
        dest.writeInt(if (archived) 1 else 0)
        dest.writeString(drm)
        dest.writeString(contentProtectionServer)
        dest.writeString(signal)
        dest.writeString(thumbBaseUrl)
        dest.writeString(thumbLiveUrl)
        dest.writeInt(if (encrypted) 1 else 0)
        // Same flag scheme as cuepoints: 0 alone for null, or 1 followed by the resource's own
        // parcel form.
        if (selectedResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedResource.writeToParcel(dest, flags)
        }
        dest.writeString(accountId)
        dest.writeString(cmsId)
        dest.writeString(unit)
        dest.writeString(customData)
        // This list is non-null by type, so only a count precedes the elements, with no null flag.
        dest.writeInt(fallbackResources.size)
        fallbackResources.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(contentRatingCriteria)
        dest.writeString(contentRating)
        dest.writeInt(if (selfRated) 1 else 0)
        dest.writeString(urlForConsumption)
        dest.writeInt(if (verifyContentRating) 1 else 0)
        dest.writeInt(if (lowLatency) 1 else 0)
        // Written last, and read last by createFromParcel.
        dest.writeInt(smartMosaicContent.size)
        smartMosaicContent.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    // Rebuilds an instance by reading the stream in the order writeToParcel produced it.
    class VideoInfoCreator : Parcelable.Creator<VideoInfo2> {

        /**
         * The suppression covers the cast of the nullable-typed languages map to Map<String,
         * List<String>> in the constructor call.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VideoInfo2 {
            val videoId = parcel.readInt()
            // readString is typed nullable; the writer always writes non-null values for title
            // through exhibitedAt, and the !! assertions at construction rely on that.
            val title = parcel.readString()
            val kind = parcel.readString()
            val program = parcel.readString()
            val channel = parcel.readString()
            val category = parcel.readString()
            val createdAt = parcel.readString()
            val exhibitedAt = parcel.readString()

            // A flag of 0 means null and no count follows, matching the writer.
            val cuepoints: List<Cuepoint>? = if (parcel.readInt() != 0) {
                val cuepointSize = parcel.readInt()
                // The count read just before sets the initial capacity, and repeat reads exactly
                // that many elements.
                val items = ArrayList<Cuepoint>(cuepointSize)
                repeat(cuepointSize) {
                    items.add(Cuepoint.CREATOR.createFromParcel(parcel))
                }
                items
            } else {
                null
            }

            val languagesLength = parcel.readInt()
            // Typed with nullable keys and values because readString and createStringArrayList
            // return nullable types; the later cast checks no entries.
            val languages = LinkedHashMap<String?, List<String>?>(languagesLength)
            repeat(languagesLength) {
                languages.put(parcel.readString(), parcel.createStringArrayList())
            }

            val programId = parcel.readInt()
            val channelId = parcel.readInt()
            val duration = parcel.readInt()
            // The second readInt runs only when the flag is nonzero, so exactly the ints the
            // writer wrote are consumed.
            val serviceId = if (parcel.readInt() == 0) null else parcel.readInt()
            val mediaRights = parcel.createStringArrayList()
            val transmissionId = if (parcel.readInt() == 0) null else parcel.readInt()
            val type = parcel.readString()
            val affiliate = parcel.readString()
            val adult = parcel.readInt() != 0
            val subscriberOnly = parcel.readInt() != 0
            val archived = parcel.readInt() != 0
            val drm = parcel.readString()
            val contentProtectionServer = parcel.readString()
            val signal = parcel.readString()
            val thumbBaseUrl = parcel.readString()
            val thumbLiveUrl = parcel.readString()
            val encrypted = parcel.readInt() != 0
            // Read only when the flag is nonzero; otherwise nothing else is consumed for this
            // field.
            val selectedResource = if (parcel.readInt() == 0) null else Resource2.CREATOR.createFromParcel(parcel)
            val accountId = parcel.readString()
            val cmsId = parcel.readString()
            val unit = parcel.readString()
            val customData = parcel.readString()

            // Reads the count and then that many elements, mirroring the writer, which has no null
            // flag for this list.
            val fallbackResourceSize = parcel.readInt()
            val fallbackResources = ArrayList<Resource2>(fallbackResourceSize)
            repeat(fallbackResourceSize) {
                fallbackResources.add(Resource2.CREATOR.createFromParcel(parcel))
            }

            // Asserted non-null at construction, like mediaRights, because the writer always
            // writes a list for both.
            val contentRatingCriteria = parcel.createStringArrayList()
            val contentRating = parcel.readString()
            val selfRated = parcel.readInt() != 0
            val urlForConsumption = parcel.readString()
            val verifyContentRating = parcel.readInt() != 0
            val lowLatency = parcel.readInt() != 0

            // Reads the last block of the stream; the count sizes the list and drives the loop.
            val mosaicSize = parcel.readInt()
            val mosaicContent = ArrayList<Mosaic2>(mosaicSize)
            repeat(mosaicSize) {
                mosaicContent.add(Mosaic2.CREATOR.createFromParcel(parcel))
            }

            // Arguments are positional and must follow the constructor order; swapping two of the
            // same type, such as title and kind or programId and channelId, would compile and
            // silently mix up the fields.
            return VideoInfo2(
                videoId,
                title!!,
                kind!!,
                program!!,
                channel!!,
                category!!,
                createdAt!!,
                exhibitedAt!!,
                cuepoints,
                languages as Map<String, List<String>>,
                programId,
                channelId,
                duration,
                serviceId,
                mediaRights!!,
                transmissionId,
                type,
                affiliate,
                adult,
                subscriberOnly,
                archived,
                drm,
                contentProtectionServer,
                signal,
                thumbBaseUrl,
                thumbLiveUrl,
                encrypted,
                selectedResource,
                accountId,
                cmsId,
                unit,
                customData,
                fallbackResources,
                contentRatingCriteria!!,
                contentRating,
                selfRated,
                urlForConsumption,
                verifyContentRating,
                lowLatency,
                mosaicContent
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel uses when it reads arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<VideoInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
