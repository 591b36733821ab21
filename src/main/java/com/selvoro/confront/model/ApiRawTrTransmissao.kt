/*
 * Sends an optional ApiRawTrJogoSde through an Android Parcel by writing an int presence flag
 * before the nested object's own fields.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class ApiRawTrTransmissao(val jogoSde: ApiRawTrJogoSde? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a missing jogoSde, and createFromParcel reads this flag first, so both
        // sides must keep the flag-then-payload order.
        if (jogoSde == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            jogoSde.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiRawTrTransmissao> {
            override fun createFromParcel(parcel: Parcel): ApiRawTrTransmissao {
                return ApiRawTrTransmissao(if (parcel.readInt() == 0) null else ApiRawTrJogoSde.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ApiRawTrTransmissao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
