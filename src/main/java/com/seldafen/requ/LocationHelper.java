package com.seldafen.requ;

/**
 * The location helper a UserResponseMsg may hold; no caller reads anything from it.
 */
public class LocationHelper {
}
