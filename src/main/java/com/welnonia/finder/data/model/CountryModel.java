/*
 * Holds a country entry as an immutable value that compares by all four fields and crosses
 * components as a Parcelable. The six-argument constructor uses mask bits to put defaults in code,
 * sp and country, then hands off to the four-argument constructor.
 */
package com.welnonia.finder.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A country of the picker, or a distribution place that carries only its name (CountryGrouper).
 * code defaults to "", sp to 0 and country to null.
 */
@Keep
public final class CountryModel implements Parcelable {
    private final String code;
    private final int sp;
    private final String name;
    private final Country country;

    public CountryModel(String code, int sp, String name, Country country) {
        this.code = code;
        this.sp = sp;
        this.name = name;
        this.country = country;
    }

    /** Bits of mask: 1 code, 2 sp, 8 country take their defaults. */
    public CountryModel(String code, int sp, String name, Country country, int mask, DefaultConstructorMarker marker) {
        // name is passed through whatever the mask holds. For example, mask 3 gives code "" and sp
        // 0 but keeps the given name and country.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? 0 : sp, name, (mask & 8) != 0 ? null : country);
    }

    public String getCode() {
        return code;
    }

    public int getSp() {
        return sp;
    }

    public String getName() {
        return name;
    }

    public Country getCountry() {
        return country;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof CountryModel)) return false;
        CountryModel other = (CountryModel) o;
        return sp == other.sp && Objects.equals(code, other.code) && Objects.equals(name, other.name) && Objects.equals(country, other.country);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal models always produce equal
        // hash codes.
        return Objects.hash(code, sp, name, country);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(sp);
        dest.writeString(name);
        // country may be null: writeParcelable records the null and readParcelable gives it back
        // as null.
        dest.writeParcelable(country, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CountryModel> CREATOR = new Parcelable.Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel parcel) {
            return new CountryModel(parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readParcelable(Country.class.getClassLoader()));
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}
