/*
 * Feed item whose type the app registered itself, keeping the raw Item, a layout resource and the
 * feed's primary color so its own view can render it. It is Parcelable: writeToParcel stores type,
 * layout, item and color in that order, and createFromParcel must read them back in exactly the
 * same order.
 */
package com.dortavik.feedcore.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.LayoutRes

import com.dortavik.feedcore.data.entity.Item

//TODO: refatoração necessária - migrar para uma outra abordagem que não exija o uso da classe Item, que é da camada de data
class CustomPost(
    postType: String,
    @LayoutRes var layoutResource: Int,
    var customPostDTO: Item? = null,
    val feedPrimaryColor: String? = null,
) : Post(type = postType), Parcelable {
    /**
     * Holds the constructor's type separately from the base Post.
     */
    var postType: String = ""

    init {
        this.postType = postType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postType)
        dest.writeInt(layoutResource)
        dest.writeParcelable(customPostDTO, flags)
        dest.writeString(feedPrimaryColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomPost> {
        override fun createFromParcel(parcel: Parcel): CustomPost {
            return CustomPost(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable(CustomPost::class.java.classLoader) as Item?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomPost?> {
            return arrayOfNulls(size)
        }
    }
}
