package com.fpt.fptdigitaltools

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import dongleapi.DongleApiServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as Android would: the launcher activity that the manifest names, with the dongle
 * API stand-in running. Prints the texts on the screen (the activity and any dialog over it) and
 * saves a PNG of it in target/screen.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = DongleApiServer.start(0, "stubs/dongleapi/dongles.tsv")
        System.setProperty("dongle.api.url", "http://127.0.0.1:${server.port}/")
        try {
            val context = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.packageName)
            val launcher = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
            val activityClass = Class.forName(launcher.name).asSubclass(android.app.Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            waitUntil(5_000) { ShadowDialog.getLatestDialog() != null || activity.isFinishing }
            val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
            println("Screen of ${launcher.name}:")
            screens.forEach { printTexts(it) }
            save(screens, File("target/screen.png"))
            println("Saved target/screen.png")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    /** Draws the activity, then each window over it centred, as the display would show them. */
    private fun save(screens: List<View>, file: File) {
        val base = screens.first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screens.forEachIndexed { index, view ->
            if (index > 0) {
                canvas.save()
                canvas.translate((base.width - view.width) / 2f, (base.height - view.height) / 2f)
                canvas.drawARGB(0x99, 0, 0, 0)
            }
            view.draw(canvas)
            if (index > 0) canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
