/*
 * Three-part version, ordered by major, then minor, then patch.
 */
package com.seldafen.base.app

data class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<SemanticVersion> {
    override fun compareTo(other: SemanticVersion): Int {
        // Example: 1.2.9 vs 1.3.0 gives -1 because the majors tie and minor 2 < 3; only exact
        // equality gives 0.
        return if (major > other.major) 1
        else if (major == other.major && minor > other.minor) 1
        else if (major == other.major && minor == other.minor && patch > other.patch) 1
        else if (major == other.major && minor == other.minor && patch == other.patch) 0
        else -1
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
