/*
 * Creates XHeadersInterceptor objects for Dagger from three providers: an Android Context, an
 * AppConfig and a GetInstallKeyInteractor. The constructor and create() just keep the providers.
 * get() resolves them in that order and passes the values to newInstance, which calls the
 * constructor, so each get() yields a new interceptor.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;

import android.content.Context;

import com.seldafen.base.app.AppConfig;
import com.seldafen.base.app.install_key.GetInstallKeyInteractor;

import javax.inject.Provider;

public final class XHeadersInterceptor_Factory implements Factory<XHeadersInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider;

  public XHeadersInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.getInstallKeyInteractorProvider = getInstallKeyInteractorProvider;
  }

  @Override
  public XHeadersInterceptor get() {
    // If contextProvider or appConfigProvider throws, the install key interactor is never
    // requested and no interceptor is made.
    return newInstance(contextProvider.get(), appConfigProvider.get(), getInstallKeyInteractorProvider.get());
  }

  public static XHeadersInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider) {
    return new XHeadersInterceptor_Factory(contextProvider, appConfigProvider, getInstallKeyInteractorProvider);
  }

  public static XHeadersInterceptor newInstance(Context context, AppConfig appConfig,
      GetInstallKeyInteractor getInstallKeyInteractor) {
    return new XHeadersInterceptor(context, appConfig, getInstallKeyInteractor);
  }
}
