/*
 * Dagger bindings that build two Retrofit services on OkHttp: the dongle API, with Moshi JSON
 * conversion and a header interceptor, and a firmware downloader with its own interceptor. Both
 * start from a fresh client builder that carries 30-second timeouts and the shared logging
 * interceptor. Each then adds its own interceptor and the retry call adapter.
 */
package com.fpt.fptdigitaltools.di

import com.fpt.fptdigitaltools.features.api.data.factory.RetryCallAdapterFactory
import com.fpt.fptdigitaltools.features.api.data.interceptor.DongleApiHeaderInterceptor
import com.fpt.fptdigitaltools.features.api.data.interceptor.DownloadFirmwareInterceptor
import com.fpt.fptdigitaltools.features.api.data.interfaces.DongleApi
import com.fpt.fptdigitaltools.features.api.data.interfaces.FirmwareUpdateService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object ApiModule {

    @Provides
    @Singleton
    fun provideApiLogger(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BASIC logs each request line and response status, without headers (the session token)
        // or bodies (dongle data, firmware).
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return logging
    }

    /**
     * Unscoped, so each consumer gets a new builder; an interceptor added for one service is
     * therefore not added to the other service's client.
     */
    @Provides
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()
        // Each timeout is 30 seconds; the read and write limits apply to each single I/O step, not
        // to the whole call.
        httpClient.connectTimeout(30, TimeUnit.SECONDS)
        httpClient.writeTimeout(30, TimeUnit.SECONDS)
        httpClient.readTimeout(30, TimeUnit.SECONDS)
        httpClient.addInterceptor(loggingInterceptor)
        return httpClient
    }

    /**
     * The base URL is the system property `dongle.api.url` when set (ending in "/"), e.g.
     * "http://127.0.0.1:8089/" for the stand-in server of stubs/dongleapi; otherwise the real
     * service. It is read once, when the singleton is first built.
     */
    @Provides
    @Singleton
    fun provideDongleApi(moshi: Moshi, client: OkHttpClient.Builder, dongleApiHeaderInterceptor: DongleApiHeaderInterceptor): DongleApi {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("dongle.api.url", "https://dongle-api.example"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RetryCallAdapterFactory.create())
            .client(client.addInterceptor(dongleApiHeaderInterceptor).build())
            .build()
            .create(DongleApi::class.java)
    }

    @Provides
    fun provideMoshiInstance(): Moshi {
        // KotlinJsonAdapterFactory builds reflective adapters that honour Kotlin nullability and
        // default values; this provider is unscoped, so each injection builds a new Moshi.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideDongleApiHeaderInterceptor(): DongleApiHeaderInterceptor {
        return DongleApiHeaderInterceptor()
    }



    @Provides
    @Singleton
    fun provideRetrofitDownloaderInstance(client: OkHttpClient.Builder, downloadFirmwareInterceptor: DownloadFirmwareInterceptor): FirmwareUpdateService {
        // Retrofit will not build without a base URL; no converter is added, so service methods
        // can only use the built-in body types such as ResponseBody.
        return Retrofit.Builder()
            .baseUrl("https://localhost/")
            .addCallAdapterFactory(RetryCallAdapterFactory.create())
            .client(client.addInterceptor(downloadFirmwareInterceptor).build())
            .build()
            .create(FirmwareUpdateService::class.java)
    }

    @Provides
    @Singleton
    fun provideDownloadFirmwareInterceptor(): DownloadFirmwareInterceptor {
        return DownloadFirmwareInterceptor()
    }

}
