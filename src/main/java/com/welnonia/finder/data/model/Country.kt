/*
 * Describes a country by code, name, region, continent and an integer sp, decoded from JSON where
 * the region key is "cregion". It parcels those five values in declaration order.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Country(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cregion")
    val region: String,
    @SerializedName("continent")
    val continent: String,
    @SerializedName("sp")
    val sp: Int,
) : Parcelable {
    /**
     * Reads four strings and then one int, mirroring writeToParcel. Reading them in another order
     * would misassign fields, and a null string throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(region)
        dest.writeString(continent)
        dest.writeInt(sp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array with size slots, all null.
     */
    @Keep
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

}
