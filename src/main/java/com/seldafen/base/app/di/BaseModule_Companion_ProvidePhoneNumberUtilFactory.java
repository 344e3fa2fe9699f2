/*
 * Dagger factory that supplies PhoneNumberUtil: get delegates to the static
 * providePhoneNumberUtil, which calls the module's companion provider and throws if it returns
 * null.
 */
package com.seldafen.base.app.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_Companion_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil();
  }

  public static PhoneNumberUtil providePhoneNumberUtil() {
    return Preconditions.checkNotNullFromProvides(BaseModule.Companion.providePhoneNumberUtil());
  }
}
