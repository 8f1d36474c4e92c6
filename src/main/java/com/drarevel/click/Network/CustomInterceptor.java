/*
 * An OkHttp interceptor that passes each request on unchanged and returns the response exactly as
 * received.
 */
package com.drarevel.click.Network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CustomInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
