/*
 * Supplies ValidateEmailInteractor objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.seldafen.base.account.login.email;

import dagger.internal.Factory;

public final class ValidateEmailInteractor_Factory implements Factory<ValidateEmailInteractor> {
  @Override
  public ValidateEmailInteractor get() {
    return newInstance();
  }

  public static ValidateEmailInteractor_Factory create() {
    // Returns the same factory every time, created lazily when InstanceHolder is first loaded.
    // get() still builds a new interactor on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateEmailInteractor newInstance() {
    return new ValidateEmailInteractor();
  }

  public static final class InstanceHolder {
    private static final ValidateEmailInteractor_Factory INSTANCE = new ValidateEmailInteractor_Factory();

    private InstanceHolder() {}
  }
}
