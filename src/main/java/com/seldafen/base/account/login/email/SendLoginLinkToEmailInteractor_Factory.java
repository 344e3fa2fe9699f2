/*
 * Supplies SendLoginLinkToEmailInteractor objects for injection, pairing an AppConfig with a
 * FirebaseAuth instance. Both come from providers stored at construction and are read once per
 * get() call.
 */
package com.seldafen.base.account.login.email;

import dagger.internal.Factory;

import com.google.firebase.auth.FirebaseAuth;
import com.seldafen.base.app.AppConfig;

import javax.inject.Provider;

public final class SendLoginLinkToEmailInteractor_Factory implements Factory<SendLoginLinkToEmailInteractor> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public SendLoginLinkToEmailInteractor_Factory(Provider<AppConfig> appConfigProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.appConfigProvider = appConfigProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public SendLoginLinkToEmailInteractor get() {
    // AppConfig comes first and FirebaseAuth second, matching newInstance and the constructor.
    // Swapping them would not compile, because the two types differ.
    return newInstance(appConfigProvider.get(), firebaseAuthProvider.get());
  }

  public static SendLoginLinkToEmailInteractor_Factory create(
      Provider<AppConfig> appConfigProvider, Provider<FirebaseAuth> firebaseAuthProvider) {
    return new SendLoginLinkToEmailInteractor_Factory(appConfigProvider, firebaseAuthProvider);
  }

  public static SendLoginLinkToEmailInteractor newInstance(AppConfig appConfig,
      FirebaseAuth firebaseAuth) {
    return new SendLoginLinkToEmailInteractor(appConfig, firebaseAuth);
  }
}
