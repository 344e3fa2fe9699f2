package app.gift;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public abstract class CurrencyFormatter {

    public static String formatCurrency(double value, String currencyCode){
        NumberFormat numberFormat;

        // Throws IllegalArgumentException for a code that is not a known ISO 4217 currency.
        Currency currency = Currency.getInstance(currencyCode);

        // Arabic default locales format with English conventions. All others use the default
        // locale.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            numberFormat = NumberFormat.getCurrencyInstance(Locale.ENGLISH);
        } else {
            numberFormat = NumberFormat.getCurrencyInstance();
        }

        numberFormat.setCurrency(currency);

        // HUF shows no decimals. Every other currency shows exactly two, so 3.5 becomes 3.50.
        if (currencyCode.equals("HUF")) {
            numberFormat.setMaximumFractionDigits(0);
        } else {
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
        }

        return numberFormat.format(value);
    }

    public static String formatAmount(double value, String currencyCode, String countryCode) {
        // Amounts below one become minor units, so GBP 0.456 rounds to 46p. USD does this only
        // when the country is US. Negative amounts also take this path.
        if (currencyCode.equals("GBP") && value < 1) {
            return Math.round ((value * 100)) + "p";
        } else if (currencyCode.equals("USD") && (countryCode != null && countryCode.equals("US")) && value < 1) {
            return Math.round ((value * 100)) + "\u00A2";
        } else {
            return formatCurrency(value, currencyCode);
        }
    }
}
