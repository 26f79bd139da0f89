package com.fpt.fptdigitaltools.features.security.data.provider

import android.content.Context
import android.content.pm.PackageManager

import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes
import com.fpt.fptdigitaltools.features.security.domain.provider.RootChecker

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

import javax.inject.Inject

class RootCheckerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : RootChecker {

    override fun suNotPresent(): SafetyCodes {
        // The `which` lookup runs first. If it finds su, su itself is never started.
        if (checkForExecutable("su")) {
            return SafetyCodes.SU_EXECUTABLE_FOUND
        }

        var process: Process? = null
        return try {
            // The first output line containing "uid=0" means su ran the command as root.
            // Locale.ROOT keeps lowercasing independent of the device locale.
            process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            if (bufferedReader.readLine()?.lowercase(Locale.ROOT)?.contains("uid=0") == true) {
                SafetyCodes.ROOT_PERMISSION_GRANTED
            } else {
                SafetyCodes.OK
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to start or read su, such as su not existing, counts as OK.
            SafetyCodes.OK
        } finally {
            // This runs on success and failure alike, so the su process never outlives the check.
            process?.destroy()
        }
    }

    override fun busyBoxNotPresent(): SafetyCodes {
        val pm = context.packageManager
        // Checks run in order: installed package, then `which` lookup, then direct execution. The
        // first hit wins.
        if (try {
                pm.getPackageInfo("stericson.busybox", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        ) {
            return SafetyCodes.BUSYBOX_ACTIVITY_FOUND
        }

        if (checkForExecutable("busybox")) {
            return SafetyCodes.BUSYBOX_EXECUTABLE_FOUND
        }

        return try {
            val process = Runtime.getRuntime().exec(arrayOf("busybox", "df"))
            process?.destroy()
            // Starting "busybox df" without an exception is enough. Exit code and output are never
            // read.
            SafetyCodes.BUSYBOX_EXECUTED
        } catch (e: Exception) {
            e.printStackTrace()
            SafetyCodes.OK
        }
    }

    private fun checkForExecutable(executable: String): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", executable))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            // Any output line from `which` means the executable was found. No output or any
            // Throwable means not found.
            bufferedReader.readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }
}
