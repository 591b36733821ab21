/*
 * Defines the parcelable states a square widget can be in: team stagnation, loading, error, empty,
 * or a live match. Each subtype writes and reads only its own payload, with no type tag. The two
 * team states hand off to TeamData's parcel methods, the error state serializes its Throwable, and
 * the two singleton objects write one int marker and return the same instance when read. Every
 * creator must read back exactly what its writeToParcel wrote, in the same order, or later reads
 * from the parcel go out of step.
 */
package com.selvoro.core.widgets.components.square

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.core.widgets.components.model.TeamData

sealed class SquareWidgetState : Parcelable {
    data class Stagnation(
        val data: TeamData,
    ) : SquareWidgetState() {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Only TeamData's own fields are written, so the creator below can rebuild the state
            // by reading TeamData alone.
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Stagnation> {
            /**
             * Reading goes through TeamData's creator, so this stays in step with whatever
             * TeamData.writeToParcel writes.
             */
            override fun createFromParcel(parcel: Parcel) = Stagnation(TeamData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Stagnation?> = arrayOfNulls(size)
        }
    }

    data object Loading : SquareWidgetState() {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Stateless object: only a marker value is written
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> =
            object : Parcelable.Creator<Loading> {
                override fun createFromParcel(parcel: Parcel): Loading {
                    // The marker is read and thrown away so the parcel position moves past the int
                    // written above.
                    parcel.readInt()
                    return Loading
                }

                override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
            }
    }

    data class Error(
        val error: Throwable,
    ) : SquareWidgetState() {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The Throwable and anything it holds must be serializable for this write to work.
            dest.writeSerializable(error)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            /**
             * If the value read back is null or not a Throwable, the cast throws.
             */
            override fun createFromParcel(parcel: Parcel) = Error(parcel.readSerializable() as Throwable)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    data object EmptyState : SquareWidgetState() {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Stateless object: only a marker value is written
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyState> =
            object : Parcelable.Creator<EmptyState> {
                override fun createFromParcel(parcel: Parcel): EmptyState {
                    // As with Loading, the marker is consumed only to keep the parcel position
                    // aligned.
                    parcel.readInt()
                    return EmptyState
                }

                override fun newArray(size: Int): Array<EmptyState?> = arrayOfNulls(size)
            }
    }

    data class Match(
        val data: TeamData,
    ) : SquareWidgetState() {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Uses the same layout as Stagnation, so only the creator used decides which of the
            // two states comes back.
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Match> {
            override fun createFromParcel(parcel: Parcel) = Match(TeamData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
        }
    }
}
