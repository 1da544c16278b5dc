/*
 * Lazily builds and caches one Retrofit instance per backend host, each with its own OkHttp
 * client, header interceptor and timeouts. A getter returns its cached instance, or on first call
 * builds one from a base URL passed through WebServiceCaller.backendUrl. Base URLs and
 * SdkSettings.useInsecureClient are therefore read once, at build time, until clearCachedClients
 * nulls the caches. When useInsecureClient is true, five getters swap in the client from
 * createVerifiedHttpClient, which checks certificates and hostnames against platform defaults.
 * Shared state is authToken, read per request by the two token interceptors, and securePayBuilder,
 * which three getters overwrite.
 */
package network

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import app.util.WebServiceCaller
import com.google.gson.GsonBuilder
import com.sabpaisa.gateway.android.sdk.SdkSettings
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
 * Singleton object to hold network-related objects.
 */
object RetrofitClients {

    /**
     * Each Retrofit field below is null until its getter first runs or after clearCachedClients,
     * and the getter rebuilds it on its next call.
     */
    private var securePayRetrofit: Retrofit? = null
    /**
     * Also reassigned by getEmiRetrofit and getVpaRetrofit. Each build() yields a separate
     * Retrofit, so reusing this field leaves instances already built unchanged.
     */
    private var securePayBuilder: Retrofit.Builder? = null

    private var intentBuilder: Retrofit.Builder? = null
    private var emiRetrofit: Retrofit? = null
    private var binRetrofit: Retrofit? = null
    private var intentRetrofit: Retrofit? = null
    private var walletBuilder: Retrofit.Builder? = null
    private var dynamicBuilder: Retrofit.Builder? = null
    private var eywaBuilder: Retrofit.Builder? = null
    private var walletRetrofit: Retrofit? = null
    private var dynamicRetrofit: Retrofit? = null
    private var eywaRetrofit: Retrofit? = null
    private var vpaRetrofit: Retrofit? = null
    private var binBuilder: Retrofit.Builder? = null
    const val cacheControlValue = "no-cache"
    const val cacheControlHeader = "Cache-control"
    /**
     * Read on every request by SecurePayTokenInterceptor and VpaTokenInterceptor, so a new value
     * applies to existing clients without rebuilding them. An empty value is sent as an empty
     * token header.
     */
    var authToken = ""
    /**
     * These base URLs are read only when the matching instance is first built. After changing one,
     * call clearCachedClients for the change to take effect.
     */
    var securePayBaseUrl = "https://securepay.paygate.example"
    var stageBaseUrl = "https://stage-intentupi.paygate.example"
    var dynamicBaseUrl = ""
    private const val eywaBaseUrl = "https://eywatest.paygate.example"
    var walletBaseUrl = ""

    /**
     * Builds a client that validates servers against the platform's default trust store and
     * default hostname checks. It sets no timeouts and no interceptors, so OkHttp's defaults apply
     * and callers must add any headers themselves.
     */
    private fun createVerifiedHttpClient(): OkHttpClient {
        try {
            // The platform's trust managers check server certificates against its trusted CAs
            val trustManagers: Array<TrustManager> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }.trustManagers
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            // Explicitly cast to X509TrustManager
            val x509TrustManager = trustManagers[0] as X509TrustManager

            val builder = OkHttpClient.Builder().apply {
                // OkHttp takes the trust manager together with the socket factory. Passing the one
                // the context was initialised with keeps both consistent.
                sslSocketFactory(sslContext.socketFactory, x509TrustManager) // Use the cast manager
                hostnameVerifier { hostname: String?, session: SSLSession? ->
                    verifyHostname(hostname, session)
                }
            }
            return builder.build()
        } catch (e: Exception) {
            // Any failure, including a ClassCastException when the first trust manager is not an
            // X509TrustManager, reaches the calling getter as an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }

    // Checks that the certificate was issued for the host (used for SSL)
    private fun verifyHostname(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)

    /**
     * On first call, builds the main gateway client with the Gson converter, the token interceptor
     * and timeouts of 10 s to connect, 20 s to read and 30 s to write.
     */
    fun getSecurePayRetrofit(): Retrofit? {
        if(securePayRetrofit == null){
            securePayBuilder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(WebServiceCaller.backendUrl(securePayBaseUrl))

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(SecurePayTokenInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .build()

            if(SdkSettings.useInsecureClient){
                // newBuilder copies the verified client's settings, and the token interceptor is
                // added here so the token and headers are still sent on this path. The 10/20/30 s
                // timeouts above are not carried over.
                securePayBuilder?.client(createVerifiedHttpClient().newBuilder().addInterceptor(SecurePayTokenInterceptor()).build())
            } else securePayBuilder?.client(okHttpClient)

            securePayRetrofit = securePayBuilder?.build()
        }
        return securePayRetrofit
    }

    fun getEywaRetrofit(): Retrofit? {
        if(eywaRetrofit == null){
            // Lenient Gson accepts loosely formed JSON, such as unquoted names or single-quoted
            // strings, instead of failing the parse.
            val gson = GsonBuilder().setLenient().create()
            eywaBuilder = Retrofit.Builder().baseUrl(WebServiceCaller.backendUrl(eywaBaseUrl)).addConverterFactory(GsonConverterFactory.create(gson))
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(EywaCacheInterceptor())
                .cache(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            if(SdkSettings.useInsecureClient){
                // Here the verified client is used as is, so neither EywaCacheInterceptor nor the
                // timeouts apply. The dynamic, wallet and intent getters branch the same way.
                eywaBuilder?.client(createVerifiedHttpClient())
            } else eywaBuilder?.client(clientBuilder)
            eywaRetrofit = eywaBuilder?.build()
        }
        return eywaRetrofit
    }
    fun getBinRetrofit(): Retrofit? {
        if(binRetrofit == null){
            val gson = GsonBuilder().setLenient().create()
            // Built against a fixed host, and SdkSettings.useInsecureClient is never consulted, so
            // this instance always uses the interceptor client below.
            binBuilder = Retrofit.Builder().baseUrl(WebServiceCaller.backendUrl("https://binapi.paygate.example")).addConverterFactory(GsonConverterFactory.create(gson))
            val thirdPartyHttpClient = OkHttpClient.Builder()
                .addInterceptor(AuthorizationInterceptor())
                .cache(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            binBuilder?.client(thirdPartyHttpClient)// For BIN validation
            binRetrofit = binBuilder?.build()
        }
        return binRetrofit
    }
    fun getEmiRetrofit(): Retrofit? {
        if(emiRetrofit == null){
            // Writes into securePayBuilder rather than into a builder of its own. emiRetrofit
            // keeps what this build produced even if later getters overwrite that field.
            securePayBuilder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(WebServiceCaller.backendUrl("https://emiapi.paygate.example"))
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(EmiCacheInterceptor())
                .cache(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            securePayBuilder?.client(okHttpClient) // emi url
            emiRetrofit = securePayBuilder?.build()
        }
        return emiRetrofit
    }
    fun getDynamicRetrofit(): Retrofit? {
        if(dynamicRetrofit == null){
            // No converter factory is added, so services created from this instance can only use
            // Retrofit's built-in types such as ResponseBody, Void or Unit.
            dynamicBuilder = Retrofit.Builder().baseUrl(WebServiceCaller.backendUrl(dynamicBaseUrl))
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(DynamicCacheInterceptor())
                .cache(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            if(SdkSettings.useInsecureClient){
                dynamicBuilder?.client(createVerifiedHttpClient())
            } else dynamicBuilder?.client(okHttpClient)

            dynamicRetrofit = dynamicBuilder?.build()
        }
        return dynamicRetrofit
    }
    fun getWalletRetrofit(): Retrofit? {
        if(walletRetrofit == null){
            val gson = GsonBuilder().setLenient().create()
            walletBuilder = Retrofit.Builder().baseUrl(WebServiceCaller.backendUrl(walletBaseUrl)).addConverterFactory(GsonConverterFactory.create(gson))
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(WalletCacheInterceptor())
                .cache(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            if(SdkSettings.useInsecureClient){
                walletBuilder?.client(createVerifiedHttpClient())
            } else walletBuilder?.client(okHttpClient)

            walletRetrofit = walletBuilder?.build()
        }
        return walletRetrofit
    }
    fun getIntentRetrofit(): Retrofit? {
        if(intentRetrofit == null){
            val gson = GsonBuilder().setLenient().create()
            intentBuilder = Retrofit.Builder().baseUrl(WebServiceCaller.backendUrl(stageBaseUrl)).addConverterFactory(GsonConverterFactory.create(gson))
            // Neither branch adds an interceptor or explicit timeouts, so requests carry only
            // their own headers and use OkHttp's default timeouts.
            if(SdkSettings.useInsecureClient){
                intentBuilder?.client(createVerifiedHttpClient())
            } else intentBuilder?.client(OkHttpClient.Builder().build())
            intentRetrofit = intentBuilder?.build()
        }
        return intentRetrofit
    }
    fun getVpaRetrofit(): Retrofit? {
        if(vpaRetrofit == null){
            // Reuses the shared builder as getEmiRetrofit does, and never takes the
            // verified-client branch.
            securePayBuilder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(WebServiceCaller.backendUrl("https://vpavalidation.paygate.example"))
            val vpaHttpClient = OkHttpClient.Builder()
                .addInterceptor(VpaTokenInterceptor())
                .cache(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            securePayBuilder?.client(vpaHttpClient) // vpa url
            vpaRetrofit = securePayBuilder?.build()
        }
        return vpaRetrofit
    }
    // Drops the cached clients so they are rebuilt on next use
    fun clearCachedClients() {
        // Resets all eight Retrofit caches. The wallet, dynamic, eywa and securePay builders stay
        // set, which has no effect because every getter creates a fresh builder before building.
        securePayRetrofit = null
        emiRetrofit = null
        vpaRetrofit = null
        binRetrofit = null
        walletRetrofit = null
        dynamicRetrofit = null
        binBuilder = null
        intentBuilder = null
        intentRetrofit = null
        eywaRetrofit = null
    }

    // Interceptor for adding token to SecurePay requests
    class SecurePayTokenInterceptor : Interceptor {
        /**
         * header() replaces any value already on the request. cacheControl(FORCE_NETWORK) writes
         * Cache-Control: no-cache, and since header names are case-insensitive it replaces the
         * Cache-control value set two lines earlier, leaving one such header. Method and body are
         * copied unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header("token", authToken)
                .header(cacheControlHeader, cacheControlValue)
                .header("Content-Type", "application/json")
                .method(request.method, request.body)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
            return chain.proceed(newRequest)
        }
    }

    class VpaTokenInterceptor : Interceptor {
        /**
         * Sets the same headers as SecurePayTokenInterceptor except for the FORCE_NETWORK cache
         * control.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header("token", authToken)
                .header(cacheControlHeader, cacheControlValue)
                .header("Content-Type", "application/json")
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    // Cache interceptor for EMI requests
    class EmiCacheInterceptor : Interceptor {
        /**
         * Only forces the no-cache header; the method and body pass through unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header(cacheControlHeader, cacheControlValue)
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    // Authorization interceptor for Bin requests
    class AuthorizationInterceptor : Interceptor {
        /**
         * Adds the same fixed authorization value to every BIN request, with no lookup of
         * authToken.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header(cacheControlHeader, cacheControlValue)
                .header("authorization", "YOUR_BIN_API_KEY")
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    // Cache interceptor for Dynamic requests
    class DynamicCacheInterceptor : Interceptor {
        /**
         * Behaves the same as EmiCacheInterceptor.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header(cacheControlHeader, cacheControlValue)
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    class EywaCacheInterceptor : Interceptor {
        /**
         * Behaves the same as EmiCacheInterceptor. It applies only when getEywaRetrofit takes the
         * non-verified branch.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header(cacheControlHeader, cacheControlValue)
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }

    class WalletCacheInterceptor : Interceptor {
        /**
         * Behaves the same as EmiCacheInterceptor. It applies only when getWalletRetrofit takes
         * the non-verified branch.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .header(cacheControlHeader, cacheControlValue)
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
}
