/*
 * Parcels a search reply as a 0/1 success flag, the bird count, then each Bird written inline.
 * CREATOR reverses these steps in the same order and calls Bird.CREATOR once per counted entry, so
 * any change to the write order must be mirrored in createFromParcel.
 */
package com.welnonia.finder.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.welnonia.finder.data.model.Bird

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<Bird>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored with writeInt, and the reader treats any nonzero value as true, so
        // 1 reads back as true and 0 as false.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(data.size)
        for (d in data) {
            d.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResponse> {
            override fun createFromParcel(parcel: Parcel): SearchResponse {
                val success = parcel.readInt() != 0
                val size = parcel.readInt()
                val data = ArrayList<Bird>(size)
                for (i in 0 until size) {
                    data.add(Bird.CREATOR.createFromParcel(parcel))
                }
                return SearchResponse(success, data)
            }

            override fun newArray(size: Int): Array<SearchResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
