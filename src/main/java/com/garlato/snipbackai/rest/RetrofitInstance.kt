/*
 * Builds and caches Retrofit clients for several backends, each over an OkHttp client with
 * 120-second timeouts and, except for LAN, a header interceptor chosen per backend. Each public
 * getter builds its Retrofit on the first call and returns that same object afterwards, so the
 * Context given on later calls is not read. Only the LAN getter rebuilds, and only when asked for
 * a different host. The interceptor class routes each request to one of three static intercept
 * functions, which read device and login values from app preferences on every request, so a
 * changed stored token applies to later requests without a rebuild. Every instance converts JSON
 * with the shared lenient Gson, whose adapter factory turns an unreadable value into null instead
 * of failing the whole response.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garlato.snipbackai.utils.Utils
import app.config2.ApiConfig
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import app.download2.getAppPreferences
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitInstance {

    /**
     * Lenient mode accepts JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings, and the registered factory wraps each type adapter this Gson hands
     * out.
     */
    var gson: Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapterFactory(IgnoreFailureTypeAdapterFactory())
        .create()

    /**
     * These are lazily built caches, one per backend, where null means not yet built; nothing in
     * this object resets them, so the base URL read from ApiConfig at first use stays fixed
     * afterwards.
     */
    private var retrofitInstance: Retrofit? = null
    private var paymentRetrofitInstance: Retrofit? = null
    private var playbookRetrofitInstance: Retrofit? = null
    private var retrofitInstanceForStatReport: Retrofit? = null
    private var lanRetrofitInstance: Retrofit? = null
    /**
     * Holds the base URL the cached LAN instance was built for, which is compared by string value
     * on each LAN call to decide whether to rebuild.
     */
    private var lanHostUrl: String? = null
    private var retrofitInstanceTest: Retrofit? = null

    /**
     * Delegates to the platform default hostname check, so hostnames are matched against
     * certificates the same way HttpsURLConnection does.
     */
    private class RetrofitHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    /**
     * Forwards every check to the platform's default X509 trust manager, so chains are accepted or
     * rejected as the system trust store decides.
     */
    private class RetrofitTrustManager : X509TrustManager {

        // Platform trust manager used to validate certificate chains
        private val systemTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                // A null KeyStore makes the factory load the platform's default trust store.
                init(null as KeyStore?)
                // first() throws NoSuchElementException if no X509 trust manager is produced; the
                // client builders catch it and rethrow it as a RuntimeException.
                trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        @Override
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            systemTrustManager.checkClientTrusted(chain, authType)
        }

        @Override
        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        @Override
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return systemTrustManager.acceptedIssuers
        }
    }

    // environmentIndex: 0 = user headers, 1 = test token headers, 2 = playbook token
    private class RetrofitProvider(
        private val sharedPreferences: SharedPreferences,
        private val environmentIndex: Int
    ) : Interceptor {

        @Override
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Any index outside 0 to 2, for example 7, falls back to the same user-header path as
            // index 0.
            return when (environmentIndex) {
                0 -> {
                    interceptWithUserHeaders(sharedPreferences, chain)
                }

                1 -> {
                    interceptWithTestUserHeaders(sharedPreferences, chain)
                }

                2 -> {
                    interceptWithPlaybookToken(sharedPreferences, chain)
                }
                else -> {
                    interceptWithUserHeaders(sharedPreferences, chain)
                }
            }
        }
    }

    /**
     * Wraps the adapter Gson would otherwise use for each type that reaches this factory, so a
     * value that fails to parse becomes null and the surrounding document still deserializes.
     */
    class IgnoreFailureTypeAdapterFactory : TypeAdapterFactory {

        private fun <T> createCustomTypeAdapter(delegate: TypeAdapter<T>): TypeAdapter<T?> {
            return object : TypeAdapter<T?>() {

                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: T?) {
                    // Writing goes straight to the delegate; only reading is made tolerant.
                    delegate.write(out, value)
                }

                @Throws(IOException::class)
                override fun read(reader: JsonReader): T? {
                    // Any exception from the delegate is swallowed, the reader is told to skip a
                    // value, and null is returned, so for example a field expecting a number that
                    // receives "abc" reads as null and parsing moves on.
                    return try {
                        delegate.read(reader)
                    } catch (e: java.lang.Exception) {
                        reader.skipValue()
                        null
                    }
                }
            }
        }

        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // getDelegateAdapter looks up the adapter Gson would pick while skipping this factory,
            // so the wrapper receives a real adapter instead of another copy of itself.
            val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
            // The unchecked cast turns TypeAdapter<T?> back into TypeAdapter<T>; because create
            // never returns null, every type reaching this factory gets wrapped.
            return createCustomTypeAdapter(delegate) as TypeAdapter<T>
        }
    }

    /**
     * Builds the client for LAN hosts with the same timeouts but no header interceptor and the
     * default TLS setup; BASIC logging records each request line and the response code, size and
     * duration.
     */
    private fun getLanHttpClient() : OkHttpClient {
        val okHttpClient : OkHttpClient.Builder = OkHttpClient.Builder()
        okHttpClient.connectTimeout(120, TimeUnit.SECONDS)
        okHttpClient.readTimeout(120, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(120, TimeUnit.SECONDS)
        okHttpClient.build()

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        okHttpClient.interceptors().add(interceptor)

        return okHttpClient.build()
    }

    /**
     * Builds the client behind the main, payment and stat-report instances, each of which calls
     * this and gets its own client, with interceptor index 0 adding device and user-token headers.
     * Any exception while creating the TLS context or trust manager is rethrown unchecked, so
     * callers only see a RuntimeException.
     */
    private fun getOkHttpClient(context: Context) : OkHttpClient {
        try {
            val sharedPreferences = context.getAppPreferences()
            // Trust manager backed by the platform's default trust store
            val trustManagers: Array<TrustManager> = arrayOf<TrustManager>(
                RetrofitTrustManager()
            )
            // Install the trust manager
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            // Create an ssl socket factory with this trust manager
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            val okHttpClient : OkHttpClient.Builder = OkHttpClient.Builder()
            okHttpClient.connectTimeout(120, TimeUnit.SECONDS)
            okHttpClient.readTimeout(120, TimeUnit.SECONDS)
            okHttpClient.writeTimeout(120, TimeUnit.SECONDS)
            okHttpClient.build()

            okHttpClient.interceptors().add(RetrofitProvider(sharedPreferences, 0))
            // OkHttp needs the X509TrustManager that the socket factory was built from in order to
            // build certificate chains, which is why both come from trustManagers[0].
            okHttpClient.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            okHttpClient.hostnameVerifier(RetrofitHostnameVerifier())

            return okHttpClient.build()
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Identical to getOkHttpClient except for interceptor index 1, which sends fixed token text in
     * place of the stored user token.
     */
    private fun getOkHttpClientTest(context: Context) : OkHttpClient {
        try {
            val sharedPreferences = context.getAppPreferences()
            // Trust manager backed by the platform's default trust store
            val trustManagers: Array<TrustManager> = arrayOf<TrustManager>(
                RetrofitTrustManager()
            )
            // Install the trust manager
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            // Create an ssl socket factory with this trust manager
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            val okHttpClient : OkHttpClient.Builder = OkHttpClient.Builder()
            okHttpClient.connectTimeout(120, TimeUnit.SECONDS)
            okHttpClient.readTimeout(120, TimeUnit.SECONDS)
            okHttpClient.writeTimeout(120, TimeUnit.SECONDS)
            okHttpClient.build()

            okHttpClient.interceptors().add(RetrofitProvider(sharedPreferences, 1))
            okHttpClient.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            okHttpClient.hostnameVerifier(RetrofitHostnameVerifier())

            return okHttpClient.build()
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Uses the same TLS setup and timeouts with interceptor index 2, which adds only the stored
     * playbook bearer token.
     */
    private fun getPlaybookOkHttpClient(context: Context): OkHttpClient {
        try {
            val sharedPreferences = context.getAppPreferences()
            // Trust manager backed by the platform's default trust store
            val trustManagers: Array<TrustManager> = arrayOf<TrustManager>(
                RetrofitTrustManager()
            )
            // Install the trust manager
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            // Create an ssl socket factory with this trust manager
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            val okHttpClient : OkHttpClient.Builder = OkHttpClient.Builder()
            okHttpClient.connectTimeout(120, TimeUnit.SECONDS)
            okHttpClient.readTimeout(120, TimeUnit.SECONDS)
            okHttpClient.writeTimeout(120, TimeUnit.SECONDS)
            okHttpClient.build()

            okHttpClient.interceptors().add(RetrofitProvider(sharedPreferences, 2))
            okHttpClient.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            okHttpClient.hostnameVerifier(RetrofitHostnameVerifier())

            return okHttpClient.build()
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Rebuilds whenever no instance exists or hostUrl differs from the cached one, so switching
     * between two LAN hosts builds a new instance on each switch. Scalars is registered before
     * Gson, so String and primitive bodies travel as plain text and other types go to Gson;
     * Retrofit's baseUrl throws IllegalArgumentException for a URL whose path does not end in a
     * slash.
     */
    fun getLanRetrofitInstance(context : Context, hostUrl : String): Retrofit {
        if (lanRetrofitInstance == null || lanHostUrl != hostUrl) {
            lanHostUrl = hostUrl
            lanRetrofitInstance = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(hostUrl)
                .client(getLanHttpClient())
                .build()
        }

        return lanRetrofitInstance!!
    }

    /**
     * Built once against ApiConfig.webBaseUrl with the user-header client.
     */
    fun getPaymentRetrofitInstance(context: Context): Retrofit {
        if (paymentRetrofitInstance == null) {
            paymentRetrofitInstance = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ApiConfig.webBaseUrl)
                .client(getOkHttpClient(context))
                .build()
        }

        return paymentRetrofitInstance!!
    }

    fun getPlayBookRetrofitInstance(context: Context): Retrofit {
        if (playbookRetrofitInstance == null) {
            // When ApiConfig.serverOverride is null, a fixed default partner host is used instead.
            playbookRetrofitInstance = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ApiConfig.serverOverride ?: "https://partner-api.example")
                .client(getPlaybookOkHttpClient(context))
                .build()
        }
        return playbookRetrofitInstance!!
    }

    /**
     * Shares header rules with the payment and stat-report instances but owns a separate OkHttp
     * client and therefore a separate connection pool.
     */
    fun getRetrofitInstance(context: Context): Retrofit {
        if (retrofitInstance == null) {
            retrofitInstance = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ApiConfig.apiBaseUrl)
                .client(getOkHttpClient(context))
                .build()
        }

        return retrofitInstance!!
    }

    /**
     * Targets ApiConfig.reportsBaseUrl and registers the scalars converter alongside Gson.
     */
    fun getRetrofitInstanceForStatReport(context: Context): Retrofit {
        if (retrofitInstanceForStatReport == null) {
            retrofitInstanceForStatReport = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(ApiConfig.reportsBaseUrl)
                .client(getOkHttpClient(context))
                .build()
        }

        return retrofitInstanceForStatReport!!
    }

    /**
     * Uses the same base URL as getRetrofitInstance but the index-1 client, so callers pick test
     * headers by picking this getter.
     */
    fun getRetrofitInstanceTest(context: Context): Retrofit {
        if (retrofitInstanceTest == null) {
            retrofitInstanceTest = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(ApiConfig.apiBaseUrl)
                .client(getOkHttpClientTest(context))
                .build()
        }

        return retrofitInstanceTest!!
    }

    @Throws(IOException::class)
    @JvmStatic fun interceptWithUserHeaders(sharedPreferences: SharedPreferences, chain: Interceptor.Chain) : Response {
        var request = chain.request()
        if (sharedPreferences.getInt("user_id", 0) != 0) {
            val requestBuilder = request.newBuilder()
            // headers() replaces all headers already on the request with a set holding only
            // device_name, and addUnsafeNonAscii lets a non-ASCII device name through where a
            // plain add would throw.
            requestBuilder.headers(
                Headers.Builder()
                    .addUnsafeNonAscii("device_name", sharedPreferences.getString("device_name", "")!!)
                    .build()
            )
            requestBuilder.addHeader("deviceId", sharedPreferences.getString("uuid", "").toString())
            requestBuilder.addHeader("deviceInfo", Utils.getDeviceModelInfo().toString())
            requestBuilder.addHeader("Timezone", Utils.getTimeZoneId())

            // For example, user_id 42 with user_token "abc" yields "Authorization: Bearer abc" and
            // "Token: abc", while an empty token adds neither header.
            if (sharedPreferences.getString("user_token", "")!!.length > 0) {
                requestBuilder.addHeader(
                    "Authorization",
                    "Bearer " + (sharedPreferences.getString("user_token", ""))
                )
                requestBuilder.addHeader(
                    "Token",
                    sharedPreferences.getString("user_token", "") ?: ""
                )
            }

            // Re-applies the original method and body, so the verb and payload stay unchanged
            // after the headers are rebuilt.
            requestBuilder.method(request.method, request.body)
            request = requestBuilder.build()
        } else {
            // On this path, taken when no user is stored, the same device headers are set without
            // any token header.
            val requestBuilder = request.newBuilder()
            requestBuilder.headers(
                Headers.Builder()
                    .addUnsafeNonAscii("device_name", sharedPreferences.getString("device_name", "")!!)
                    .build()
            )
            requestBuilder.addHeader("deviceId", sharedPreferences.getString("uuid", "").toString())
            requestBuilder.addHeader("deviceInfo", Utils.getDeviceModelInfo().toString())
            requestBuilder.addHeader("Timezone", Utils.getTimeZoneId())

            requestBuilder.method(request.method, request.body)
            request = requestBuilder.build()
        }
        // proceed hands the rebuilt request to the next interceptor or the network and returns its
        // response, with any IOException passing up to the caller.
        return chain.proceed(request)
    }

    @Throws(IOException::class)
    @JvmStatic fun interceptWithTestUserHeaders(sharedPreferences: SharedPreferences, chain: Interceptor.Chain) : Response {
        var request = chain.request()
        if (sharedPreferences.getInt("user_id", 0) != 0) {
            val requestBuilder = request.newBuilder()
            requestBuilder.headers(
                Headers.Builder()
                    .addUnsafeNonAscii("device_name", sharedPreferences.getString("device_name", "")!!)
                    .build()
            )
            requestBuilder.addHeader("deviceId", sharedPreferences.getString("uuid", "").toString())
            requestBuilder.addHeader("deviceInfo", Utils.getDeviceModelInfo().toString())
            requestBuilder.addHeader("Timezone", Utils.getTimeZoneId())

            if (sharedPreferences.getString("user_token", "")!!.length > 0) {
                requestBuilder.addHeader(
                    "Authorization",
                    "Bearer YOUR_TEST_API_TOKEN"
                )

                requestBuilder.addHeader(
                    "Token",
                    "YOUR_TEST_API_TOKEN"
                )
            }

            requestBuilder.method(request.method, request.body)
            request = requestBuilder.build()
        } else {
            val requestBuilder = request.newBuilder()
            requestBuilder.headers(
                Headers.Builder()
                    .addUnsafeNonAscii("device_name", sharedPreferences.getString("device_name", "")!!)
                    .build()
            )
            requestBuilder.addHeader("deviceId", sharedPreferences.getString("uuid", "").toString())
            requestBuilder.addHeader("deviceInfo", Utils.getDeviceModelInfo().toString())
            requestBuilder.addHeader("Timezone", Utils.getTimeZoneId())

            requestBuilder.method(request.method, request.body)
            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }

    @Throws(IOException::class)
    @JvmStatic fun interceptWithPlaybookToken(sharedPreferences: SharedPreferences, chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader(
            "Authorization",
            "Bearer " + (sharedPreferences.getString("pref_playbook_token", ""))
        )
        requestBuilder.method(request.method, request.body)
        request = requestBuilder.build()
        return chain.proceed(request)
    }
}
