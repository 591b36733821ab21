/*
 * Carries nullable ad settings and a main URL for a video page and lets Android pass them through
 * a Parcel. writeToParcel and PageDataDomainCreator must handle the four strings in the same
 * order, adUnit, adAccountId, adCmsId, mainUrl, because a Parcel stores values by position, not by
 * name; swapping two reads would silently mix up fields.
 */
package app.videocontent

import android.os.Parcel
import android.os.Parcelable

class PageDataDomain(private val adUnit: String?,
                     private val adAccountId: String?,
                     private val adCmsId: String?,
                     val mainUrl: String?) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PageDataDomain> = PageDataDomainCreator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PageDataDomain) return false

        if (adUnit != other.adUnit) return false
        if (adAccountId != other.adAccountId) return false
        if (adCmsId != other.adCmsId) return false
        if (mainUrl != other.mainUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so equal objects holding nulls still share a hash code.
        var result = adUnit?.hashCode() ?: 0
        result = 31 * result + (adAccountId?.hashCode() ?: 0)
        result = 31 * result + (adCmsId?.hashCode() ?: 0)
        result = 31 * result + (mainUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoContentPageDataDomain(ADUnit=$adUnit, adAccountId=$adAccountId, adCmsId=$adCmsId, mainUrl=$mainUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnit)
        dest.writeString(adAccountId)
        dest.writeString(adCmsId)
        dest.writeString(mainUrl)
    }

    class PageDataDomainCreator : Parcelable.Creator<PageDataDomain> {
        override fun createFromParcel(parcel: Parcel): PageDataDomain {
            val adUnit = parcel.readString()
            val adAccountId = parcel.readString()
            val adCmsId = parcel.readString()
            val mainUrl = parcel.readString()

            return PageDataDomain(
                adUnit,
                adAccountId,
                adCmsId,
                mainUrl
            )
        }

        override fun newArray(size: Int): Array<PageDataDomain?> = arrayOfNulls(size)
    }
}
