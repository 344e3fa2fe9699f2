/*
 * Precomputes a 101-entry table by inverting one monotone cubic curve and evaluating a second at
 * the same parameter, then serves interpolated value-and-slope pairs from it. The static block
 * allocates both arrays and fills them once through the singleton. lookupSpline reads sampleX by
 * linear interpolation and wraps the pair in an immutable FlingResult. computeLogRatio is a
 * separate helper that takes the log of a scaled speed over friction. Both curves rise from 0 to
 * 1, which the bisection depends on.
 */
package app.compose.state;

public final class SplineTables {
    public static final int $stable;

    private static final float[] sampleX;

    private static final float[] sampleY;

    public static final SplineTables INSTANCE = new SplineTables();

    static {
        sampleX = new float[101];
        sampleY = new float[101];
        // The arrays must exist before this call writes into them, so allocation comes first.
        INSTANCE.initSplineTables();
        $stable = 8;
    }

    private SplineTables() {
    }

    // Fills both tables by bisecting the cubic spline for each of the 100 sample points.
    private final void initSplineTables() {
        // xMin and yMin are not reset per index, so each search starts at the previous lower
        // bound; this holds because alpha grows with index and both curves rise.
        float xMin = 0.0f;
        float yMin = 0.0f;
        for (int index = 0; index < 100; index++) {
            // alpha steps 0, 0.01 to 0.99; slot 100 is filled after the loop.
            float alpha = (float) index / 100;
            float xMax = 1.0f;
            float x;
            float oneMinusX;
            float coef;
            float cube;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                oneMinusX = 1.0f - x;
                coef = x * 3.0f * oneMinusX;
                cube = x * x * x;
                float tx = (oneMinusX * 0.175f + x * 0.35000002f) * coef + cube;
                // Each pass halves the bracket, and the loop stops once the curve is within 1e-5
                // of alpha.
                if (Math.abs(tx - alpha) < 1.0E-5d) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            // Evaluates the second curve, with inner weights 0.5 and 1, at the parameter where the
            // first curve equals alpha.
            sampleX[index] = coef * (oneMinusX * 0.5f + x) + cube;
            float yMax = 1.0f;
            float y;
            float oneMinusY;
            float yCoef;
            float yCube;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                oneMinusY = 1.0f - y;
                yCoef = y * 3.0f * oneMinusY;
                yCube = y * y * y;
                float dy = (oneMinusY * 0.5f + y) * yCoef + yCube;
                if (Math.abs(dy - alpha) < 1.0E-5d) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            // This mirrors the sampleX step, searching on the second curve and evaluating the
            // first.
            sampleY[index] = yCoef * (oneMinusY * 0.175f + y * 0.35000002f) + yCube;
        }
        // Slot 100 is set directly to exactly 1, and lookupSpline reads it as nextIndex when the
        // index is 99.
        sampleY[100] = 1.0f;
        sampleX[100] = 1.0f;
    }

    public final double computeLogRatio(float velocity, float friction) {
        // Takes the natural log of |velocity| times 0.35 over friction: velocity 1000 with
        // friction 100 gives ln(3.5), about 1.253. A velocity of 0 gives negative infinity, and a
        // friction of 0 gives infinity.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / friction);
    }

    public final FlingResult lookupSpline(float time) {
        float distance;
        float velocity;
        float steps = 100;
        // The cast truncates toward zero: time 0.255 gives index 25, and a time of -0.01 or lower
        // gives a negative index, which makes the array read throw.
        int index = (int) (steps * time);
        if (index < 100) {
            float tInf = index / steps;
            int nextIndex = index + 1;
            float tSup = nextIndex / steps;
            float[] table = sampleX;
            float dInf = table[index];
            // The slope between neighbouring samples is the change over 0.01. For time 0.255 it is
            // (sampleX[26] - sampleX[25]) / 0.01, and the distance is sampleX[25] plus 0.005 times
            // that slope.
            velocity = (table[nextIndex] - dInf) / (tSup - tInf);
            distance = dInf + (time - tInf) * velocity;
        } else {
            // At time 1.0 or beyond, the pair is pinned to distance 1 with zero slope.
            distance = 1.0f;
            velocity = 0.0f;
        }
        return new FlingResult(distance, velocity);
    }

    public static final class FlingResult {
        private final float distanceCoefficient;
        private final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FlingResult)) {
                return false;
            }
            FlingResult flingResult = (FlingResult) obj;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
            return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
        }

        public final float getDistanceCoefficient() {
            return this.distanceCoefficient;
        }

        public final float getVelocityCoefficient() {
            return this.velocityCoefficient;
        }

        @Override
        public int hashCode() {
            // Combines the two float hashes as 31 times the distance hash plus the velocity hash,
            // so it stays consistent with equals.
            return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
        }

        @Override
        public String toString() {
            return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
        }
    }
}
