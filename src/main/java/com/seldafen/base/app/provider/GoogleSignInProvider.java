package com.seldafen.base.app.provider;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GoogleSignInProvider {
  /**
   * Kotlin suspend function. The account is delivered through the continuation.
   */
  Object getSignInAccount(Intent intent, @NotNull Continuation<? super GoogleSignInAccount> continuation);
}
