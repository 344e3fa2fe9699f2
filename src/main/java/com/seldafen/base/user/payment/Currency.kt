/*
 * Maps each currency code to a formatter that turns a Double amount into display text, optionally
 * with a separate formatter for sub-unit amounts, and lets callers look an entry up by its code.
 */
package com.seldafen.base.user.payment

/**
 * When no centFormat is given it is the same lambda as format, so only the pound and dollar
 * entries render small amounts differently.
 */
enum class Currency(val code: String,
                    val format: (Double) -> String,
                    val centFormat: (Double) -> String = format) {
    /**
     * The amount is scaled to pence and rounded, e.g. 0.456 becomes Math.round(45.6) = 46, giving
     * "46p".
     */
    BritishPound("GBP", { String.format("£%.2f", it) }, { "${Math.round(it * 100)}p" }),
    Euro("EUR", { String.format("€%.2f", it) }),
    AmericanDollar("USD", { String.format("$%.2f", it) }, { "${Math.round(it * 100)}¢" }),
    /**
     * Zero decimals are shown, so 1234.4 gives "HUF1234"; String.format uses the default locale
     * here.
     */
    HungarianForint("HUF", { String.format("HUF%.0f", it) }),
    AustralianDollar("AUD", { String.format("A$%.2f", it) }),
    SingaporeDollar("SGD", { String.format("SGD%.2f", it) }),
    NewZealandDollar("NZD", { String.format("NZ$%.2f", it) }),
    HongKongDollar("HKD", { String.format("HK$%.2f", it) }),
    CanadianDollar("CAD", { String.format("CA$%.2f", it) }),
    TaiwanDollar("TWD", { String.format("NT$%.2f", it) }),
    MexicanPeso("MXN", { String.format("MX$%.2f", it) }),
    PhilippinePeso("PHP", { String.format("₱%.2f", it) }),
    DanishKrone("DKK", { String.format("DKK%.2f", it) }),
    NorwegianKrone("NOK", { String.format("NOK%.2f", it) }),
    SwedishKrona("SEK", { String.format("SEK%.2f", it) }),
    CzechKoruna("CZK", { String.format("CZK%.2f", it) }),
    PolishZloty("PLN", { String.format("PLN%.2f", it) }),
    ThaiBaht("THB", { String.format("THB%.2f", it) }),
    SwissFranc("CHF", { String.format("CHF%.2f", it) }),

    RussianRuble("RUB", { String.format("RUB%.2f", it) }),
    JapaneseYen("JPY", { String.format("¥%.2f", it) }),
    IsraeliNewShekel("ILS", { String.format("₪%.2f", it) }),
    Bitcoin("BTC", { String.format("%.2f BTC", it) }),
    Etherium("ETH", { String.format("%.2f ETH", it) }),
    Litecoin("LTC", { String.format("%.2f LTC", it) });

    companion object {
        /**
         * Matching is exact and case-sensitive; an unknown code returns null.
         */
        fun byCode(code: String) = entries.find { it.code == code }
    }
}
