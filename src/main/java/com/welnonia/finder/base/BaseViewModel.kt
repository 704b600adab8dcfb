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
 * premium state from it, under the names the screens use; all read BillingPref.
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

    fun premiumState(): Flow<Boolean> = BillingPref.INSTANCE.premiumFlow()

    fun premiumFlow(): Flow<Boolean> = premiumState()

    /** Banners are hidden while premium. */
    fun bannerHidden(): Flow<Boolean> = premiumState()

    fun isBannerHidden(): Flow<Boolean> = premiumState()

    val hideBanner: Flow<Boolean> get() = premiumState()

    protected fun postError(throwable: Throwable) {
        errorData.postValue(throwable)
    }
}
