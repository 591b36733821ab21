/*
 * Describes one short video and lets it travel as a Parcelable. writeToParcel writes each field in
 * a fixed sequence, and ShortVideoCreator reads them back in that same sequence. Rail relies on
 * both when it writes and reads its list. isValid checks only the id and the text fields shown to
 * users.
 */
package app.shortvideo.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ShortVideo(
    val id: Int,
    val thumbURL: String,
    val title: String,
    val description: String,
    val preview: String,
    val ctaUrl: Uri?,
    val duration: Long
) : Parcelable {

    /**
     * The preview, ctaUrl and duration fields are not checked, so a video with a blank preview
     * still passes.
     */
    fun isValid(): Boolean = id > 0 &&
        thumbURL.isNotBlank() &&
        title.isNotBlank() &&
        description.isNotBlank()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(thumbURL)
            writeString(title)
            writeString(description)
            writeString(preview)
            // writeParcelable records null as a marker, so a missing ctaUrl comes back as null.
            writeParcelable(ctaUrl, flags)
            writeLong(duration)
        }
    }

    override fun toString(): String {
        return "ShortVideo(id=$id, thumbURL=$thumbURL, title=$title, description=$description, preview=$preview, ctaUrl=$ctaUrl, duration=$duration)"
    }

    class ShortVideoCreator : Parcelable.Creator<ShortVideo> {

        /**
         * The reads must match the write order exactly; one mismatch shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ShortVideo {
            return ShortVideo(
                id = parcel.readInt(),
                thumbURL = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                preview = parcel.readString()!!,
                ctaUrl = parcel.readParcelable(ShortVideo::class.java.classLoader),
                duration = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ShortVideo?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortVideo> = ShortVideoCreator()

    }

}
