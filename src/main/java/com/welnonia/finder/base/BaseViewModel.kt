package com.welnonia.finder.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnonia.framework.billing.utils.BillingPref
import com.welnonia.framework.billing.utils.premiumFlow
import kotlinx.coroutines.flow.Flow

/**
 * The view model every screen observes: BaseActivity and BaseFragment show a progress dialog
 * while [loading] is true and pass each [error] to the host's onLoadError. Every screen reads the
 * premium state from it, as BillingPref holds it.
 */
abstract class BaseViewModel : ViewModel() {
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData

    private val errorData = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> get() = errorData

    fun showLoading() {
        loadingData.postValue(true)
    }

    fun hideLoading() {
        loadingData.postValue(false)
    }

    /** True while premium: banners are hidden and the premium offers go. */
    fun premiumState(): Flow<Boolean> = BillingPref.INSTANCE.premiumFlow()

    protected fun postError(throwable: Throwable) {
        errorData.postValue(throwable)
    }
}
