/*
 * Renders the profile screen: an optional account header followed by rounded cards of tappable
 * section rows. MyProfileScreen collects the view model's state, attaches its effects and back
 * handling, and fills in the location and notification permission states. It then passes the State
 * holder, the section list and a click callback down through MyProfileContent, SectionList and
 * SectionItem. Location and Notifications rows pick an enabled or disabled subtitle from those
 * permission fields. The other section types render title-only rows, and EndIcon adds an arrow
 * only to navigable sections.
 */
package com.seldafen.requ.features.home.my_profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.logging2.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seldafen.base.account.Account
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.app.permission.permissionStateFor
import com.seldafen.requ.R
import com.seldafen.requ.features.home.my_profile.MyProfileSection.SectionType
import app.compose2.APDivider as AppDivider
import app.compose2.APText as AppText
import app.compose2.APImage as DrawableIcon
import app.compose2.MySectionRow
import app.compose2.MySectionTitleRow
import app.compose2.APNextIcon as NextIcon
import app.compose.modifiers.screenPaddings as insetsPadding
import profile.MyProfileEffects
import profile.MyProfileState
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import app.theme.AppFonts as AppTypo
import app.theme.appColors
import app.logging2.findActivity

@Composable
fun MyProfileScreen(
    innerPaddingValues: PaddingValues,
    model: MyProfileViewModel = hiltViewModel(),
) {
    // The State holder, not its value, is passed down, so state.value is read inside
    // MyProfileContent and SectionItem.
    val state = model.viewState.collectAsState()
    MyProfileEffects(model)
    BackHandler(onBack = model::onBackClick)
    // findActivity can yield null; every permission lookup below uses ?., so a missing activity
    // gives null permission states, which the rows show as disabled.
    val activity = LocalContext.current.findActivity()
    // Refresh the permission states when the screen enters the composition.
    LaunchedEffect(Unit) {
        // Copying currentValue keeps every other field of the state and replaces only the two
        // permission fields.
        model.setState(
            model.currentValue.copy(
                locationPermission = activity?.permissionStateFor(PermissionState.Type.LocationFine),
                notificationsPermission = activity?.permissionStateFor(PermissionState.Type.Notification)
            )
        )
    }

    // The click callback asks the activity for the location permission at click time instead of
    // reusing the value stored on entry, so the view model gets the permission as it is when the
    // row is tapped.
    MyProfileContent(
        state = state,
        items = model.sectionItems,
        onSectionClick = { sectionType ->
            model.onSectionClick(
                sectionType,
                activity?.permissionStateFor(PermissionState.Type.LocationFine)
            )
        },
        paddingValues = innerPaddingValues,
    )
}

@Composable
private fun StartIcon(
    section: SectionType,
) {
    // Every start icon sits in the same fixed 25 by 18 dp box, so row titles line up whatever the
    // icon's own proportions.
    Box(
        modifier = Modifier
            .padding(end = AppDimens.space28)
            .size(
                width = 25.dp,
                height = 18.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = section.iconRes),
            contentDescription = null,
            modifier = Modifier,
            tint = appColors().listItem.startIconTint,
        )
    }
}

@Composable
private fun MyProfileContent(
    state: State<MyProfileState>,
    items: SnapshotStateList<MyProfileSection>,
    onSectionClick: (SectionType) -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
) {
    // The background comes before all paddings, so it fills the whole screen, including the inset
    // and padding areas. The paddings come after verticalScroll, so they pad the scrolled content
    // rather than the viewport.
    Column(
        modifier = Modifier
            .background(appColors().windowBackground)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .insetsPadding(true)
            .padding(AppDimens.space16)
            .padding(paddingValues)
    ) {
        // The header row appears only for Account.LoggedIn; any other account value shows just the
        // section list.
        when (val account = state.value.account) {
            is Account.LoggedIn -> {
                Row(
                    modifier = Modifier.padding(
                        top = AppDimens.headerTopPadding,
                        bottom = AppDimens.headerBottomPadding
                    ),
                    horizontalArrangement = Arrangement.spacedBy(AppDimens.headerSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null login method emits an empty Box, which still counts as a child of the
                    // spacedBy row, so the email keeps its header spacing before it; other methods
                    // emit nothing.
                    when (account.loginMethod) {
                        LoginMethod.Google -> DrawableIcon(
                            R.drawable.ic_google,
                            false,
                            Modifier.size(20.dp)
                        )
                        LoginMethod.Email -> DrawableIcon(
                            R.drawable.ic_email,
                            false,
                            Modifier.size(20.dp)
                        )
                        null -> Box(Modifier)
                        else -> Unit
                    }
                    // A null email is shown as an empty string, not omitted.
                    AppText(
                        account.email.orEmpty(),
                        AppTypo.title.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }
            else -> Unit
        }
        SectionList(
            state = state,
            items = items,
            onSectionClick = onSectionClick,
        )
    }
}

@Composable
private fun SectionList(
    state: State<MyProfileState>,
    items: SnapshotStateList<MyProfileSection>,
    onSectionClick: (SectionType) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.space16)
    ) {
        // Each MyProfileSection becomes one card. The graphics layer clips to the medium shape
        // before the background is drawn, so the card's background and rows get rounded corners.
        items.forEach { section ->
            Column(
                modifier = Modifier
                    .graphicsLayer(GraphicsLayerBlock)
                    .background(appColors().containerBoxBackground)
            ) {
                section.itemList.forEachIndexed { index, sectionType ->
                    SectionItem(
                        state = state,
                        section = sectionType,
                        onSectionClick = onSectionClick,
                    )
                    // Dividers go only between rows: with three items, index 0 and 1 get one and
                    // index 2, the last, does not; a one-item section has none.
                    if (index != section.itemList.size - 1) {
                        AppDivider(
                            modifier = Modifier.padding(
                                start = AppDimens.space16,
                                end = AppDimens.space16
                            ),
                            color = appColors().listItem.dividerLight
                        )
                    }

                }
            }
        }
    }
}

@Composable
private fun SectionItem(
    state: State<MyProfileState>,
    section: SectionType,
    onSectionClick: (SectionType) -> Unit,
) {
    when(section) {
        SectionType.Location -> {
            MySectionRow(
                title = stringResource(section.title),
                subtitle = when (state.value.locationPermission) {
                    PermissionState.Granted -> stringResource(id = R.string.my_profile_location_enabled)
                    PermissionState.Request,
                    PermissionState.ShowRationale,
                    null -> {
                        stringResource(id = R.string.my_profile_location_disabled)
                    }
                },
                startIcon = { StartIcon(section = section) },
                endIcon = { EndIcon(section = section) },
                onClick = { onSectionClick(section) },
            )
        }
        SectionType.Notifications -> {
            MySectionRow(
                title = stringResource(section.title),
                subtitle = when (state.value.notificationsPermission) {
                    // Uses the same enabled and disabled strings and the same mapping as the
                    // Location row, read from notificationsPermission instead.
                    PermissionState.Granted -> stringResource(id = R.string.my_profile_location_enabled)
                    PermissionState.Request,
                    PermissionState.ShowRationale,
                    null -> {
                        stringResource(id = R.string.my_profile_location_disabled)
                    }
                },
                startIcon = { StartIcon(section = section) },
                endIcon = { EndIcon(section = section) },
                onClick = { onSectionClick(section) },
            )
        }
        // These five types carry no permission state, so they render a title-only row with a
        // minimum height of space20.
        SectionType.ProfileDetails,
        SectionType.Help,
        SectionType.Referral,
        SectionType.LogOut,
        SectionType.DeleteAccount -> {
            MySectionTitleRow(
                title = stringResource(section.title),
                startIcon = { StartIcon(section = section) },
                endIcon = { EndIcon(section = section) },
                modifier = Modifier
                    .sizeIn(minHeight = AppDimens.space20),
                onClick = { onSectionClick(section) },
            )
        }
    }
}



@Composable
private fun EndIcon(
    section: SectionType
) {
    // Non-navigable sections get no end icon at all, so no start padding is added and the row ends
    // at its title.
    if (section.isNavigable) {
        NextIcon(
            AppColors.grey244,
            AppColors.grey117,
            Modifier
                .padding(start = AppDimens.space16)
                .size(AppDimens.space16)
        )
    }
}
