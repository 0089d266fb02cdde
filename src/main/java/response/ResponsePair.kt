package response

import retrofit2.Response

/** Two answers fetched side by side (NetworkRequests.zipPair). */
data class ResponsePair<T1, T2>(val response1: Response<T1>, val response2: Response<T2>)

/** Three answers fetched side by side (NetworkRequests.zipTriple). */
data class ResponseTriple<T1, T2, T3>(val response1: Response<T1>, val response2: Response<T2>, val response3: Response<T3>)
