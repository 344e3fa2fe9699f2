package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for MapStringString.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class MapStringString extends com.google.api.client.json.GenericJson {

  /**
   * With no declared fields, every JSON key is held here as an extra entry.
   */
  @Override
  public MapStringString set(String fieldName, Object value) {
    return (MapStringString) super.set(fieldName, value);
  }

  @Override
  public MapStringString clone() {
    return (MapStringString) super.clone();
  }

}
