/*
 * Holds a single persisted premium flag as a Kotpref model, reached through one shared INSTANCE.
 * isPremium and setPremium read and write the stored boolean, which defaults to false.
 */
package com.welnonia.framework.billing.utils;

import com.chibatching.kotpref.KotprefModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BillingPref extends KotprefModel {

    /**
     * Holds the property reference for isPremium at index 0. It is declared before the static
     * block so it is already set when the delegate is created there, and the getter and setter
     * pass the same entry.
     */
    static final KProperty<Object>[] propertyReferences = new KProperty[] { Reflection.mutableProperty1(new MutablePropertyReference1Impl(BillingPref.class, "isPremium", "isPremium()Z", 0)) };

    public static final BillingPref INSTANCE;
    // Persisted boolean preference backing the premium flag.
    private static final ReadWriteProperty premiumDelegate;

    static {
        BillingPref instance = new BillingPref();
        INSTANCE = instance;
        premiumDelegate = instance.booleanPref(false, (String) null, instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyReferences[0]);
    }

    private BillingPref() {
        super();
    }

    public final boolean isPremium() {
        return ((Boolean)premiumDelegate.getValue(this, propertyReferences[0])).booleanValue();
    }
    public final void setPremium(boolean premium) {
        premiumDelegate.setValue(this, propertyReferences[0], Boolean.valueOf(premium));
    }
}
