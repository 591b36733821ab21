/*
 * Describes a family as its owner sees it: its name, its sizes, and its lists of members, invites
 * and products. The object can be parcelled, and it also works out how many places are still free.
 * writeToParcel writes the scalar fields first, then writes each list as a count followed by its
 * elements. Creator reads everything back in exactly that order.
 */
package com.selvoro.globoid.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FamilyOwnerInfo(
    val name: String,
    val currentSize: Int,
    val maxSize: Int,
    val members: List<FamilyUser>,
    val invites: List<FamilyInvite>,
    val products: List<FamilyProduct>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeInt(currentSize)
            writeInt(maxSize)
            // Each list is preceded by its size, so Creator knows how many elements to read. Any
            // change to this layout must be mirrored in createFromParcel.
            writeInt(members.size)
            members.forEach { it.writeToParcel(this, flags) }
            writeInt(invites.size)
            invites.forEach { it.writeToParcel(this, flags) }
            writeInt(products.size)
            products.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Subtracts both members and pending invites from maxSize; for example, maxSize 6 with 3
     * members and 1 invite gives 2. currentSize is not used here, and the result goes negative if
     * the lists exceed maxSize.
     */
    fun getRemainingSpots(): Int {
        return maxSize.minus(members.size)
            .minus(invites.size)
    }

    class Creator : Parcelable.Creator<FamilyOwnerInfo> {
        override fun createFromParcel(parcel: Parcel): FamilyOwnerInfo {
            val name = parcel.readString()!!
            val currentSize = parcel.readInt()
            val maxSize = parcel.readInt()
            val membersSize = parcel.readInt()
            // Each element is read through its class's CREATOR, matching the writeToParcel calls
            // above, which add no extra header per element.
            val members = (0 until membersSize).map { FamilyUser.CREATOR.createFromParcel(parcel) }
            val invitesSize = parcel.readInt()
            val invites = (0 until invitesSize).map { FamilyInvite.CREATOR.createFromParcel(parcel) }
            val productsSize = parcel.readInt()
            val products = (0 until productsSize).map { FamilyProduct.CREATOR.createFromParcel(parcel) }

            return FamilyOwnerInfo(name, currentSize, maxSize, members, invites, products)
        }

        override fun newArray(size: Int) = arrayOfNulls<FamilyOwnerInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyOwnerInfo> = Creator()
    }
}
