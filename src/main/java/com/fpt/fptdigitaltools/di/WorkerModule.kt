package com.fpt.fptdigitaltools.di

import dagger.Module

/**
 * Listed in the app component; it provides nothing, since no code uses background workers.
 */
@Module
object WorkerModule
