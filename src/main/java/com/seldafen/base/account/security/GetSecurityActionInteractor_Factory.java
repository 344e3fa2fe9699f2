/*
 * Builds GetSecurityActionInteractor objects for Dagger, with two other interactors from the same
 * package as dependencies rather than platform services. Each get resolves an
 * IsAccountSecurityCheckRequiredInteractor and a GetSecurityStatusInteractor from the stored
 * providers and passes them to newInstance. Those providers may themselves be factories of this
 * same kind, so one get can set off a chain of constructions.
 */
package com.seldafen.base.account.security;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetSecurityActionInteractor_Factory implements Factory {
  // This provider is resolved on every get, and its value becomes the first constructor argument.
  private final Provider<IsAccountSecurityCheckRequiredInteractor> isAccountSecurityCheckRequiredInteractorProvider;

  private final Provider<GetSecurityStatusInteractor> getSecurityStatusInteractorProvider;

  public GetSecurityActionInteractor_Factory(
      Provider<IsAccountSecurityCheckRequiredInteractor> isAccountSecurityCheckRequiredInteractorProvider,
      Provider<GetSecurityStatusInteractor> getSecurityStatusInteractorProvider) {
    this.isAccountSecurityCheckRequiredInteractorProvider = isAccountSecurityCheckRequiredInteractorProvider;
    this.getSecurityStatusInteractorProvider = getSecurityStatusInteractorProvider;
  }

  @Override
  public GetSecurityActionInteractor get() {
    // Both providers are asked in this order each time, so every call yields a fresh interactor
    // and, when the providers do not cache, fresh dependencies too.
    return newInstance(isAccountSecurityCheckRequiredInteractorProvider.get(), getSecurityStatusInteractorProvider.get());
  }

  public static GetSecurityActionInteractor_Factory create(
      Provider<IsAccountSecurityCheckRequiredInteractor> isAccountSecurityCheckRequiredInteractorProvider,
      Provider<GetSecurityStatusInteractor> getSecurityStatusInteractorProvider) {
    return new GetSecurityActionInteractor_Factory(isAccountSecurityCheckRequiredInteractorProvider, getSecurityStatusInteractorProvider);
  }

  public static GetSecurityActionInteractor newInstance(
      IsAccountSecurityCheckRequiredInteractor isAccountSecurityCheckRequiredInteractor,
      GetSecurityStatusInteractor getSecurityStatusInteractor) {
    return new GetSecurityActionInteractor(isAccountSecurityCheckRequiredInteractor, getSecurityStatusInteractor);
  }
}
