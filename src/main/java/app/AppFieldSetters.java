/*
 * Static setters that write injected dependencies straight into APApp's fields, one method per
 * field.
 */
package app;

import android.content.SharedPreferences;

import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.requ.app.APApp;

import androidx.hilt.work.HiltWorkerFactory;

public abstract class AppFieldSetters {
    /**
     * Each setter assigns without checks, so a null argument leaves the field null.
     */
    public static void setInstallKeyInteractor(APApp app, GetInstallKeyInteractor installKeyInteractor) {
        app.getInstallKeyInteractor = installKeyInteractor;
    }

    /**
     * Assigns the given SharedPreferences directly; calling again replaces the earlier instance.
     */
    public static void setSharedPreferences(APApp app, SharedPreferences sharedPreferences) {
        app.sharedPreferences = sharedPreferences;
    }

    /**
     * Stores the HiltWorkerFactory in the app's workerFactory field.
     */
    public static void setNetworkClient(APApp app, HiltWorkerFactory networkClient) {
        app.workerFactory = networkClient;
    }
}
