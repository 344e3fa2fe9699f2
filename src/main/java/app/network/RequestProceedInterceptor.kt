/*
 * Opens an exchange for the call on the real chain, then proceeds with a chain copy that carries
 * it; any other chain type fails the cast.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object RequestProceedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val rc = chain as RealInterceptorChain
        return rc
            .copy(exchange = rc.call.initExchange(rc))
            .proceed(rc.request)
    }
}
