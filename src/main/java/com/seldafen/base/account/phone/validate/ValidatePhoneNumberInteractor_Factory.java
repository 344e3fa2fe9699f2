package com.seldafen.base.account.phone.validate;

import M5.b_2;

import javax.inject.Provider;

import l4.f_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidatePhoneNumberInteractor_Factory implements b_2 {
  private final Provider<f_2> phoneNumberUtilProvider;

  // The provider is stored unchecked, so a null one fails only when get() runs.
  public ValidatePhoneNumberInteractor_Factory(Provider<f_2> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public ValidatePhoneNumberInteractor get() {
    return newInstance(phoneNumberUtilProvider.get());
  }

  public static ValidatePhoneNumberInteractor_Factory create(
      Provider<f_2> phoneNumberUtilProvider) {
    return new ValidatePhoneNumberInteractor_Factory(phoneNumberUtilProvider);
  }

  public static ValidatePhoneNumberInteractor newInstance(f_2 phoneNumberUtil) {
    return new ValidatePhoneNumberInteractor(phoneNumberUtil);
  }
}
