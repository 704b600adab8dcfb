/*
 * Parcels a detection result as the error code, the message, then the nested BirdResponseData, and
 * CREATOR reads the three back in that same order. The nested data is written and read inline
 * through its own writeToParcel and CREATOR, so its layout must stay in step with
 * BirdResponseData.
 */
package com.welnonia.finder.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetectBirdResponse(
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("error_message") val errorMessage: String,
    @SerializedName("data") val data: BirdResponseData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetectBirdResponse> {
            override fun createFromParcel(parcel: Parcel): DetectBirdResponse {
                // Arguments are read in write order; the !! on the message throws if a null string
                // is read.
                return DetectBirdResponse(
                    parcel.readInt(),
                    parcel.readString()!!,
                    BirdResponseData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DetectBirdResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
