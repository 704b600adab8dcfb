/*
 * Holds one place where a bird lives, which Gson reads and which passes between components as a
 * Parcelable.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A place where a bird lives: the country or area name with its region and continent.
 */
@Keep
data class Distribution(
    @SerializedName("name")
    val name: String,
    @SerializedName("cregion")
    val cregion: String,
    @SerializedName("continent")
    val continent: String,
) : Parcelable {

    /**
     * Reads name, cregion and continent in the same order writeToParcel writes them; each !!
     * throws if a string came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(cregion)
        dest.writeString(continent)
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<Distribution> {
        override fun createFromParcel(parcel: Parcel): Distribution {
            return Distribution(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel code to fill.
         */
        override fun newArray(size: Int): Array<Distribution?> {
            return arrayOfNulls(size)
        }
    }
}
