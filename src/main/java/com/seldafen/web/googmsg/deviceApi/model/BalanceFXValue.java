package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for BalanceFXValue.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BalanceFXValue extends GenericJson {

  /**
   * alternativeCurrency
   * The value may be {@code null}.
   */
  @Key
  private String alternativeCurrency;

  /**
   * @return value or {@code null} for none
   */
  public String getAlternativeCurrency() {
    // Currency and amount are separate fields; either may be null without the other.
    return alternativeCurrency;
  }

  /**
   * @param alternativeCurrency alternativeCurrency or {@code null} for none
   */
  public BalanceFXValue setAlternativeCurrency(String alternativeCurrency) {
    this.alternativeCurrency = alternativeCurrency;
    return this;
  }

  /**
   * alternativeCurrencyAmount
   * The value may be {@code null}.
   */
  @Key
  private String alternativeCurrencyAmount;

  /**
   * @return value or {@code null} for none
   */
  public String getAlternativeCurrencyAmount() {
    // The amount stays text exactly as received and nothing here parses it. Callers must parse it
    // and handle null or malformed text themselves.
    return alternativeCurrencyAmount;
  }

  /**
   * @param alternativeCurrencyAmount alternativeCurrencyAmount or {@code null} for none
   */
  public BalanceFXValue setAlternativeCurrencyAmount(String alternativeCurrencyAmount) {
    this.alternativeCurrencyAmount = alternativeCurrencyAmount;
    return this;
  }

  @Override
  public BalanceFXValue set(String fieldName, Object value) {
    // Covariant return so chained set calls keep the BalanceFXValue type.
    return (BalanceFXValue) super.set(fieldName, value);
  }

  @Override
  public BalanceFXValue clone() {
    return (BalanceFXValue) super.clone();
  }
}
