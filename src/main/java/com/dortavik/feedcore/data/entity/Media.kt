/*
 * Holds one media entry that Gson fills from JSON through the SerializedName keys, and flattens it
 * into an Android Parcel. writeToParcel emits the fields in constructor order, and
 * createFromParcel reads them back in that same order. Nullable numbers and the nested Sizes are
 * preceded by a 0 or 1 presence flag, while strings go in directly. A field added to one method
 * must be added at the same position in the other, or each later read lands on the wrong value.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("id") val id: String? = null,
    @SerializedName("isAnimated") val isAnimated: Boolean = false,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("identifier") val identifier: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sizes") val sizes: Sizes? = null,
    @SerializedName("thumborUrl") val thumborUrl: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // Written as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isAnimated) 1 else 0)
            // A null duration becomes a lone 0; a duration of 5000 becomes 1 followed by the long
            // 5000.
            if (duration == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(duration)
            }
            if (identifier == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(identifier)
            }
            writeString(name)
            if (sizes == null){
                writeInt(0)
            }else{
                writeInt(1)
                // Sizes writes its own fields into this parcel, so the reader must pass the parcel
                // to Sizes.CREATOR at this same point.
                sizes.writeToParcel(dest, flags)
            }
            writeString(thumborUrl)
            writeString(thumbnail)
            writeString(type)
            writeString(url)
            writeInt(width)
            writeInt(height)

        }
    }


    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.readString(),
                parcel.readInt()!=0,
                if (parcel.readInt()==0){
                    null
                }else{
                    parcel.readLong()
                },
                if (parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt()!=0){
                    Sizes.CREATOR.createFromParcel(parcel)
                }else{
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
