/*
 * Converts a network response or stored rows into Charity lists, and null response items give an
 * empty list.
 */
package com.seldafen.base.charity

fun CharityList(response: CharitiesResponse): List<Charity> =
    response.items?.map(::Charity) ?: emptyList()

fun CharityList(charityDbList: List<CharityDb>): List<Charity> =
    charityDbList.map(::Charity)
