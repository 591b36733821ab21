/*
 * Rebuilds AlroTorPlayerMetadata from a Parcel for Android's Parcelable mechanism. Each read
 * consumes the next value, so the order and kind of every read (string, int, string list) must
 * match the writer exactly; one mismatch shifts every later field.
 */
package metadata

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.audiopubplayer.model.AlroTorPlayerGaCdProvider
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata

/**
 * Reads [AlroTorPlayerMetadata] back in the order its writeToParcel writes the fields.
 */
class MetadataCreator : Parcelable.Creator<AlroTorPlayerMetadata> {
    /**
     * Null strings become empty for non-null properties, while productColor and shareURL keep
     * null; valueOf throws IllegalArgumentException when the read name matches no constant.
     */
    override fun createFromParcel(source: Parcel): AlroTorPlayerMetadata = AlroTorPlayerMetadata(
        productColor = source.readString(),
        artworkURL = source.readString() ?: "",
        audioURL = source.readString() ?: "",
        durationMilliseconds = source.readInt(),
        episodeTitle = source.readString() ?: "",
        programTitle = source.readString() ?: "",
        shareURL = source.readString(),
        productName = source.readString() ?: "",
        startAtMilliseconds = source.readInt(),
        gaCdProvider = AlroTorPlayerGaCdProvider.valueOf(source.readString() ?: ""),
        gaCdProviderUserCode = source.readString() ?: "",
        ga3ProductUAs = source.createStringArrayList(),
        ga4FirebaseAppId = source.readString() ?: "",
        ga4ApiSecret = source.readString() ?: "",
        ga4AppInstanceId = source.readString() ?: "",
        ga4UserId = source.readString() ?: "",
        ga4SessionId = source.readString() ?: "",
    )

    /**
     * Returns an array of the requested size filled with nulls, which Parcelable.Creator uses for
     * typed arrays.
     */
    override fun newArray(size: Int): Array<AlroTorPlayerMetadata?> = arrayOfNulls(size)
}
