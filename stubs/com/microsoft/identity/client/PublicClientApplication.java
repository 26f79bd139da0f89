// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalClientException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Creates the stand-in's application from a raw JSON configuration resource. The resource must be
 * a JSON object with a non-empty "authorities" array; the first authority gives the default
 * authority through its "authority_url", or else through its "audience" ("tenant_id", or the
 * audience "type" for the multi-tenant forms). Anything else fails creation with
 * MsalClientException("invalid_configuration").
 */
public abstract class PublicClientApplication implements IPublicClientApplication {

    /** Error code of a configuration resource that cannot be read or understood. */
    public static final String INVALID_CONFIGURATION = "invalid_configuration";

    private static final String MICROSOFT_LOGIN = "https://login.microsoftonline.com/";

    private final PublicClientApplicationConfiguration configuration;

    PublicClientApplication(PublicClientApplicationConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Reads the configuration on the calling thread and tells the listener on the main thread.
     */
    public static void createSingleAccountPublicClientApplication(
            Context context,
            int configFileResourceId,
            ISingleAccountApplicationCreatedListener listener) {
        if (context == null || listener == null) {
            throw new IllegalArgumentException("context and listener must not be null");
        }
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        ISingleAccountPublicClientApplication application = null;
        MsalClientException error = null;
        // Unlike MSAL, which loads the configuration off the caller's thread, this stub reads and
        // parses the resource on the calling thread, so a call from the main thread blocks until
        // parsing ends; only the result is posted to the main thread.
        try {
            PublicClientApplicationConfiguration configuration =
                    readConfiguration(appContext, configFileResourceId);
            application = new SingleAccountPublicClientApplication(appContext, configuration);
        } catch (MsalClientException e) {
            error = e;
        }
        final ISingleAccountPublicClientApplication created = application;
        final MsalClientException failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onError(failure);
            } else {
                listener.onCreated(created);
            }
        });
    }

    static PublicClientApplicationConfiguration readConfiguration(Context context, int resId)
            throws MsalClientException {
        String text;
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Resources.NotFoundException | IOException e) {
            throw new MsalClientException(INVALID_CONFIGURATION,
                    "Cannot read the configuration resource 0x" + Integer.toHexString(resId)
                            + ": " + e.getMessage(), e);
        }
        return parseConfiguration(text, "resource 0x" + Integer.toHexString(resId));
    }

    static PublicClientApplicationConfiguration parseConfiguration(String text, String source)
            throws MsalClientException {
        try {
            JSONObject root = new JSONObject(text);
            JSONArray authorities = root.optJSONArray("authorities");
            if (authorities == null || authorities.length() == 0) {
                throw new MsalClientException(INVALID_CONFIGURATION,
                        "The configuration has no \"authorities\"");
            }
            JSONObject first = authorities.getJSONObject(0);
            String url = authorityUrlOf(first);
            if (url == null) {
                throw new MsalClientException(INVALID_CONFIGURATION,
                        "The first authority has neither \"authority_url\" nor a usable \"audience\"");
            }
            // MSAL rejects a configuration without "client_id" or "redirect_uri", and needs
            // "account_mode" SINGLE to create a single-account application. This stub checks none
            // of these, so clientId may be null and all other keys are ignored.
            String clientId = root.has("client_id") && !root.isNull("client_id")
                    ? root.getString("client_id") : null;
            return new PublicClientApplicationConfiguration(new Authority(new URL(url)), clientId);
        } catch (JSONException | MalformedURLException e) {
            throw new MsalClientException(INVALID_CONFIGURATION,
                    "Cannot parse the configuration " + source + ": " + e.getMessage(), e);
        }
    }

    private static String authorityUrlOf(JSONObject authority) throws JSONException {
        String url = nonEmptyString(authority, "authority_url");
        if (url != null) {
            return url;
        }
        JSONObject audience = authority.optJSONObject("audience");
        if (audience == null) {
            return null;
        }
        String tenant = nonEmptyString(audience, "tenant_id");
        if (tenant != null) {
            return MICROSOFT_LOGIN + tenant;
        }
        String type = nonEmptyString(audience, "type");
        if ("AzureADMultipleOrgs".equals(type)) {
            return MICROSOFT_LOGIN + "organizations";
        }
        if ("AzureADandPersonalMicrosoftAccount".equals(type)) {
            return MICROSOFT_LOGIN + "common";
        }
        if ("PersonalMicrosoftAccount".equals(type)) {
            return MICROSOFT_LOGIN + "consumers";
        }
        return null;
    }

    private static String nonEmptyString(JSONObject object, String name) throws JSONException {
        if (!object.has(name) || object.isNull(name)) {
            return null;
        }
        String value = object.getString(name).trim();
        return value.isEmpty() ? null : value;
    }
}
