package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for MapStringBoolean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class MapStringBoolean extends com.google.api.client.json.GenericJson {

  /**
   * With no declared fields, every JSON key is held here as an extra entry.
   */
  @Override
  public MapStringBoolean set(String fieldName, Object value) {
    return (MapStringBoolean) super.set(fieldName, value);
  }

  @Override
  public MapStringBoolean clone() {
    return (MapStringBoolean) super.clone();
  }

}
