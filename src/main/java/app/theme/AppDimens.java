package app.theme;

import androidx.compose.foundation.layout.PaddingKt;

import x.x_2;

/**
 * Sizes and paddings are converted once by L0.h_2.i from int values at class initialization and
 * read through INSTANCE.
 */
public final class AppDimens {
    private AppDimens() {}

    public final float getSpaceNone() {
        return SpaceNone;
    }

    public final float getSpace4() {
        return Space4;
    }

    public final float getSpace8() {
        return Space8;
    }

    public final float getSpace12() {
        return Space12;
    }

    public final float getSpace16() {
        return Space16;
    }

    public final float getSpace20() {
        return Space20;
    }

    public final float getSpace24() {
        return Space24;
    }

    public final float getSpace28() {
        return Space28;
    }

    public final float getSpace32() {
        return Space32;
    }

    public final float getSpace36() {
        return Space36;
    }

    public final float getSpace40() {
        return Space40;
    }

    public final float getSpace44() {
        return Space44;
    }

    public final float getSpace48() {
        return Space48;
    }

    /**
     * ListItemHeight (58) and TopBarHeight (64) are not on the 4-step scale of the Space values.
     */
    public final float getListItemHeight() {
        return ListItemHeight;
    }

    public final float getTopBarHeight() {
        return TopBarHeight;
    }

    public final float getButtonHeight() {
        return ButtonHeight;
    }



    public final float getStroke1() {
        return Stroke1;
    }

    public final float getStroke2() {
        return Stroke2;
    }
    public final x_2 getVerticalPadding16() {
        return VerticalPadding16;
    }

    public final x_2 getHorizontalPadding36() {
        return HorizontalPadding36;
    }

    /**
     * INSTANCE is created before the fields below. This is fine only because the constructor reads
     * none of them.
     */
    public static final AppDimens INSTANCE = new AppDimens();


    /**
     * SpaceNone is 0 after conversion and is kept so callers can ask for a zero gap by name.
     */
    private static final float SpaceNone = L0.h_2.i((int) 0);
    private static final float Space4 = L0.h_2.i((int) 4);
    private static final float Space8 = L0.h_2.i((int) 8);
    private static final float Space12 = L0.h_2.i((int) 12);
    private static final float Space16 = L0.h_2.i((int) 16);
    private static final float Space20 = L0.h_2.i((int) 20);
    private static final float Space24 = L0.h_2.i((int) 24);
    private static final float Space28 = L0.h_2.i((int) 28);
    private static final float Space32 = L0.h_2.i((int) 32);
    private static final float Space36 = L0.h_2.i((int) 36);
    private static final float Space40 = L0.h_2.i((int) 40);
    private static final float Space44 = L0.h_2.i((int) 44);
    private static final float Space48 = L0.h_2.i((int) 48);
    private static final float Space52 = L0.h_2.i((int) 52);

    /**
     * This value is converted from 36 directly, not through Space36, so changing Space36 leaves it
     * unchanged.
     */
    private static final x_2 HorizontalPadding36 = PaddingKt.c(L0.h_2.i((int) 36), 0F, 2,null);
    /**
     * This line reads Space16 and Space28, so both must stay declared above it. Moving either
     * below would have it read as 0 during static initialization. The padding is 16 on both sides
     * of the 0 slot and 28 last.
     */
    private static final x_2 VerticalPadding16 = PaddingKt.e(Space16, 0F, Space16, Space28, 2,null);

    private static final float Stroke1 = L0.h_2.i((int) 1);
    private static final float Stroke2 = L0.h_2.i((int) 2);

    private static final float TopBarHeight = L0.h_2.i((int) 64);
    private static final float ListItemHeight = L0.h_2.i((int) 58);

    private static final float FabSize = L0.h_2.i((int) 42);
    private static final float ButtonHeight = L0.h_2.i((int) 48);
}
