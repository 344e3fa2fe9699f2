/*
 * Holds one security verification report: install key, location with accuracy, check type and
 * extra results.
 */
package com.seldafen.base.account.security.verify

data class VerifySecurityStatus(
  val installKey: String,
  val latitude: Double,
  val longitude: Double,
  val locationAccuracy: Double,
  val verificationType: String,
  val additionalCheckResults: Map<String, String>,
)
