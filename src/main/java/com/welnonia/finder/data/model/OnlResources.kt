/*
 * Holds a bird's external reference links, which Gson reads and which pass between components as a
 * Parcelable in the form of four strings.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Links to the bird on other sites, opened from the Info page.
 */
@Keep
data class OnlResources(
    @SerializedName("birdlife")
    val birdlife: String,
    @SerializedName("eBird")
    val eBird: String,
    @SerializedName("birdSofTheWorld")
    val birdSofTheWorld: String,
    @SerializedName("wiki")
    val wiki: String,
) : Parcelable {

    /**
     * Reads birdlife, eBird, birdSofTheWorld and wiki in writeToParcel's order. Since all four are
     * strings, a mismatched order would swap the links silently instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birdlife)
        dest.writeString(eBird)
        dest.writeString(birdSofTheWorld)
        dest.writeString(wiki)
    }

    override fun describeContents(): Int {
        // Zero, because none of the four strings is a file descriptor.
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<OnlResources> {
        override fun createFromParcel(parcel: Parcel): OnlResources {
            return OnlResources(parcel)
        }

        override fun newArray(size: Int): Array<OnlResources?> {
            return arrayOfNulls(size)
        }
    }
}
