/*
 * Supplies app-wide Hilt singletons: the shared preferences store, a FirebaseAuth instance and an
 * AppConfig describing the build and device. Each provider runs at most once per singleton
 * component, so values read inside it, such as the AppsFlyer UID and the system property, are
 * captured at first injection.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.AppConfig
import com.seldafen.requ.app.APApp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl

@Module(includes = [])
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    companion object {

        @Singleton @Provides fun getPreferences(@ApplicationContext context: Context): SharedPreferences = APApp.getPreferences(context)

        /** With the backend setting, sign-in goes to the auth emulator on that same server. */
        @Singleton @Provides fun createFirebaseAuth(): FirebaseAuth = Firebase.auth.apply {
            System.getProperty(Constants.API_BASE_URL_PROPERTY)?.toHttpUrl()?.let { useEmulator(it.host, it.port) }
        }

        @Singleton @Provides fun createAppConfig(@ApplicationContext context: Context) = AppConfig(
            versionName = "4.3.1",
            versionCode = 3293,
            packageName = context.packageName,
            osVersion = android.os.Build.VERSION.RELEASE,
            appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context))
    }
}
