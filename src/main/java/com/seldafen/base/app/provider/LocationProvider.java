package com.seldafen.base.app.provider;

import kotlin.Result;

import android.location.Location;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LocationProvider {
  /**
   * Suspends, and the location comes back wrapped in a Kotlin Result.
   */
  Object getLastLocation_IoAF18A(@NotNull Continuation<? super Result<? extends Location>> continuation);
}
