package com.seldafen.base.legacy_survey.user_response;

import w1.b_2;

public interface SyncUserResponseWorker_HiltModule {
  /**
   * Exposes the assisted factory under the b_2 type for lookup by that type.
   */
  b_2 bind(SyncUserResponseWorker_AssistedFactory factory);
}
