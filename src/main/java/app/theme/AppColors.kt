/*
 * Holds an app-wide color palette as one immutable value: a top-level class that groups Compose
 * colors into one nested class per component, plus a few plain colors. No field has a default, so
 * building a palette means giving every color in every group. Because every class here is a data
 * class, two palettes with the same colors compare equal. A variant palette can be built with
 * nested copy calls, such as palette.copy(text = palette.text.copy(default = c)), which leaves
 * every other group unchanged.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// @formatter:off
data class APColorsData(

    val text: TextColorData,

    val topBar: TopBarColorData,

    val googleButton: GoogleButtonColorData,

    val primaryButton: PrimaryButtonColorData,

    val secondaryButton: SecondaryButtonColorData,

    val tertiaryButton: TertiaryButtonColorData,

    val ghostButton: GhostButtonColorData,

    val selectionButton: SelectionButtonColorData,

    val notification: NotificationColorData,

    val toggleSwitch: ToggleSwitchColorData,

    val textBox: TextBoxColorData,

    val menu: MenuColorData,

    val top: TopColorData,

    val surveyBlock: SurveyBlockColorData,

    val listItem: ListItemColorData,

    val keypad: KeypadColorData,


    // Plain colors

    val windowBackground: Color,
    val windowLightBackground: Color,
    val containerBoxBackground: Color,
    val containerBoxDivider: Color,
    val progress: Color,
    val shimmerProgressBackground: Color,
    val modalProgressBackground: Color,
) {

    /**
     * Eight text colors; this group has no enabled or disabled states, unlike the button groups
     * below.
     */
    data class TextColorData(
        val default: Color,
        val entryTitle: Color,
        val socialDividerText: Color,
        val explanationText: Color,
        val headerText: Color,
        val transactionCash: Color,
        val subtitleText: Color,
        val clickableText: Color,
    )


    /**
     * Three colors for a top bar, with a track and a progress color kept apart from the top-level
     * progress color.
     */
    data class TopBarColorData(
        val title: Color,
        val track: Color,
        val progress: Color,
    )


    data class GoogleButtonColorData(
        val background: Color,
        val text: Color,
    )

    /**
     * Four states, enabled, disabled, alert and retry, each with a background and an action color,
     * giving eight fields.
     */
    data class PrimaryButtonColorData(
        val enabledBackground: Color,
        val disabledBackground: Color,
        val alertBackground: Color,
        val retryBackground: Color,
        val enabledAction: Color,
        val disabledAction: Color,
        val alertAction: Color,
        val retryAction: Color,
    )

    /**
     * The same pairs as the primary button but without a retry state, so six fields.
     */
    data class SecondaryButtonColorData(
        val enabledBackground: Color,
        val disabledBackground: Color,
        val alertBackground: Color,
        val enabledAction: Color,
        val disabledAction: Color,
        val alertAction: Color,
    )

    /**
     * Adds border colors to the secondary button's six fields, but only for the enabled and alert
     * states; the disabled state has no border field.
     */
    data class TertiaryButtonColorData(
        val enabledBackground: Color,
        val disabledBackground: Color,
        val alertBackground: Color,
        val enabledAction: Color,
        val disabledAction: Color,
        val alertAction: Color,
        val enabledBorder: Color,
        val alertBorder: Color,
    )

    /**
     * Holds only action colors for enabled and disabled, with no background or alert fields.
     */
    data class GhostButtonColorData(
        val enabledAction: Color,
        val disabledAction: Color,
    )


    /**
     * Selected variants exist only for the enabled state; the disabled background, action and
     * selection colors have no selected variant.
     */
    data class SelectionButtonColorData(
        val enabledBackground: Color,
        val enabledBackgroundSelected: Color,
        val disabledBackground: Color,
        val enabledAction: Color,
        val enabledActionSelected: Color,
        val disabledAction: Color,
        val enabledSelection: Color,
        val disabledSelection: Color,
    )

    /**
     * Three backgrounds, one per kind of notification, share a single text color.
     */
    data class NotificationColorData(
        val successBackground: Color,
        val warningBackground: Color,
        val errorBackground: Color,
        val textColor: Color,
    )

    /**
     * A single thumb color serves both track states, and only the track changes with selection.
     */
    data class ToggleSwitchColorData(
        val thumbColor: Color,
        val trackSelectedColor: Color,
        val trackUnselectedColor: Color,
        val titleText: Color,
        val complementaryText: Color,
    )

    data class TextBoxColorData(
        val background: Color,
        val text: Color,
        val placeholder: Color,
        val labelText: Color,
        val helperText: Color,
        val disabledText: Color,
        val alert: Color,
        val cursor: Color,
        val divider: Color,
    )

    data class MenuColorData(
        val background: Color,
        val selectedTint: Color,
        val unselectedTint: Color,
    )

    /**
     * Has two progress fill colors, a plain one and a cashout one, over one shared progress
     * background.
     */
    data class TopColorData(
        val background: Color,
        val progressBackground: Color,
        val progressFill: Color,
        val progressCashoutFill: Color,
        val cashText: Color,
        val payoutMinimumText: Color,
        val payoutMinimumBackground: Color,
    )

    /**
     * The low variants exist only for the rating and icon tints.
     */
    data class SurveyBlockColorData(
        val background: Color,
        val cashText: Color,
        val actionTint: Color,
        val timeTint: Color,
        val ratingTint: Color,
        val ratingLowTint: Color,
        val iconLowTint: Color,
        val infoText: Color,
    )

    data class ListItemColorData(
        val startIconTint: Color,
        val endIconTint: Color,
        val dividerLight: Color,
        val dividerMedium: Color,
    )

    /**
     * A single color for keys; this group has no pressed or disabled variant.
     */
    data class KeypadColorData(
        val key: Color,
    )
}
// @formatter:on
