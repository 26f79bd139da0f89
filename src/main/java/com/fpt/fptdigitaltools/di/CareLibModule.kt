package com.fpt.fptdigitaltools.di

import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import dagger.Module
import dagger.Provides
import dongle.DongleBluetoothStandIn
import javax.inject.Singleton

@Module
object CareLibModule {

    /**
     * The dongle over Bluetooth. Here its stand-in (stubs/dongle), whose dongles and PINs are the
     * dongle API stand-in's.
     */
    @Provides
    @Singleton
    fun provideBluetoothService(): BluetoothService {
        return DongleBluetoothStandIn.fromSystemProperty()
    }
}
