/*
 * Defines a feed entry that Gson fills from JSON through the field names in its annotations and
 * that can also cross an Android Parcel. writeToParcel writes the fields in a fixed order and puts
 * a 0/1 presence int before each nullable object or list. CREATOR.createFromParcel reads the same
 * sequence back to build a new Item. Aggregated posts are themselves Items, so both directions
 * recurse through that list.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Item() builds an entry with all fields null and
 * regularItem false.
 */
public open class Item(

    @field:SerializedName("content")
    val content: Content? = null,
    @field:SerializedName("metadata")
    val metadata: String? = null,
    @field:SerializedName("regularItem")
    val regularItem: Boolean = false,
    @field:SerializedName("aggregatedPosts")
    val aggregatedPosts: List<Item>? = null,
    @field:SerializedName("cobertura")
    val cobertura: Cobertura? = null,
    @field:SerializedName("match")
    val match: Match? = null,
    @field:SerializedName("data")
    val data: DataEntity? = null,
    @field:SerializedName("pubeditorial")
    val pubEditorial: PubEditorial? = null

) : ItemBaseDTO(), Parcelable {


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * This write order is the wire format: each step must match the read in CREATOR, or every
     * later field is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag of 0 means null and nothing follows; 1 means the nested object's own
        // fields follow directly, with no class name.
        if (content == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
        // writeString records a null itself, so metadata needs no separate flag.
        dest.writeString(metadata)
        // The Boolean travels as an int: 1 for true and 0 for false.
        dest.writeInt (if (regularItem) 1 else 0 ) 
        if (aggregatedPosts == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            // The count after the flag lets the reader size the list; for two posts the stream
            // holds 1, 2, then the two posts.
            dest.writeInt(aggregatedPosts.size)
            for (list_i in aggregatedPosts) {
                // writeParcelable also stores each element's class name, which readParcelable
                // later uses with Item's class loader to find the creator.
                dest.writeParcelable(list_i, flags)
            }
        }
        if (cobertura == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            cobertura.writeToParcel(dest, flags)
        }
        if (match == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            match.writeToParcel(dest, flags)
        }
        if (data == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            // DataEntity writes itself here but is read back through parcelableCreator, so its
            // writer and its creator must keep one layout.
            data.writeToParcel(dest, flags)
        }
        if (pubEditorial == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            pubEditorial.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            // Covers the cast of the list, which may hold nulls, to List<Item> when the Item is
            // built.
            @Suppress("UNCHECKED_CAST")
            public override fun createFromParcel(parcel: Parcel): Item {

                var content_o: Content?
                if (parcel.readInt() == 0) {

                    content_o = null
                } else {
                    content_o = Content.CREATOR.createFromParcel(parcel)
                }
                var metadata_s: String? = parcel.readString()
                // Any non-zero int reads as true.
                var regularItem_b: Boolean = parcel.readInt() != 0 
                // Entries read from the parcel may be null and are kept as they are
                var aggregatedPosts_col: ArrayList<Item?>?
                if (parcel.readInt() == 0) {

                    aggregatedPosts_col = null
                } else {
                    var aggregatedPosts_rsize: Int = parcel.readInt()
                    aggregatedPosts_col = ArrayList<Item?>(aggregatedPosts_rsize)
                    // With a count of 0 the range 0..-1 is empty, so an empty list is rebuilt and
                    // nothing more is read.
                    for (aggregatedPosts_index in 0..(aggregatedPosts_rsize)-1) {
                        (aggregatedPosts_col?.add(parcel.readParcelable<Item>(Item::class.java.classLoader)))
                    }
                }
                var cobertura_o: Cobertura?
                if (parcel.readInt() == 0) {

                    cobertura_o = null
                } else {
                    cobertura_o = Cobertura.CREATOR.createFromParcel(parcel)
                }
                var match_o: Match?
                if (parcel.readInt() == 0) {

                    match_o = null
                } else {
                    match_o = Match.CREATOR.createFromParcel(parcel)
                }
                var data_o: DataEntity?
                if (parcel.readInt() == 0) {

                    data_o = null
                } else {
                    data_o = parcelableCreator<DataEntity>().createFromParcel(parcel)
                }
                var pubEditorial_o: PubEditorial?
                if (parcel.readInt() == 0) {

                    pubEditorial_o = null
                } else {
                    pubEditorial_o = PubEditorial.CREATOR.createFromParcel(parcel)
                }
                // Arguments follow constructor order, which is also the order in which the fields
                // were read.
                return Item(content_o, metadata_s, regularItem_b, aggregatedPosts_col as List<Item>?, cobertura_o, match_o, data_o, pubEditorial_o)
            }

            // Returns an all-null array of the requested length for the Parcel API to fill.
            public override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
