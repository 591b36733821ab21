/*
 * A menu node carrying a name, a url, a kind, a path and a nested list of child nodes, which it
 * writes to and reads from a Parcel recursively.
 */
package com.selvoro.menu.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MenuItem(
    val name: String? = null,
    val url: String? = null,
    val kind: String? = null,
    val pathItem: String? = null,
    val children: ArrayList<MenuItem>? = arrayListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(url)
            writeString(kind)
            writeString(pathItem)
            // A 0 or 1 flag comes before the children, so a null list and an empty list stay
            // distinct after reading back.
            if (children == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Each child writes its own fields and children in turn. A node with one leaf
                // child that has an empty list writes four strings, 1, 1, then four strings, 1, 0.
                writeInt(children.size)
                for (item in children) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            val name = parcel.readString()
            val url = parcel.readString()
            val kind = parcel.readString()
            val pathItem = parcel.readString()
            // Reads the fields in the exact order writeToParcel wrote them; any change to one side
            // must be made on the other as well.
            val children = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tmpLs = ArrayList<MenuItem>(size)
                for (i in 0 until size) {
                    tmpLs.add(MenuItem.CREATOR.createFromParcel(parcel))
                }
                tmpLs
            }
            return MenuItem(name, url, kind, pathItem, children)
        }

        override fun newArray(size: Int) = arrayOfNulls<MenuItem>(size)
    }
}
