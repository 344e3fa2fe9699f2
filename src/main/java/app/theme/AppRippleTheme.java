package app.theme;

import I.o_2;

import M.l_2;

final class AppRippleTheme implements o_2 {
    private final boolean darkTheme;

    public AppRippleTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @Override
    public long b(l_2 $composer, int $changed) {
        // The f call is always matched by N() before return. The S trace is opened only when G()
        // is true and closed by R() under the same check.
        $composer.f(936491326);
        if (M.o_2.G()) {
            M.o_2.S(936491326, $changed, -1, "com.example.app.compose.theme.APRippleTheme.defaultColor (APTheme.kt:25)");
        }
        // Dark themes use White and light themes use DarkSurface.
        long color = darkTheme ? AppColors2.INSTANCE.getWhite() : AppColors2.INSTANCE.getDarkSurface();
        if (M.o_2.G()) {
            M.o_2.R();
        }
        $composer.N();
        return color;
    }

    @Override
    public I.f_2 a(l_2 $composer, int $changed) {
        $composer.f(1852146435);
        if (M.o_2.G()) {
            M.o_2.S(1852146435, $changed, -1, "com.example.app.compose.theme.APRippleTheme.rippleAlpha (APTheme.kt:28)");
        }
        // These alpha values are fixed, the same for dark and light themes.
        I.f_2 rippleAlpha = new I.f_2(0.16f, 0.12f, 0.08f, 0.12f);
        if (M.o_2.G()) {
            M.o_2.R();
        }
        $composer.N();
        return rippleAlpha;
    }
}
