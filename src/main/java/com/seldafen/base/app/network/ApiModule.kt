/*
 * Registers Hilt providers in the singleton component that turn the graph's Retrofit binding into
 * implementations of the user, device, config and survey API interfaces.
 */
package com.seldafen.base.app.network

import com.seldafen.base.account.DeviceApi
import com.seldafen.base.config.ConfigApi
import com.seldafen.base.legacy_survey.SurveyApi
import com.seldafen.base.user.UserApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ApiModule {
    /**
     * The providers live in the companion so the abstract module needs no instance. They carry no
     * scope annotation, so Dagger calls retrofit.create again for every injection.
     */
    companion object {
        @Provides
        fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
        @Provides
        fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)
        @Provides
        fun provideConfigApi(retrofit: Retrofit): ConfigApi = retrofit.create(ConfigApi::class.java)
        @Provides
        fun provideSurveyApi(retrofit: Retrofit): SurveyApi = retrofit.create(SurveyApi::class.java)
    }
}
