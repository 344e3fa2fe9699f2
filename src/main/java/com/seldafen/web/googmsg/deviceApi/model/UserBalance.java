package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UserBalance.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class UserBalance extends GenericJson {

  @Key
  private Double amt;

  /**
   * The element types of both lists guide parsing of each array entry; a missing key leaves the
   * list null, not empty.
   */
  @Key
  private List<BalanceFXValue> balanceFXValues;

  @Key
  private String currencyCode;

  /**
   * Boxed so an absent balance stays null rather than reading as 0.0.
   */
  @Key
  private Double currentBalance;

  @Key
  private List<PaymentRequest> paymentRequests;

  @Key
  private Double responses;

  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public Double getAmt() {
    return amt;
  }

  /**
   * @param amt amt or {@code null} for none
   */
  public UserBalance setAmt(Double amt) {
    this.amt = amt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BalanceFXValue> getBalanceFXValues() {
    // Returns the stored list itself; changes made through it change this object.
    return balanceFXValues;
  }

  /**
   * @param balanceFXValues balanceFXValues or {@code null} for none
   */
  public UserBalance setBalanceFXValues(java.util.List<BalanceFXValue> balanceFXValues) {
    // Stores the caller's list as is, so later changes by the caller show up here too.
    this.balanceFXValues = balanceFXValues;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCurrencyCode() {
    return currencyCode;
  }

  /**
   * @param currencyCode currencyCode or {@code null} for none
   */
  public UserBalance setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getCurrentBalance() {
    return currentBalance;
  }

  /**
   * @param currentBalance currentBalance or {@code null} for none
   */
  public UserBalance setCurrentBalance(Double currentBalance) {
    this.currentBalance = currentBalance;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<PaymentRequest> getPaymentRequests() {
    return paymentRequests;
  }

  /**
   * @param paymentRequests paymentRequests or {@code null} for none
   */
  public UserBalance setPaymentRequests(java.util.List<PaymentRequest> paymentRequests) {
    this.paymentRequests = paymentRequests;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getResponses() {
    return responses;
  }

  /**
   * @param responses responses or {@code null} for none
   */
  public UserBalance setResponses(Double responses) {
    this.responses = responses;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public UserBalance setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public UserBalance set(String fieldName, Object value) {
    return (UserBalance) super.set(fieldName, value);
  }

  /**
   * Returns this type so callers need no cast.
   */
  @Override
  public UserBalance clone() {
    return (UserBalance) super.clone();
  }

  static {
    // references BalanceFXValue so the class is kept
    Data.nullOf(BalanceFXValue.class);
  }

}
