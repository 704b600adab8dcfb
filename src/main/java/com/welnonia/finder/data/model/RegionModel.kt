/*
 * Holds a named region and its countries, passed as a Parcelable with the list written as a count
 * followed by each country.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A region of a continent with its countries, as CountryGrouper builds it.
 */
@Keep
data class RegionModel(
    @SerializedName("countries")
    val countries: List<CountryModel>,
    @SerializedName("name")
    val name: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<CountryModel>().apply {
            // Reads the count first, then that many CountryModel entries through its CREATOR. An
            // empty list round-trips as a count of 0 with no entries.
            repeat(parcel.readInt()) { add(CountryModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countries.size)
        countries.forEach { it.writeToParcel(dest, flags) }
        // The name comes after the list, so the reader must read every country before it reaches
        // the name.
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<RegionModel> {
        override fun createFromParcel(parcel: Parcel): RegionModel {
            return RegionModel(parcel)
        }

        override fun newArray(size: Int): Array<RegionModel?> {
            return arrayOfNulls(size)
        }
    }
}
