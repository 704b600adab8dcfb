/*
 * Groups regions under a continent name and maps that name to a drawable for display. It parcels
 * the name followed by the counted region list.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.welnonia.sound.finder.R

@Keep
data class ContinentModel(
    val name: String,
    val cregions: List<RegionModel>,
) : Parcelable {

    /**
     * Recomputed on each access by an exact, case-sensitive match on name. For example, "Europe"
     * gives R.drawable.ic_eu, while any unlisted name, such as "europe", falls to
     * R.drawable.ic_an.
     */
    val image
        get() = when (name) {
            "Americas" -> R.drawable.ic_am
            "Asia" -> R.drawable.ic_as
            "Australia and Oceania" -> R.drawable.ic_oc
            "Africa" -> R.drawable.ic_af
            "Europe" -> R.drawable.ic_eu
            else -> R.drawable.ic_an
        }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<RegionModel>().apply {
            // The region count comes before the regions, as writeToParcel writes it. A count of 0
            // gives an empty list.
            val size = parcel.readInt()
            repeat(times = size) {
                add(RegionModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(cregions.size)
        cregions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    @Keep
    companion object CREATOR : Parcelable.Creator<ContinentModel> {
        override fun createFromParcel(parcel: Parcel): ContinentModel {
            return ContinentModel(parcel)
        }

        override fun newArray(size: Int): Array<ContinentModel?> {
            return arrayOfNulls(size)
        }
    }

}
