/*
 * Two-call contract: start all periodic work, or cancel all work.
 */
package com.seldafen.base.util;

public interface WorkHandler {
  void startAllPeriodic();

  void cancelAll();
}
