/*
 * A video group is parcelled as id and type, then the content, the playlist and the parameters,
 * each as a nullable Parcelable. The creator reads them back in that order.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.dortavik.feedcore.data.entity.ItemBaseDTO

/**
 * A video group post: its own content, or else the posts of the external playlist; the footer
 * link falls back to config.parameters.url.
 */
open class PostAgrupadorVideoDTO(
    var content: PostAgrupadorVideoContentDTO? = null,
    var extData: ExtData? = null,
    var config: Config? = null
) : ItemBaseDTO(), Parcelable {

    data class ExtData(var playlist: PostAgrupadorVideoPlaylistDTO? = null)

    data class Config(var parameters: PostAgrupadorVideoParametersDTO? = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel: id, type, content, playlist, parameters.
        dest.writeString(id)
        dest.writeString(type)
        dest.writeParcelable(content, flags)
        // Only the inner values of extData and config are written. A null wrapper and a null inner
        // value write the same thing.
        dest.writeParcelable(extData?.playlist, flags)
        dest.writeParcelable(config?.parameters, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoDTO> = object : Parcelable.Creator<PostAgrupadorVideoDTO> {
            override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoDTO {
                val id = parcel.readString()
                val type = parcel.readString()
                val loader = PostAgrupadorVideoDTO::class.java.classLoader
                // The result is always the base class, so a parcelled
                // PostAgrupadorVideoAutomaticoDTO comes back as a PostAgrupadorVideoDTO. ExtData
                // and Config are never null after reading, even if null was written.
                return PostAgrupadorVideoDTO(
                    parcel.readParcelable(loader),
                    ExtData(parcel.readParcelable(loader)),
                    Config(parcel.readParcelable(loader))
                ).also {
                    // id and type are not constructor parameters, so they are set on the built
                    // object.
                    it.id = id
                    it.type = type
                }
            }

            override fun newArray(size: Int): Array<PostAgrupadorVideoDTO?> = arrayOfNulls(size)
        }
    }
}
