/*
 * Holds medal counts, a ranking and a country, and flattens them into an Android Parcel. Each
 * nullable Int is written as a 0/1 presence flag followed by its value, and the optional country
 * follows as a flag plus its own fields. CREATOR reads that sequence in the same order to rebuild
 * a Medal.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The 0 defaults apply only when an argument is left out; country has no default and must always
 * be passed, even as null.
 */
data class Medal(
   val bronze: Int?= 0,
   val gold: Int?= 0,
   val silver: Int?= 0,
   val total: Int?= 0,
   val ranking: Int?= 0,
   val country: Country?

): Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null apart from 0: bronze = 3 writes 1 then 3, while bronze = null writes
        // only 0.
        if (bronze == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(bronze)
        }
        if (gold == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(gold)
        }
        if (silver == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(silver)
        }
        if (total == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (ranking == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(ranking)
        }
        // Country writes its own fields here but is read back through parcelableCreator, so its
        // writer and its creator must share one layout.
        if (country == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medal> = object : Parcelable.Creator<Medal> {
            public override fun createFromParcel(parcel: Parcel): Medal {

                // A null that was written comes back as null, not as the 0 default, because the
                // constructor receives it explicitly.
                var bronze_o: Int?
                if (parcel.readInt() == 0) {

                    bronze_o = null
                } else {
                    bronze_o = parcel.readInt()
                }
                var gold_o: Int?
                if (parcel.readInt() == 0) {

                    gold_o = null
                } else {
                    gold_o = parcel.readInt()
                }
                var silver_o: Int?
                if (parcel.readInt() == 0) {

                    silver_o = null
                } else {
                    silver_o = parcel.readInt()
                }
                var total_o: Int?
                if (parcel.readInt() == 0) {

                    total_o = null
                } else {
                    total_o = parcel.readInt()
                }
                var ranking_o: Int?
                if (parcel.readInt() == 0) {

                    ranking_o = null
                } else {
                    ranking_o = parcel.readInt()
                }
                var country_o: Country?
                if (parcel.readInt() == 0) {

                    country_o = null
                } else {
                    country_o = parcelableCreator<Country>().createFromParcel(parcel)
                }
                // Arguments follow constructor order, which matches the order in which the fields
                // were written and read.
                return Medal(bronze_o, gold_o, silver_o, total_o, ranking_o, country_o)
            }

            public override fun newArray(size: Int): Array<Medal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
