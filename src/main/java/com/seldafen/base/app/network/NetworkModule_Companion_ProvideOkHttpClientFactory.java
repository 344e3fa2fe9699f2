/*
 * Assembles the OkHttpClient for Dagger from five interceptor providers: HttpLoggingInterceptor,
 * XHeadersInterceptor, UserAgentHeaderInterceptor, NetworkAuthorizationInterceptor and
 * NetworkExceptionInterceptor. The constructor and create() only store the providers. get()
 * resolves all five at call time and hands them to provideOkHttpClient, which forwards them to
 * NetworkModule.Companion.provideOkHttpClient and rejects a null client. The OkHttpClient produced
 * here is the type that NetworkModule_Companion_ProvideRetrofitFactory requests through its own
 * provider.
 */
package com.seldafen.base.app.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<XHeadersInterceptor> xHeadersInterceptorProvider;

  private final Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private final Provider<NetworkAuthorizationInterceptor> networkAuthorizationInterceptorProvider;

  private final Provider<NetworkExceptionInterceptor> networkExceptionInterceptorProvider;

  public NetworkModule_Companion_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<XHeadersInterceptor> xHeadersInterceptorProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider,
      Provider<NetworkAuthorizationInterceptor> networkAuthorizationInterceptorProvider,
      Provider<NetworkExceptionInterceptor> networkExceptionInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.xHeadersInterceptorProvider = xHeadersInterceptorProvider;
    this.userAgentHeaderInterceptorProvider = userAgentHeaderInterceptorProvider;
    this.networkAuthorizationInterceptorProvider = networkAuthorizationInterceptorProvider;
    this.networkExceptionInterceptorProvider = networkExceptionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so loggingInterceptorProvider.get() runs first
    // and networkExceptionInterceptorProvider.get() last; if one provider throws, the later ones
    // are never called and no client is built.
    return provideOkHttpClient(loggingInterceptorProvider.get(), xHeadersInterceptorProvider.get(), userAgentHeaderInterceptorProvider.get(), networkAuthorizationInterceptorProvider.get(), networkExceptionInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<XHeadersInterceptor> xHeadersInterceptorProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider,
      Provider<NetworkAuthorizationInterceptor> networkAuthorizationInterceptorProvider,
      Provider<NetworkExceptionInterceptor> networkExceptionInterceptorProvider) {
    return new NetworkModule_Companion_ProvideOkHttpClientFactory(loggingInterceptorProvider, xHeadersInterceptorProvider, userAgentHeaderInterceptorProvider, networkAuthorizationInterceptorProvider, networkExceptionInterceptorProvider);
  }

  /**
   * Parameters reach NetworkModule.Companion in the same order: HttpLoggingInterceptor, X headers, user agent,
   * authorization, then exception. All five types differ, so swapping two arguments fails to
   * compile rather than passing the wrong interceptor.
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      XHeadersInterceptor xHeadersInterceptor,
      UserAgentHeaderInterceptor userAgentHeaderInterceptor,
      NetworkAuthorizationInterceptor networkAuthorizationInterceptor,
      NetworkExceptionInterceptor networkExceptionInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null client, so
    // no null OkHttpClient is handed to the code that requested it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOkHttpClient(loggingInterceptor, xHeadersInterceptor, userAgentHeaderInterceptor, networkAuthorizationInterceptor, networkExceptionInterceptor));
  }
}
