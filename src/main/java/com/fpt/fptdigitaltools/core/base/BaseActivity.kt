/*
 * Gives every screen the same lifecycle around its view model. onCreate sets the data-binding
 * content and picks the system bar style, then observes the view model's failure and navigation
 * events for as long as the screen lives. Between onResume and onPause the screen is the app's
 * current activity, and the view model hears of each switch. A navigation request becomes an
 * explicit intent to the activity class mapped from its target. setSplashActivity only takes
 * effect when called before onCreate runs.
 */
package com.fpt.fptdigitaltools.core.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.fpt.fptdigitaltools.FptDigitalToolsApp
import com.fpt.fptdigitaltools.app.conversion.ConversionActivity
import com.fpt.fptdigitaltools.app.dashboard.DashboardActivity
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailActivity
import com.fpt.fptdigitaltools.app.login.LoginActivity
import com.fpt.fptdigitaltools.app.scan.ScanActivity
import com.fpt.fptdigitaltools.core.extensions.observe
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.NavigationData
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.utils.extensions.setDarkBars
import com.fpt.fptdigitaltools.utils.extensions.setLightBars
import com.fpt.fptdigitaltools.utils.logs.AppLog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of every screen: binds the layout, reports resume and pause to the view model, shows its
 * failures and follows its navigation requests. It is also the screen's way into the Hilt
 * component, so `by viewModels()` gets Hilt's view model factory.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(),
    GeneratedComponentManagerHolder {

    /**
     * Read in onCreate right after the binding is set, so a subclass must be able to supply it by
     * then; a lazy viewModels() delegate resolves it on that first read.
     */
    abstract val viewModel: VM

    lateinit var binding: B
        private set

    private var splashActivity = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    abstract fun layoutId(): Int

    /**
     * A splash screen gets dark system bars; every other screen light ones.
     */
    fun setSplashActivity(isSplash: Boolean) {
        splashActivity = isSplash
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory, with the activity's default factory passed in for view models Hilt does not
     * create.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId())
        // After the content view, so the window has its decor and insets controller.
        if (splashActivity) window.setDarkBars(this) else window.setLightBars(this)
        // Makes LiveData used in the layout's binding expressions follow this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        observe(viewModel.failure) { handleErrorEvent(it) }
        observe(viewModel.navigation) { navigate(it) }
    }

    override fun onResume() {
        super.onResume()
        (application as FptDigitalToolsApp).currentActivity = this
        viewModel.onActivityResumed()
    }

    override fun onPause() {
        viewModel.onActivityPaused()
        val app = application as FptDigitalToolsApp
        // Cleared only while it is still this screen, so a pause that comes after another screen
        // has set itself does not wipe that screen out.
        if (app.currentActivity === this) app.currentActivity = null
        super.onPause()
    }

    /**
     * Logs the failure; screens override it to show it.
     */
    open fun handleErrorEvent(failure: Failure?) {
        AppLog.e(TAG, "Failure on ${javaClass.simpleName}: $failure")
    }

    fun showErrorDialog(title: String, message: String, buttonText: String, onClick: () -> Unit) {
        // Not cancelable, so back or an outside touch does not close it; only the button does, and
        // then onClick runs.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> onClick() }
            .show()
    }

    private fun navigate(navigationData: NavigationData) {
        val intent = Intent(this, activityOf(navigationData.target))
        navigationData.bundle?.let { intent.putExtras(it) }
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so the target is left as the
        // only screen, and back leaves the app.
        if (navigationData.isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        // Finished after starting the target, so the parent is gone from the back stack.
        if (navigationData.shouldFinishParent) finish()
    }

    /**
     * An exhaustive when with no else, so a new NavigationTarget fails to compile until it gets
     * its activity here.
     */
    private fun activityOf(target: NavigationTarget): Class<*> = when (target) {
        NavigationTarget.ScanActivity -> ScanActivity::class.java
        NavigationTarget.DashboardActivity -> DashboardActivity::class.java
        NavigationTarget.LoginActivity -> LoginActivity::class.java
        NavigationTarget.DongleDetailActivity -> DongleDetailActivity::class.java
        NavigationTarget.ConversionActivity -> ConversionActivity::class.java
    }

    companion object {
        private const val TAG = "BaseActivity"
    }
}
