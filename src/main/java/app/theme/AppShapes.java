package app.theme;

import e0.c2_2;

/**
 * Shapes are built once at class initialization. INSTANCE is created first, which is fine because
 * the constructor reads no fields.
 */
public final class AppShapes {

    public static final AppShapes INSTANCE = new AppShapes();

    private static final E.f_2 CircleShape = E.g_2.a(50);
    private static final E.f_2 ExtraSmallShape = E.g_2.c(L0.h_2.i((int) 6));
    private static final E.f_2 TinyShape = E.g_2.c(L0.h_2.i((int) 5));
    private static final E.f_2 LargeShape = E.g_2.c(L0.h_2.i((int) 8));
    private static final E.f_2 XLargeShape = E.g_2.c(L0.h_2.i((int) 13));
    /**
     * MediumShape and LargeShape both use 8 but are separate instances, so either can change
     * alone. ExtraSmall, Button, Chip, Card and Dialog likewise share 6.
     */
    private static final E.f_2 MediumShape = E.g_2.c(L0.h_2.i((int) 8));
    private static final E.f_2 ButtonShape = E.g_2.c(L0.h_2.i((int) 6));
    private static final E.f_2 ChipShape = E.g_2.c(L0.h_2.i((int) 6));
    private static final E.f_2 CardShape = E.g_2.c(L0.h_2.i((int) 6));
    private static final E.f_2 DialogShape = E.g_2.c(L0.h_2.i((int) 6));
    /**
     * Only the first and fourth corner values are 6, and the second and third are 0. The field
     * type is c2_2, not E.f_2, and its getter returns that type.
     */
    private static final c2_2 StartRoundedShape = E.g_2.e(L0.h_2.i((int) 6), 0.0F, 0.0F, L0.h_2.i((int) 6), 6, null);
    /**
     * Only the first two corner values are 6, and the last two are 0.
     */
    private static final E.f_2 TopRoundedShape = E.g_2.e(L0.h_2.i((int) 6), L0.h_2.i((int) 6), 0.0F, 0.0F, 12, null);

    private AppShapes() {
    }

    public final E.f_2 getExtraSmallShape() {
        return ExtraSmallShape;
    }

    public final E.f_2 getTinyShape() {
        return TinyShape;
    }

    public final E.f_2 getMediumShape() {
        return MediumShape;
    }

    public final E.f_2 getLargeShape() {
        return LargeShape;
    }

    public final E.f_2 getXLargeShape() {
        return XLargeShape;
    }


    public final E.f_2 getDialogShape() {
        return DialogShape;
    }

    public final E.f_2 getCardShape() {
        return CardShape;
    }

    public final E.f_2 getCircleShape() {
        return CircleShape;
    }

    public final E.f_2 getChipShape() {
        return ChipShape;
    }

    public final E.f_2 getButtonShape() {
        return ButtonShape;
    }

    public final c2_2 getStartRoundedShape() {
        return StartRoundedShape;
    }

    public final E.f_2 getTopRoundedShape() {
        return TopRoundedShape;
    }

}
