/*
 * Models a menu response whose entries can be passed through Android Parcels, with each entry
 * carrying its own providers. Data and its nested Provider write themselves field by field, and
 * their CREATOR companions read those fields back in exactly the same order. A list is stored as
 * an int count followed by its elements. Only Data and Provider are Parcelable; the outer result
 * holding data, msg and status is not.
 */
package com.kotlin.sbapp.repository.result

import android.os.Parcel
import android.os.Parcelable

data class MenuInfoResult(
    val data: List<Data>,
    val msg: String,
    val status: Int
) {
    data class Data(
        val id: Int,
        val image_big: String?,
        val image_small: String?,
        val name: String?,
        val providers: List<Provider>,
        val recommend_provider_number: Int,
        val image_pc_icon: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the parcel layout that CREATOR.createFromParcel reads back, so
         * reordering or adding a field on one side only shifts every later read. Example: with two
         * providers the parcel holds id, three strings, the count 2, each provider's fields in
         * turn, then recommend_provider_number and image_pc_icon.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(image_big)
            dest.writeString(image_small)
            dest.writeString(name)
            dest.writeInt(providers.size)
            providers.forEach {
                // Each provider is written inline rather than as a nested Parcelable object, so
                // reading must call Provider.createFromParcel directly, as Data.CREATOR does.
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(recommend_provider_number)
            dest.writeString(image_pc_icon)
        }
        data class Provider(
            val gameIds: List<Int>,
            val id: Int,
            val image: String,
            val image_app: String,
            val image_small: String,
            val name: String,
            val singleGame: Boolean
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(gameIds.size)
                gameIds.forEach {
                    dest.writeInt(it)
                }
                dest.writeInt(id)
                dest.writeString(image)
                dest.writeString(image_app)
                dest.writeString(image_small)
                dest.writeString(name)
                // The Boolean is stored as an int, and createFromParcel treats any nonzero value
                // as true.
                dest.writeInt(if (singleGame) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Provider> {
                override fun createFromParcel(parcel: Parcel): Provider {
                    val gameSize = parcel.readInt()
                    val gameIds = ArrayList<Int>(gameSize)
                    for (i in 0 until gameSize) {
                        gameIds.add(parcel.readInt())
                    }
                    // Arguments are evaluated left to right, matching the write order after
                    // gameIds; the !! reads depend on writeToParcel having stored the non-null
                    // String fields.
                    return Provider(
                        gameIds,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Provider?> {
                    return arrayOfNulls(size)
                }
            }
        }
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val id = parcel.readInt()
                val image_big = parcel.readString()
                val image_small = parcel.readString()
                val name = parcel.readString()
                val providerSize = parcel.readInt()
                val listProvide = ArrayList<Provider>(providerSize)
                // Reads exactly providerSize providers, so a count of zero gives an empty list and
                // goes straight on to recommend_provider_number.
                for (i in 0 until providerSize) {
                    listProvide.add(
                        Provider.createFromParcel(parcel)
                    )
                }
                val recommend_provider_number = parcel.readInt()
                val image_pc_icon = parcel.readString()
                return Data(id, image_big, image_small, name, listProvide, recommend_provider_number, image_pc_icon)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
