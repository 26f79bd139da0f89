/*
 * Binds each repository interface to its implementation class, which Dagger constructs itself
 * through injection; the providers just hand that instance back, typed as the interface.
 */
package com.fpt.fptdigitaltools.di

import com.fpt.fptdigitaltools.features.api.data.repository.DongleApiRepositoryImpl
import com.fpt.fptdigitaltools.features.api.data.repository.FirmwareDownloaderRepositoryImpl
import com.fpt.fptdigitaltools.features.api.domain.repository.DongleApiRepository
import com.fpt.fptdigitaltools.features.api.domain.repository.FirmwareDownloaderRepository
import com.fpt.fptdigitaltools.features.pin.data.repository.DongleDeviceRepositoryImpl
import com.fpt.fptdigitaltools.features.pin.domain.repository.DongleDeviceRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepositoryModule {
    @Provides
    @Singleton
    fun provideDongleApiRepository(implementation: DongleApiRepositoryImpl): DongleApiRepository {
        return implementation
    }

    @Provides
    @Singleton
    fun provideDongleDeviceRepository(implementation: DongleDeviceRepositoryImpl): DongleDeviceRepository {
        return implementation
    }

    @Provides
    @Singleton
    fun provideFirmwareDownloaderRepository(implementation: FirmwareDownloaderRepositoryImpl): FirmwareDownloaderRepository {
        return implementation
    }
}
