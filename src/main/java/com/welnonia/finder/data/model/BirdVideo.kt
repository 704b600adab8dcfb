/*
 * Holds a video's title, id, thumbnail, owner and kind from JSON keys that carry the "ti_" prefix
 * (all but kind). It moves them through a Parcel as five strings.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so BirdVideo() can be built with no arguments.
 */
@Keep
data class BirdVideo(
    @SerializedName("ti_title")
    val title: String = "",
    @SerializedName("ti_yt_id")
    val ytId: String = "",
    @SerializedName("ti_thumb")
    val thumb: String = "",
    @SerializedName("ti_owner")
    val owner: String = "",
    @SerializedName("kind")
    val kind: String = ""
) : Parcelable {

    /**
     * Reads the five strings in the order writeToParcel writes them: title, ytId, thumb, owner,
     * kind.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(ytId)
        dest.writeString(thumb)
        dest.writeString(owner)
        dest.writeString(kind)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<BirdVideo> {
        override fun createFromParcel(parcel: Parcel): BirdVideo {
            return BirdVideo(parcel)
        }

        override fun newArray(size: Int): Array<BirdVideo?> {
            return arrayOfNulls(size)
        }
    }

}
