/*
 * Signs users in and out through a single-account MSAL client and reports the outcomes to
 * registered listeners. Construction starts creating the client asynchronously from a raw
 * configuration resource, retrying once with a second resource if that fails. On success it loads
 * the current account into Firebase Analytics. A sign-in first asks for a token silently, and the
 * shared authCallback turns each error into an interactive request, a sign-out or a failure
 * notification. Listener notifications run on an IO coroutine under the listener map's lock, and
 * the token and account lookups return null until the client exists.
 */
package com.fpt.fptdigitaltools.features.authentication.data.provider

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager
import com.fpt.fptdigitaltools.FptDigitalToolsApp
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationType
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProviderListener
import com.fpt.fptdigitaltools.utils.logs.AppLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of the shared AuthenticationProvider interface for Microsoft Authentication Library (MSAL).
 */
class AuthenticationProviderMSAL @Inject constructor(
    @ApplicationContext val context: Context,
) : AuthenticationProvider {
    /**
     * Coroutines launched here run on the IO dispatcher, so listeners are called on background
     * threads, not on the thread that produced the MSAL result.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Set only in onCreated of the creation listener; it stays null while creation is pending or
     * after both creation attempts fail.
     */
    private var mPCA: ISingleAccountPublicClientApplication? = null

    /**
     * Requested by the silent, blocking and interactive token calls alike.
     */
    private val mScopes = arrayOf("api://00000000-0000-0000-0000-000000000000/ChangeMgmt.Api")
    /**
     * Keys are held weakly, so a listener that nothing else references drops out without
     * removeListener; the value is only a marker. Iterating a synchronized map needs a lock on the
     * map itself, which the notify methods take.
     */
    private val callbacks = Collections.synchronizedMap(WeakHashMap<AuthenticationProviderListener, Any>())

    /**
     * Overwritten by acquireTokenInteractively with the application's current activity before each
     * interactive request.
     */
    private var callingActivity: Activity? = null

    /**
     * Set by signIn and read by acquireTokenInteractively to choose the prompt parameters; null
     * until the first signIn.
     */
    private var currentAuthenticationType: AuthenticationType? = null

    // The store configuration is tried first; the plain one is the fallback when creation fails
    private fun initPCA(firstTry: Boolean) {
        // BUILD_FLAVOR is fixed to "productionFPT", so both checks pass: the first try loads
        // msal_config_fpt_prod_store and the fallback loads msal_config_fpt_prod.
        val config: Int = if (BUILD_FLAVOR.contains("FPT")) {
            if (firstTry) {
                if (BUILD_FLAVOR.contains("production")) {
                    R.raw.msal_config_fpt_prod_store
                } else {
                    R.raw.msal_config_fpt_stag_store
                }
            } else {
                if (BUILD_FLAVOR.contains("production")) {
                    R.raw.msal_config_fpt_prod
                } else {
                    R.raw.msal_config_fpt_stag
                }
            }
        } else {
            if (firstTry) {
                R.raw.msal_config_texa_store
            } else {
                R.raw.msal_config_texa
            }
        }
        // The listener fires later, so the constructor returns with mPCA still null.
        PublicClientApplication.createSingleAccountPublicClientApplication(context, config, object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
            override fun onCreated(application: ISingleAccountPublicClientApplication) {
                mPCA = application
                loadAccount()
            }

            override fun onError(exception: MsalException) {
                AppLog.e(TAG, "Error creating MSAL application $exception")
                // Only a first-try failure retries, so there are at most two creation attempts;
                // after a second failure the log is the only trace and mPCA stays null.
                if (firstTry) {
                    initPCA(false)
                }
            }
        })
    }

    init {
        // Client creation starts as soon as the provider is constructed, with the store
        // configuration first.
        initPCA(true)
    }

    override fun addListener(listener: AuthenticationProviderListener) {
        // Adding the same listener twice keeps a single entry; only the marker value is replaced.
        callbacks[listener] = Any()
    }

    override fun removeListener(listener: AuthenticationProviderListener) {
        callbacks.remove(listener)
    }

    override fun getCurrentAccountMail(): String? {
        // Null when the client is missing or no account is signed in; otherwise the signed-in
        // account's username.
        return if (mPCA == null) null else mPCA!!.currentAccount.currentAccount?.username
    }

    private fun loadAccount() {
        // Returns early if no client exists yet; onCreated sets the client before calling this.
        mPCA ?: return

        mPCA!!.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                AppLog.d(TAG, "onAccountLoaded")
                // If an account exists, its username becomes the Firebase Analytics user id;
                // otherwise the id is left as it was.
                activeAccount?.let {
                    AppLog.d(TAG, "Account successfully set to Firebase Analytics")
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    firebaseAnalytics.setUserId(it.username)
                }
            }

            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
                if (currentAccount == null) {
                    AppLog.d(TAG, "onAccountChanged")
                }
            }

            override fun onError(exception: MsalException) {
                AppLog.e(TAG, exception.localizedMessage ?: "Null error")
            }
        })
    }

    override fun signIn(type: AuthenticationType) {
        // Stored before the silent attempt, so a fallback to interactive sign-in knows which
        // prompt to build.
        currentAuthenticationType = type

        // The result comes back through authCallback, which may escalate to an interactive request
        // before any listener hears of it.
        acquireTokenSilently(authCallback)
    }

    override fun signOut() {
        mPCA!!.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                AppLog.d(TAG, "Signed out")

                val cookieManager = CookieManager.getInstance()
                // Listeners hear of the logout only after the WebView cookies are removed, through
                // the removal callback.
                cookieManager.removeAllCookies { notifyLogoutCompleted() }
            }

            override fun onError(exception: MsalException) {
                AppLog.d(TAG, "MSAL error signing out", exception)

                notifyLogoutCompleted(AuthenticationFailure.LogOutFailed(
                    exception.errorCode,
                    exception.message))
            }
        })
    }

    /**
     * Shared by silent and interactive requests, so an interactive attempt's errors go through the
     * same routing as the silent one's.
     */
    private val authCallback = object : AuthenticationCallback {
        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
            // Listeners get a success, a null failure, only when a result object is present.
            authenticationResult?.let {
                notifyLoginCompleted()
            }
        }

        override fun onCancel() {
            notifyLoginCompleted(AuthenticationFailure.AuthenticationCancelledByUser())
        }

        override fun onError(exception: MsalException?) {
            // A UI-required error means the silent attempt needs the user, so an interactive
            // request is started with this same callback instead of reporting a failure.
            if (exception is MsalUiRequiredException) {
                acquireTokenInteractively(this)
            } else if (exception is MsalClientException) {
                when (exception.errorCode) {
                    "invalid_parameter" -> {
                        // Example: a silent call failing with "invalid_parameter" starts a
                        // sign-out and reports ClientError. Listeners therefore get a login
                        // failure and, once the sign-out finishes, a logout notification.
                        signOut()
                        notifyLoginCompleted(AuthenticationFailure.ClientError(
                            exception.errorCode,
                            exception.message
                        ))
                    }
                    "no_current_account" -> { acquireTokenInteractively(this) }
                    "no_account_found" -> { acquireTokenInteractively(this) }
                    "current_account_mismatch" -> {
                        signOut()
                        notifyLoginCompleted(AuthenticationFailure.ClientError(
                            exception.errorCode,
                            exception.message
                        ))
                    }
                    else -> notifyLoginCompleted(AuthenticationFailure.ClientError(
                        exception.errorCode,
                        exception.message
                    ))
                }
            } else if (exception is MsalServiceException) {
                AppLog.e(TAG, "Service error authenticating", exception)
                notifyLoginCompleted(AuthenticationFailure.ServerError(
                    exception.errorCode,
                    exception.message
                ))
            } else {
                // Also covers a null exception, in which case both the code and the message passed
                // on are null.
                notifyLoginCompleted(AuthenticationFailure.ClientError(exception?.errorCode, exception?.message))
            }
        }
    }

    private fun acquireTokenInteractively(callback: AuthenticationCallback) {
        // The application's tracked current activity hosts the MSAL sign-in UI.
        callingActivity = (context.applicationContext as FptDigitalToolsApp).currentActivity

        val authority = mPCA!!.configuration.defaultAuthority.authorityURL.toString()
        val builder: AcquireTokenParameters.Builder = AcquireTokenParameters.Builder().startAuthorizationFromActivity(callingActivity)
            .withScopes(mScopes.toList())
            .withCallback(callback)
            .fromAuthority(authority)
            // The builder is prepared in every case, but a request is sent only once signIn has
            // set a type; with no type, listeners get AuthenticationTypeNotSpecified.
            when (currentAuthenticationType) {
            null -> notifyLoginCompleted(AuthenticationFailure.AuthenticationTypeNotSpecified())
            AuthenticationType.EMPLOYEE -> {
                val parameters = builder.build()
                mPCA!!.acquireToken(parameters)
            }
            AuthenticationType.DEALER -> {
                // For DEALER, the type's domainHints become a domain_hint query parameter, and
                // Prompt.LOGIN asks for credentials even if a session already exists.
                val domainHint = hashMapOf("domain_hint" to currentAuthenticationType!!.domainHints).entries
                builder.withAuthorizationQueryStringParameters(domainHint.toList())
                builder.withPrompt(Prompt.LOGIN)

                val parameters = builder.build()
                mPCA!!.acquireToken(parameters)
            }
        }
    }

    override fun shouldAskForLogin(): Result<Boolean> {
        // Any token the silent call returns, cached or refreshed, means no login is needed; a
        // missing client or any failure yields true. The result is always Success, and the call
        // blocks because acquireToken is synchronous.
        if (acquireToken() != null) return Result.Success(false)
        return Result.Success(true)
    }

    /**
     * Uses the synchronous counterpart of acquireTokenSilentAsync, so it blocks the calling
     * thread. Any exception is swallowed and yields null, as does a client not created (yet).
     */
    override fun acquireToken(): String? {
        mPCA ?: return null
        val acquireTokenSilentParametersBuilder: AcquireTokenSilentParameters.Builder = AcquireTokenSilentParameters.Builder()
            .withScopes(mScopes.toList())

        val authority = mPCA!!.configuration.defaultAuthority.authorityURL.toString()
        acquireTokenSilentParametersBuilder.fromAuthority(authority)

        // Targets whichever account the client currently reports as signed in.
        acquireTokenSilentParametersBuilder.forAccount(mPCA!!.currentAccount.currentAccount)
        val parameters = acquireTokenSilentParametersBuilder.build()

        var accessToken: String? = null
        try {
            // Blocking call; on any exception the catch leaves accessToken null.
            val result = mPCA!!.acquireTokenSilent(parameters)

            accessToken = result.accessToken
        } catch (ignored: Exception) {
        }

        return accessToken
    }

    /**
     * Non-blocking counterpart of acquireToken; the outcome arrives at the given callback rather
     * than as a return value.
     */
    private fun acquireTokenSilently(callback: AuthenticationCallback) {

        val authority = mPCA!!.configuration.defaultAuthority.authorityURL.toString()
        val acquireTokenSilentParametersBuilder: AcquireTokenSilentParameters.Builder = AcquireTokenSilentParameters.Builder()
            .withScopes(mScopes.toList())
            .fromAuthority(authority)
            .withCallback(callback)

        acquireTokenSilentParametersBuilder.forAccount(mPCA!!.currentAccount.currentAccount)
        val parameters = acquireTokenSilentParametersBuilder.build()
        mPCA!!.acquireTokenSilentAsync(parameters)
    }

    private fun notifyLoginCompleted(failure: AuthenticationFailure? = null) {
        ioScope.launch {
            // The lock keeps a concurrent addListener or removeListener from disturbing the
            // iteration; each listener runs while the lock is held.
            synchronized(callbacks) {
                for(listener in callbacks.keys) {
                    // A null failure tells listeners the login succeeded.
                    listener.onLoginCompleted(failure)
                }
            }
        }
    }

    private fun notifyLogoutCompleted(failure: AuthenticationFailure? = null) {
        ioScope.launch {
            synchronized(callbacks) {
                for(listener in callbacks.keys) {
                    listener.onLogoutCompleted(failure)
                }
            }
        }
    }

    companion object {
        private const val TAG = "AuthenticationProviderMSAL"
        /**
         * Fixed string that initPCA checks for "FPT" and "production" to choose the configuration
         * resource.
         */
        private const val BUILD_FLAVOR = "productionFPT"
    }

}
