package com.welnonia.finder.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.welnonia.finder.data.model.BirdNet

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class BirdNetResponse(
    @SerializedName("prediction") val prediction: LinkedTreeMap<String, BirdNet>
) : Parcelable {

    /**
     * The whole map goes through Java serialization, so every BirdNet value must be Serializable
     * or writing throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(prediction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BirdNetResponse> {
            override fun createFromParcel(parcel: Parcel): BirdNetResponse {
                // The cast is unchecked, so key and value types are not verified when the map is
                // read back.
                return BirdNetResponse(parcel.readSerializable() as LinkedTreeMap<String, BirdNet>)
            }

            override fun newArray(size: Int): Array<BirdNetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
