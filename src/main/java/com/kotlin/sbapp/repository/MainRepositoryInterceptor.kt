package com.kotlin.sbapp.repository

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as expecting JSON, so the backend answers errors (field errors included) as
 * JSON bodies that the callers parse.
 */
class MainRepositoryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
        // With the sbapp.baseUrl setting every call goes to that server, whatever its host: the
        // brand's fixed one and the short-link service's too.
        System.getProperty("sbapp.baseUrl")?.toHttpUrl()?.let {
            request.url(chain.request().url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build())
        }
        return chain.proceed(request.build())
    }
}
