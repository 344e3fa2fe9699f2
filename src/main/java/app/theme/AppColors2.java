package app.theme;

import e0.v0_2;

/**
 * Holds the app's color values as long fields, built once during class initialization and exposed
 * through getters on INSTANCE. Most names end in the first argument passed to v0_2.e, so Red217 is
 * built from 217, 45, 41.
 */
public final class AppColors2 {

    /**
     * INSTANCE is created before the color fields are set. This works only because the constructor
     * reads none of them.
     */
    public static final AppColors2 INSTANCE = new AppColors2();
    public final long getDarkSurface() {
        return DarkSurface;
    }

    public final long getSurfaceAlpha204() {
        return SurfaceAlpha204;
    }

    public final long getGreen40() {
        return Green40;
    }

    public final long getGreen53() {
        return Green53;
    }

    public final long getGreen77() {
        return Green77;
    }

    public final long getGreen136() {
        return Green136;
    }

    public final long getGreen205() {
        return Green205;
    }

    public final long getGreen224() {
        return Green224;
    }

    public final long getScrimDark() {
        return ScrimDark;
    }

    public final long getBlack() {
        return Black;
    }

    public final long getGrey28() {
        return Grey28;
    }

    public final long getOnPrimary() {
        return OnPrimary;
    }

    public final long getGrey48() {
        return Grey48;
    }

    public final long getGrey70() {
        return Grey70;
    }

    public final long getGrey93() {
        return Grey93;
    }

    public final long getGrey19() {
        return Grey19;
    }

    public final long getGrey117() {
        return Grey117;
    }

    public final long getGrey144() {
        return Grey144;
    }

    public final long getGrey177() {
        return Grey177;
    }

    public final long getGrey199() {
        return Grey199;
    }

    public final long getGrey228() {
        return Grey228;
    }

    public final long getGrey244() {
        return Grey244;
    }

    public final long getOrange238() {
        return Orange238;
    }

    public final long getRed65() {
        return Red65;
    }

    public final long getRed96() {
        return Red96;
    }

    public final long getRed140() {
        return Red140;
    }

    public final long getRed179() {
        return Red179;
    }

    public final long getRed217() {
        return Red217;
    }

    public final long getRed228() {
        return Red228;
    }

    public final long getRed249() {
        return Red249;
    }

    public final long getRed252() {
        return Red252;
    }

    public final long getScrimLight() {
        return ScrimLight;
    }

    public final long getBlue() {
        return Blue;
    }

    public final long getTransparent() {
        return Transparent;
    }

    public final long getWhite() {
        return White;
    }

    public final long getYellow122() {
        return Yellow122;
    }

    public final long getYellow204() {
        return Yellow204;
    }

    public final long getYellow255() {
        return Yellow255;
    }

    public final long getYellowLight238() {
        return YellowLight238;
    }

    public final long getYellowLight246() {
        return YellowLight246;
    }

    private AppColors2() {
    }

    /**
     * Transparent is the only plain color built with v0_2.c and four values. All the others go
     * through v0_2.e with the trailing 0, 8, null arguments.
     */
    private static final long Transparent = v0_2.c(0, 0, 0, 0);
    private static final long White = v0_2.e(255, 255, 255, 0, 8, null);
    private static final long Grey251 = v0_2.e(251, 251, 251, 0, 8, null);
    private static final long Grey244 = v0_2.e(244, 244, 244, 0, 8, null);
    private static final long Grey228 = v0_2.e(228, 228, 228, 0, 8, null);
    private static final long Grey199 = v0_2.e(199, 199, 199, 0, 8, null);
    private static final long Grey177 = v0_2.e(177, 177, 177, 0, 8, null);
    /**
     * From Grey144 down to Grey28, the third value differs slightly from the first two, for
     * example 144, 144, 148. The name follows the first value.
     */
    private static final long Grey144 = v0_2.e(144, 144, 148, 0, 8, null);
    private static final long Grey117 = v0_2.e(117, 117, 121, 0, 8, null);
    private static final long Grey93 = v0_2.e(93, 93, 98, 0, 8, null);
    private static final long Grey70 = v0_2.e(70, 70, 73, 0, 8, null);
    private static final long Grey48 = v0_2.e(48, 48, 51, 0, 8, null);
    private static final long Grey28 = v0_2.e(28, 27, 31, 0, 8, null);
    private static final long Grey19 = v0_2.e(19, 19, 20, 0, 8, null);
    private static final long Black = v0_2.e(0, 0, 0, 0, 8, null);
    private static final long DarkSurface = v0_2.e(34, 32, 32, 0, 8, null);
    private static final long Blue = v0_2.e(0, 133, 255, 0, 8, null);

    /**
     * In the YellowLight entries the name follows the second value, and the first is always 255,
     * for example 255, 246, 204.
     */
    private static final long YellowLight246 = v0_2.e(255, 246, 204, 0, 8, null);

    private static final long YellowLight242 = v0_2.e(255, 242, 179, 0, 8, null);

    private static final long YellowLight238 = v0_2.e(255, 238, 153, 0, 8, null);

    private static final long YellowLight230 = v0_2.e(255, 230, 102, 0, 8, null);

    private static final long YellowLight221 = v0_2.e(255, 221, 51, 0, 8, null);

    private static final long Yellow255 = v0_2.e(255, 212, 0, 0, 8, null);

    private static final long Yellow230 = v0_2.e(230, 191, 0, 0, 8, null);

    private static final long Yellow204 = v0_2.e(204, 169, 0, 0, 8, null);

    private static final long Yellow122 = v0_2.e(122, 101, 0, 0, 8, null);

    private static final long Yellow74 = v0_2.e(74, 61, 0, 0, 8, null);

    private static final long PeachLight = v0_2.e(255, 236, 219, 0, 8, null);

    private static final long Peach = v0_2.e(255, 210, 171, 0, 8, null);

    private static final long Orange255 = v0_2.e(255, 185, 125, 0, 8, null);

    private static final long Orange250 = v0_2.e(250, 165, 92, 0, 8, null);

    private static final long Orange245 = v0_2.e(245, 150, 69, 0, 8, null);

    private static final long Orange238 = v0_2.e(238, 138, 52, 0, 8, null);

    private static final long Orange204 = v0_2.e(204, 118, 45, 0, 8, null);

    private static final long Orange168 = v0_2.e(168, 97, 37, 0, 8, null);

    private static final long Orange105 = v0_2.e(105, 60, 23, 0, 8, null);

    private static final long Orange59 = v0_2.e(59, 34, 13, 0, 8, null);

    private static final long Red252 = v0_2.e(252, 238, 238, 0, 8, null);

    private static final long Red249 = v0_2.e(249, 222, 220, 0, 8, null);

    private static final long Red242 = v0_2.e(242, 184, 181, 0, 8, null);

    private static final long Red236 = v0_2.e(236, 146, 142, 0, 8, null);

    private static final long Red228 = v0_2.e(228, 105, 98, 0, 8, null);

    private static final long Red217 = v0_2.e(217, 45, 41, 0, 8, null);

    private static final long Red179 = v0_2.e(179, 38, 30, 0, 8, null);

    private static final long Red140 = v0_2.e(140, 29, 24, 0, 8, null);

    private static final long Red96 = v0_2.e(96, 20, 16, 0, 8, null);

    private static final long Red65 = v0_2.e(65, 14, 11, 0, 8, null);

    private static final long Green224 = v0_2.e(224, 242, 233, 0, 8, null);

    private static final long Green205 = v0_2.e(205, 236, 221, 0, 8, null);

    private static final long Green181 = v0_2.e(181, 220, 201, 0, 8, null);

    private static final long Green136 = v0_2.e(136, 188, 163, 0, 8, null);

    private static final long Green97 = v0_2.e(97, 161, 129, 0, 8, null);

    private static final long Green77 = v0_2.e(77, 149, 114, 0, 8, null);

    private static final long Green66 = v0_2.e(66, 128, 98, 0, 8, null);

    private static final long Green53 = v0_2.e(53, 102, 78, 0, 8, null);

    private static final long Green40 = v0_2.e(40, 77, 59, 0, 8, null);

    private static final long Green24 = v0_2.e(24, 46, 35, 0, 8, null);

    /**
     * Runs during static initialization and reads White through the getter. White is declared
     * above this line, so it already holds its value. Moving White below this line would leave
     * OnPrimary at 0.
     */
    private static final long OnPrimary = AppColors2.INSTANCE.getWhite();

    /**
     * The suffix follows the fourth value passed to v0_2.c. This entry starts from 38, 35, 35,
     * while SurfaceAlpha128 and SurfaceAlpha26 reuse DarkSurface's 34, 32, 32.
     */
    private static final long SurfaceAlpha204 = v0_2.c(38, 35, 35, 204);

    private static final long SurfaceAlpha128 = v0_2.c(34, 32, 32, 128);

    private static final long SurfaceAlpha26 = v0_2.c(34, 32, 32, 26);

    /**
     * ScrimLight and ScrimDark are each built from a single int through v0_2.b, not from separate
     * components.
     */
    private static final long ScrimLight = v0_2.b(0x2D000000);

    private static final long ScrimDark = v0_2.b(0x4D000000);
}
