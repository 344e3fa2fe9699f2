/*
 * Adds an unwrap extension returning a NotSupportedNavigation's resource() result.
 */
package app.util

import resource.Resource

fun NotSupportedNavigation.unwrap(): Resource =
    resource()
