package com.seldafen.web.googmsg.deviceApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * DeviceApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * If this initializer is registered with the {@link DeviceApi.Builder}:
 * </p>
 *
 * <ul>
 * <li>the resulting requests will implement {@link DeviceApiRequest}.</li>
 * <li>all {@link DeviceApiRequest} instances will be initialized by
 * {@link #initializeDeviceApiRequest(DeviceApiRequest)}.</li>
 * </ul>
 */
public class DeviceApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Neither key nor userIp is set on requests.
   */
  public DeviceApiRequestInitializer() {
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   */
  public DeviceApiRequestInitializer(String key) {
    super(key);
  }

  /**
   * @param key    API key or {@code null} to leave it unchanged
   * @param userIp user IP or {@code null} to leave it unchanged
   */
  public DeviceApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    super.initializeJsonRequest(request);
    // Runs after the base class has applied key and userIp, so an override sees those values and
    // may replace them. The cast throws ClassCastException if this initializer is registered on a
    // client whose requests are not DeviceApiRequest.
    initializeDeviceApiRequest((DeviceApiRequest<?>) request);
  }

  /**
   * Initializes the DeviceApi request. This implementation does nothing by default, but is meant to
   * be overridden.
   *
   * @param request DeviceApi request
   * @throws IOException I/O exception
   */
  protected void initializeDeviceApiRequest(DeviceApiRequest<?> request) throws IOException {
  }
}
