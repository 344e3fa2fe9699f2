package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for AppsFlyerPostback.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 */
public final class AppsFlyerPostback extends GenericJson {

  @Key("advertising_id")
  private java.lang.String advertisingId;

  @Key("af_ad")
  private java.lang.String afAd;

  @Key("af_ad_id")
  private java.lang.String afAdId;

  @Key("af_ad_type")
  private java.lang.String afAdType;

  @Key("af_adset")
  private java.lang.String afAdset;

  @Key("af_adset_id")
  private java.lang.String afAdsetId;

  /**
   * The value is held as text, and no unit or numeric range is applied here.
   */
  @Key("af_attribution_lookback")
  private java.lang.String afAttributionLookback;

  /**
   * The key "af_c_id" maps to afCId. Renaming the field leaves the wire key unchanged because the
   * key string is explicit.
   */
  @Key("af_c_id")
  private java.lang.String afCId;

  @Key("af_channel")
  private java.lang.String afChannel;

  @Key("af_cost_currency")
  private java.lang.String afCostCurrency;

  @Key("af_cost_model")
  private java.lang.String afCostModel;

  /**
   * The amount is held as text. Its currency sits in the separate "af_cost_currency" key, and no
   * code here checks that the two agree or are both present.
   */
  @Key("af_cost_value")
  private java.lang.String afCostValue;

  @Key("af_keywords")
  private java.lang.String afKeywords;

  @Key("af_prt")
  private java.lang.String afPrt;

  /**
   * The value is held as text, and no unit or numeric range is applied here.
   */
  @Key("af_reengagement_window")
  private java.lang.String afReengagementWindow;

  /**
   * The key is "af_siteid", with no underscore before "id", unlike the other "_id" keys here. The
   * Java name follows the same run-together spelling.
   */
  @Key("af_siteid")
  private java.lang.String afSiteid;

  /**
   * The first of five separate keys, "af_sub1" through "af_sub5". They are individual fields
   * rather than a list, so a sixth value can only be kept by adding a field or by passing it
   * through set under its own name.
   */
  @Key("af_sub1")
  private java.lang.String afSub1;

  @Key("af_sub2")
  private java.lang.String afSub2;

  @Key("af_sub3")
  private java.lang.String afSub3;

  @Key("af_sub4")
  private java.lang.String afSub4;

  @Key("af_sub5")
  private java.lang.String afSub5;

  @Key
  private java.lang.String agency;

  @Key("android_id")
  private java.lang.String androidId;

  @Key("api_version")
  private java.lang.String apiVersion;

  @Key("app_id")
  private java.lang.String appId;

  @Key("app_name")
  private java.lang.String appName;

  @Key("app_version")
  private java.lang.String appVersion;

  /**
   * This is a distinct key from "appsflyer_id". Setting one leaves the other unchanged.
   */
  @Key("appsflyer_device_id")
  private java.lang.String appsflyerDeviceId;

  /**
   * This is a distinct key from "appsflyer_device_id". Setting one leaves the other unchanged.
   */
  @Key("appsflyer_id")
  private java.lang.String appsflyerId;

  @Key("attributed_touch_time")
  private java.lang.String attributedTouchTime;

  /**
   * This is a separate key from "attributed_touch_time". Setting one never updates the other, so a
   * reader that needs both must check each for null.
   */
  @Key("attributed_touch_time_selected_timezone")
  private java.lang.String attributedTouchTimeSelectedTimezone;

  @Key("attributed_touch_type")
  private java.lang.String attributedTouchType;

  @Key("attribution_type")
  private java.lang.String attributionType;

  @Key("bundle_id")
  private java.lang.String bundleId;

  @Key
  private java.lang.String campaign;

  @Key("campaign_type")
  private java.lang.String campaignType;

  @Key
  private java.lang.String carrier;

  @Key
  private java.lang.String city;

  @Key("click_time")
  private java.lang.String clickTime;

  @Key("click_url")
  private java.lang.String clickUrl;

  @Key("conversion_type")
  private java.lang.String conversionType;

  /**
   * The amount is held as text. The class has three currency keys ("af_cost_currency", "currency",
   * "selected_currency"), and nothing here ties this value to any of them.
   */
  @Key("cost_per_install")
  private java.lang.String costPerInstall;

  @Key("country_code")
  private java.lang.String countryCode;

  @Key
  private java.lang.String currency;

  @Key("customer_user_id")
  private java.lang.String customerUserId;

  @Key("device_brand")
  private java.lang.String deviceBrand;

  @Key("device_category")
  private java.lang.String deviceCategory;

  @Key("device_download_time")
  private java.lang.String deviceDownloadTime;

  /**
   * This is a separate key from "device_download_time". The two are stored and set independently.
   */
  @Key("device_download_time_selected_timezone")
  private java.lang.String deviceDownloadTimeSelectedTimezone;

  @Key("device_model")
  private java.lang.String deviceModel;

  @Key("device_name")
  private java.lang.String deviceName;

  @Key("device_type")
  private java.lang.String deviceType;

  @Key
  private java.lang.String dma;

  @Key("download_time")
  private java.lang.String downloadTime;

  @Key("event_name")
  private java.lang.String eventName;

  @Key("event_source")
  private java.lang.String eventSource;

  @Key("event_time")
  private java.lang.String eventTime;

  /**
   * This is a separate key from "event_time". The two are stored and set independently.
   */
  @Key("event_time_selected_timezone")
  private java.lang.String eventTimeSelectedTimezone;

  @Key("event_type")
  private java.lang.String eventType;

  @Key("event_value")
  private java.lang.String eventValue;

  /**
   * The "fb_" keys are independent of the "af_ad", "af_adset" and "campaign" keys. Both groups can
   * be present in one object with different values.
   */
  @Key("fb_adgroup_id")
  private java.lang.String fbAdgroupId;

  @Key("fb_adgroup_name")
  private java.lang.String fbAdgroupName;

  @Key("fb_adset_id")
  private java.lang.String fbAdsetId;

  @Key("fb_adset_name")
  private java.lang.String fbAdsetName;

  @Key("fb_campaign_id")
  private java.lang.String fbCampaignId;

  @Key("fb_campaign_name")
  private java.lang.String fbCampaignName;

  @Key("gp_click_time")
  private java.lang.String gpClickTime;

  @Key("gp_install_begin")
  private java.lang.String gpInstallBegin;

  @Key("gp_referrer")
  private java.lang.String gpReferrer;

  @Key("http_referrer")
  private java.lang.String httpReferrer;

  @Key
  private java.lang.String idfa;

  @Key
  private java.lang.String idfv;

  @Key
  private java.lang.String imei;

  @Key("install_time")
  private java.lang.String installTime;

  /**
   * This is a separate key from "install_time". The two are stored and set independently.
   */
  @Key("install_time_selected_timezone")
  private java.lang.String installTimeSelectedTimezone;

  @Key
  private java.lang.String ip;

  /**
   * The key is held as a String rather than a boolean, so a reader compares text. A null means the
   * key was absent, which is distinct from any text value.
   */
  @Key("is_retargeting")
  private java.lang.String isRetargeting;

  @Key
  private java.lang.String language;

  @Key
  private java.lang.String mac;

  @Key("match_type")
  private java.lang.String matchType;

  @Key("media_source")
  private java.lang.String mediaSource;

  @Key("network_account_id")
  private java.lang.String networkAccountId;

  @Key
  private java.lang.String operator;

  @Key("os_version")
  private java.lang.String osVersion;

  @Key
  private java.lang.String platform;

  @Key("postal_code")
  private java.lang.String postalCode;

  /**
   * The key is spelled "re_targeting", with an underscore after "re", unlike
   * "af_reengagement_window". The getter and setter follow the split spelling. Keep the key string
   * exactly as written, because a respelled key would no longer match incoming JSON and the field
   * would stay null.
   */
  @Key("re_targeting_conversion_type")
  private java.lang.String reTargetingConversionType;

  @Key
  private java.lang.String region;

  @Key("sdk_version")
  private java.lang.String sdkVersion;

  /**
   * This key is independent of "currency" and "af_cost_currency". Each is set on its own, and any
   * of them may be null while the others are present.
   */
  @Key("selected_currency")
  private java.lang.String selectedCurrency;

  /**
   * This is a standalone key. Nothing in this class links it to the "_selected_timezone" fields
   * above, and setting it changes none of them.
   */
  @Key("selected_timezone")
  private java.lang.String selectedTimezone;

  @Key
  private java.lang.String state;

  @Key("user_agent")
  private java.lang.String userAgent;

  @Key
  private java.lang.String validated;

  @Key
  private java.lang.String wifi;

  @Override
  public AppsFlyerPostback clone() {
    // The cast holds because the clone keeps the runtime class, and the class is final, so that
    // class is always AppsFlyerPostback. The copy carries both the declared fields and any keys
    // stored through set under undeclared names.
    return (AppsFlyerPostback) super.clone();
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAdvertisingId() {
    // Returns null both when the key was absent from the parsed JSON and when it was never set. An
    // empty string is a present value and comes back as-is. The same holds for every getter below.
    return advertisingId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfAd() {
    return afAd;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfAdId() {
    return afAdId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfAdType() {
    return afAdType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfAdset() {
    return afAdset;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfAdsetId() {
    return afAdsetId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfAttributionLookback() {
    return afAttributionLookback;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfCId() {
    return afCId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfChannel() {
    return afChannel;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfCostCurrency() {
    return afCostCurrency;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfCostModel() {
    return afCostModel;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfCostValue() {
    return afCostValue;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfKeywords() {
    return afKeywords;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfPrt() {
    return afPrt;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfReengagementWindow() {
    return afReengagementWindow;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfSiteid() {
    return afSiteid;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfSub1() {
    return afSub1;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfSub2() {
    return afSub2;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfSub3() {
    return afSub3;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfSub4() {
    return afSub4;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAfSub5() {
    return afSub5;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAgency() {
    return agency;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAndroidId() {
    return androidId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getApiVersion() {
    return apiVersion;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppId() {
    return appId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppName() {
    return appName;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppVersion() {
    return appVersion;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppsflyerDeviceId() {
    return appsflyerDeviceId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppsflyerId() {
    return appsflyerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAttributedTouchTime() {
    return attributedTouchTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAttributedTouchTimeSelectedTimezone() {
    return attributedTouchTimeSelectedTimezone;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAttributedTouchType() {
    return attributedTouchType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAttributionType() {
    return attributionType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBundleId() {
    return bundleId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCampaign() {
    return campaign;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCampaignType() {
    return campaignType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCarrier() {
    return carrier;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCity() {
    return city;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getClickTime() {
    return clickTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getClickUrl() {
    return clickUrl;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getConversionType() {
    return conversionType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCostPerInstall() {
    return costPerInstall;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCountryCode() {
    return countryCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCurrency() {
    return currency;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCustomerUserId() {
    return customerUserId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceBrand() {
    return deviceBrand;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceCategory() {
    return deviceCategory;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceDownloadTime() {
    return deviceDownloadTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceDownloadTimeSelectedTimezone() {
    return deviceDownloadTimeSelectedTimezone;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceModel() {
    return deviceModel;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceName() {
    return deviceName;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceType() {
    return deviceType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDma() {
    return dma;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDownloadTime() {
    return downloadTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEventName() {
    return eventName;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEventSource() {
    return eventSource;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEventTime() {
    return eventTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEventTimeSelectedTimezone() {
    return eventTimeSelectedTimezone;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEventType() {
    return eventType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEventValue() {
    return eventValue;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFbAdgroupId() {
    return fbAdgroupId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFbAdgroupName() {
    return fbAdgroupName;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFbAdsetId() {
    return fbAdsetId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFbAdsetName() {
    return fbAdsetName;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFbCampaignId() {
    return fbCampaignId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFbCampaignName() {
    return fbCampaignName;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getGpClickTime() {
    return gpClickTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getGpInstallBegin() {
    return gpInstallBegin;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getGpReferrer() {
    return gpReferrer;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getHttpReferrer() {
    return httpReferrer;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIdfa() {
    return idfa;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIdfv() {
    return idfv;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getImei() {
    return imei;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getInstallTime() {
    return installTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getInstallTimeSelectedTimezone() {
    return installTimeSelectedTimezone;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIp() {
    return ip;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIsRetargeting() {
    return isRetargeting;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getLanguage() {
    return language;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMac() {
    return mac;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMatchType() {
    return matchType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMediaSource() {
    return mediaSource;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNetworkAccountId() {
    return networkAccountId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getOperator() {
    return operator;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getOsVersion() {
    return osVersion;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPlatform() {
    return platform;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPostalCode() {
    return postalCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getReTargetingConversionType() {
    return reTargetingConversionType;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getRegion() {
    return region;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSdkVersion() {
    return sdkVersion;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSelectedCurrency() {
    return selectedCurrency;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSelectedTimezone() {
    return selectedTimezone;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getState() {
    return state;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserAgent() {
    return userAgent;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getValidated() {
    return validated;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getWifi() {
    return wifi;
  }

  @Override
  public AppsFlyerPostback set(String fieldName, Object value) {
    // The cast is needed because GenericData.set returns GenericData. Overriding it keeps chained
    // calls typed as AppsFlyerPostback. A name that matches a declared JSON key, such as
    // "af_sub1", writes that field, so set("af_sub1", x) has the same effect as setAfSub1(x). Any
    // other name goes into the unknown-key map and is written back out when the object is
    // serialized. For a declared key the value must be assignable to String, or the field write
    // fails.
    return (AppsFlyerPostback) super.set(fieldName, value);
  }

  /**
   * @param advertisingId advertisingId or {@code null} for none
   */
  public AppsFlyerPostback setAdvertisingId(java.lang.String advertisingId) {
    // Stores the value as given, with no trimming or validation, and returns this so setters can
    // be chained. Passing null clears the field, and a null field is left out when the object is
    // serialized. Every setter below follows the same rule.
    this.advertisingId = advertisingId;
    // Returning this rather than a copy means chained calls all change the same instance.
    return this;
  }

  /**
   * @param afAd afAd or {@code null} for none
   */
  public AppsFlyerPostback setAfAd(java.lang.String afAd) {
    this.afAd = afAd;
    return this;
  }

  /**
   * @param afAdId afAdId or {@code null} for none
   */
  public AppsFlyerPostback setAfAdId(java.lang.String afAdId) {
    this.afAdId = afAdId;
    return this;
  }

  /**
   * @param afAdType afAdType or {@code null} for none
   */
  public AppsFlyerPostback setAfAdType(java.lang.String afAdType) {
    this.afAdType = afAdType;
    return this;
  }

  /**
   * @param afAdset afAdset or {@code null} for none
   */
  public AppsFlyerPostback setAfAdset(java.lang.String afAdset) {
    this.afAdset = afAdset;
    return this;
  }

  /**
   * @param afAdsetId afAdsetId or {@code null} for none
   */
  public AppsFlyerPostback setAfAdsetId(java.lang.String afAdsetId) {
    this.afAdsetId = afAdsetId;
    return this;
  }

  /**
   * @param afAttributionLookback afAttributionLookback or {@code null} for none
   */
  public AppsFlyerPostback setAfAttributionLookback(java.lang.String afAttributionLookback) {
    this.afAttributionLookback = afAttributionLookback;
    return this;
  }

  /**
   * @param afCId afCId or {@code null} for none
   */
  public AppsFlyerPostback setAfCId(java.lang.String afCId) {
    this.afCId = afCId;
    return this;
  }

  /**
   * @param afChannel afChannel or {@code null} for none
   */
  public AppsFlyerPostback setAfChannel(java.lang.String afChannel) {
    this.afChannel = afChannel;
    return this;
  }

  /**
   * @param afCostCurrency afCostCurrency or {@code null} for none
   */
  public AppsFlyerPostback setAfCostCurrency(java.lang.String afCostCurrency) {
    this.afCostCurrency = afCostCurrency;
    return this;
  }

  /**
   * @param afCostModel afCostModel or {@code null} for none
   */
  public AppsFlyerPostback setAfCostModel(java.lang.String afCostModel) {
    this.afCostModel = afCostModel;
    return this;
  }

  /**
   * @param afCostValue afCostValue or {@code null} for none
   */
  public AppsFlyerPostback setAfCostValue(java.lang.String afCostValue) {
    // The cost is stored as given. Pair it with setAfCostCurrency if the currency matters, since
    // this setter does not touch that field.
    this.afCostValue = afCostValue;
    return this;
  }

  /**
   * @param afKeywords afKeywords or {@code null} for none
   */
  public AppsFlyerPostback setAfKeywords(java.lang.String afKeywords) {
    this.afKeywords = afKeywords;
    return this;
  }

  /**
   * @param afPrt afPrt or {@code null} for none
   */
  public AppsFlyerPostback setAfPrt(java.lang.String afPrt) {
    this.afPrt = afPrt;
    return this;
  }

  /**
   * @param afReengagementWindow afReengagementWindow or {@code null} for none
   */
  public AppsFlyerPostback setAfReengagementWindow(java.lang.String afReengagementWindow) {
    this.afReengagementWindow = afReengagementWindow;
    return this;
  }

  /**
   * @param afSiteid afSiteid or {@code null} for none
   */
  public AppsFlyerPostback setAfSiteid(java.lang.String afSiteid) {
    this.afSiteid = afSiteid;
    return this;
  }

  /**
   * @param afSub1 afSub1 or {@code null} for none
   */
  public AppsFlyerPostback setAfSub1(java.lang.String afSub1) {
    this.afSub1 = afSub1;
    return this;
  }

  /**
   * @param afSub2 afSub2 or {@code null} for none
   */
  public AppsFlyerPostback setAfSub2(java.lang.String afSub2) {
    this.afSub2 = afSub2;
    return this;
  }

  /**
   * @param afSub3 afSub3 or {@code null} for none
   */
  public AppsFlyerPostback setAfSub3(java.lang.String afSub3) {
    this.afSub3 = afSub3;
    return this;
  }

  /**
   * @param afSub4 afSub4 or {@code null} for none
   */
  public AppsFlyerPostback setAfSub4(java.lang.String afSub4) {
    this.afSub4 = afSub4;
    return this;
  }

  /**
   * @param afSub5 afSub5 or {@code null} for none
   */
  public AppsFlyerPostback setAfSub5(java.lang.String afSub5) {
    this.afSub5 = afSub5;
    return this;
  }

  /**
   * @param agency agency or {@code null} for none
   */
  public AppsFlyerPostback setAgency(java.lang.String agency) {
    this.agency = agency;
    return this;
  }

  /**
   * @param androidId androidId or {@code null} for none
   */
  public AppsFlyerPostback setAndroidId(java.lang.String androidId) {
    this.androidId = androidId;
    return this;
  }

  /**
   * @param apiVersion apiVersion or {@code null} for none
   */
  public AppsFlyerPostback setApiVersion(java.lang.String apiVersion) {
    this.apiVersion = apiVersion;
    return this;
  }

  /**
   * @param appId appId or {@code null} for none
   */
  public AppsFlyerPostback setAppId(java.lang.String appId) {
    this.appId = appId;
    return this;
  }

  /**
   * @param appName appName or {@code null} for none
   */
  public AppsFlyerPostback setAppName(java.lang.String appName) {
    this.appName = appName;
    return this;
  }

  /**
   * @param appVersion appVersion or {@code null} for none
   */
  public AppsFlyerPostback setAppVersion(java.lang.String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  /**
   * @param appsflyerDeviceId appsflyerDeviceId or {@code null} for none
   */
  public AppsFlyerPostback setAppsflyerDeviceId(java.lang.String appsflyerDeviceId) {
    this.appsflyerDeviceId = appsflyerDeviceId;
    return this;
  }

  /**
   * @param appsflyerId appsflyerId or {@code null} for none
   */
  public AppsFlyerPostback setAppsflyerId(java.lang.String appsflyerId) {
    this.appsflyerId = appsflyerId;
    return this;
  }

  /**
   * @param attributedTouchTime attributedTouchTime or {@code null} for none
   */
  public AppsFlyerPostback setAttributedTouchTime(java.lang.String attributedTouchTime) {
    this.attributedTouchTime = attributedTouchTime;
    return this;
  }

  /**
   * @param attributedTouchTimeSelectedTimezone attributedTouchTimeSelectedTimezone or {@code null} for none
   */
  public AppsFlyerPostback setAttributedTouchTimeSelectedTimezone(java.lang.String attributedTouchTimeSelectedTimezone) {
    // Setting the timezone variant does not change attributedTouchTime, and the reverse is also
    // true.
    this.attributedTouchTimeSelectedTimezone = attributedTouchTimeSelectedTimezone;
    return this;
  }

  /**
   * @param attributedTouchType attributedTouchType or {@code null} for none
   */
  public AppsFlyerPostback setAttributedTouchType(java.lang.String attributedTouchType) {
    this.attributedTouchType = attributedTouchType;
    return this;
  }

  /**
   * @param attributionType attributionType or {@code null} for none
   */
  public AppsFlyerPostback setAttributionType(java.lang.String attributionType) {
    this.attributionType = attributionType;
    return this;
  }

  /**
   * @param bundleId bundleId or {@code null} for none
   */
  public AppsFlyerPostback setBundleId(java.lang.String bundleId) {
    this.bundleId = bundleId;
    return this;
  }

  /**
   * @param campaign campaign or {@code null} for none
   */
  public AppsFlyerPostback setCampaign(java.lang.String campaign) {
    this.campaign = campaign;
    return this;
  }

  /**
   * @param campaignType campaignType or {@code null} for none
   */
  public AppsFlyerPostback setCampaignType(java.lang.String campaignType) {
    this.campaignType = campaignType;
    return this;
  }

  /**
   * @param carrier carrier or {@code null} for none
   */
  public AppsFlyerPostback setCarrier(java.lang.String carrier) {
    this.carrier = carrier;
    return this;
  }

  /**
   * @param city city or {@code null} for none
   */
  public AppsFlyerPostback setCity(java.lang.String city) {
    this.city = city;
    return this;
  }

  /**
   * @param clickTime clickTime or {@code null} for none
   */
  public AppsFlyerPostback setClickTime(java.lang.String clickTime) {
    this.clickTime = clickTime;
    return this;
  }

  /**
   * @param clickUrl clickUrl or {@code null} for none
   */
  public AppsFlyerPostback setClickUrl(java.lang.String clickUrl) {
    this.clickUrl = clickUrl;
    return this;
  }

  /**
   * @param conversionType conversionType or {@code null} for none
   */
  public AppsFlyerPostback setConversionType(java.lang.String conversionType) {
    this.conversionType = conversionType;
    return this;
  }

  /**
   * @param costPerInstall costPerInstall or {@code null} for none
   */
  public AppsFlyerPostback setCostPerInstall(java.lang.String costPerInstall) {
    this.costPerInstall = costPerInstall;
    return this;
  }

  /**
   * @param countryCode countryCode or {@code null} for none
   */
  public AppsFlyerPostback setCountryCode(java.lang.String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public AppsFlyerPostback setCurrency(java.lang.String currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @param customerUserId customerUserId or {@code null} for none
   */
  public AppsFlyerPostback setCustomerUserId(java.lang.String customerUserId) {
    // The id is stored as text with no format check. A later call replaces the earlier value.
    this.customerUserId = customerUserId;
    return this;
  }

  /**
   * @param deviceBrand deviceBrand or {@code null} for none
   */
  public AppsFlyerPostback setDeviceBrand(java.lang.String deviceBrand) {
    this.deviceBrand = deviceBrand;
    return this;
  }

  /**
   * @param deviceCategory deviceCategory or {@code null} for none
   */
  public AppsFlyerPostback setDeviceCategory(java.lang.String deviceCategory) {
    this.deviceCategory = deviceCategory;
    return this;
  }

  /**
   * @param deviceDownloadTime deviceDownloadTime or {@code null} for none
   */
  public AppsFlyerPostback setDeviceDownloadTime(java.lang.String deviceDownloadTime) {
    this.deviceDownloadTime = deviceDownloadTime;
    return this;
  }

  /**
   * @param deviceDownloadTimeSelectedTimezone deviceDownloadTimeSelectedTimezone or {@code null} for none
   */
  public AppsFlyerPostback setDeviceDownloadTimeSelectedTimezone(java.lang.String deviceDownloadTimeSelectedTimezone) {
    this.deviceDownloadTimeSelectedTimezone = deviceDownloadTimeSelectedTimezone;
    return this;
  }

  /**
   * @param deviceModel deviceModel or {@code null} for none
   */
  public AppsFlyerPostback setDeviceModel(java.lang.String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }

  /**
   * @param deviceName deviceName or {@code null} for none
   */
  public AppsFlyerPostback setDeviceName(java.lang.String deviceName) {
    this.deviceName = deviceName;
    return this;
  }

  /**
   * @param deviceType deviceType or {@code null} for none
   */
  public AppsFlyerPostback setDeviceType(java.lang.String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  /**
   * @param dma dma or {@code null} for none
   */
  public AppsFlyerPostback setDma(java.lang.String dma) {
    this.dma = dma;
    return this;
  }

  /**
   * @param downloadTime downloadTime or {@code null} for none
   */
  public AppsFlyerPostback setDownloadTime(java.lang.String downloadTime) {
    this.downloadTime = downloadTime;
    return this;
  }

  /**
   * @param eventName eventName or {@code null} for none
   */
  public AppsFlyerPostback setEventName(java.lang.String eventName) {
    this.eventName = eventName;
    return this;
  }

  /**
   * @param eventSource eventSource or {@code null} for none
   */
  public AppsFlyerPostback setEventSource(java.lang.String eventSource) {
    this.eventSource = eventSource;
    return this;
  }

  /**
   * @param eventTime eventTime or {@code null} for none
   */
  public AppsFlyerPostback setEventTime(java.lang.String eventTime) {
    this.eventTime = eventTime;
    return this;
  }

  /**
   * @param eventTimeSelectedTimezone eventTimeSelectedTimezone or {@code null} for none
   */
  public AppsFlyerPostback setEventTimeSelectedTimezone(java.lang.String eventTimeSelectedTimezone) {
    // Setting the timezone variant does not change eventTime, and the reverse is also true.
    this.eventTimeSelectedTimezone = eventTimeSelectedTimezone;
    return this;
  }

  /**
   * @param eventType eventType or {@code null} for none
   */
  public AppsFlyerPostback setEventType(java.lang.String eventType) {
    this.eventType = eventType;
    return this;
  }

  /**
   * @param eventValue eventValue or {@code null} for none
   */
  public AppsFlyerPostback setEventValue(java.lang.String eventValue) {
    this.eventValue = eventValue;
    return this;
  }

  /**
   * @param fbAdgroupId fbAdgroupId or {@code null} for none
   */
  public AppsFlyerPostback setFbAdgroupId(java.lang.String fbAdgroupId) {
    this.fbAdgroupId = fbAdgroupId;
    return this;
  }

  /**
   * @param fbAdgroupName fbAdgroupName or {@code null} for none
   */
  public AppsFlyerPostback setFbAdgroupName(java.lang.String fbAdgroupName) {
    this.fbAdgroupName = fbAdgroupName;
    return this;
  }

  /**
   * @param fbAdsetId fbAdsetId or {@code null} for none
   */
  public AppsFlyerPostback setFbAdsetId(java.lang.String fbAdsetId) {
    this.fbAdsetId = fbAdsetId;
    return this;
  }

  /**
   * @param fbAdsetName fbAdsetName or {@code null} for none
   */
  public AppsFlyerPostback setFbAdsetName(java.lang.String fbAdsetName) {
    this.fbAdsetName = fbAdsetName;
    return this;
  }

  /**
   * @param fbCampaignId fbCampaignId or {@code null} for none
   */
  public AppsFlyerPostback setFbCampaignId(java.lang.String fbCampaignId) {
    this.fbCampaignId = fbCampaignId;
    return this;
  }

  /**
   * @param fbCampaignName fbCampaignName or {@code null} for none
   */
  public AppsFlyerPostback setFbCampaignName(java.lang.String fbCampaignName) {
    this.fbCampaignName = fbCampaignName;
    return this;
  }

  /**
   * @param gpClickTime gpClickTime or {@code null} for none
   */
  public AppsFlyerPostback setGpClickTime(java.lang.String gpClickTime) {
    this.gpClickTime = gpClickTime;
    return this;
  }

  /**
   * @param gpInstallBegin gpInstallBegin or {@code null} for none
   */
  public AppsFlyerPostback setGpInstallBegin(java.lang.String gpInstallBegin) {
    this.gpInstallBegin = gpInstallBegin;
    return this;
  }

  /**
   * @param gpReferrer gpReferrer or {@code null} for none
   */
  public AppsFlyerPostback setGpReferrer(java.lang.String gpReferrer) {
    this.gpReferrer = gpReferrer;
    return this;
  }

  /**
   * @param httpReferrer httpReferrer or {@code null} for none
   */
  public AppsFlyerPostback setHttpReferrer(java.lang.String httpReferrer) {
    this.httpReferrer = httpReferrer;
    return this;
  }

  /**
   * @param idfa idfa or {@code null} for none
   */
  public AppsFlyerPostback setIdfa(java.lang.String idfa) {
    this.idfa = idfa;
    return this;
  }

  /**
   * @param idfv idfv or {@code null} for none
   */
  public AppsFlyerPostback setIdfv(java.lang.String idfv) {
    this.idfv = idfv;
    return this;
  }

  /**
   * @param imei imei or {@code null} for none
   */
  public AppsFlyerPostback setImei(java.lang.String imei) {
    this.imei = imei;
    return this;
  }

  /**
   * @param installTime installTime or {@code null} for none
   */
  public AppsFlyerPostback setInstallTime(java.lang.String installTime) {
    this.installTime = installTime;
    return this;
  }

  /**
   * @param installTimeSelectedTimezone installTimeSelectedTimezone or {@code null} for none
   */
  public AppsFlyerPostback setInstallTimeSelectedTimezone(java.lang.String installTimeSelectedTimezone) {
    // Setting the timezone variant does not change installTime, and the reverse is also true.
    this.installTimeSelectedTimezone = installTimeSelectedTimezone;
    return this;
  }

  /**
   * @param ip ip or {@code null} for none
   */
  public AppsFlyerPostback setIp(java.lang.String ip) {
    this.ip = ip;
    return this;
  }

  /**
   * @param isRetargeting isRetargeting or {@code null} for none
   */
  public AppsFlyerPostback setIsRetargeting(java.lang.String isRetargeting) {
    // The flag is stored as text. A caller passing "true" and one passing "1" produce different
    // serialized values, since no normalising is done here.
    this.isRetargeting = isRetargeting;
    return this;
  }

  /**
   * @param language language or {@code null} for none
   */
  public AppsFlyerPostback setLanguage(java.lang.String language) {
    this.language = language;
    return this;
  }

  /**
   * @param mac mac or {@code null} for none
   */
  public AppsFlyerPostback setMac(java.lang.String mac) {
    this.mac = mac;
    return this;
  }

  /**
   * @param matchType matchType or {@code null} for none
   */
  public AppsFlyerPostback setMatchType(java.lang.String matchType) {
    this.matchType = matchType;
    return this;
  }

  /**
   * @param mediaSource mediaSource or {@code null} for none
   */
  public AppsFlyerPostback setMediaSource(java.lang.String mediaSource) {
    this.mediaSource = mediaSource;
    return this;
  }

  /**
   * @param networkAccountId networkAccountId or {@code null} for none
   */
  public AppsFlyerPostback setNetworkAccountId(java.lang.String networkAccountId) {
    this.networkAccountId = networkAccountId;
    return this;
  }

  /**
   * @param operator operator or {@code null} for none
   */
  public AppsFlyerPostback setOperator(java.lang.String operator) {
    this.operator = operator;
    return this;
  }

  /**
   * @param osVersion osVersion or {@code null} for none
   */
  public AppsFlyerPostback setOsVersion(java.lang.String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  /**
   * @param platform platform or {@code null} for none
   */
  public AppsFlyerPostback setPlatform(java.lang.String platform) {
    this.platform = platform;
    return this;
  }

  /**
   * @param postalCode postalCode or {@code null} for none
   */
  public AppsFlyerPostback setPostalCode(java.lang.String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  /**
   * @param reTargetingConversionType reTargetingConversionType or {@code null} for none
   */
  public AppsFlyerPostback setReTargetingConversionType(java.lang.String reTargetingConversionType) {
    // The setter name keeps the split "ReTargeting" spelling to match the "re_targeting" key.
    this.reTargetingConversionType = reTargetingConversionType;
    return this;
  }

  /**
   * @param region region or {@code null} for none
   */
  public AppsFlyerPostback setRegion(java.lang.String region) {
    this.region = region;
    return this;
  }

  /**
   * @param sdkVersion sdkVersion or {@code null} for none
   */
  public AppsFlyerPostback setSdkVersion(java.lang.String sdkVersion) {
    this.sdkVersion = sdkVersion;
    return this;
  }

  /**
   * @param selectedCurrency selectedCurrency or {@code null} for none
   */
  public AppsFlyerPostback setSelectedCurrency(java.lang.String selectedCurrency) {
    this.selectedCurrency = selectedCurrency;
    return this;
  }

  /**
   * @param selectedTimezone selectedTimezone or {@code null} for none
   */
  public AppsFlyerPostback setSelectedTimezone(java.lang.String selectedTimezone) {
    this.selectedTimezone = selectedTimezone;
    return this;
  }

  /**
   * @param state state or {@code null} for none
   */
  public AppsFlyerPostback setState(java.lang.String state) {
    this.state = state;
    return this;
  }

  /**
   * @param userAgent userAgent or {@code null} for none
   */
  public AppsFlyerPostback setUserAgent(java.lang.String userAgent) {
    this.userAgent = userAgent;
    return this;
  }

  /**
   * @param validated validated or {@code null} for none
   */
  public AppsFlyerPostback setValidated(java.lang.String validated) {
    this.validated = validated;
    return this;
  }

  /**
   * @param wifi wifi or {@code null} for none
   */
  public AppsFlyerPostback setWifi(java.lang.String wifi) {
    this.wifi = wifi;
    return this;
  }

}
