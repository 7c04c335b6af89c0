package com.kotlin.sbapp.repository.result

import android.os.Parcel
import android.os.Parcelable

data class GameProviderResult(
    val data: List<Data>
) {
    /**
     * Parcelable so the provider list can travel to GameMallActivity in an intent. The reader takes
     * the fields in the order the writer puts them.
     */
    data class Data(
        val id: Int,
        val name: String?,
        val sort: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeInt(sort)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel.readInt(), parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
