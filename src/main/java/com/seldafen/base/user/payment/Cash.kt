/*
 * Holds an amount with its currency code and turns it into display text. Dollar and pound amounts
 * below one unit are shown in minor units; every other amount goes through the platform currency
 * formatter. If the platform formatter throws, the matching Currency entry's own formatter is used
 * instead.
 */
package com.seldafen.base.user.payment

import com.seldafen.base.util.replaceArabicDigits
import java.text.NumberFormat
import java.util.Locale

data class Cash(
		val amount: Double,
		val currencyCode: String
) {
	companion object {
		/**
		 * Negative amount with a blank code; isEmpty treats it, and any blank code, as no value.
		 */
		val undefined = Cash(-1.0, "")
	}

	constructor(price: Double, currency: Currency) : this(price, currency.code)

	private val currencyEnum: Currency? = Currency.byCode(currencyCode)

	// Amounts below one unit are shown in minor units (e.g. cents or pence)
	private fun centFormat(format: String): String =
			if (amount < 1) {
				// toInt truncates, so 0.5 becomes 50 and shows as 50¢.
				String.format(format, (amount * 100).toInt()).replaceArabicDigits()
			} else {
				standardFormat()
			}

	/**
	 * Only the amounts are compared; the currency codes are ignored.
	 */
	operator fun compareTo(cash: Cash): Int =
			amount.compareTo(cash.amount)

	private fun standardFormat(): String = try {
		val format =
				if (Locale.getDefault().language == "ar") NumberFormat.getCurrencyInstance(Locale.ENGLISH)
				else NumberFormat.getCurrencyInstance()
		// Throws for codes that java.util.Currency does not know, which sends control to the
		// catch.
		format.currency = java.util.Currency.getInstance(currencyCode)
		format.maximumFractionDigits = if (currencyCode == Currency.HungarianForint.code) 0 else 2
		format.format(amount)
	} catch (e: Throwable) {
		// Yields an empty string when the code matches no Currency entry.
		currencyEnum?.format?.invoke(amount) ?: ""
	}

	fun format(): String = if (currencyEnum == null) standardFormat() else when (currencyEnum) {
		Currency.AmericanDollar -> centFormat("%d¢")
		Currency.BritishPound -> centFormat("%dp")
		Currency.Euro,
		Currency.HungarianForint,
		Currency.AustralianDollar,
		Currency.SingaporeDollar,
		Currency.NewZealandDollar,
		Currency.HongKongDollar,
		Currency.CanadianDollar,
		Currency.TaiwanDollar,
		Currency.MexicanPeso,
		Currency.PhilippinePeso,
		Currency.DanishKrone,
		Currency.NorwegianKrone,
		Currency.SwedishKrona,
		Currency.CzechKoruna,
		Currency.PolishZloty,
		Currency.ThaiBaht,
		Currency.SwissFranc,
		Currency.RussianRuble,
		Currency.JapaneseYen,
		Currency.IsraeliNewShekel,
		Currency.Bitcoin,
		Currency.Etherium,
		Currency.Litecoin -> standardFormat()
	}

	fun isEmpty(): Boolean =
			this == undefined || currencyCode.isEmpty()
}
