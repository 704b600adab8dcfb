/*
 * Holds a family group name and its birds, passed as a Parcelable with the birds written as a
 * count followed by each Data entry.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A family group of birds in the library and the birds in it.
 */
@Keep
data class SignetData(
    @SerializedName("familyGroupName")
    val familyGroupName: String,
    @SerializedName("data")
    val data: List<Data>,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<Data>().apply {
            // The count that writeToParcel wrote decides how many entries are read. For example, a
            // count of 3 reads three id, name, image triples.
            repeat(parcel.readInt()) { add(Data.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(familyGroupName)
        dest.writeInt(data.size)
        // Each entry is written inline by Data's own writeToParcel, so data must not hold null
        // entries.
        data.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<SignetData> {
        override fun createFromParcel(parcel: Parcel): SignetData {
            return SignetData(parcel)
        }

        override fun newArray(size: Int): Array<SignetData?> {
            return arrayOfNulls(size)
        }
    }
}
