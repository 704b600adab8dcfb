/*
 * Flattens the "results" list into a Parcel and rebuilds it: writeToParcel writes the count, then
 * each Bird's own fields back to back, and CREATOR reads the count and calls Bird.CREATOR that
 * many times. Nothing marks where one bird ends, so both sides must keep this order.
 */
package com.welnonia.finder.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.welnonia.finder.data.model.Bird

import com.google.gson.annotations.SerializedName

data class BirdResponseData(
    @SerializedName("results") val birds: List<Bird> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many Bird records follow; an empty list
        // writes just 0.
        parcel.writeInt(birds.size)
        for (bird in birds) {
            bird.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BirdResponseData> {
            override fun createFromParcel(parcel: Parcel): BirdResponseData {
                // Size first, then each bird without a null marker
                val size = parcel.readInt()
                val birds = ArrayList<Bird>(size)
                for (i in 0 until size) {
                    birds.add(Bird.CREATOR.createFromParcel(parcel))
                }
                return BirdResponseData(birds)
            }

            override fun newArray(size: Int): Array<BirdResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
