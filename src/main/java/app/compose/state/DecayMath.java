/*
 * Keeps one derived decay rate and scales an input value into a distance by a fixed product.
 */
package app.compose.state;

public abstract class DecayMath {
    /**
     * This is ln(0.78) divided by ln(0.9), about 2.358.
     */
    private static final float decayRate = (float) (Math.log(0.78d) / Math.log(0.9d));

    public static final float getDecayRate() {
        return decayRate;
    }

    public static final float toDistance(float value) {
        return computeDistance(value);
    }

    private static final float computeDistance(float value) {
        // The factor is 386.0878 times 160 times 0.84, about 51890, so an input of 0.5 gives about
        // 25945.
        return value * 386.0878f * 160.0f * 0.84f;
    }
}
