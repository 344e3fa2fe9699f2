/*
 * Builds ValidatePhoneNumberInteractor objects for Dagger injection: create wraps a
 * PhoneNumberUtil provider, and each get call asks that provider for an instance and hands it to
 * newInstance, which constructs a new interactor.
 */
package com.seldafen.base.account.phone.validate;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidatePhoneNumberInteractor_Factory implements Factory {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public ValidatePhoneNumberInteractor_Factory(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public ValidatePhoneNumberInteractor get() {
    // The dependency is resolved at call time, and a new interactor is made on every get.
    return newInstance(phoneNumberUtilProvider.get());
  }

  public static ValidatePhoneNumberInteractor_Factory create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new ValidatePhoneNumberInteractor_Factory(phoneNumberUtilProvider);
  }

  public static ValidatePhoneNumberInteractor newInstance(PhoneNumberUtil phoneNumberUtil) {
    return new ValidatePhoneNumberInteractor(phoneNumberUtil);
  }
}
