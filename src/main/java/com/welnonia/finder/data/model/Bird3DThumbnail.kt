/*
 * Wraps the list of images read from the JSON "images" key, which defaults to empty, and moves it
 * between components as a Parcelable. writeToParcel stores a count and then each image, and the
 * parcel constructor reads them back in that same order.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Bird3DThumbnail(
    @SerializedName("images")
    val images: List<Bird3DImage> = emptyList()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<Bird3DImage>().apply {
            // An empty list writes 0, so the loop below runs no times and an empty list comes
            // back.
            val size = parcel.readInt()
            repeat(times = size) {
                add(Bird3DImage.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(images.size)
        images.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    @Keep
    companion object CREATOR : Parcelable.Creator<Bird3DThumbnail> {
        override fun createFromParcel(parcel: Parcel): Bird3DThumbnail {
            return Bird3DThumbnail(parcel)
        }

        override fun newArray(size: Int): Array<Bird3DThumbnail?> {
            return arrayOfNulls(size)
        }
    }

}
