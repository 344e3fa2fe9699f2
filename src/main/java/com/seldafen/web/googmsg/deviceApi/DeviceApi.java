package com.seldafen.web.googmsg.deviceApi;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;

/**
 * Service definition for DeviceApi (v1).
 *
 * <p>
 * This service uses {@link DeviceApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class DeviceApi extends AbstractGoogleJsonClient {

  // Note: Leave this static initializer at the top of the file.
  static {
    // Runs once when the class is loaded, before any client or request exists. Only a 1.x client
    // library at minor version 15 or later passes. A major version of 2 also fails, because the
    // major version must equal 1 exactly. On failure, checkState throws IllegalStateException with
    // the running VERSION in the message. Thrown from a static initializer, it reaches the caller
    // as ExceptionInInitializerError, and the class then stays unusable in that JVM.
    com.google.api.client.util.Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the deviceApi library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://device-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "deviceApi/v1/";

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * The default encoded base URL of the service: the root URL followed by the service path.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public DeviceApi(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Going through Builder applies the default root URL, service path and batch path here as
    // well. A null initializer means no per-request HTTP setup is added.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  DeviceApi(Builder builder) {
    // The base client copies the builder's values when it is constructed. Changing the builder
    // afterwards does not affect this instance.
    super(builder);
  }

  /**
   * Every factory method below calls this on each request it creates, before handing the request
   * out. The super call applies the request initializer set on the builder, if there is one. Code
   * added after it sees the request with those values already set.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "deviceApi.addCharity".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link AddCharity#execute()} method to invoke the remote operation.
   *
   * @param charityName
   * @param priority
   * @return the request
   */
  public AddCharity addCharity(java.lang.String charityName, java.lang.Integer priority) throws IOException {
    // Every factory in this class follows the same order: construct, initialize, return. A request
    // that skipped initialize would go out without the builder's request initializer. The request
    // constructors are protected, so code outside this package and outside subclasses can get a
    // request only through these factories.
    AddCharity result = new AddCharity(charityName, priority);
    initialize(result);
    return result;
  }

  public class AddCharity extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.Charity> {

    /**
     * This path is relative to the service path. With the defaults the request goes to the root
     * URL followed by "deviceApi/v1/addCharity". Each request class below builds its URL the same
     * way from its own REST_PATH.
     */
    private static final String REST_PATH = "addCharity";

    /**
     * Create a request for the method "deviceApi.addCharity".
     *
     * @param charityName
     * @param priority
     */
    protected AddCharity(java.lang.String charityName, java.lang.Integer priority) {
      // DeviceApi.this binds the request to the client that created it, so the transport, URLs and
      // initializer all come from that client. The null content means no JSON body is written.
      super(DeviceApi.this, "POST", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.Charity.class);
      // A null charityName throws NullPointerException with this message while the request is
      // being built, so nothing is sent. This is a plain check, so the builder's suppress flags do
      // not turn it off.
      this.charityName = com.google.api.client.util.Preconditions.checkNotNull(charityName, "Required parameter charityName must be specified.");
      // Same rule for priority. It is checked after charityName, so when both are null the error
      // names charityName. The Integer goes into the URL as its decimal text; for example, 3
      // becomes priority=3.
      this.priority = com.google.api.client.util.Preconditions.checkNotNull(priority, "Required parameter priority must be specified.");
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setAlt(java.lang.String alt) {
      // The cast narrows the return type, so chained calls keep the concrete request type. Every
      // setter override below has the same purpose.
      return (AddCharity) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setFields(java.lang.String fields) {
      // Same narrowing cast as setAlt. The fields value is passed on unchanged.
      return (AddCharity) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setKey(java.lang.String key) {
      return (AddCharity) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setOauthToken(java.lang.String oauthToken) {
      return (AddCharity) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AddCharity) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setQuotaUser(java.lang.String quotaUser) {
      return (AddCharity) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public AddCharity setUserIp(java.lang.String userIp) {
      return (AddCharity) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String charityName;

    public java.lang.String getCharityName() {
      return charityName;
    }

    /**
     * Replaces the value the constructor checked, and returns this request so calls can be
     * chained.
     */
    public AddCharity setCharityName(java.lang.String charityName) {
      this.charityName = charityName;
      return this;
    }

    /**
     * The parameter name is "priority". The type is Integer rather than int, so the field can hold
     * null.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer priority;

    public java.lang.Integer getPriority() {
      return priority;
    }

    /**
     * Replaces the value the constructor checked, and returns this request for chaining.
     */
    public AddCharity setPriority(java.lang.Integer priority) {
      this.priority = priority;
      return this;
    }

    /**
     * Generic parameter setter. The cast keeps chained calls on AddCharity.
     */
    @Override
    public AddCharity set(String parameterName, Object value) {
      return (AddCharity) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.cancelPayment".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link CancelPayment#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PaymentRequest}
   * @return the request
   */
  public CancelPayment cancelPayment(com.seldafen.web.googmsg.deviceApi.model.PaymentRequest content) throws IOException {
    // Builds an initialized CancelPayment. content becomes the JSON request body.
    CancelPayment result = new CancelPayment(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of a PaymentRequest as the JSON body to "cancelPayment". The reply is parsed back into
   * a PaymentRequest, the same body and reply types that RequestPayment uses.
   */
  public class CancelPayment extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PaymentRequest> {

    private static final String REST_PATH = "cancelPayment";

    /**
     * Create a request for the method "deviceApi.cancelPayment".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PaymentRequest}
     */
    protected CancelPayment(com.seldafen.web.googmsg.deviceApi.model.PaymentRequest content) {
      // Only the body goes in here. This request has no @Key fields, so the URL carries only
      // parameters added through the base request's setters or set.
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.PaymentRequest.class);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setAlt(java.lang.String alt) {
      return (CancelPayment) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setFields(java.lang.String fields) {
      return (CancelPayment) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setKey(java.lang.String key) {
      return (CancelPayment) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setOauthToken(java.lang.String oauthToken) {
      return (CancelPayment) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (CancelPayment) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setQuotaUser(java.lang.String quotaUser) {
      return (CancelPayment) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public CancelPayment setUserIp(java.lang.String userIp) {
      return (CancelPayment) super.setUserIp(userIp);
    }

    @Override
    public CancelPayment set(String parameterName, Object value) {
      return (CancelPayment) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.createHelpCase".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link CreateHelpCase#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.HelpCase}
   * @return the request
   */
  public CreateHelpCase createHelpCase(com.seldafen.web.googmsg.deviceApi.model.HelpCase content) throws IOException {
    // Builds an initialized CreateHelpCase whose body is the given HelpCase.
    CreateHelpCase result = new CreateHelpCase(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of a HelpCase to "createHelpCase". The reply is parsed into a HelpCase, the same type
   * as the body.
   */
  public class CreateHelpCase extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.HelpCase> {

    private static final String REST_PATH = "createHelpCase";

    /**
     * Create a request for the method "deviceApi.createHelpCase".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.HelpCase}
     */
    protected CreateHelpCase(com.seldafen.web.googmsg.deviceApi.model.HelpCase content) {
      // No required URL parameters. All the data for this call travels in the body.
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.HelpCase.class);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setAlt(java.lang.String alt) {
      return (CreateHelpCase) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setFields(java.lang.String fields) {
      return (CreateHelpCase) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setKey(java.lang.String key) {
      return (CreateHelpCase) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setOauthToken(java.lang.String oauthToken) {
      return (CreateHelpCase) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (CreateHelpCase) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setQuotaUser(java.lang.String quotaUser) {
      return (CreateHelpCase) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public CreateHelpCase setUserIp(java.lang.String userIp) {
      return (CreateHelpCase) super.setUserIp(userIp);
    }

    @Override
    public CreateHelpCase set(String parameterName, Object value) {
      return (CreateHelpCase) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.createUserReferral".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link CreateUserReferral#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.ReferralCreationRequest}
   * @return the request
   */
  public CreateUserReferral createUserReferral(com.seldafen.web.googmsg.deviceApi.model.ReferralCreationRequest content) throws IOException {
    // Builds an initialized CreateUserReferral whose body is the given ReferralCreationRequest.
    CreateUserReferral result = new CreateUserReferral(content);
    initialize(result);
    return result;
  }

  /**
   * The body type and the reply type differ here. A ReferralCreationRequest is sent, and the reply
   * is parsed into ReferralCreationResponse.
   */
  public class CreateUserReferral extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.ReferralCreationResponse> {

    private static final String REST_PATH = "createUserReferral";

    /**
     * Create a request for the method "deviceApi.createUserReferral".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.ReferralCreationRequest}
     */
    protected CreateUserReferral(com.seldafen.web.googmsg.deviceApi.model.ReferralCreationRequest content) {
      // The last argument sets the reply type. It must stay in step with the class's type
      // parameter, or execute() would yield a different type than the one declared.
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.ReferralCreationResponse.class);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setAlt(java.lang.String alt) {
      return (CreateUserReferral) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setFields(java.lang.String fields) {
      return (CreateUserReferral) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setKey(java.lang.String key) {
      return (CreateUserReferral) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setOauthToken(java.lang.String oauthToken) {
      return (CreateUserReferral) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (CreateUserReferral) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setQuotaUser(java.lang.String quotaUser) {
      return (CreateUserReferral) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public CreateUserReferral setUserIp(java.lang.String userIp) {
      return (CreateUserReferral) super.setUserIp(userIp);
    }

    @Override
    public CreateUserReferral set(String parameterName, Object value) {
      return (CreateUserReferral) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.deleteUser".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link DeleteUser#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public DeleteUser deleteUser() throws IOException {
    // Builds an initialized DeleteUser. The method takes no arguments, so the request carries no
    // body and no declared parameters.
    DeleteUser result = new DeleteUser();
    initialize(result);
    return result;
  }

  /**
   * An HTTP DELETE to "deleteUser" with no body. The reply is parsed into DeletionResponse. This
   * class does not expose the HEAD methods the GET requests expose.
   */
  public class DeleteUser extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.DeletionResponse> {

    private static final String REST_PATH = "deleteUser";

    /**
     * Create a request for the method "deviceApi.deleteUser".
     */
    protected DeleteUser() {
      // The verb here is DELETE, unlike the POST and GET used by the other requests. The null
      // content means no body is sent.
      super(DeviceApi.this, "DELETE", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.DeletionResponse.class);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setAlt(java.lang.String alt) {
      return (DeleteUser) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setFields(java.lang.String fields) {
      return (DeleteUser) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setKey(java.lang.String key) {
      return (DeleteUser) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setOauthToken(java.lang.String oauthToken) {
      return (DeleteUser) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DeleteUser) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setQuotaUser(java.lang.String quotaUser) {
      return (DeleteUser) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public DeleteUser setUserIp(java.lang.String userIp) {
      return (DeleteUser) super.setUserIp(userIp);
    }

    @Override
    public DeleteUser set(String parameterName, Object value) {
      return (DeleteUser) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.dummy".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link Dummy#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.SurveyNotificationMsg}
   * @return the request
   */
  public Dummy dummy(com.seldafen.web.googmsg.deviceApi.model.SurveyNotificationMsg content) throws IOException {
    // Builds an initialized Dummy whose body is the given SurveyNotificationMsg.
    Dummy result = new Dummy(content);
    initialize(result);
    return result;
  }

  /**
   * The reply type is Void, so execute() returns null and the reply body is not parsed. Callers
   * that need the status or headers have to use the unparsed execute of the base request.
   */
  public class Dummy extends DeviceApiRequest<Void> {

    private static final String REST_PATH = "dummy";

    /**
     * Create a request for the method "deviceApi.dummy".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.SurveyNotificationMsg}
     */
    protected Dummy(com.seldafen.web.googmsg.deviceApi.model.SurveyNotificationMsg content) {
      // Void.class as the reply type is what makes execute() return null for this request.
      super(DeviceApi.this, "POST", REST_PATH, content, Void.class);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setAlt(java.lang.String alt) {
      return (Dummy) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setFields(java.lang.String fields) {
      return (Dummy) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setKey(java.lang.String key) {
      return (Dummy) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setOauthToken(java.lang.String oauthToken) {
      return (Dummy) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (Dummy) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setQuotaUser(java.lang.String quotaUser) {
      return (Dummy) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public Dummy setUserIp(java.lang.String userIp) {
      return (Dummy) super.setUserIp(userIp);
    }

    @Override
    public Dummy set(String parameterName, Object value) {
      return (Dummy) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getBalance".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetBalance#execute()} method to invoke the remote operation.
   *
   * @param installKey
   * @return the request
   */
  public GetBalance getBalance(java.lang.String installKey) throws IOException {
    // Builds an initialized GetBalance. installKey is required and goes into the URL, not into a
    // body.
    GetBalance result = new GetBalance(installKey);
    initialize(result);
    return result;
  }

  /**
   * A GET to "getBalance" with installKey as a URL parameter. The reply is parsed into
   * UserBalance.
   */
  public class GetBalance extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.UserBalance> {

    private static final String REST_PATH = "getBalance";

    /**
     * Create a request for the method "deviceApi.getBalance".
     *
     * @param installKey
     */
    protected GetBalance(java.lang.String installKey) {
      // GET requests carry no body, so content is null.
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.UserBalance.class);
      // A null installKey throws NullPointerException here, before any network call. The builder's
      // suppress flags do not turn this check off.
      this.installKey = com.google.api.client.util.Preconditions.checkNotNull(installKey, "Required parameter installKey must be specified.");
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Makes the base request's HEAD support public. The client library allows HEAD only on GET
      // requests, which is why only the GET classes in this file override these two methods. The
      // returned response holds headers only, with no parsed result.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      // Builds the HEAD request without sending it, so the caller can adjust headers or timeouts
      // before executing it.
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setAlt(java.lang.String alt) {
      return (GetBalance) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setFields(java.lang.String fields) {
      return (GetBalance) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setKey(java.lang.String key) {
      return (GetBalance) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setOauthToken(java.lang.String oauthToken) {
      return (GetBalance) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBalance) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setQuotaUser(java.lang.String quotaUser) {
      return (GetBalance) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetBalance setUserIp(java.lang.String userIp) {
      return (GetBalance) super.setUserIp(userIp);
    }

    /**
     * Sent as the parameter "installKey". For example, a value of k1 adds installKey=k1 to the
     * URL.
     */
    @com.google.api.client.util.Key
    private java.lang.String installKey;

    public java.lang.String getInstallKey() {
      return installKey;
    }

    /**
     * Replaces the installKey checked by the constructor, and returns this request for chaining.
     */
    public GetBalance setInstallKey(java.lang.String installKey) {
      this.installKey = installKey;
      return this;
    }

    @Override
    public GetBalance set(String parameterName, Object value) {
      return (GetBalance) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getCharities".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetCharities#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetCharities getCharities() throws IOException {
    // Builds an initialized GetCharities with no arguments.
    GetCharities result = new GetCharities();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getCharities" with no declared parameters. The reply is parsed into
   * CharityCollection.
   */
  public class GetCharities extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.CharityCollection> {

    private static final String REST_PATH = "getCharities";

    /**
     * Create a request for the method "deviceApi.getCharities".
     */
    protected GetCharities() {
      // No content and no required parameters, so the URL is just the base URL plus
      // "getCharities".
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.CharityCollection.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setAlt(java.lang.String alt) {
      return (GetCharities) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setFields(java.lang.String fields) {
      return (GetCharities) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setKey(java.lang.String key) {
      return (GetCharities) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setOauthToken(java.lang.String oauthToken) {
      return (GetCharities) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetCharities) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setQuotaUser(java.lang.String quotaUser) {
      return (GetCharities) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetCharities setUserIp(java.lang.String userIp) {
      return (GetCharities) super.setUserIp(userIp);
    }

    @Override
    public GetCharities set(String parameterName, Object value) {
      return (GetCharities) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getGiftCards".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetGiftCards#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetGiftCards getGiftCards() throws IOException {
    // Builds an initialized GetGiftCards with no arguments.
    GetGiftCards result = new GetGiftCards();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getGiftCards" with no declared parameters. The reply is parsed into GiftOptions.
   */
  public class GetGiftCards extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.GiftOptions> {

    private static final String REST_PATH = "getGiftCards";

    /**
     * Create a request for the method "deviceApi.getGiftCards".
     */
    protected GetGiftCards() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.GiftOptions.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setAlt(java.lang.String alt) {
      return (GetGiftCards) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setFields(java.lang.String fields) {
      return (GetGiftCards) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setKey(java.lang.String key) {
      return (GetGiftCards) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setOauthToken(java.lang.String oauthToken) {
      return (GetGiftCards) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetGiftCards) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setQuotaUser(java.lang.String quotaUser) {
      return (GetGiftCards) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetGiftCards setUserIp(java.lang.String userIp) {
      return (GetGiftCards) super.setUserIp(userIp);
    }

    @Override
    public GetGiftCards set(String parameterName, Object value) {
      return (GetGiftCards) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getHelpData".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetHelpData#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetHelpData getHelpData() throws IOException {
    // Builds an initialized GetHelpData with no arguments.
    GetHelpData result = new GetHelpData();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getHelpData" with no declared parameters. The reply is parsed into HelpData.
   */
  public class GetHelpData extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.HelpData> {

    private static final String REST_PATH = "getHelpData";

    /**
     * Create a request for the method "deviceApi.getHelpData".
     */
    protected GetHelpData() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.HelpData.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setAlt(java.lang.String alt) {
      return (GetHelpData) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setFields(java.lang.String fields) {
      return (GetHelpData) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setKey(java.lang.String key) {
      return (GetHelpData) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setOauthToken(java.lang.String oauthToken) {
      return (GetHelpData) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetHelpData) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setQuotaUser(java.lang.String quotaUser) {
      return (GetHelpData) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetHelpData setUserIp(java.lang.String userIp) {
      return (GetHelpData) super.setUserIp(userIp);
    }

    @Override
    public GetHelpData set(String parameterName, Object value) {
      return (GetHelpData) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getPaymentOptions".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetPaymentOptions#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetPaymentOptions getPaymentOptions() throws IOException {
    // Builds an initialized GetPaymentOptions with no arguments.
    GetPaymentOptions result = new GetPaymentOptions();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getPaymentOptions" with no declared parameters. The reply is parsed into
   * PaymentOptions.
   */
  public class GetPaymentOptions extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PaymentOptions> {

    private static final String REST_PATH = "getPaymentOptions";

    /**
     * Create a request for the method "deviceApi.getPaymentOptions".
     */
    protected GetPaymentOptions() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.PaymentOptions.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setAlt(java.lang.String alt) {
      return (GetPaymentOptions) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setFields(java.lang.String fields) {
      return (GetPaymentOptions) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setKey(java.lang.String key) {
      return (GetPaymentOptions) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setOauthToken(java.lang.String oauthToken) {
      return (GetPaymentOptions) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetPaymentOptions) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setQuotaUser(java.lang.String quotaUser) {
      return (GetPaymentOptions) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetPaymentOptions setUserIp(java.lang.String userIp) {
      return (GetPaymentOptions) super.setUserIp(userIp);
    }

    @Override
    public GetPaymentOptions set(String parameterName, Object value) {
      return (GetPaymentOptions) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getSecurityStatus".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetSecurityStatus#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetSecurityStatus getSecurityStatus() throws IOException {
    // Builds an initialized GetSecurityStatus with no arguments.
    GetSecurityStatus result = new GetSecurityStatus();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getSecurityStatus". The reply type is SelneTraSecurityStatusResponse, the same type
   * GetVerificationStatus returns, so both replies parse into one model.
   */
  public class GetSecurityStatus extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.SelneTraSecurityStatusResponse> {

    private static final String REST_PATH = "getSecurityStatus";

    /**
     * Create a request for the method "deviceApi.getSecurityStatus".
     */
    protected GetSecurityStatus() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.SelneTraSecurityStatusResponse.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setAlt(java.lang.String alt) {
      return (GetSecurityStatus) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setFields(java.lang.String fields) {
      return (GetSecurityStatus) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setKey(java.lang.String key) {
      return (GetSecurityStatus) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setOauthToken(java.lang.String oauthToken) {
      return (GetSecurityStatus) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetSecurityStatus) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setQuotaUser(java.lang.String quotaUser) {
      return (GetSecurityStatus) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetSecurityStatus setUserIp(java.lang.String userIp) {
      return (GetSecurityStatus) super.setUserIp(userIp);
    }

    @Override
    public GetSecurityStatus set(String parameterName, Object value) {
      return (GetSecurityStatus) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getTransactions".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetTransactions#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetTransactions getTransactions() throws IOException {
    // Builds an initialized GetTransactions with no arguments.
    GetTransactions result = new GetTransactions();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getTransactions" with no declared parameters. The reply is parsed into
   * TransactionCollection.
   */
  public class GetTransactions extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.TransactionCollection> {

    private static final String REST_PATH = "getTransactions";

    /**
     * Create a request for the method "deviceApi.getTransactions".
     */
    protected GetTransactions() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.TransactionCollection.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setAlt(java.lang.String alt) {
      return (GetTransactions) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setFields(java.lang.String fields) {
      return (GetTransactions) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setKey(java.lang.String key) {
      return (GetTransactions) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setOauthToken(java.lang.String oauthToken) {
      return (GetTransactions) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetTransactions) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setQuotaUser(java.lang.String quotaUser) {
      return (GetTransactions) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetTransactions setUserIp(java.lang.String userIp) {
      return (GetTransactions) super.setUserIp(userIp);
    }

    @Override
    public GetTransactions set(String parameterName, Object value) {
      return (GetTransactions) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getUnconfirmedPaymentRequest".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetUnconfirmedPaymentRequest#execute()} method to invoke the remote
   * operation.
   *
   * @param confirmationId
   * @return the request
   */
  public GetUnconfirmedPaymentRequest getUnconfirmedPaymentRequest(java.lang.String confirmationId) throws IOException {
    // Builds an initialized GetUnconfirmedPaymentRequest. confirmationId is required and goes into
    // the URL.
    GetUnconfirmedPaymentRequest result = new GetUnconfirmedPaymentRequest(confirmationId);
    initialize(result);
    return result;
  }

  /**
   * A GET to "getUnconfirmedPaymentRequest" with confirmationId as a URL parameter. The reply is
   * parsed into PaymentConfirmation, the same type InsertPaymentRequestConfirmation returns.
   */
  public class GetUnconfirmedPaymentRequest extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PaymentConfirmation> {

    private static final String REST_PATH = "getUnconfirmedPaymentRequest";

    /**
     * Create a request for the method "deviceApi.getUnconfirmedPaymentRequest".
     *
     * @param confirmationId
     */
    protected GetUnconfirmedPaymentRequest(java.lang.String confirmationId) {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.PaymentConfirmation.class);
      // A null confirmationId throws NullPointerException with this message while the request is
      // being built.
      this.confirmationId = com.google.api.client.util.Preconditions.checkNotNull(confirmationId, "Required parameter confirmationId must be specified.");
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setAlt(java.lang.String alt) {
      return (GetUnconfirmedPaymentRequest) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setFields(java.lang.String fields) {
      return (GetUnconfirmedPaymentRequest) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setKey(java.lang.String key) {
      return (GetUnconfirmedPaymentRequest) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setOauthToken(java.lang.String oauthToken) {
      return (GetUnconfirmedPaymentRequest) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUnconfirmedPaymentRequest) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setQuotaUser(java.lang.String quotaUser) {
      return (GetUnconfirmedPaymentRequest) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetUnconfirmedPaymentRequest setUserIp(java.lang.String userIp) {
      return (GetUnconfirmedPaymentRequest) super.setUserIp(userIp);
    }

    /**
     * Sent as the parameter "confirmationId". The same name is used by
     * InsertPaymentRequestConfirmation.
     */
    @com.google.api.client.util.Key
    private java.lang.String confirmationId;

    public java.lang.String getConfirmationId() {
      return confirmationId;
    }

    /**
     * Replaces the confirmationId checked by the constructor, and returns this request for
     * chaining.
     */
    public GetUnconfirmedPaymentRequest setConfirmationId(java.lang.String confirmationId) {
      this.confirmationId = confirmationId;
      return this;
    }

    @Override
    public GetUnconfirmedPaymentRequest set(String parameterName, Object value) {
      return (GetUnconfirmedPaymentRequest) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getUserCases".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetUserCases#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetUserCases getUserCases() throws IOException {
    // Builds an initialized GetUserCases with no arguments.
    GetUserCases result = new GetUserCases();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getUserCases". The reply is parsed into HelpCaseCollection, which pairs with the
   * single HelpCase that CreateHelpCase sends.
   */
  public class GetUserCases extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.HelpCaseCollection> {

    private static final String REST_PATH = "getUserCases";

    /**
     * Create a request for the method "deviceApi.getUserCases".
     */
    protected GetUserCases() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.HelpCaseCollection.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setAlt(java.lang.String alt) {
      return (GetUserCases) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setFields(java.lang.String fields) {
      return (GetUserCases) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setKey(java.lang.String key) {
      return (GetUserCases) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setOauthToken(java.lang.String oauthToken) {
      return (GetUserCases) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserCases) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setQuotaUser(java.lang.String quotaUser) {
      return (GetUserCases) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserCases setUserIp(java.lang.String userIp) {
      return (GetUserCases) super.setUserIp(userIp);
    }

    @Override
    public GetUserCases set(String parameterName, Object value) {
      return (GetUserCases) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getUserNotifications".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetUserNotifications#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public GetUserNotifications getUserNotifications() throws IOException {
    // Builds an initialized GetUserNotifications with no arguments.
    GetUserNotifications result = new GetUserNotifications();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getUserNotifications" with no declared parameters. The reply is parsed into
   * UserNotifications.
   */
  public class GetUserNotifications extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.UserNotifications> {

    private static final String REST_PATH = "getUserNotifications";

    /**
     * Create a request for the method "deviceApi.getUserNotifications".
     */
    protected GetUserNotifications() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.UserNotifications.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setAlt(java.lang.String alt) {
      return (GetUserNotifications) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setFields(java.lang.String fields) {
      return (GetUserNotifications) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setKey(java.lang.String key) {
      return (GetUserNotifications) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setOauthToken(java.lang.String oauthToken) {
      return (GetUserNotifications) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserNotifications) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setQuotaUser(java.lang.String quotaUser) {
      return (GetUserNotifications) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserNotifications setUserIp(java.lang.String userIp) {
      return (GetUserNotifications) super.setUserIp(userIp);
    }

    @Override
    public GetUserNotifications set(String parameterName, Object value) {
      return (GetUserNotifications) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getUserReferral".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetUserReferral#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetUserReferral getUserReferral() throws IOException {
    // Builds an initialized GetUserReferral with no arguments.
    GetUserReferral result = new GetUserReferral();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getUserReferral". The reply is parsed into UserReferral, not into the
   * ReferralCreationResponse that CreateUserReferral returns.
   */
  public class GetUserReferral extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.UserReferral> {

    private static final String REST_PATH = "getUserReferral";

    /**
     * Create a request for the method "deviceApi.getUserReferral".
     */
    protected GetUserReferral() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.UserReferral.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setAlt(java.lang.String alt) {
      return (GetUserReferral) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setFields(java.lang.String fields) {
      return (GetUserReferral) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setKey(java.lang.String key) {
      return (GetUserReferral) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setOauthToken(java.lang.String oauthToken) {
      return (GetUserReferral) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserReferral) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setQuotaUser(java.lang.String quotaUser) {
      return (GetUserReferral) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserReferral setUserIp(java.lang.String userIp) {
      return (GetUserReferral) super.setUserIp(userIp);
    }

    @Override
    public GetUserReferral set(String parameterName, Object value) {
      return (GetUserReferral) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getUserSettings".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetUserSettings#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetUserSettings getUserSettings() throws IOException {
    // Builds an initialized GetUserSettings with no arguments.
    GetUserSettings result = new GetUserSettings();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getUserSettings". The reply is parsed into UserSettings, the same model
   * InsertUserSettings sends as its body.
   */
  public class GetUserSettings extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.UserSettings> {

    private static final String REST_PATH = "getUserSettings";

    /**
     * Create a request for the method "deviceApi.getUserSettings".
     */
    protected GetUserSettings() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.UserSettings.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setAlt(java.lang.String alt) {
      return (GetUserSettings) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setFields(java.lang.String fields) {
      return (GetUserSettings) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setKey(java.lang.String key) {
      return (GetUserSettings) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setOauthToken(java.lang.String oauthToken) {
      return (GetUserSettings) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserSettings) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setQuotaUser(java.lang.String quotaUser) {
      return (GetUserSettings) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetUserSettings setUserIp(java.lang.String userIp) {
      return (GetUserSettings) super.setUserIp(userIp);
    }

    @Override
    public GetUserSettings set(String parameterName, Object value) {
      return (GetUserSettings) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.getVerificationStatus".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link GetVerificationStatus#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public GetVerificationStatus getVerificationStatus() throws IOException {
    // Builds an initialized GetVerificationStatus with no arguments.
    GetVerificationStatus result = new GetVerificationStatus();
    initialize(result);
    return result;
  }

  /**
   * A GET to "getVerificationStatus". It shares the SelneTraSecurityStatusResponse reply type with
   * GetSecurityStatus and differs from it only in path.
   */
  public class GetVerificationStatus extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.SelneTraSecurityStatusResponse> {

    private static final String REST_PATH = "getVerificationStatus";

    /**
     * Create a request for the method "deviceApi.getVerificationStatus".
     */
    protected GetVerificationStatus() {
      super(DeviceApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.SelneTraSecurityStatusResponse.class);
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      // Public HEAD variant, available because this request uses GET.
      return super.executeUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setAlt(java.lang.String alt) {
      return (GetVerificationStatus) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setFields(java.lang.String fields) {
      return (GetVerificationStatus) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setKey(java.lang.String key) {
      return (GetVerificationStatus) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setOauthToken(java.lang.String oauthToken) {
      return (GetVerificationStatus) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetVerificationStatus) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setQuotaUser(java.lang.String quotaUser) {
      return (GetVerificationStatus) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public GetVerificationStatus setUserIp(java.lang.String userIp) {
      return (GetVerificationStatus) super.setUserIp(userIp);
    }

    @Override
    public GetVerificationStatus set(String parameterName, Object value) {
      return (GetVerificationStatus) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.insertDevice".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link InsertDevice#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.Device}
   * @return the request
   */
  public InsertDevice insertDevice(com.seldafen.web.googmsg.deviceApi.model.Device content) throws IOException {
    // Builds an initialized InsertDevice whose body is the given Device.
    InsertDevice result = new InsertDevice(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of a Device to "insertDevice". The reply is parsed into a Device as well.
   */
  public class InsertDevice extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.Device> {

    private static final String REST_PATH = "insertDevice";

    /**
     * Create a request for the method "deviceApi.insertDevice".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.Device}
     */
    protected InsertDevice(com.seldafen.web.googmsg.deviceApi.model.Device content) {
      // All the data travels in the body. This class declares no URL parameters.
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.Device.class);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setAlt(java.lang.String alt) {
      return (InsertDevice) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setFields(java.lang.String fields) {
      return (InsertDevice) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setKey(java.lang.String key) {
      return (InsertDevice) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setOauthToken(java.lang.String oauthToken) {
      return (InsertDevice) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertDevice) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setQuotaUser(java.lang.String quotaUser) {
      return (InsertDevice) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDevice setUserIp(java.lang.String userIp) {
      return (InsertDevice) super.setUserIp(userIp);
    }

    @Override
    public InsertDevice set(String parameterName, Object value) {
      return (InsertDevice) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.insertDeviceInstall".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link InsertDeviceInstall#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.AppsFlyerPostback}
   * @return the request
   */
  public InsertDeviceInstall insertDeviceInstall(com.seldafen.web.googmsg.deviceApi.model.AppsFlyerPostback content) throws IOException {
    // Builds an initialized InsertDeviceInstall whose body is the given AppsFlyerPostback.
    InsertDeviceInstall result = new InsertDeviceInstall(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of an AppsFlyerPostback to "insertDeviceInstall". The reply type is Void, so execute()
   * returns null.
   */
  public class InsertDeviceInstall extends DeviceApiRequest<Void> {

    private static final String REST_PATH = "insertDeviceInstall";

    /**
     * Create a request for the method "deviceApi.insertDeviceInstall".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.AppsFlyerPostback}
     */
    protected InsertDeviceInstall(com.seldafen.web.googmsg.deviceApi.model.AppsFlyerPostback content) {
      // Void.class makes execute() return null. The body is the AppsFlyerPostback passed in.
      super(DeviceApi.this, "POST", REST_PATH, content, Void.class);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setAlt(java.lang.String alt) {
      return (InsertDeviceInstall) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setFields(java.lang.String fields) {
      return (InsertDeviceInstall) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setKey(java.lang.String key) {
      return (InsertDeviceInstall) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setOauthToken(java.lang.String oauthToken) {
      return (InsertDeviceInstall) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertDeviceInstall) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setQuotaUser(java.lang.String quotaUser) {
      return (InsertDeviceInstall) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public InsertDeviceInstall setUserIp(java.lang.String userIp) {
      return (InsertDeviceInstall) super.setUserIp(userIp);
    }

    @Override
    public InsertDeviceInstall set(String parameterName, Object value) {
      return (InsertDeviceInstall) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.insertInviteInstalled".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link InsertInviteInstalled#execute()} method to invoke the remote
   * operation.
   *
   * @param installKey
   * @param inviteId
   * @return the request
   */
  public InsertInviteInstalled insertInviteInstalled(java.lang.String installKey, java.lang.String inviteId) throws IOException {
    // Builds an initialized InsertInviteInstalled. Both arguments are required and travel in the
    // URL.
    InsertInviteInstalled result = new InsertInviteInstalled(installKey, inviteId);
    initialize(result);
    return result;
  }

  /**
   * A POST to "insertInviteInstalled" with no body. installKey and inviteId are sent as URL
   * parameters, and the reply type is Void. PostInviteInstalled sends its data as a body instead.
   */
  public class InsertInviteInstalled extends DeviceApiRequest<Void> {

    private static final String REST_PATH = "insertInviteInstalled";

    /**
     * Create a request for the method "deviceApi.insertInviteInstalled".
     *
     * @param installKey
     * @param inviteId
     */
    protected InsertInviteInstalled(java.lang.String installKey, java.lang.String inviteId) {
      // A POST with null content. The two @Key fields below are the only data this request sends.
      super(DeviceApi.this, "POST", REST_PATH, null, Void.class);
      // installKey is checked before inviteId, so when both are null the NullPointerException
      // names installKey.
      this.installKey = com.google.api.client.util.Preconditions.checkNotNull(installKey, "Required parameter installKey must be specified.");
      // A null inviteId throws NullPointerException with this message, even when installKey is
      // valid.
      this.inviteId = com.google.api.client.util.Preconditions.checkNotNull(inviteId, "Required parameter inviteId must be specified.");
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setAlt(java.lang.String alt) {
      return (InsertInviteInstalled) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setFields(java.lang.String fields) {
      return (InsertInviteInstalled) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setKey(java.lang.String key) {
      return (InsertInviteInstalled) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setOauthToken(java.lang.String oauthToken) {
      return (InsertInviteInstalled) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertInviteInstalled) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setQuotaUser(java.lang.String quotaUser) {
      return (InsertInviteInstalled) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public InsertInviteInstalled setUserIp(java.lang.String userIp) {
      return (InsertInviteInstalled) super.setUserIp(userIp);
    }

    /**
     * Sent as the parameter "installKey", the same name GetBalance uses.
     */
    @com.google.api.client.util.Key
    private java.lang.String installKey;

    public java.lang.String getInstallKey() {
      return installKey;
    }

    public InsertInviteInstalled setInstallKey(java.lang.String installKey) {
      this.installKey = installKey;
      return this;
    }

    /**
     * Sent as the parameter "inviteId".
     */
    @com.google.api.client.util.Key
    private java.lang.String inviteId;

    public java.lang.String getInviteId() {
      return inviteId;
    }

    /**
     * Replaces the inviteId checked by the constructor, and returns this request for chaining.
     */
    public InsertInviteInstalled setInviteId(java.lang.String inviteId) {
      this.inviteId = inviteId;
      return this;
    }

    @Override
    public InsertInviteInstalled set(String parameterName, Object value) {
      return (InsertInviteInstalled) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.insertPaymentRequestConfirmation".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link InsertPaymentRequestConfirmation#execute()} method to invoke the
   * remote operation.
   *
   * @param confirmationId
   * @return the request
   */
  public InsertPaymentRequestConfirmation insertPaymentRequestConfirmation(java.lang.String confirmationId) throws IOException {
    // Builds an initialized InsertPaymentRequestConfirmation. confirmationId is required and goes
    // into the URL.
    InsertPaymentRequestConfirmation result = new InsertPaymentRequestConfirmation(confirmationId);
    initialize(result);
    return result;
  }

  /**
   * A POST to "insertPaymentRequestConfirmation" with no body. confirmationId is sent as a URL
   * parameter, and the reply is parsed into PaymentConfirmation.
   */
  public class InsertPaymentRequestConfirmation extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PaymentConfirmation> {

    private static final String REST_PATH = "insertPaymentRequestConfirmation";

    /**
     * Create a request for the method "deviceApi.insertPaymentRequestConfirmation".
     *
     * @param confirmationId
     */
    protected InsertPaymentRequestConfirmation(java.lang.String confirmationId) {
      // POST with null content. The only data sent is confirmationId in the URL.
      super(DeviceApi.this, "POST", REST_PATH, null, com.seldafen.web.googmsg.deviceApi.model.PaymentConfirmation.class);
      // A null confirmationId throws NullPointerException here, before any network call.
      this.confirmationId = com.google.api.client.util.Preconditions.checkNotNull(confirmationId, "Required parameter confirmationId must be specified.");
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setAlt(java.lang.String alt) {
      return (InsertPaymentRequestConfirmation) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setFields(java.lang.String fields) {
      return (InsertPaymentRequestConfirmation) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setKey(java.lang.String key) {
      return (InsertPaymentRequestConfirmation) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setOauthToken(java.lang.String oauthToken) {
      return (InsertPaymentRequestConfirmation) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertPaymentRequestConfirmation) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setQuotaUser(java.lang.String quotaUser) {
      return (InsertPaymentRequestConfirmation) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public InsertPaymentRequestConfirmation setUserIp(java.lang.String userIp) {
      return (InsertPaymentRequestConfirmation) super.setUserIp(userIp);
    }

    /**
     * Sent as the parameter "confirmationId".
     */
    @com.google.api.client.util.Key
    private java.lang.String confirmationId;

    public java.lang.String getConfirmationId() {
      return confirmationId;
    }

    public InsertPaymentRequestConfirmation setConfirmationId(java.lang.String confirmationId) {
      this.confirmationId = confirmationId;
      return this;
    }

    @Override
    public InsertPaymentRequestConfirmation set(String parameterName, Object value) {
      return (InsertPaymentRequestConfirmation) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.insertSearchAds".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link InsertSearchAds#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.SearchAdsInstallDetails}
   * @return the request
   */
  public InsertSearchAds insertSearchAds(com.seldafen.web.googmsg.deviceApi.model.SearchAdsInstallDetails content) throws IOException {
    // Builds an initialized InsertSearchAds whose body is the given SearchAdsInstallDetails.
    InsertSearchAds result = new InsertSearchAds(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of SearchAdsInstallDetails to "insertSearchAds". The reply is parsed into the same
   * type.
   */
  public class InsertSearchAds extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.SearchAdsInstallDetails> {

    private static final String REST_PATH = "insertSearchAds";

    /**
     * Create a request for the method "deviceApi.insertSearchAds".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.SearchAdsInstallDetails}
     */
    protected InsertSearchAds(com.seldafen.web.googmsg.deviceApi.model.SearchAdsInstallDetails content) {
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.SearchAdsInstallDetails.class);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setAlt(java.lang.String alt) {
      return (InsertSearchAds) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setFields(java.lang.String fields) {
      return (InsertSearchAds) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setKey(java.lang.String key) {
      return (InsertSearchAds) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setOauthToken(java.lang.String oauthToken) {
      return (InsertSearchAds) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertSearchAds) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setQuotaUser(java.lang.String quotaUser) {
      return (InsertSearchAds) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public InsertSearchAds setUserIp(java.lang.String userIp) {
      return (InsertSearchAds) super.setUserIp(userIp);
    }

    @Override
    public InsertSearchAds set(String parameterName, Object value) {
      return (InsertSearchAds) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.insertUserSettings".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link InsertUserSettings#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.UserSettings}
   * @return the request
   */
  public InsertUserSettings insertUserSettings(com.seldafen.web.googmsg.deviceApi.model.UserSettings content) throws IOException {
    // Builds an initialized InsertUserSettings whose body is the given UserSettings.
    InsertUserSettings result = new InsertUserSettings(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of UserSettings to "insertUserSettings". The reply type is Void, so execute() returns
   * null. GetUserSettings reads the same model back.
   */
  public class InsertUserSettings extends DeviceApiRequest<Void> {

    private static final String REST_PATH = "insertUserSettings";

    /**
     * Create a request for the method "deviceApi.insertUserSettings".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.UserSettings}
     */
    protected InsertUserSettings(com.seldafen.web.googmsg.deviceApi.model.UserSettings content) {
      super(DeviceApi.this, "POST", REST_PATH, content, Void.class);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setAlt(java.lang.String alt) {
      return (InsertUserSettings) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setFields(java.lang.String fields) {
      return (InsertUserSettings) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setKey(java.lang.String key) {
      return (InsertUserSettings) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setOauthToken(java.lang.String oauthToken) {
      return (InsertUserSettings) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertUserSettings) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setQuotaUser(java.lang.String quotaUser) {
      return (InsertUserSettings) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public InsertUserSettings setUserIp(java.lang.String userIp) {
      return (InsertUserSettings) super.setUserIp(userIp);
    }

    @Override
    public InsertUserSettings set(String parameterName, Object value) {
      return (InsertUserSettings) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.postInviteInstalled".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link PostInviteInstalled#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.InstallCampaign}
   * @return the request
   */
  public PostInviteInstalled postInviteInstalled(com.seldafen.web.googmsg.deviceApi.model.InstallCampaign content) throws IOException {
    // Builds an initialized PostInviteInstalled whose body is the given InstallCampaign.
    PostInviteInstalled result = new PostInviteInstalled(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of an InstallCampaign as the JSON body. The reply type is Void. Unlike
   * InsertInviteInstalled, it has no required URL parameters.
   */
  public class PostInviteInstalled extends DeviceApiRequest<Void> {

    private static final String REST_PATH = "postInviteInstalled";

    /**
     * Create a request for the method "deviceApi.postInviteInstalled".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.InstallCampaign}
     */
    protected PostInviteInstalled(com.seldafen.web.googmsg.deviceApi.model.InstallCampaign content) {
      super(DeviceApi.this, "POST", REST_PATH, content, Void.class);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setAlt(java.lang.String alt) {
      return (PostInviteInstalled) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setFields(java.lang.String fields) {
      return (PostInviteInstalled) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setKey(java.lang.String key) {
      return (PostInviteInstalled) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setOauthToken(java.lang.String oauthToken) {
      return (PostInviteInstalled) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PostInviteInstalled) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setQuotaUser(java.lang.String quotaUser) {
      return (PostInviteInstalled) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public PostInviteInstalled setUserIp(java.lang.String userIp) {
      return (PostInviteInstalled) super.setUserIp(userIp);
    }

    @Override
    public PostInviteInstalled set(String parameterName, Object value) {
      return (PostInviteInstalled) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.requestPayment".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link RequestPayment#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PaymentRequest}
   * @return the request
   */
  public RequestPayment requestPayment(com.seldafen.web.googmsg.deviceApi.model.PaymentRequest content) throws IOException {
    // Builds an initialized RequestPayment whose body is the given PaymentRequest.
    RequestPayment result = new RequestPayment(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of a PaymentRequest to "requestPayment". The reply is parsed into a PaymentRequest.
   * CancelPayment uses the same types and differs only in path.
   */
  public class RequestPayment extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PaymentRequest> {

    private static final String REST_PATH = "requestPayment";

    /**
     * Create a request for the method "deviceApi.requestPayment".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PaymentRequest}
     */
    protected RequestPayment(com.seldafen.web.googmsg.deviceApi.model.PaymentRequest content) {
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.PaymentRequest.class);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setAlt(java.lang.String alt) {
      return (RequestPayment) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setFields(java.lang.String fields) {
      return (RequestPayment) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setKey(java.lang.String key) {
      return (RequestPayment) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setOauthToken(java.lang.String oauthToken) {
      return (RequestPayment) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (RequestPayment) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setQuotaUser(java.lang.String quotaUser) {
      return (RequestPayment) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public RequestPayment setUserIp(java.lang.String userIp) {
      return (RequestPayment) super.setUserIp(userIp);
    }

    @Override
    public RequestPayment set(String parameterName, Object value) {
      return (RequestPayment) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.verifyPaymentAddress".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link VerifyPaymentAddress#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.EmailVerification}
   * @return the request
   */
  public VerifyPaymentAddress verifyPaymentAddress(com.seldafen.web.googmsg.deviceApi.model.EmailVerification content) throws IOException {
    // Builds an initialized VerifyPaymentAddress whose body is the given EmailVerification.
    VerifyPaymentAddress result = new VerifyPaymentAddress(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of an EmailVerification to "verifyPaymentAddress". The reply is parsed into the same
   * type.
   */
  public class VerifyPaymentAddress extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.EmailVerification> {

    private static final String REST_PATH = "verifyPaymentAddress";

    /**
     * Create a request for the method "deviceApi.verifyPaymentAddress".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.EmailVerification}
     */
    protected VerifyPaymentAddress(com.seldafen.web.googmsg.deviceApi.model.EmailVerification content) {
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.EmailVerification.class);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setAlt(java.lang.String alt) {
      return (VerifyPaymentAddress) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setFields(java.lang.String fields) {
      return (VerifyPaymentAddress) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setKey(java.lang.String key) {
      return (VerifyPaymentAddress) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setOauthToken(java.lang.String oauthToken) {
      return (VerifyPaymentAddress) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (VerifyPaymentAddress) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setQuotaUser(java.lang.String quotaUser) {
      return (VerifyPaymentAddress) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPaymentAddress setUserIp(java.lang.String userIp) {
      return (VerifyPaymentAddress) super.setUserIp(userIp);
    }

    @Override
    public VerifyPaymentAddress set(String parameterName, Object value) {
      return (VerifyPaymentAddress) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.verifyPhoneNumber".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link VerifyPhoneNumber#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PhoneVerification}
   * @return the request
   */
  public VerifyPhoneNumber verifyPhoneNumber(com.seldafen.web.googmsg.deviceApi.model.PhoneVerification content) throws IOException {
    // Builds an initialized VerifyPhoneNumber whose body is the given PhoneVerification.
    VerifyPhoneNumber result = new VerifyPhoneNumber(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of a PhoneVerification to "verifyPhoneNumber". VerifyPhoneNumberCode takes and returns
   * the same type, and only the path tells the two calls apart.
   */
  public class VerifyPhoneNumber extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PhoneVerification> {

    private static final String REST_PATH = "verifyPhoneNumber";

    /**
     * Create a request for the method "deviceApi.verifyPhoneNumber".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PhoneVerification}
     */
    protected VerifyPhoneNumber(com.seldafen.web.googmsg.deviceApi.model.PhoneVerification content) {
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.PhoneVerification.class);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setAlt(java.lang.String alt) {
      return (VerifyPhoneNumber) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setFields(java.lang.String fields) {
      return (VerifyPhoneNumber) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setKey(java.lang.String key) {
      return (VerifyPhoneNumber) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setOauthToken(java.lang.String oauthToken) {
      return (VerifyPhoneNumber) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (VerifyPhoneNumber) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setQuotaUser(java.lang.String quotaUser) {
      return (VerifyPhoneNumber) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumber setUserIp(java.lang.String userIp) {
      return (VerifyPhoneNumber) super.setUserIp(userIp);
    }

    @Override
    public VerifyPhoneNumber set(String parameterName, Object value) {
      return (VerifyPhoneNumber) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.verifyPhoneNumberCode".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link VerifyPhoneNumberCode#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PhoneVerification}
   * @return the request
   */
  public VerifyPhoneNumberCode verifyPhoneNumberCode(com.seldafen.web.googmsg.deviceApi.model.PhoneVerification content) throws IOException {
    // Builds an initialized VerifyPhoneNumberCode whose body is the given PhoneVerification.
    VerifyPhoneNumberCode result = new VerifyPhoneNumberCode(content);
    initialize(result);
    return result;
  }

  /**
   * A POST of a PhoneVerification to "verifyPhoneNumberCode". It shares its body and reply types
   * with VerifyPhoneNumber.
   */
  public class VerifyPhoneNumberCode extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.PhoneVerification> {

    private static final String REST_PATH = "verifyPhoneNumberCode";

    /**
     * Create a request for the method "deviceApi.verifyPhoneNumberCode".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.PhoneVerification}
     */
    protected VerifyPhoneNumberCode(com.seldafen.web.googmsg.deviceApi.model.PhoneVerification content) {
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.PhoneVerification.class);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setAlt(java.lang.String alt) {
      return (VerifyPhoneNumberCode) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setFields(java.lang.String fields) {
      return (VerifyPhoneNumberCode) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setKey(java.lang.String key) {
      return (VerifyPhoneNumberCode) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setOauthToken(java.lang.String oauthToken) {
      return (VerifyPhoneNumberCode) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (VerifyPhoneNumberCode) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setQuotaUser(java.lang.String quotaUser) {
      return (VerifyPhoneNumberCode) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public VerifyPhoneNumberCode setUserIp(java.lang.String userIp) {
      return (VerifyPhoneNumberCode) super.setUserIp(userIp);
    }

    @Override
    public VerifyPhoneNumberCode set(String parameterName, Object value) {
      return (VerifyPhoneNumberCode) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deviceApi.verifySecurityStatus".
   *
   * This request holds the parameters needed by the deviceApi server.  After setting any optional
   * parameters, call the {@link VerifySecurityStatus#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.VerificationDataDto}
   * @return the request
   */
  public VerifySecurityStatus verifySecurityStatus(com.seldafen.web.googmsg.deviceApi.model.VerificationDataDto content) throws IOException {
    // Builds an initialized VerifySecurityStatus whose body is the given VerificationDataDto.
    VerifySecurityStatus result = new VerifySecurityStatus(content);
    initialize(result);
    return result;
  }

  /**
   * The body and reply types differ here. A VerificationDataDto is sent, and the reply is parsed
   * into VerificationOutcomeDto.
   */
  public class VerifySecurityStatus extends DeviceApiRequest<com.seldafen.web.googmsg.deviceApi.model.VerificationOutcomeDto> {

    private static final String REST_PATH = "verifySecurityStatus";

    /**
     * Create a request for the method "deviceApi.verifySecurityStatus".
     *
     * @param content the {@link com.seldafen.web.googmsg.deviceApi.model.VerificationDataDto}
     */
    protected VerifySecurityStatus(com.seldafen.web.googmsg.deviceApi.model.VerificationDataDto content) {
      super(DeviceApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.deviceApi.model.VerificationOutcomeDto.class);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setAlt(java.lang.String alt) {
      return (VerifySecurityStatus) super.setAlt(alt);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setFields(java.lang.String fields) {
      return (VerifySecurityStatus) super.setFields(fields);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setKey(java.lang.String key) {
      return (VerifySecurityStatus) super.setKey(key);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setOauthToken(java.lang.String oauthToken) {
      return (VerifySecurityStatus) super.setOauthToken(oauthToken);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (VerifySecurityStatus) super.setPrettyPrint(prettyPrint);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setQuotaUser(java.lang.String quotaUser) {
      return (VerifySecurityStatus) super.setQuotaUser(quotaUser);
    }

    /** {@inheritDoc} */
    @Override
    public VerifySecurityStatus setUserIp(java.lang.String userIp) {
      return (VerifySecurityStatus) super.setUserIp(userIp);
    }

    @Override
    public VerifySecurityStatus set(String parameterName, Object value) {
      return (VerifySecurityStatus) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link DeviceApi}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off the client library's legacy data wrapper. Bodies and replies are
      // therefore plain JSON objects, not nested under a "data" key. Root URL and service path
      // start at the defaults and can be replaced before build().
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // The base builder's constructor has no batch path parameter, so the batch path is set right
      // after it. The batch path is joined to the root URL.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link DeviceApi}. */
    @Override
    public DeviceApi build() {
      // Each call creates a new client from the builder's current values. Clients already built
      // keep the values they were created with.
      return new DeviceApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // The cast keeps chained builder calls on this Builder type. The root URL is the part that
      // precedes the service path.
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      // The service path sits between the root URL and each REST_PATH. For example,
      // "deviceApi/v2/" would send getBalance to the root URL followed by
      // "deviceApi/v2/getBalance".
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      // Also called by the constructor with the default. A later call replaces that default.
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
      // Replaces the HTTP-level initializer given to the constructor. null means none.
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      // The client library adds the application name to the User-Agent header of each request.
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      // No request class in this file declares a parameter pattern, so this flag has nothing to
      // relax here.
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      // This affects only the client library's own required-parameter checks. The checkNotNull
      // calls in the request constructors above still run.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      // Sets both suppress flags above at once.
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link DeviceApiRequestInitializer}.
     */
    public Builder setDeviceApiRequestInitializer(
        DeviceApiRequestInitializer deviceApiRequestInitializer) {
      // Stores into the same single slot as setGoogleClientRequestInitializer, so whichever of the
      // two is called last wins. The initializer is then applied through initialize() to every
      // request the client creates.
      return (Builder) super.setGoogleClientRequestInitializer(deviceApiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      // Accepts any GoogleClientRequestInitializer. A DeviceApiRequestInitializer passed here
      // behaves the same as one passed through the typed setter above.
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
