package com.welnonia.finder.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model every screen observes: BaseActivity and BaseFragment show a progress dialog
 * while [loading] is true and pass each [error] to the host's onLoadError.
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

    protected fun postError(throwable: Throwable) {
        errorData.postValue(throwable)
    }
}
