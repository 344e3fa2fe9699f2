/*
 * Parses a dotted string into a SemanticVersion and fails when the major or minor part is missing.
 */
@file:JvmName("SemanticVersionKt")

package com.seldafen.base.app

fun SemanticVersion(versionString: String): SemanticVersion {
    return versionString.split(".").let {
        SemanticVersion(
            major = it.getOrNull(0)?.toInt() ?: error("Major version must exist in string: $versionString"),
            minor = it.getOrNull(1)?.let { part -> Regex("^\\d*").find(part) }?.value?.toInt()
                ?: error("Minor version must exist in string: $versionString"),
            // A missing patch part defaults to 0
            patch = it.getOrNull(2)?.let { part -> Regex("^\\d*").find(part) }?.value?.toInt() ?: 0,
        )
    }
}
