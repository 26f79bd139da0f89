package com.fpt.fptdigitaltools.di

import com.fpt.fptdigitaltools.features.authentication.data.provider.AuthenticationProviderMSAL
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AuthenticationModule {
    /**
     * One provider for the whole app: it holds the MSAL application and the listeners.
     */
    @Provides
    @Singleton
    fun provideAuthenticationProvider(implementation: AuthenticationProviderMSAL): AuthenticationProvider {
        return implementation
    }
}
