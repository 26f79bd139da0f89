/*
 * Tests DongleApiRepositoryImpl and the DongleApi that ApiModule's providers build, against a
 * local DongleApiServer. dongleApi() adds one extra OkHttp interceptor, driven by three fields: it
 * throws IOException for the first `failures` attempts, returns a canned 404 JSON answer while
 * errorAnswer is set, and otherwise passes the request on to the server. attempts counts every
 * pass and is never reset, so it adds up across calls within one test. The tests cover error
 * parsing, keeping the log free of bodies and tokens, firmware write failure, null blessing
 * status, destination mapping, and retry counts.
 */
package com.fpt.fptdigitaltools.features.api

import android.os.Looper
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.di.ApiModule
import com.fpt.fptdigitaltools.features.api.data.interceptor.DongleApiHeaderInterceptor
import com.fpt.fptdigitaltools.features.api.data.model.DestinationDataObj
import com.fpt.fptdigitaltools.features.api.data.model.DongleInfoObj
import com.fpt.fptdigitaltools.features.api.data.repository.DongleApiRepositoryImpl
import com.fpt.fptdigitaltools.features.api.domain.failure.ApiFailure
import com.fpt.fptdigitaltools.features.api.domain.failure.UnknownBlessingOutputFailure
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.fpt.fptdigitaltools.features.authentication.data.provider.AuthenticationProviderMSAL
import com.microsoft.identity.client.SingleAccountPublicClientApplication
import dongleapi.DongleApiServer
import com.fpt.fptdigitaltools.features.api.data.interceptor.DownloadFirmwareInterceptor
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * DongleApiRepositoryImpl and DongleApi as ApiModule builds them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class DongleApiTest {

    private lateinit var server: DongleApiServer
    /**
     * The same instance goes to provideDongleApi and to the repository, so a session token set on
     * it applies to the API's requests.
     */
    private val interceptor = DongleApiHeaderInterceptor()
    /**
     * Increments before the failure check, so the first attempt counts as 1; with failures = 2,
     * attempts 1 and 2 throw.
     */
    private var attempts = 0
    /**
     * Zero by default, so no attempt fails unless a test raises it.
     */
    private var failures = 0
    /** When set, the body of a 404 JSON answer given in place of the server's. */
    private var errorAnswer: String? = null

    @Before
    fun setUp() {
        server = DongleApiServer.start(0, "stubs/dongleapi/dongles.tsv")
        System.setProperty("dongle.api.url", "http://127.0.0.1:${server.port}/")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("dongle.api.url")
    }

    /** The app's DongleApi whose first `failures` attempts fail with an IOException. */
    private fun dongleApi() = ApiModule.provideDongleApi(
        ApiModule.provideMoshiInstance(),
        ApiModule.provideOkHttpClient(ApiModule.provideApiLogger()).addInterceptor(Interceptor { chain ->
            if (++attempts <= failures) throw IOException("attempt $attempts lost")
            // A canned answer is returned without calling chain.proceed, so the server never sees
            // the request.
            errorAnswer?.let {
                return@Interceptor Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(404).message("Not Found").header("Content-Type", "application/json")
                    .body(it.toResponseBody("application/json".toMediaType())).build()
            }
            // With no failure and no canned answer, the request reaches the server unchanged.
            chain.proceed(chain.request())
        }),
        interceptor
    )

    /**
     * Stores an account, builds the provider, and idles the main looper so the provider finishes
     * its queued setup before a token is requested.
     */
    private fun signedInRepository(): DongleApiRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        SingleAccountPublicClientApplication.storeSignedInAccount(context, "tester@fpt.example")
        val provider = AuthenticationProviderMSAL(context)
        shadowOf(Looper.getMainLooper()).idle()
        val repository = DongleApiRepositoryImpl(dongleApi(), provider, interceptor)
        // Getting the token must succeed; otherwise the tests below would not reach the server as
        // a signed-in user.
        assertTrue(runBlocking { repository.obtainAuthenticationToken() })
        return repository
    }

    @Test
    fun errorAnswerIsParsedWithItsDetails() {
        val result = runBlocking {
            // This dongle is already Light Telematics, so asking to move it to that type is
            // rejected with 400, and destination_code is reported as the invalid field.
            signedInRepository().askForServerBlessing(TransitionInputData("FPT00000001", DongleType.LightTelematics))
        }

        val failure = (result as Result.Error).error as ApiFailure
        assertEquals(400, failure.httpCode)
        assertEquals("InvalidTransition", failure.apiErrorCode)
        assertEquals("destination_code", failure.fieldsNotValid)
    }

    @Test
    fun errorAnswerWithoutDetailsOrDetailFieldsIsStillAnApiFailure() {
        val repository = signedInRepository()
        // The body has no details array, but the code and message must still be read into the
        // ApiFailure.
        errorAnswer = """{"error": {"code": "NotFound", "message": "No such dongle"}}"""
        val withoutDetails = (runBlocking { repository.getDongleInfo("FPT00000009") } as Result.Error).error as ApiFailure
        assertEquals("NotFound", withoutDetails.apiErrorCode)
        assertEquals("No such dongle", withoutDetails.errorMessage)

        // The single detail has only a code and no target; it is still kept, so details holds one
        // entry.
        errorAnswer = """{"error": {"code": "NotFound", "message": "No such dongle", "details": [{"code": "x"}]}}"""
        val detailWithoutTarget = (runBlocking { repository.getDongleInfo("FPT00000009") } as Result.Error).error as ApiFailure
        assertEquals(404, detailWithoutTarget.httpCode)
        assertEquals(1, detailWithoutTarget.details!!.size)
    }

    @Test
    fun responseBodiesAndTokenStayOutOfTheLog() {
        val lines = mutableListOf<String>()
        val handler = object : Handler() {
            // Collects each record's message, so the assertions can search the logged text.
            override fun publish(record: LogRecord) { lines += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // Listens on the java.util.logging logger named after OkHttpClient.
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        logger.addHandler(handler)
        interceptor.setSessionToken("secret-token")
        try {
            runBlocking { dongleApi().getDongleInfo("FPT00000001") }
        } finally {
            // The handler is removed in finally so that it does not stay attached after this test,
            // even when the call throws.
            logger.removeHandler(handler)
        }

        // The log must contain at least the response status line; this keeps an empty log from
        // passing the next check.
        assertTrue(lines.any { it.startsWith("<-- 200") })
        // origin_code, a field of the response body, and the token must both be absent from every
        // line; the full list is printed on failure.
        assertTrue(lines.toString(), lines.none { it.contains("origin_code") || it.contains("secret-token") })
    }

    @Test
    fun firmwareThatCannotBeWrittenFailsTheDownload() {
        val downloader = DownloadFirmwareInterceptor()
        // Writes to /dev/full fail because the device reports no space left, so saving the
        // firmware has to raise an error.
        downloader.setFileToWrite(File("/dev/full"))
        val service = ApiModule.provideRetrofitDownloaderInstance(
            ApiModule.provideOkHttpClient(ApiModule.provideApiLogger()), downloader
        )

        assertThrows(IOException::class.java) {
            // The download must end in an IOException rather than in a response.
            service.downloadFirmwareUpdate("http://127.0.0.1:${server.port}/firmware/ras/ras_main_app.bin").execute()
        }
    }

    @Test
    fun nullBlessingStatusIsAnUnknownBlessingOutputFailure() {
        val admin = URL("http://127.0.0.1:${server.port}/v1/Admin/Dongles/FPT00000001/Blessing")
            .openConnection() as HttpURLConnection
        admin.requestMethod = "POST"
        admin.doOutput = true
        admin.outputStream.use { it.write("""{"status_code": null}""".toByteArray()) }
        assertEquals(204, admin.responseCode)

        val result = runBlocking {
            signedInRepository().askForServerBlessing(TransitionInputData("FPT00000001", DongleType.RAS))
        }

        // A null status is mapped to UnknownBlessingOutputFailure, not to a success result.
        assertTrue((result as Result.Error).error is UnknownBlessingOutputFailure)
    }

    @Test
    fun unknownDestinationCodeFailsTheDongleInfoMapping() {
        // xx is not a known destination code.
        val obj = DongleInfoObj("FPT00000001", "none", "lt", null, listOf(DestinationDataObj("xx", emptyList())))

        // Mapping such an object to DongleInfo throws NullPointerException instead of dropping the
        // destination.
        assertThrows(NullPointerException::class.java) { obj.toDongleInfo() }
    }

    @Test
    fun retryCallRunsAgainAfterAnIOException() {
        interceptor.setSessionToken("token")
        // Attempts 1 and 2 throw; attempt 3 reaches the server, so attempts ends at 3.
        failures = 2

        val info = runBlocking { dongleApi().getDongleInfo("FPT00000001") }

        assertEquals("FPT00000001", info.serial)
        assertEquals(3, attempts)
    }

    @Test
    fun retryCallGivesUpAfterItsMax() {
        interceptor.setSessionToken("token")
        // Every attempt throws, and the counter stops at 4, far below Int.MAX_VALUE, so the
        // comparison cannot overflow.
        failures = Int.MAX_VALUE

        assertThrows(IOException::class.java) { runBlocking { dongleApi().getDongleInfo("FPT00000001") } }
        // @Retry's default max is 3: the first attempt and three retries.
        assertEquals(4, attempts)
    }
}
