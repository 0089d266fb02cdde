/*
 * Runs two or three Retrofit observables concurrently on the io scheduler and combines their
 * responses into one ResponsePair or ResponseTriple. The combined value is delivered to a
 * ValueConsumer on the main thread. Any error is mapped to an error pair or triple, so the
 * consumer receives a value on success and on failure alike. Each call subscribes immediately and
 * returns the Disposable for the caller to dispose. A connectivity check is also provided.
 */
package com.tool.common.net

import android.content.Context
import android.net.ConnectivityManager
import com.tool.common.entity.response.BaseModel
import com.tool.common.util.optional.ValueConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import response.ResponsePair
import response.ResponseTriple
import retrofit2.Response

class NetworkRequests {
    companion object {
        fun <T1 : BaseModel?, T2 : BaseModel?> zipPair(
            observable1: Observable<Response<T1>>?,
            observable2: Observable<Response<T2>>?,
            action: ValueConsumer<ResponsePair<T1, T2>>
        ): Disposable {
            // zip emits only after every source has emitted. If any source fails, the whole zip
            // fails and the remaining results are dropped.
            return Observable.zip(observable1?.subscribeOn(Schedulers.io()),
                observable2?.subscribeOn(Schedulers.io()),
                { response1: Response<T1>, response2: Response<T2> ->
                    ResponsePair(
                        response1,
                        response2
                    )
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { throwable: Throwable -> throwable.toErrorPairResponse<T1, T2>() }
                .doOnNext { pairResponse: ResponsePair<T1, T2> -> action.accept(pairResponse) }
                .subscribe()
        }

        fun <T1 : BaseModel?, T2 : BaseModel?, T3 : BaseModel?> zipTriple(
            observable1: Observable<Response<T1>>?,
            observable2: Observable<Response<T2>>?, observable3: Observable<Response<T3>>?,
            action: ValueConsumer<ResponseTriple<T1, T2, T3>>
        ): Disposable {
            // Follows the same flow as zipPair, with a third source; a failure in any one of the
            // three becomes an error triple.
            return Observable.zip(observable1?.subscribeOn(Schedulers.io()),
                observable2?.subscribeOn(Schedulers.io()),
                observable3?.subscribeOn(Schedulers.io()),
                { response1: Response<T1>, response2: Response<T2>, response3: Response<T3> ->
                    ResponseTriple(
                        response1,
                        response2,
                        response3
                    )
                }).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { throwable: Throwable ->
                    throwable.toErrorTripleResponse<T1, T2, T3>()
                }
                .doOnNext { tripleResponse: ResponseTriple<T1, T2, T3> ->
                    action.accept(tripleResponse)
                }
                .subscribe()
        }

        /**
         * Returns false for a null context or when there is no active network.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            context?.let {
                return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .activeNetworkInfo?.isAvailable
                    ?: false
            }
            return false
        }
    }
}
