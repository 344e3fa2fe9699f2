/*
 * Declares a three-float adjustment and an s.i_2 getter, with one shared implementation exposed
 * through the nested a_2 singleton.
 */
package u;

public interface j_2 {
    a_2 a = a_2.a;

    float a(float velocity, float scrollState, float scrollBehavior);

    s.i_2 b();

    final class a_2 {
        static final a_2 a = new a_2();

        private static final s.i_2 b = s.j_2.g(0.0F, 0.0F, null, 7, null);

        private static final j_2 c = new j_2() {
                // Static fields initialize in textual order, so b above is already set here;
                // moving c above b would make this read null.
                private final s.i_2 b = j_2.a_2.a.b();

                @Override
                public s.i_2 b() {
                    return this.b;
                }

                @Override
                public float a(float initialVelocity, float lastAnimationCycleCount, float frameDuration) {
                    float predictedVelocity = initialVelocity + lastAnimationCycleCount;
                    // With p as first plus second argument and t as the third: first >= 0 with p
                    // <= t, or first < 0 with p > t, gives 0; otherwise the smaller magnitude of
                    // first and p - t wins, so (10, 5, 3) gives 10.
                    initialVelocity = (initialVelocity >= 0.0F && predictedVelocity <= frameDuration) ? 0.0F : ((initialVelocity < 0.0F && predictedVelocity > frameDuration) ? 0.0F : ((Math.abs(initialVelocity) < Math.abs(predictedVelocity - frameDuration)) ? initialVelocity : (predictedVelocity - frameDuration)));
                    return initialVelocity;
                }
            };

        private a_2() {}

        public final j_2 a() {
            return c;
        }

        public final s.i_2 b() {
            return b;
        }
    }
}
