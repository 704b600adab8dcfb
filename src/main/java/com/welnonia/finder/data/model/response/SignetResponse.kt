/*
 * Parcels a signet string and its list of SignetData: the string, then the list size, then each
 * entry written by its own writeToParcel with no separators. createFromParcel reads the string and
 * the size, then calls SignetData.CREATOR that many times, so both sides must keep this sequence.
 */
package com.welnonia.finder.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.welnonia.finder.data.model.SignetData

import com.google.gson.annotations.SerializedName

data class SignetResponse(
    @SerializedName("signet") val signet: String,
    @SerializedName("list") val list: List<SignetData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signet)
        parcel.writeInt(list.size)
        for (signetData in list) {
            signetData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignetResponse> {
            override fun createFromParcel(parcel: Parcel): SignetResponse {
                // The !! asserts the signet string was written non-null; a null read throws here
                // before the list is read.
                val signet = parcel.readString()!!
                val size = parcel.readInt()
                val list = ArrayList<SignetData>(size)
                for (i in 0 until size) {
                    list.add(SignetData.CREATOR.createFromParcel(parcel))
                }
                return SignetResponse(signet, list)
            }

            override fun newArray(size: Int): Array<SignetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
