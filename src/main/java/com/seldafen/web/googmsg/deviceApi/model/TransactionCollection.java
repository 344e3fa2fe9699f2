package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for TransactionCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class TransactionCollection extends GenericJson {

  /**
   * The element type tells the parser to build a Transaction for each array entry. Null means the
   * key was absent, unlike an empty list.
   */
  @Key
  private List<Transaction> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Transaction> getItems() {
    // Returns the stored list itself, not a copy.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TransactionCollection setItems(java.util.List<Transaction> items) {
    this.items = items;
    return this;
  }

  @Override
  public TransactionCollection set(String fieldName, Object value) {
    return (TransactionCollection) super.set(fieldName, value);
  }

  @Override
  public TransactionCollection clone() {
    return (TransactionCollection) super.clone();
  }

}
