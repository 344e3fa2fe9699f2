/*
 * Wraps one year as an Identifiable item whose id is the year's decimal text, with equality and
 * hashing based on the year alone.
 */
package app.compose2;

import app.compose.state.Identifiable;

public final class YearItem implements Identifiable {
    private final String yearId;

    private final int year;

    public YearItem(int year) {
        this.year = year;
        // The id is built once here, so 2024 yields "2024" and getId never re-formats it.
        this.yearId = String.valueOf(year);
    }

    public final int getYear() {
        return this.year;
    }

    @Override
    public String getId() {
        return this.yearId;
    }

    @Override
    public String toString() {
        return "Year(year=" + this.year + ")";
    }

    @Override
    public int hashCode() {
        // yearId comes from year, so hashing year alone stays consistent with equals.
        return Integer.hashCode(this.year);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof YearItem)) return false;
        YearItem yearItem = (YearItem) other;
        return this.year == yearItem.year;
    }
}
