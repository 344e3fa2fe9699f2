package com.seldafen.web.googmsg.surveyApi;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Service definition for SurveyApi (v1).
 *
 * <p>
 * This service uses {@link SurveyApiRequestInitializer} to initialize global parameters via its {@link Builder}.
 * </p>
 */
public class SurveyApi extends AbstractGoogleJsonClient {

  static {
    // Runs once when the class loads. If the google-api-client on the classpath is not a 1.x
    // release of at least 1.15, this throws IllegalStateException. The first touch of SurveyApi
    // then fails with ExceptionInInitializerError. A 2.x major release fails this test too,
    // because the major version must equal 1.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the surveyApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://survey-api.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "surveyApi/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport, which should normally be:
   *        <ul>
   *        <li>Google App Engine:
   *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
   *        <li>Android: {@code newCompatibleTransport} from
   *        {@code com.google.api.client.extensions.android2.AndroidHttp}</li>
   *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
   *        </li>
   *        </ul>
   * @param jsonFactory JSON factory, which may be:
   *        <ul>
   *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
   *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
   *        <li>Android Honeycomb or higher:
   *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
   *        </ul>
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public SurveyApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // Routes through Builder so the default root URL, service path and batch path apply. Build
    // with Builder directly to change any of them.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  SurveyApi(Builder builder) {
    // Package-private, so code outside this package gets a client only from the public constructor
    // or Builder.build.
    super(builder);
  }

  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    // Only delegates, but every factory method in this class runs it on each new request.
    // Per-client request setup belongs in an override here or in a registered
    // SurveyApiRequestInitializer.
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "getInitialSurvey".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link GetInitialSurvey#execute()} method to invoke the remote operation.
   *
   * @param installKey
   * @return the request
   */
  public GetInitialSurvey getInitialSurvey(java.lang.String installKey) throws java.io.IOException {
    // The constructor rejects a null installKey before initialize runs, so no initializer ever
    // sees such a request.
    GetInitialSurvey result = new GetInitialSurvey(installKey);
    // Must follow construction directly. It applies any request initializer registered on the
    // Builder, for example an API key, before the caller sees the request. Values the caller sets
    // afterwards therefore override what the initializer set.
    initialize(result);
    return result;
  }

  /**
   * GET whose only parameter, installKey, is sent as a query parameter, since the path has no
   * template segment. The reply is parsed into the same SurveyCollection type that
   * GetUserActiveSurveys returns.
   */
  public class GetInitialSurvey extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.SurveyCollection> {

    private static final String REST_PATH = "getInitialSurvey";

    /**
     * Create a request for the method "getInitialSurvey".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link GetInitialSurvey#execute()} method to invoke the remote
     * operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param installKey
     */
    protected GetInitialSurvey(java.lang.String installKey) {
      // null content because a GET carries no body. The response JSON is parsed into
      // SurveyCollection.
      super(SurveyApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.surveyApi.model.SurveyCollection.class);
      // A null installKey throws NullPointerException with this message here. setInstallKey does
      // not repeat the check.
      this.installKey = com.google.api.client.util.Preconditions.checkNotNull(installKey, "Required parameter installKey must be specified.");
    }

    /**
     * Only the GET requests expose the HEAD variants. A HEAD response has headers and no body, so
     * nothing is parsed into the response class.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    /**
     * Covariant override. The base setter returns this, so the cast always succeeds and chained
     * calls keep the concrete request type.
     */
    @Override
    public GetInitialSurvey setAlt(java.lang.String alt) {
      return (GetInitialSurvey) super.setAlt(alt);
    }

    @Override
    public GetInitialSurvey setFields(java.lang.String fields) {
      return (GetInitialSurvey) super.setFields(fields);
    }

    @Override
    public GetInitialSurvey setKey(java.lang.String key) {
      return (GetInitialSurvey) super.setKey(key);
    }

    @Override
    public GetInitialSurvey setOauthToken(java.lang.String oauthToken) {
      return (GetInitialSurvey) super.setOauthToken(oauthToken);
    }

    @Override
    public GetInitialSurvey setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetInitialSurvey) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetInitialSurvey setQuotaUser(java.lang.String quotaUser) {
      return (GetInitialSurvey) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetInitialSurvey setUserIp(java.lang.String userIp) {
      return (GetInitialSurvey) super.setUserIp(userIp);
    }

    /**
     * The field name is the query parameter name on the wire, so renaming the field changes what
     * the server receives.
     */
    @com.google.api.client.util.Key
    private java.lang.String installKey;

    public java.lang.String getInstallKey() {
      return installKey;
    }

    public GetInitialSurvey setInstallKey(java.lang.String installKey) {
      this.installKey = installKey;
      return this;
    }

    @Override
    public GetInitialSurvey set(String parameterName, Object value) {
      return (GetInitialSurvey) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getProfileCategories".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link GetProfileCategories#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public GetProfileCategories getProfileCategories() throws java.io.IOException {
    GetProfileCategories result = new GetProfileCategories();
    initialize(result);
    return result;
  }

  /**
   * Takes no parameters. The URL is the base URL followed by getProfileCategories, plus any common
   * parameters that were set.
   */
  public class GetProfileCategories extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.ProfileCategoryCollection> {

    private static final String REST_PATH = "getProfileCategories";

    /**
     * Create a request for the method "getProfileCategories".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link GetProfileCategories#execute()} method to invoke the
     * remote operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     */
    protected GetProfileCategories() {
      // GET with no body and no required parameter, so there is nothing to validate here.
      super(SurveyApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.surveyApi.model.ProfileCategoryCollection.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetProfileCategories setAlt(java.lang.String alt) {
      return (GetProfileCategories) super.setAlt(alt);
    }

    @Override
    public GetProfileCategories setFields(java.lang.String fields) {
      return (GetProfileCategories) super.setFields(fields);
    }

    @Override
    public GetProfileCategories setKey(java.lang.String key) {
      return (GetProfileCategories) super.setKey(key);
    }

    @Override
    public GetProfileCategories setOauthToken(java.lang.String oauthToken) {
      return (GetProfileCategories) super.setOauthToken(oauthToken);
    }

    @Override
    public GetProfileCategories setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetProfileCategories) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetProfileCategories setQuotaUser(java.lang.String quotaUser) {
      return (GetProfileCategories) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetProfileCategories setUserIp(java.lang.String userIp) {
      return (GetProfileCategories) super.setUserIp(userIp);
    }

    @Override
    public GetProfileCategories set(String parameterName, Object value) {
      return (GetProfileCategories) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getProfileQuestion".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link GetProfileQuestion#execute()} method to invoke the remote
   * operation.
   *
   * @param questionId
   * @return the request
   */
  public GetProfileQuestion getProfileQuestion(java.lang.String questionId) throws java.io.IOException {
    // The constructor checks questionId before initialize runs.
    GetProfileQuestion result = new GetProfileQuestion(questionId);
    initialize(result);
    return result;
  }

  /**
   * questionId is required at construction and sent as a query parameter. The reply is one
   * ProfileQuestion, the same type SaveProfileVariables posts.
   */
  public class GetProfileQuestion extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion> {

    private static final String REST_PATH = "getProfileQuestion";

    /**
     * Create a request for the method "getProfileQuestion".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link GetProfileQuestion#execute()} method to invoke the
     * remote operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param questionId
     */
    protected GetProfileQuestion(java.lang.String questionId) {
      super(SurveyApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion.class);
      // Rejects a null questionId with NullPointerException. setQuestionId accepts any value
      // without this check.
      this.questionId = com.google.api.client.util.Preconditions.checkNotNull(questionId, "Required parameter questionId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetProfileQuestion setAlt(java.lang.String alt) {
      return (GetProfileQuestion) super.setAlt(alt);
    }

    @Override
    public GetProfileQuestion setFields(java.lang.String fields) {
      return (GetProfileQuestion) super.setFields(fields);
    }

    @Override
    public GetProfileQuestion setKey(java.lang.String key) {
      return (GetProfileQuestion) super.setKey(key);
    }

    @Override
    public GetProfileQuestion setOauthToken(java.lang.String oauthToken) {
      return (GetProfileQuestion) super.setOauthToken(oauthToken);
    }

    @Override
    public GetProfileQuestion setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetProfileQuestion) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetProfileQuestion setQuotaUser(java.lang.String quotaUser) {
      return (GetProfileQuestion) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetProfileQuestion setUserIp(java.lang.String userIp) {
      return (GetProfileQuestion) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String questionId;

    public java.lang.String getQuestionId() {
      return questionId;
    }

    public GetProfileQuestion setQuestionId(java.lang.String questionId) {
      this.questionId = questionId;
      return this;
    }

    @Override
    public GetProfileQuestion set(String parameterName, Object value) {
      return (GetProfileQuestion) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getProfileSubCategories".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link GetProfileSubCategories#execute()} method to invoke the remote
   * operation.
   *
   * @param categoryId
   * @return the request
   */
  public GetProfileSubCategories getProfileSubCategories(java.lang.String categoryId) throws java.io.IOException {
    // The constructor checks categoryId before initialize runs.
    GetProfileSubCategories result = new GetProfileSubCategories(categoryId);
    initialize(result);
    return result;
  }

  /**
   * categoryId is required at construction and sent as a query parameter. The reply is a
   * ProfileSubCategoryCollection.
   */
  public class GetProfileSubCategories extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.ProfileSubCategoryCollection> {

    private static final String REST_PATH = "getProfileSubCategories";

    /**
     * Create a request for the method "getProfileSubCategories".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link GetProfileSubCategories#execute()} method to invoke the
     * remote operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param categoryId
     */
    protected GetProfileSubCategories(java.lang.String categoryId) {
      super(SurveyApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.surveyApi.model.ProfileSubCategoryCollection.class);
      // Rejects a null categoryId with NullPointerException. setCategoryId does not repeat the
      // check.
      this.categoryId = com.google.api.client.util.Preconditions.checkNotNull(categoryId, "Required parameter categoryId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetProfileSubCategories setAlt(java.lang.String alt) {
      return (GetProfileSubCategories) super.setAlt(alt);
    }

    @Override
    public GetProfileSubCategories setFields(java.lang.String fields) {
      return (GetProfileSubCategories) super.setFields(fields);
    }

    @Override
    public GetProfileSubCategories setKey(java.lang.String key) {
      return (GetProfileSubCategories) super.setKey(key);
    }

    @Override
    public GetProfileSubCategories setOauthToken(java.lang.String oauthToken) {
      return (GetProfileSubCategories) super.setOauthToken(oauthToken);
    }

    @Override
    public GetProfileSubCategories setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetProfileSubCategories) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetProfileSubCategories setQuotaUser(java.lang.String quotaUser) {
      return (GetProfileSubCategories) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetProfileSubCategories setUserIp(java.lang.String userIp) {
      return (GetProfileSubCategories) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String categoryId;

    public java.lang.String getCategoryId() {
      return categoryId;
    }

    public GetProfileSubCategories setCategoryId(java.lang.String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    @Override
    public GetProfileSubCategories set(String parameterName, Object value) {
      return (GetProfileSubCategories) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getSurvey".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link GetSurvey#execute()} method to invoke the remote operation.
   *
   * @param id
   * @return the request
   */
  public GetSurvey getSurvey(java.lang.String id) throws java.io.IOException {
    // The constructor checks id before initialize runs. installKey is left unset here.
    GetSurvey result = new GetSurvey(id);
    initialize(result);
    return result;
  }

  /**
   * The only request whose path has a template segment. id is required, while installKey is
   * optional and stays out of the URL while null.
   */
  public class GetSurvey extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.Survey> {

    private static final String REST_PATH = "survey/{id}";

    /**
     * Create a request for the method "getSurvey".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link GetSurvey#execute()} method to invoke the remote
     * operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected GetSurvey(java.lang.String id) {
      super(SurveyApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.surveyApi.model.Survey.class);
      // Rejects a null id with NullPointerException. setId does not repeat the check, and id is
      // needed to expand survey/{id}.
      this.id = com.google.api.client.util.Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetSurvey setAlt(java.lang.String alt) {
      return (GetSurvey) super.setAlt(alt);
    }

    @Override
    public GetSurvey setFields(java.lang.String fields) {
      return (GetSurvey) super.setFields(fields);
    }

    @Override
    public GetSurvey setKey(java.lang.String key) {
      return (GetSurvey) super.setKey(key);
    }

    @Override
    public GetSurvey setOauthToken(java.lang.String oauthToken) {
      return (GetSurvey) super.setOauthToken(oauthToken);
    }

    @Override
    public GetSurvey setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetSurvey) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetSurvey setQuotaUser(java.lang.String quotaUser) {
      return (GetSurvey) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetSurvey setUserIp(java.lang.String userIp) {
      return (GetSurvey) super.setUserIp(userIp);
    }

    /**
     * Must keep the name id to match the {id} placeholder in REST_PATH.
     */
    @com.google.api.client.util.Key
    private java.lang.String id;

    public java.lang.String getId() {
      return id;
    }

    public GetSurvey setId(java.lang.String id) {
      this.id = id;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String installKey;

    public java.lang.String getInstallKey() {
      return installKey;
    }

    public GetSurvey setInstallKey(java.lang.String installKey) {
      this.installKey = installKey;
      return this;
    }

    @Override
    public GetSurvey set(String parameterName, Object value) {
      return (GetSurvey) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getUserActiveSurveys".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link GetUserActiveSurveys#execute()} method to invoke the remote
   * operation.
   *
   * @param userId
   * @return the request
   */
  public GetUserActiveSurveys getUserActiveSurveys(java.lang.String userId) throws java.io.IOException {
    // The constructor checks userId before initialize runs.
    GetUserActiveSurveys result = new GetUserActiveSurveys(userId);
    initialize(result);
    return result;
  }

  /**
   * userId is required and sent as a query parameter. The reply has the same SurveyCollection type
   * as GetInitialSurvey.
   */
  public class GetUserActiveSurveys extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.SurveyCollection> {

    private static final String REST_PATH = "getUserActiveSurveys";

    /**
     * Create a request for the method "getUserActiveSurveys".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link GetUserActiveSurveys#execute()} method to invoke the
     * remote operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param userId
     */
    protected GetUserActiveSurveys(java.lang.String userId) {
      super(SurveyApi.this, "GET", REST_PATH, null, com.seldafen.web.googmsg.surveyApi.model.SurveyCollection.class);
      // Rejects a null userId with NullPointerException. setUserId does not repeat the check.
      this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetUserActiveSurveys setAlt(java.lang.String alt) {
      return (GetUserActiveSurveys) super.setAlt(alt);
    }

    @Override
    public GetUserActiveSurveys setFields(java.lang.String fields) {
      return (GetUserActiveSurveys) super.setFields(fields);
    }

    @Override
    public GetUserActiveSurveys setKey(java.lang.String key) {
      return (GetUserActiveSurveys) super.setKey(key);
    }

    @Override
    public GetUserActiveSurveys setOauthToken(java.lang.String oauthToken) {
      return (GetUserActiveSurveys) super.setOauthToken(oauthToken);
    }

    @Override
    public GetUserActiveSurveys setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserActiveSurveys) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetUserActiveSurveys setQuotaUser(java.lang.String quotaUser) {
      return (GetUserActiveSurveys) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetUserActiveSurveys setUserIp(java.lang.String userIp) {
      return (GetUserActiveSurveys) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String userId;

    public java.lang.String getUserId() {
      return userId;
    }

    public GetUserActiveSurveys setUserId(java.lang.String userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public GetUserActiveSurveys set(String parameterName, Object value) {
      return (GetUserActiveSurveys) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertUserResponse".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link InsertUserResponse#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.surveyApi.model.UserResponse}
   * @return the request
   */
  public InsertUserResponse insertUserResponse(com.seldafen.web.googmsg.surveyApi.model.UserResponse content) throws java.io.IOException {
    // Builds a POST request. content is passed through as the body.
    InsertUserResponse result = new InsertUserResponse(content);
    initialize(result);
    return result;
  }

  /**
   * POST that sends a UserResponse as the JSON body and parses the reply into the same type.
   * Unlike the GET requests it has no HEAD variants.
   */
  public class InsertUserResponse extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.UserResponse> {

    private static final String REST_PATH = "insertUserResponse";

    /**
     * Create a request for the method "insertUserResponse".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link InsertUserResponse#execute()} method to invoke the remote
     * operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.seldafen.web.googmsg.surveyApi.model.UserResponse}
     */
    protected InsertUserResponse(com.seldafen.web.googmsg.surveyApi.model.UserResponse content) {
      // content becomes the request body. No null check is made on it here.
      super(SurveyApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.surveyApi.model.UserResponse.class);
    }

    @Override
    public InsertUserResponse setAlt(java.lang.String alt) {
      return (InsertUserResponse) super.setAlt(alt);
    }

    @Override
    public InsertUserResponse setFields(java.lang.String fields) {
      return (InsertUserResponse) super.setFields(fields);
    }

    @Override
    public InsertUserResponse setKey(java.lang.String key) {
      return (InsertUserResponse) super.setKey(key);
    }

    @Override
    public InsertUserResponse setOauthToken(java.lang.String oauthToken) {
      return (InsertUserResponse) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertUserResponse setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertUserResponse) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertUserResponse setQuotaUser(java.lang.String quotaUser) {
      return (InsertUserResponse) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertUserResponse setUserIp(java.lang.String userIp) {
      return (InsertUserResponse) super.setUserIp(userIp);
    }

    @Override
    public InsertUserResponse set(String parameterName, Object value) {
      return (InsertUserResponse) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "saveProfileVariables".
   *
   * This request holds the parameters needed by the surveyApi server.  After setting any optional
   * parameters, call the {@link SaveProfileVariables#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion}
   * @return the request
   */
  public SaveProfileVariables saveProfileVariables(com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion content) throws java.io.IOException {
    // Builds a POST request. content is passed through as the body.
    SaveProfileVariables result = new SaveProfileVariables(content);
    initialize(result);
    return result;
  }

  /**
   * POST that sends a ProfileQuestion as the JSON body and parses the reply back into a
   * ProfileQuestion.
   */
  public class SaveProfileVariables extends SurveyApiRequest<com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion> {

    private static final String REST_PATH = "saveProfileVariables";

    /**
     * Create a request for the method "saveProfileVariables".
     *
     * This request holds the parameters needed by the the surveyApi server.  After setting any
     * optional parameters, call the {@link SaveProfileVariables#execute()} method to invoke the
     * remote operation. <p> {@link SurveyApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion}
     */
    protected SaveProfileVariables(com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion content) {
      // content becomes the request body. No null check is made on it here.
      super(SurveyApi.this, "POST", REST_PATH, content, com.seldafen.web.googmsg.surveyApi.model.ProfileQuestion.class);
    }

    @Override
    public SaveProfileVariables setAlt(java.lang.String alt) {
      return (SaveProfileVariables) super.setAlt(alt);
    }

    @Override
    public SaveProfileVariables setFields(java.lang.String fields) {
      return (SaveProfileVariables) super.setFields(fields);
    }

    @Override
    public SaveProfileVariables setKey(java.lang.String key) {
      return (SaveProfileVariables) super.setKey(key);
    }

    @Override
    public SaveProfileVariables setOauthToken(java.lang.String oauthToken) {
      return (SaveProfileVariables) super.setOauthToken(oauthToken);
    }

    @Override
    public SaveProfileVariables setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SaveProfileVariables) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SaveProfileVariables setQuotaUser(java.lang.String quotaUser) {
      return (SaveProfileVariables) super.setQuotaUser(quotaUser);
    }

    @Override
    public SaveProfileVariables setUserIp(java.lang.String userIp) {
      return (SaveProfileVariables) super.setUserIp(userIp);
    }

    @Override
    public SaveProfileVariables set(String parameterName, Object value) {
      return (SaveProfileVariables) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link SurveyApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport, which should normally be:
     *        <ul>
     *        <li>Google App Engine:
     *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
     *        <li>Android: {@code newCompatibleTransport} from
     *        {@code com.google.api.client.extensions.android2.AndroidHttp}</li>
     *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
     *        </li>
     *        </ul>
     * @param jsonFactory JSON factory, which may be:
     *        <ul>
     *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
     *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
     *        <li>Android Honeycomb or higher:
     *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
     *        </ul>
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The trailing false is the legacy data-wrapper flag of AbstractGoogleJsonClient.Builder.
      // With it off, request and response JSON is read and written as plain objects, not inside a
      // "data" envelope. The library joins root URL and service path the same way DEFAULT_BASE_URL
      // does, so every request path below is resolved under root + "surveyApi/v1/".
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Set after super because the base constructor does not take a batch path. Batch calls go to
      // the root URL followed by "batch", not under the service path.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link SurveyApi}. */
    @Override
    public SurveyApi build() {
      // Uses the package-private constructor. Settings made on this builder before the call
      // configure the new client.
      return new SurveyApi(this);
    }

    /**
     * Replaces only the root. Service path and batch path are kept, so a new root still gets
     * surveyApi/v1/ appended for requests.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    /**
     * Replaces only the service path. Request paths such as survey/{id} are resolved under the new
     * path.
     */
    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link SurveyApiRequestInitializer}.
     */
    public Builder setSurveyApiRequestInitializer(
        SurveyApiRequestInitializer surveyapiRequestInitializer) {
      // Stores into the same setting as setGoogleClientRequestInitializer, so whichever of the two
      // is called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(surveyapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
