/*
 * Supplies MyPref's fallback Country. Each invoke() builds a new Country from fixed values, and
 * the static initializer creates one shared instance.
 */
package com.welnonia.finder.utils;

import com.welnonia.finder.data.model.Country;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DefaultCountryProvider extends Lambda<Country> implements Function0<Country> {

  public static final DefaultCountryProvider instance;

  DefaultCountryProvider() {
    super(0);
  }

  @Override
  public final Country invoke() {
    return new Country("us", "United States of America", "Northern America", "Americas", 1144);
  }

  static {
    instance = new DefaultCountryProvider();
  }

}
