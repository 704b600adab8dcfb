/*
 * Describes one species entry that Gson decodes from JSON keys such as "familyGroupName" and
 * "distribution", and flattens it into a Parcel. writeToParcel and the parcel constructor must
 * handle the fields in the same order: six strings, the length, the habitat list, the nullable
 * sound URL, the nested resources object and then the counted distribution list.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BirdLibrary(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("familyGroupName")
    val familyGroupName: String,
    @SerializedName("signet")
    val signet: String,
    @SerializedName("conservationStatus")
    val conservationStatus: String,
    @SerializedName("length")
    val length: Double,
    @SerializedName("habitats")
    val habitats: MutableList<String>,
    @SerializedName("soundUrl")
    val soundUrl: String?,
    @SerializedName("onlResources")
    val onlResources: OnlResources,
    @SerializedName("distribution")
    val distributions: List<Distribution>,
) : Parcelable {


    /**
     * Each readString()!! throws a NullPointerException if a null string was written in that slot.
     * Only soundUrl is read without the assertion, so it alone can come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        mutableListOf<String>().apply {
            parcel.readStringList(this)
        },
        parcel.readString(),
        OnlResources.CREATOR.createFromParcel(parcel),
        mutableListOf<Distribution>().apply {
            // Distributions are stored as a count followed by each entry. For example, two entries
            // write 2 and then both parcels, so the loop reads exactly that many.
            val size = parcel.readInt()
            repeat(times = size) {
                add(Distribution.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(familyGroupName)
        dest.writeString(signet)
        dest.writeString(conservationStatus)
        dest.writeDouble(length)
        dest.writeStringList(habitats)
        dest.writeString(soundUrl)
        // The nested resources object writes its fields inline at this point, so the constructor
        // must read it here too, right after soundUrl.
        onlResources.writeToParcel(dest, flags)
        dest.writeInt(distributions.size)
        distributions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    @Keep
    companion object CREATOR : Parcelable.Creator<BirdLibrary> {
        override fun createFromParcel(parcel: Parcel): BirdLibrary {
            return BirdLibrary(parcel)
        }

        override fun newArray(size: Int): Array<BirdLibrary?> {
            return arrayOfNulls(size)
        }
    }
}
