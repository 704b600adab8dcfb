/*
 * Carries a bird's 3D model entry that Gson reads and that passes between components as a
 * Parcelable, with its thumbnail written inline.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A 3D model of a bird: its name, the page that embeds it and its thumbnail.
 */
@Keep
data class Bird3DModel(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("embedUrl")
    val embedUrl: String = "",
    @SerializedName("thumbnails")
    val thumbnails: Bird3DThumbnail = Bird3DThumbnail(),
) : Parcelable {

    /**
     * The thumbnail is read by Bird3DThumbnail's CREATOR right after the two strings, with no null
     * marker, to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Bird3DThumbnail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(embedUrl)
        // The nested object is written into the same stream, so thumbnails must not be null when
        // the model is written.
        thumbnails.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<Bird3DModel> {
        override fun createFromParcel(parcel: Parcel): Bird3DModel {
            return Bird3DModel(parcel)
        }

        override fun newArray(size: Int): Array<Bird3DModel?> {
            return arrayOfNulls(size)
        }
    }
}
