/*
 * Holds one feed item as read by Gson, with JSON keys bound through SerializedName (for example
 * "fullMedalBoardLink" fills medalBoardLink and "shouldShowVideosTitle" fills showVideosTitle),
 * and carries it across Android components as a Parcelable with hand-written marshalling.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because the
 * parcel has no field names. Each nullable object, Boolean or list is preceded by an int flag, 0
 * for null and 1 for present, and strings go through writeString/readString, which keep null
 * themselves.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All constructor parameters default to null, so Gson and callers can leave any field out; the
 * Creator passes them positionally in this exact order.
 */
data class Content(
    @SerializedName("chapeu")
    val chapeu: Chapeu? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("fullMedalBoardLink")
    val medalBoardLink: String? = null,
    @SerializedName("video")
    val video: VideoEntity? = null,
    @SerializedName("isSquared")
    val isSquared: Boolean? = null,
    @SerializedName("footer")
    var footer: Footer? = null,
    @SerializedName("posts")
    val posts: List<Post>? = null,
    @SerializedName("isList")
    val isList: Boolean? = null,
    @SerializedName("offerID")
    val offerID: String? = null,
    @SerializedName("adUnit")
    val adUnit: String? = null,

    @SerializedName("adAccount")
    val adAccount: String? = null,

    @SerializedName("shouldShowVideosTitle")
    val showVideosTitle: Boolean? = null,

    @SerializedName("recirculationCard")
    val recirculationCard: List<RecirculationCardModel?>? = null
) : Parcelable {

    /**
     * Any field added, removed or reordered here must change the same way in createFromParcel, or
     * every later read lands on the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (chapeu == null) dest.writeInt(0) else { dest.writeInt(1); chapeu.writeToParcel(dest, flags) }
        dest.writeString(title)
        dest.writeString(summary)
        if (image == null) dest.writeInt(0) else { dest.writeInt(1); image.writeToParcel(dest, flags) }
        dest.writeString(section)
        dest.writeString(url)
        dest.writeString(medalBoardLink)
        if (video == null) dest.writeInt(0) else { dest.writeInt(1); video.writeToParcel(dest, flags) }
        // A nullable Boolean takes two ints: null writes just 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isSquared == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isSquared) 1 else 0) }
        // footer is a var, so it is copied to a local val to let Kotlin smart-cast it to non-null
        // for the call below.
        val footer = this.footer
        if (footer == null) dest.writeInt(0) else { dest.writeInt(1); footer.writeToParcel(dest, flags) }
        // Lists write the presence flag, then the size, then each element; a list of 3 posts
        // becomes 1, 3 and three Post records.
        if (posts == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(posts.size); posts.forEach { it.writeToParcel(dest, flags) } }
        if (isList == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isList) 1 else 0) }
        dest.writeString(offerID)
        dest.writeString(adUnit)
        dest.writeString(adAccount)
        if (this.showVideosTitle == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (this.showVideosTitle) 1 else 0) }
        // Unlike posts, elements here may be null, so each one gets its own 0 or 1 flag before its
        // data.
        if (recirculationCard == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(recirculationCard.size); recirculationCard.forEach { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } } }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Content> {
        /**
         * The Chapeu creator comes from kotlinx.parcelize's parcelableCreator, while the other
         * nested types use their CREATOR fields directly.
         */
        override fun createFromParcel(parcel: Parcel) = Content(
            if (parcel.readInt() == 0) null else parcelableCreator<Chapeu>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else VideoEntity.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Footer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Post>(size).apply {
                    // Reads exactly the size written earlier; the ArrayList is given that capacity
                    // up front.
                    repeat(size) { add(Post.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<RecirculationCardModel?>(size).apply {
                    repeat(size) {
                        // Mirrors the per-element flag in writeToParcel, putting null back where
                        // one was written.
                        add(if (parcel.readInt() == 0) null else RecirculationCardModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on Content, where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }
}
