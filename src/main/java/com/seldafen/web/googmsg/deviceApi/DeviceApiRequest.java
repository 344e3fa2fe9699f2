package com.seldafen.web.googmsg.deviceApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * DeviceApiRequest extends {@link AbstractGoogleJsonClientRequest} to support common request parameters of all DeviceApi
 * requests.
 */
public abstract class DeviceApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param abstractGoogleClient the abstract Google client
   * @param requestMethod        request method or {@code null} for none
   * @param uriTemplate          URI template for the path relative to the base URL. If it starts with a "/" the base path from
   *                             the base URL will be stripped out. The URI template can also be a full URL. URI template
   *                             expansion is done using
   *                             {@link com.google.api.client.http.UriTemplate#expand(String, String, Object, boolean)}
   * @param content              A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass        response class to parse into
   */
  public DeviceApiRequest(DeviceApi abstractGoogleClient, String requestMethod, String uriTemplate,
      Object content, Class<T> responseClass) {
    // uriTemplate is resolved against the client's base URL. @Key fields on this class and its
    // subclasses become URL parameters.
    super(abstractGoogleClient, requestMethod, uriTemplate, content, responseClass);
  }

  @Override
  public final DeviceApi getAbstractGoogleClient() {
    // The cast always succeeds because the only constructor takes a DeviceApi. The method is final
    // so subclasses cannot report another client type.
    return (DeviceApi) super.getAbstractGoogleClient();
  }

  @Override
  public DeviceApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (DeviceApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public DeviceApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (DeviceApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public DeviceApiRequest<T> set(String parameterName, Object value) {
    // Returns this, so the cast always succeeds. Names matching a @Key field update that field.
    return (DeviceApiRequest<T>) super.set(parameterName, value);
  }

  /** Data format for response. */
  @Key
  private java.lang.String alt;

  /**
   * Data format for response.
   */
  public java.lang.String getAlt() {
    return alt;
  }

  /** Data format for response. */
  public DeviceApiRequest<T> setAlt(java.lang.String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private java.lang.String fields;

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public java.lang.String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public DeviceApiRequest<T> setFields(java.lang.String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @Key
  private java.lang.String key;

  /**
   * API key.
   */
  public java.lang.String getKey() {
    return key;
  }

  /** API key. */
  public DeviceApiRequest<T> setKey(java.lang.String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private java.lang.String oauthToken;

  /**
   * OAuth 2.0 token for the current user.
   */
  public java.lang.String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public DeviceApiRequest<T> setOauthToken(java.lang.String oauthToken) {
    // Sent under the name oauth_token, not oauthToken, because of the @Key value on the field.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private java.lang.Boolean prettyPrint;

  /**
   * Returns response with indentations and line breaks.
   */
  public java.lang.Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public DeviceApiRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
    // A null value leaves the parameter out. Boolean instead of boolean keeps "not set" apart from
    // false.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Arbitrary string assigned to a user, used for quota purposes. */
  @Key
  private java.lang.String quotaUser;

  /**
   * Arbitrary string assigned to a user, used for quota purposes.
   */
  public java.lang.String getQuotaUser() {
    return quotaUser;
  }

  /** Arbitrary string assigned to a user, used for quota purposes. */
  public DeviceApiRequest<T> setQuotaUser(java.lang.String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @Key
  private java.lang.String userIp;

  /**
   * IP address of the site where the request originates.
   */
  public java.lang.String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public DeviceApiRequest<T> setUserIp(java.lang.String userIp) {
    this.userIp = userIp;
    return this;
  }

}
