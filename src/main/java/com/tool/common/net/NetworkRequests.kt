package com.tool.common.net

import android.content.Context
import android.net.ConnectivityManager
import com.tool.common.entity.response.BaseModel
import com.tool.common.util.optional.ValueConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import response.ResponsePair
import response.ResponseTriple
import retrofit2.Response

class NetworkRequests {
    companion object {
        /**
         * The two responses are zipped in argument order into one ResponsePair. Results are then
         * passed on through AndroidSchedulers.mainThread().
         */
        fun <T1 : BaseModel?, T2 : BaseModel?> zipPair(
            observable1: b0_2<Response<T1>>?,
            observable2: b0_2<Response<T2>>?,
            action: ValueConsumer<ResponsePair<T1, T2>>
        ): Disposable {
            // The error lambda below turns a Throwable into a ResponsePair via RequestErrorHelper,
            // which gives the same type as a success.
            return b0_2.X7(observable1?.J5(Schedulers.d()),
                observable2?.J5(Schedulers.d()),
                { response1: Response<T1>, response2: Response<T2> ->
                    ResponsePair(
                        response1,
                        response2
                    )
                })
                .b4(AndroidSchedulers.mainThread())
                .h4 { throwable: Throwable -> RequestErrorHelper.toErrorPairResponse<T1, T2>(throwable) }
                .Y1 { pairResponse: ResponsePair<T1, T2> -> action.accept(pairResponse) }
                .D5()
        }

        /**
         * Works like zipPair with three requests. Here the error lambda builds a ResponseTriple
         * through RequestErrorHelper.
         */
        fun <T1 : BaseModel?, T2 : BaseModel?, T3 : BaseModel?> zipTriple(
            observable1: b0_2<Response<T1>>?,
            observable2: b0_2<Response<T2>>?, observable3: b0_2<Response<T3>>?,
            action: ValueConsumer<ResponseTriple<T1, T2, T3>>
        ): Disposable {
            return b0_2.W7(observable1?.J5(Schedulers.d()),
                observable2?.J5(Schedulers.d()),
                observable3?.J5(Schedulers.d()),
                { response1: Response<T1>, response2: Response<T2>, response3: Response<T3> ->
                    ResponseTriple(
                        response1,
                        response2,
                        response3
                    )
                }).b4(AndroidSchedulers.mainThread())
                .h4 { throwable: Throwable ->
                    RequestErrorHelper.toErrorTripleResponse<T1, T2, T3>(
                        throwable
                    )
                }
                .Y1 { tripleResponse: ResponseTriple<T1, T2, T3> ->
                    action.accept(tripleResponse)
                }
                .D5()
        }

        /**
         * Returns false for a null context or when there is no active network. Reading the active
         * network needs the ACCESS_NETWORK_STATE permission.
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
