package com.welnonia.framework.billing.utils

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The premium flag now and after every change of BillingPref. */
fun BillingPref.premiumFlow(): Flow<Boolean> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(isPremium) }
    preferences.registerOnSharedPreferenceChangeListener(listener)
    trySend(isPremium)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}.distinctUntilChanged()
