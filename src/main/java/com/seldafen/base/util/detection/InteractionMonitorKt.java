/*
 * Holds only private constants: a log tag and a count of 15 first values to skip.
 */
package com.seldafen.base.util.detection;

import org.jetbrains.annotations.NotNull;

public final class InteractionMonitorKt {
  @NotNull
  private static final String TAG = "InteractionMonitor";
  private static final int SKIP_FIRST_VALUES_COUNT = 15;
}
