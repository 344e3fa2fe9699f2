/*
 * Lists the two login methods, each with a lowercase string value, and keeps a cached Kotlin
 * EnumEntries view of them.
 */
package com.seldafen.base.account.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoginMethod {

  Google("google"), Email("email");

  /**
   * Built once when the enum is initialized, so every getEntries() call returns the same object.
   */
  private static final EnumEntries<LoginMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String value;

  LoginMethod(String value) {
    this.value = value;
  }

  @NotNull
  public final String getValue() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<LoginMethod> getEntries() {
    return $ENTRIES;
  }
}
