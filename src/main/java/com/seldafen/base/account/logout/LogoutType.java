/*
 * Names the five kinds of logout the account code can tell apart, with a cached Kotlin EnumEntries
 * view of them.
 */
package com.seldafen.base.account.logout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LogoutType {

  Regular, FromPhoneVerification, Silent, AccountDeleted, Forced;

  /**
   * Created once from values() during class initialization and returned unchanged by getEntries().
   */
  private static final EnumEntries<LogoutType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<LogoutType> getEntries() {
    return $ENTRIES;
  }
}
