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
     * The map is written entry by entry, each BirdNet as its own Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(prediction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BirdNetResponse> {
            override fun createFromParcel(parcel: Parcel): BirdNetResponse {
                // Read back into the same map type, in the order written. Key and value types are
                // not verified.
                val prediction = LinkedTreeMap<String, BirdNet>()
                parcel.readMap(prediction, BirdNet::class.java.classLoader)
                return BirdNetResponse(prediction)
            }

            override fun newArray(size: Int): Array<BirdNetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
