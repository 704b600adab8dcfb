/*
 * Holds one identified bird as a Room row keyed by name and as a Gson object, and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel carries no field names.
 */
package com.welnonia.finder.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A bird found by photo identification and kept in the collection (table birdCollection).
 * The lists are stored as JSON text by dao.ListConverters.
 */
@Keep
@Entity(tableName = "birdCollection")
data class Bird(
    @PrimaryKey
    @SerializedName("name")
    val name: String,
    @SerializedName("fullDesc")
    val fullDesc: String = "",
    @SerializedName("images")
    val images: List<String> = emptyList(),
    @SerializedName("confidence")
    val confidence: Double = 0.0,
    @SerializedName("wikiLink")
    val wikiLink: String = "",
    @SerializedName("listModel3D")
    val listModel3D: List<Bird3DModel> = emptyList(),
    @SerializedName("listVideo")
    val listVideo: List<BirdVideo> = emptyList(),
    @SerializedName("isFavorite")
    val isFavorite: Boolean = false,
) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each !! turns a null string or
     * list into a NullPointerException, so a null never reaches a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.createTypedArrayList(Bird3DModel.CREATOR)!!,
        parcel.createTypedArrayList(BirdVideo.CREATOR)!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(fullDesc)
        dest.writeStringList(images)
        dest.writeDouble(confidence)
        dest.writeString(wikiLink)
        dest.writeTypedList(listModel3D)
        dest.writeTypedList(listVideo)
        // The flag goes into the Parcel as an int: true is written as 1 and false as 0. The reader
        // treats any non-zero value as true.
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<Bird> {
        override fun createFromParcel(parcel: Parcel): Bird {
            return Bird(parcel)
        }

        override fun newArray(size: Int): Array<Bird?> {
            return arrayOfNulls(size)
        }
    }
}
