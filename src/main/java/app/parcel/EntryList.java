/*
 * Parcelable array of Entry values. writeToParcel writes the length and then each entry with
 * writeParcelable; the Parcel constructor reads that length, allocates the array and reads the
 * same number of entries back in the same order, so the two must change together. equals, hashCode
 * and toString all work element by element over the array.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.common.NullChecks;

public final class EntryList implements Parcelable {
    /**
     * Android locates CREATOR by this name to rebuild an EntryList from a Parcel; newArray only
     * allocates an array of the given size with null slots.
     */
    public static final Parcelable.Creator<EntryList> CREATOR = new Parcelable.Creator<EntryList>() {
        @Override
        public EntryList createFromParcel(Parcel parcel) {
            return new EntryList(parcel);
        }

        @Override
        public EntryList[] newArray(int i) {
            return new EntryList[i];
        }
    };
    private final Entry[] entries;

    EntryList(Parcel parcel) {
        // The length written first by writeToParcel sizes the array; a negative value makes this
        // allocation throw NegativeArraySizeException.
        this.entries = new Entry[parcel.readInt()];
        int i = 0;
        while (true) {
            Entry[] entryArr = this.entries;
            if (i >= entryArr.length) {
                return;
            }
            // each entry is read to advance the parcel and stored in its slot
            Entry entry = parcel.readParcelable(Entry.class.getClassLoader());
            NullChecks.check(entry);
            entryArr[i] = entry;
            i++;
        }
    }

    public Entry getEntry(int i) {
        // the lookup still fails for an index out of range
        Entry entry = this.entries[i];
        return entry;
    }

    public int getSize() {
        return this.entries.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EntryList.class != obj.getClass()) {
            return false;
        }
        // Arrays.equals compares the entries pairwise by their own equals and requires the same
        // length, so two lists with the same entries in a different order are not equal.
        return Arrays.equals(this.entries, ((EntryList) obj).entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.entries);
    }

    @Override
    public String toString() {
        return String.format("entries=%s", Arrays.toString(this.entries));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.entries.length);
        Entry[] entryArr = this.entries;
        for (Entry entry : entryArr) {
            // Flags 0 is passed for each entry, not the i that writeToParcel received.
            parcel.writeParcelable(entry, 0);
        }
    }

    public interface Entry extends Parcelable {
    }
}
