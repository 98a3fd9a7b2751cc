package app.extensions3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import io.reactivex.Flowable

fun <T> Flowable<T>.toLiveDataWithErrorLogging(): LiveData<T> {
    // Upstream work runs on the io scheduler and values arrive on the main thread; errors are
    // printed and then dropped, so they never reach the LiveData.
    return this
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnError { e -> e.printStackTrace() }
        .onErrorResumeNext(Flowable.empty<T>())
        .toLiveData()
}

fun <T> LiveData<T>.getValueOrDefault(default: T): T =
    this.value ?: default

fun <T> MutableLiveData<T>.setValueOnMainThread(value: T) {
    // setValue is allowed only on the main thread; elsewhere postValue delivers the value later on
    // it.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
        setValue(value)
    else
        postValue(value)
}
