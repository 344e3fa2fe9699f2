/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.seldafen.base.app.network;

public final class HiltWrapper_NetworkModule {}
