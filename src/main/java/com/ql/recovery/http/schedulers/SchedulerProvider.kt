package com.ql.recovery.http.schedulers

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Requests run on the io scheduler and deliver on the main thread, so callbacks may touch views.
 */
class SchedulerProvider private constructor() {

    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        private val instance = SchedulerProvider()

        @JvmStatic
        fun getInstance(): SchedulerProvider = instance
    }
}
