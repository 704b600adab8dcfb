/*
 * Keeps app settings in SharedPreferences through Kotpref: a user-agent string, a free-detection
 * counter, an audio-source number, and a Country stored as JSON through Gson. Each setting is a
 * delegate created once in the static initializer against the single instance. Accessors call
 * their delegate with the matching entry of delegatedProperties, so array index and delegate must
 * stay paired. Getters unbox the Number a delegate returns, and setters write through the same
 * delegate.
 */
package com.welnonia.finder.utils;

import com.welnonia.finder.data.model.Country;

import com.chibatching.kotpref.KotprefModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import java.lang.reflect.Type;

import kotlin.reflect.KProperty;

import com.google.gson.reflect.TypeToken;

import com.chibatching.kotpref.gsonpref.GsonPref;

public final class MyPref extends KotprefModel {

  /**
   * Order matters: 0 is userAgent, 1 is freeDetectTimes, 2 is audioSource and 3 is country. Every
   * accessor and provideDelegate call indexes this array.
   */
  static final KProperty<Object>[] delegatedProperties = new KProperty[]{
      Reflection.mutableProperty1((new MutablePropertyReference1Impl(MyPref.class, "userAgent",
      "getUserAgent()Ljava/lang/String;", 0))), Reflection.mutableProperty1((new MutablePropertyReference1Impl(
      MyPref.class, "freeDetectTimes", "getFreeDetectTimes()I", 0))),
      Reflection.mutableProperty1((new MutablePropertyReference1Impl(MyPref.class, "audioSource",
          "getAudioSource()I", 0))), Reflection.mutableProperty1((new MutablePropertyReference1Impl(MyPref.class,
      "country", "getCountry()Lcom/welnonia/finder/data/model/Country;", 0)))};
  /**
   * The only instance, since the constructor is private.
   */
  public static final MyPref instance;
  private static final ReadWriteProperty userAgentDelegate;

  private static final ReadWriteProperty freeDetectTimesDelegate;

  /**
   * Returns 0 until a value has been written.
   */
  public final int getFreeDetectTimes() {
    return ((Number) freeDetectTimesDelegate.getValue(this, delegatedProperties[1])).intValue();
  }

  public final void setFreeDetectTimes(int value) {
    freeDetectTimesDelegate.setValue(this, delegatedProperties[1], value);
  }

  private static final ReadWriteProperty audioSourceDelegate;

  /**
   * Returns 1 until a value has been stored.
   */
  public final int getAudioSource() {
    return ((Number) audioSourceDelegate.getValue(this, delegatedProperties[2])).intValue();
  }

  private static final ReadWriteProperty countryDelegate;

  /**
   * Returns a fresh default Country until one has been stored.
   */
  public final Country getCountry() {
    return (Country) countryDelegate.getValue(this, delegatedProperties[3]);
  }

  public final void setCountry(Country country) {
    // Rejects null before anything is written.
    Intrinsics.checkNotNullParameter(country, "<set-?>");
    countryDelegate.setValue(this, delegatedProperties[3], country);
  }

  private MyPref() {
    super();
  }

  static {
    MyPref myPref = new MyPref();
    instance = myPref;
    // With a null key, Kotpref names each preference after its property. Whether writes commit or
    // apply follows the flag read here.
    userAgentDelegate = myPref.stringPref("", (String) null, myPref.getCommitAllPropertiesByDefault()).provideDelegate(instance, delegatedProperties[0]);
    freeDetectTimesDelegate = myPref.intPref(0, (String) null, myPref.getCommitAllPropertiesByDefault()).provideDelegate(instance, delegatedProperties[1]);
    audioSourceDelegate = myPref.intPref(1, (String) null, myPref.getCommitAllPropertiesByDefault()).provideDelegate(instance, delegatedProperties[2]);
    DefaultCountryProvider defaultCountry = DefaultCountryProvider.instance;
    boolean commitByDefault = myPref.getCommitAllPropertiesByDefault();
    // The TypeToken keeps the full Country type so Gson can write and read it back.
    Type type = (new TypeToken<Country>() {  }).getType();
    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
    // DefaultCountryProvider is the fallback value, and getCommitAllPropertiesByDefault() is read once here at class
    // initialisation.
    countryDelegate = (new GsonPref<>(type, defaultCountry.invoke(), null, commitByDefault)).provideDelegate(instance, delegatedProperties[3]);
  }
}
