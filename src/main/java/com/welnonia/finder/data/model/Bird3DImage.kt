/*
 * Carries one thumbnail picture URL as a Gson object that can cross Android components as a
 * Parcelable; url defaults to an empty string.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One picture of a 3D model's thumbnail.
 */
@Keep
data class Bird3DImage(
    @SerializedName("url")
    val url: String = "",
) : Parcelable {

    /**
     * Reads the single string that writeToParcel wrote, and !! fails at once if the Parcel held
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<Bird3DImage> {
        override fun createFromParcel(parcel: Parcel): Bird3DImage {
            return Bird3DImage(parcel)
        }

        override fun newArray(size: Int): Array<Bird3DImage?> {
            return arrayOfNulls(size)
        }
    }
}
