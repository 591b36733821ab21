/*
 * Holds a match record that Gson maps from JSON and that can cross an Android Parcel.
 * writeToParcel writes the two optional teams behind 0/1 presence flags, then five strings, then
 * the optional highlights as flag, count and elements. CREATOR reads that same sequence back into
 * a new Match. As a data class, its equality, hashing and copy cover all eight properties.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Match(
    @field:SerializedName("homeTeam")
    val homeTeam: Team? = null,
    @field:SerializedName("awayTeam")
    val awayTeam: Team? = null,
    @field:SerializedName("championship")
    val championship: String? = null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("spectators")
    val spectators: String? = null,
    @field:SerializedName("highlights")
    val highlights: List<Highlights>? = null

): Parcelable {


    override fun describeContents(): Int = 0

    /**
     * Any change to the field order here has to be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (homeTeam == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            // The team's fields go inline with no class name, so the reader must rebuild it
            // through Team.CREATOR.
            homeTeam.writeToParcel(dest, flags)
        }
        if (awayTeam == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            awayTeam.writeToParcel(dest, flags)
        }
        // Strings carry their own null marker, so no flags are written for them.
        dest.writeString(championship)
        dest.writeString(status)
        dest.writeString(description)
        dest.writeString(title)
        dest.writeString(spectators)
        if (highlights == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(highlights.size)
            // Elements are written inline by their own writeToParcel rather than with
            // writeParcelable, so no class name is stored and each is read back through
            // Highlights.CREATOR.
            for (list_i in highlights) {
                list_i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Match> = object : Parcelable.Creator<Match> {
            public override fun createFromParcel(parcel: Parcel): Match {

                var homeTeam_o: Team?
                if (parcel.readInt() == 0) {

                    homeTeam_o = null
                } else {
                    homeTeam_o = Team.CREATOR.createFromParcel(parcel)
                }
                var awayTeam_o: Team?
                if (parcel.readInt() == 0) {

                    awayTeam_o = null
                } else {
                    awayTeam_o = Team.CREATOR.createFromParcel(parcel)
                }
                var championship_s: String? = parcel.readString()
                var status_s: String? = parcel.readString()
                var description_s: String? = parcel.readString()
                var title_s: String? = parcel.readString()
                var spectators_s: String? = parcel.readString()
                var highlights_col: ArrayList<Highlights>?
                if (parcel.readInt() == 0) {

                    highlights_col = null
                } else {
                    var highlights_rsize: Int = parcel.readInt()
                    highlights_col = ArrayList<Highlights>(highlights_rsize)
                    // Reads exactly the count that was written: a count of 3 calls the creator
                    // three times, and a count of 0 gives an empty range.
                    for (highlights_index in 0..(highlights_rsize)-1) {
                        (highlights_col?.add(Highlights.CREATOR.createFromParcel(parcel)))
                    }
                }
                // A list that was null when written stays null here rather than becoming empty.
                return Match(homeTeam_o, awayTeam_o, championship_s, status_s, description_s, title_s, spectators_s, highlights_col)
            }

            // Returns an all-null array of the requested length for the Parcel API to fill.
            public override fun newArray(size: Int): Array<Match?> {
                return arrayOfNulls(size)
            }
        }
    }
}
