package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds the app's color values, built once during object initialization. Most names end in the
 * first value passed to Color, so Red217 is built from 217, 45, 41.
 */
object AppColors2 {

    /**
     * Transparent is the only plain color built with four values. All the others take red, green
     * and blue only, fully opaque.
     */
    val transparent = Color(0, 0, 0, 0)

    val white = Color(255, 255, 255)

    private val grey251 = Color(251, 251, 251)

    val grey244 = Color(244, 244, 244)

    val grey228 = Color(228, 228, 228)

    val grey199 = Color(199, 199, 199)

    val grey177 = Color(177, 177, 177)

    /**
     * From Grey144 down to Grey28, the third value differs slightly from the first two, for
     * example 144, 144, 148. The name follows the first value.
     */
    val grey144 = Color(144, 144, 148)

    val grey117 = Color(117, 117, 121)

    val grey93 = Color(93, 93, 98)

    val grey70 = Color(70, 70, 73)

    val grey48 = Color(48, 48, 51)

    val grey28 = Color(28, 27, 31)

    val grey19 = Color(19, 19, 20)

    val black = Color(0, 0, 0)

    val darkSurface = Color(34, 32, 32)

    val blue = Color(0, 133, 255)

    /**
     * In the YellowLight entries the name follows the second value, and the first is always 255,
     * for example 255, 246, 204.
     */
    val yellowLight246 = Color(255, 246, 204)

    private val yellowLight242 = Color(255, 242, 179)

    val yellowLight238 = Color(255, 238, 153)

    private val yellowLight230 = Color(255, 230, 102)

    private val yellowLight221 = Color(255, 221, 51)

    val yellow255 = Color(255, 212, 0)

    private val yellow230 = Color(230, 191, 0)

    val yellow204 = Color(204, 169, 0)

    val yellow122 = Color(122, 101, 0)

    private val yellow74 = Color(74, 61, 0)

    private val peachLight = Color(255, 236, 219)

    private val peach = Color(255, 210, 171)

    private val orange255 = Color(255, 185, 125)

    private val orange250 = Color(250, 165, 92)

    private val orange245 = Color(245, 150, 69)

    val orange238 = Color(238, 138, 52)

    private val orange204 = Color(204, 118, 45)

    private val orange168 = Color(168, 97, 37)

    private val orange105 = Color(105, 60, 23)

    private val orange59 = Color(59, 34, 13)

    val red252 = Color(252, 238, 238)

    val red249 = Color(249, 222, 220)

    private val red242 = Color(242, 184, 181)

    private val red236 = Color(236, 146, 142)

    val red228 = Color(228, 105, 98)

    val red217 = Color(217, 45, 41)

    val red179 = Color(179, 38, 30)

    val red140 = Color(140, 29, 24)

    val red96 = Color(96, 20, 16)

    val red65 = Color(65, 14, 11)

    val green224 = Color(224, 242, 233)

    val green205 = Color(205, 236, 221)

    private val green181 = Color(181, 220, 201)

    val green136 = Color(136, 188, 163)

    private val green97 = Color(97, 161, 129)

    val green77 = Color(77, 149, 114)

    private val green66 = Color(66, 128, 98)

    val green53 = Color(53, 102, 78)

    val green40 = Color(40, 77, 59)

    private val green24 = Color(24, 46, 35)

    /**
     * Reads White, which is declared above this line, so it already holds its value.
     */
    val onPrimary = white

    /**
     * The suffix follows the fourth value passed to Color. This entry starts from 38, 35, 35,
     * while SurfaceAlpha128 and SurfaceAlpha26 reuse DarkSurface's 34, 32, 32.
     */
    val surfaceAlpha204 = Color(38, 35, 35, 204)

    private val surfaceAlpha128 = Color(34, 32, 32, 128)

    private val surfaceAlpha26 = Color(34, 32, 32, 26)

    /**
     * ScrimLight and ScrimDark are each built from a single int through Color, not from separate
     * components.
     */
    val scrimLight = Color(0x2D000000)

    val scrimDark = Color(0x4D000000)

    // Roles that the components read, each one of the colors above.
    val accent = yellow255
    val contrast = grey28
    val textPrimary = grey28
    val alert = red217
    val focused = grey28
    val iconTint = grey28
    val iconBackground = grey244
    val switchBorder = grey177
}
