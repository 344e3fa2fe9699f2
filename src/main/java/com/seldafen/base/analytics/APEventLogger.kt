/*
 * Passes every event, screen, enable flag and user property to each registered Analytics sink, in
 * the order the sinks were added. A LoggerAnalytics sink is registered when the object is first
 * used.
 */
package com.seldafen.base.analytics

object APEventLogger {

    private val analyticsList = mutableListOf<Analytics>()

    init {
        analyticsList += LoggerAnalytics()
    }

    fun log(event: Event) {
        analyticsList.forEach { it.log(event) }
    }

    fun log(screen: EventScreen) {
        analyticsList.forEach { it.log(screen) }
    }

    fun add(analytics: Analytics) {
        // Adding the same instance twice makes it receive every call twice.
        analyticsList += analytics
    }

    fun remove(analytics: Analytics) {
        analyticsList -= analytics
    }

    fun setEnabled(isEnabled: Boolean) {
        analyticsList.forEach { it.setEnabled(isEnabled) }
    }

    fun setUserProperty(userProperty: UserProperty) {
        analyticsList.forEach { it.setUserProperty(userProperty) }
    }
}
