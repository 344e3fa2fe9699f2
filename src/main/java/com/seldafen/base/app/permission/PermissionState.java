package com.seldafen.base.app.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import android.Manifest;
import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

/**
 * A permission is in one of three singleton states. Equality is by type, so comparing to INSTANCE
 * and calling equals give the same result.
 */
public interface PermissionState {
  final class ShowRationale implements PermissionState {
    public static final int $stable = 0;

    @NotNull
    public static final ShowRationale INSTANCE = new ShowRationale();

    private ShowRationale() {
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (!(other instanceof ShowRationale)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Fixed hash, consistent with equals treating every ShowRationale as equal.
      return 1121126056;
    }

    @Override
    @NotNull
    public String toString() {
      return "ShowRationale";
    }
  }

  final class Request implements PermissionState {
    public static final int $stable = 0;

    @NotNull
    public static final Request INSTANCE = new Request();

    private Request() {
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (!(other instanceof Request)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return -1431956163;
    }

    @Override
    @NotNull
    public String toString() {
      return "Request";
    }
  }

  final class Granted implements PermissionState {
    public static final int $stable = 0;

    @NotNull
    public static final Granted INSTANCE = new Granted();

    private Granted() {
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (!(other instanceof Granted)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 2047613289;
    }

    @Override
    @NotNull
    public String toString() {
      return "Granted";
    }
  }

  /**
   * InlinedApi is suppressed because POST_NOTIFICATIONS belongs to a newer API level. Its string
   * constant is inlined rather than looked up at runtime.
   */
  @SuppressLint("InlinedApi")
  enum Type {
    LocationFine(Manifest.permission.ACCESS_FINE_LOCATION),
    LocationCoarse(Manifest.permission.ACCESS_COARSE_LOCATION),
    Notification(Manifest.permission.POST_NOTIFICATIONS),
    Camera(Manifest.permission.CAMERA),
    GetAccounts(Manifest.permission.GET_ACCOUNTS),
    Microphone(Manifest.permission.RECORD_AUDIO);

    /**
     * Built once from values(), so getEntries() always returns the same list in declaration order.
     */
    private static final EnumEntries<Type> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String reference;

    @NotNull
    public static EnumEntries<Type> getEntries() {
      return $ENTRIES;
    }

    Type(String reference) {
      this.reference = reference;
    }

    /**
     * The key is built from the constant's name, for example "key.permission_asked_Camera".
     * Renaming a constant therefore changes its key.
     */
    @NotNull
    public final String getKey() {
      return "key.permission_asked_" + name();
    }

    @NotNull
    public final String getReference() {
      return reference;
    }
  }
}
