/*
 * Binds the root-checker and package-verifier interfaces to their implementations for injection.
 * Neither method carries a scope, so Dagger calls them on each request, and the instance returned
 * depends on the implementation's own binding.
 */
package com.fpt.fptdigitaltools.di

import com.fpt.fptdigitaltools.features.security.data.provider.PackageVerifierImpl
import com.fpt.fptdigitaltools.features.security.data.provider.RootCheckerImpl
import com.fpt.fptdigitaltools.features.security.domain.provider.PackageVerifier
import com.fpt.fptdigitaltools.features.security.domain.provider.RootChecker
import dagger.Module
import dagger.Provides

@Module
object SecurityModule {
    @Provides
    fun provideRootChecker(implementation: RootCheckerImpl): RootChecker {
        return implementation
    }

    @Provides
    fun providePackageVerifier(implementation: PackageVerifierImpl): PackageVerifier {
        return implementation
    }
}
