/*
 * Bundles a playlist of VideoContentDomain items with the page's PageDataDomain so both travel
 * together through a Parcel. writeToParcel writes the playlist size, then each item, then the page
 * data, and VideoContentAggregatorCreator reads them back in exactly that order.
 */
package app.videocontent

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.videocontent.domain.model.VideoContentDomain

/**
 * Aggregator class with information related to a VideoContent
 */
class VideoContentAggregator(
    val videoContentDomainPlaylist: List<VideoContentDomain>,
    val pageDataDomain: PageDataDomain
) :
    Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoContentAggregator> = VideoContentAggregatorCreator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VideoContentAggregator) return false

        // List equality compares items pairwise in order, so the same items in another order are
        // not equal.
        if (videoContentDomainPlaylist != other.videoContentDomainPlaylist) return false
        if (pageDataDomain != other.pageDataDomain) return false

        return true
    }

    override fun hashCode(): Int {
        val result = videoContentDomainPlaylist.hashCode()
        return 31 * result + pageDataDomain.hashCode()
    }

    class VideoContentAggregatorCreator : Parcelable.Creator<VideoContentAggregator> {
        override fun createFromParcel(parcel: Parcel): VideoContentAggregator {
            val videoContentDomainPlaylistSize = parcel.readInt()
            val videoContentDomainPlaylist = ArrayList<VideoContentDomain>(videoContentDomainPlaylistSize)
            repeat(videoContentDomainPlaylistSize) {
                // Items are read through VideoContentDomain.CREATOR directly because each was
                // written without a class name; the parcel holds exactly the count read above,
                // e.g. 3 followed by three items.
                videoContentDomainPlaylist.add(VideoContentDomain.CREATOR.createFromParcel(parcel))
            }

            // Page data follows the last playlist item, so it can only be read after the loop has
            // consumed every item.
            val pageDataDomain = PageDataDomain.CREATOR.createFromParcel(parcel)
            return VideoContentAggregator(
                videoContentDomainPlaylist,
                pageDataDomain
            )
        }

        override fun newArray(size: Int): Array<VideoContentAggregator?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "VideoContentDomainAggretator(videoContentDomainPlaylist=$videoContentDomainPlaylist, pageDataDomain=$pageDataDomain)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoContentDomainPlaylist.size)
        videoContentDomainPlaylist.forEach {
            it.writeToParcel(dest, flags)
        }

        pageDataDomain.writeToParcel(dest, flags)
    }
}
