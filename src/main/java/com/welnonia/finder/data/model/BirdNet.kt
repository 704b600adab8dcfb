/*
 * Carries one score and species pair, both kept as strings as mapped from JSON. It parcels them as
 * two strings in a fixed order.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BirdNet(
    @SerializedName("score")
    val score: String,
    @SerializedName("species")
    val species: String
) : Parcelable {

    /**
     * Reads score and then species, matching writeToParcel. A null string in either slot makes the
     * !! assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(score)
        dest.writeString(species)
    }

    override fun describeContents(): Int {
        return 0
    }


    @Keep
    companion object CREATOR : Parcelable.Creator<BirdNet> {
        override fun createFromParcel(parcel: Parcel): BirdNet {
            return BirdNet(parcel)
        }

        override fun newArray(size: Int): Array<BirdNet?> {
            return arrayOfNulls(size)
        }
    }
}
