/*
 * Builds a charity from network or database items and orders charities by ascending order number.
 * A missing network priority counts as 0.
 */
package com.seldafen.base.charity

data class Charity(val id: Long?, val name: String?, val orderNo: Int) : Comparable<Charity> {
    constructor(response: CharitiesResponse.CharityItem) : this(
        id = response.id, name = response.name, orderNo = response.priority ?: 0
    )

    constructor(databaseItem: CharityDb) : this(
        id = databaseItem.id, name = databaseItem.CharityName, orderNo = databaseItem.priority
    )

    override fun compareTo(other: Charity): Int {
        // The sign of the difference gives the order, e.g. 3 - 5 = -2 puts order 3 first.
        return this.orderNo - other.orderNo
    }
}
