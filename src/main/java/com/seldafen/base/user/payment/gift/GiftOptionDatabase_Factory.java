/*
 * Creates GiftOptionDatabase objects from an injected Android Context; get() resolves the Context
 * provider at call time and constructs a new database through newInstance on every call.
 */
package com.seldafen.base.user.payment.gift;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class GiftOptionDatabase_Factory implements Factory {
    private final Provider<Context> contextProvider;

    public GiftOptionDatabase_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GiftOptionDatabase get() {
        return newInstance(contextProvider.get());
    }

    public static GiftOptionDatabase_Factory create(Provider<Context> contextProvider) {
        return new GiftOptionDatabase_Factory(contextProvider);
    }

    /**
     * Direct construction path that skips the provider, for when a Context is already at hand.
     */
    public static GiftOptionDatabase newInstance(Context context) {
        return new GiftOptionDatabase(context);
    }
}
