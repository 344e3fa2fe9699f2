/*
 * Holds one shared default list of user messages, and that list is empty. Through the INSTANCE
 * singleton, getDefault returns the same read-only Kotlin empty list on every call.
 */
package com.seldafen.base.user.messages;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class UserMessagesMocks {
  @NotNull
  public static final UserMessagesMocks INSTANCE = new UserMessagesMocks();

  @NotNull
  private static final List<UserMessage> defaultMessages = CollectionsKt.emptyList();

  private UserMessagesMocks() {
  }

  @NotNull
  public final List<UserMessage> getDefault() {
    return defaultMessages;
  }
}
