package notificationsettings;

/**
 * The key under which the view model map holds NotificationSettingsViewModel: its fully qualified class name.
 */
public abstract class NotificationSettingsViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.notification.settings.NotificationSettingsViewModel";
    }
}
