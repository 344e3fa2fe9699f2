package com.seldafen.web.googmsg.surveyApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * SurveyApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * If this initializer is registered with the {@link SurveyApi.Builder}:
 * </p>
 *
 * <ul>
 * <li>the resulting requests will implement {@link SurveyApiRequest}.</li>
 * <li>all {@link SurveyApiRequest} instances will be initialized by
 * {@link #initializeSurveyApiRequest(SurveyApiRequest)}.</li>
 * </ul>
 */
public class SurveyApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Neither key nor userIp is set on requests.
   */
  public SurveyApiRequestInitializer() {
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   */
  public SurveyApiRequestInitializer(String key) {
    super(key);
  }

  /**
   * @param key    API key or {@code null} to leave it unchanged
   * @param userIp user IP or {@code null} to leave it unchanged
   */
  public SurveyApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    super.initializeJsonRequest(request);
    // Runs after the base class has applied key and userIp, so an override sees those values and
    // may replace them. The cast throws ClassCastException if this initializer is registered on a
    // client whose requests are not SurveyApiRequest.
    initializeSurveyApiRequest((SurveyApiRequest<?>) request);
  }

  /**
   * Initializes the SurveyApi request. This implementation does nothing by default, but is meant to
   * be overridden.
   *
   * @param request SurveyApi request
   * @throws IOException I/O exception
   */
  protected void initializeSurveyApiRequest(SurveyApiRequest<?> request) throws IOException {
  }
}
