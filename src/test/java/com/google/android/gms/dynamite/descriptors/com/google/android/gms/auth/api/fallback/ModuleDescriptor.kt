package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback

/**
 * Test-only: what a device without Google Play services but with the bundled Google sign-in
 * fallback module holds. DynamiteModule.getLocalVersion finds the module by this class name and
 * its two fields; with it GoogleSignInClient signs out locally instead of through Play services.
 */
object ModuleDescriptor {
    const val MODULE_ID = "com.google.android.gms.auth.api.fallback"
    const val MODULE_VERSION = 1
}
