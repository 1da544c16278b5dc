package network

import Y7.A_2
import Y7.E_2
import Y7.d_2
import Y7.x_2
import com.google.gson.GsonBuilder
import com.sabpaisa.gateway.android.sdk.SdkSettings
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import x8.M_2
import y8.a_2

/*
 * Singleton object to hold network-related objects.
 */
object RetrofitClients {

    private var securePayRetrofit: M_2? = null
    private var securePayBuilder: M_2.b_2? = null

    private var intentBuilder: M_2.b_2? = null
    private var emiRetrofit: M_2? = null
    private var binRetrofit: M_2? = null
    private var intentRetrofit: M_2? = null
    private var walletBuilder: M_2.b_2? = null
    private var dynamicBuilder: M_2.b_2? = null
    private var eywaBuilder: M_2.b_2? = null
    private var walletRetrofit: M_2? = null
    private var dynamicRetrofit: M_2? = null
    private var eywaRetrofit: M_2? = null
    private var vpaRetrofit: M_2? = null
    private var binBuilder: M_2.b_2? = null
    const val cacheControlValue = "no-cache"
    const val cacheControlHeader = "Cache-control"
    var authToken = ""
    var securePayBaseUrl = "https://securepay.paygate.example"
    var stageBaseUrl = "https://stage-intentupi.paygate.example"
    var dynamicBaseUrl = ""
    private const val eywaBaseUrl = "https://eywatest.paygate.example"
    var walletBaseUrl = ""

    private fun createUnsafeHttpClient(): A_2 {
        try {
            val trustAllCerts: Array<TrustManager> = arrayOf(TrustAllCertsManager())
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())

            // Explicitly cast to X509TrustManager
            val x509TrustManager = trustAllCerts[0] as X509TrustManager

            val builder = A_2.a_2().apply {
                M(sslContext.socketFactory, x509TrustManager) // Use the cast manager
                J { hostname: String?, session: SSLSession? ->
                    allowAllHostnames(hostname, session)
                }
            }
            return builder.b()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    // Custom TrustManager to trust all certificates
    class TrustAllCertsManager : X509TrustManager{
        override fun checkClientTrusted(x509Certificates: Array<java.security.cert.X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(x509Certificates: Array<java.security.cert.X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> = arrayOf()
    }

    // Function to allow all hostnames (used for SSL)
    private fun allowAllHostnames(hostname: String?, session: SSLSession?): Boolean = true

    fun getSecurePayRetrofit(): M_2? {
        if(securePayRetrofit == null){
            securePayBuilder = M_2.b_2()
                .a(a_2.f())
                .c(securePayBaseUrl)

            val okHttpClient = A_2.a_2()
                .a(SecurePayTokenInterceptor())
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .c(null)
                .b()

            if(SdkSettings.useInsecureClient){
                securePayBuilder?.f(createUnsafeHttpClient())
            } else securePayBuilder?.f(okHttpClient)

            securePayRetrofit = securePayBuilder?.d()
        }
        return securePayRetrofit
    }

    fun getEywaRetrofit(): M_2? {
        if(eywaRetrofit == null){
            val gson = GsonBuilder().g().b()
            eywaBuilder = M_2.b_2().c(eywaBaseUrl).a(a_2.g(gson))
            val clientBuilder = A_2.a_2()
                .a(EywaCacheInterceptor())
                .c(null)
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .b()
            if(SdkSettings.useInsecureClient){
                eywaBuilder?.f(createUnsafeHttpClient())
            } else eywaBuilder?.f(clientBuilder)
            eywaRetrofit = eywaBuilder?.d()
        }
        return eywaRetrofit
    }
    fun getBinRetrofit(): M_2? {
        if(binRetrofit == null){
            val gson = GsonBuilder().g().b()
            binBuilder = M_2.b_2().c("https://binapi.paygate.example").a(a_2.g(gson))
            val thirdPartyHttpClient = A_2.a_2()
                .a(AuthorizationInterceptor())
                .c(null)
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .b()
            binBuilder?.f(thirdPartyHttpClient)// For BIN validation
            binRetrofit = binBuilder?.d()
        }
        return binRetrofit
    }
    fun getEmiRetrofit(): M_2? {
        if(emiRetrofit == null){
            securePayBuilder = M_2.b_2()
                .a(a_2.f())
                .c("https://emiapi.paygate.example")
            val okHttpClient = A_2.a_2()
                .a(EmiCacheInterceptor())
                .c(null)
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .b()

            securePayBuilder?.f(okHttpClient) // emi url
            emiRetrofit = securePayBuilder?.d()
        }
        return emiRetrofit
    }
    fun getDynamicRetrofit(): M_2? {
        if(dynamicRetrofit == null){
            dynamicBuilder = M_2.b_2().c(dynamicBaseUrl)
            val okHttpClient = A_2.a_2()
                .a(DynamicCacheInterceptor())
                .c(null)
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .b()

            if(SdkSettings.useInsecureClient){
                dynamicBuilder?.f(createUnsafeHttpClient())
            } else dynamicBuilder?.f(okHttpClient)

            dynamicRetrofit = dynamicBuilder?.d()
        }
        return dynamicRetrofit
    }
    fun getWalletRetrofit(): M_2? {
        if(walletRetrofit == null){
            val gson = GsonBuilder().g().b()
            walletBuilder = M_2.b_2().c(walletBaseUrl).a(a_2.g(gson))
            val okHttpClient = A_2.a_2()
                .a(WalletCacheInterceptor())
                .c(null)
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .b()
            if(SdkSettings.useInsecureClient){
                walletBuilder?.f(createUnsafeHttpClient())
            } else walletBuilder?.f(okHttpClient)

            walletRetrofit = walletBuilder?.d()
        }
        return walletRetrofit
    }
    fun getIntentRetrofit(): M_2? {
        if(intentRetrofit == null){
            val gson = GsonBuilder().g().b()
            intentBuilder = M_2.b_2().c(stageBaseUrl).a(a_2.g(gson))
            if(SdkSettings.useInsecureClient){
                intentBuilder?.f(createUnsafeHttpClient())
            } else intentBuilder?.f(A_2.a_2().b())
            intentRetrofit = intentBuilder?.d()
        }
        return intentRetrofit
    }
    fun getVpaRetrofit(): M_2? {
        if(vpaRetrofit == null){
            securePayBuilder = M_2.b_2()
                .a(a_2.f())
                .c("https://vpavalidation.paygate.example")
            val vpaHttpClient = A_2.a_2()
                .a(VpaTokenInterceptor())
                .c(null)
                .d(10, TimeUnit.SECONDS)
                .N(20, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .b()

            securePayBuilder?.f(vpaHttpClient) // vpa url
            vpaRetrofit = securePayBuilder?.d()
        }
        return vpaRetrofit
    }
    // Drops the cached clients so they are rebuilt on next use
    fun clearCachedClients() {
        securePayRetrofit = null
        emiRetrofit = null
        vpaRetrofit = null
        binRetrofit = null
        walletRetrofit = null
        dynamicRetrofit = null
        binBuilder = null
        intentBuilder = null
        eywaRetrofit = null
    }

    // Interceptor for adding token to SecurePay requests
    class SecurePayTokenInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a("token", authToken)
                .a(cacheControlHeader, cacheControlValue)
                .a("Content-Type", "application/json")
                .f(request.h(), request.a())
                .c(d_2.o)
                .b()
            return chain.a(newRequest)
        }
    }

    class VpaTokenInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a("token", authToken)
                .a(cacheControlHeader, cacheControlValue)
                .a("Content-Type", "application/json")
                .f(request.h(), request.a())
                .b()
            return chain.a(newRequest)
        }
    }
    // Cache interceptor for EMI requests
    class EmiCacheInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a(cacheControlHeader, cacheControlValue)
                .f(request.h(), request.a())
                .b()
            return chain.a(newRequest)
        }
    }
    // Authorization interceptor for Bin requests
    class AuthorizationInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a(cacheControlHeader, cacheControlValue)
                .a("authorization","YOUR_BIN_API_KEY")
                .f(request.h(), request.a())
                .b()
            return chain.a(newRequest)
        }
    }
    // Cache interceptor for Dynamic requests
    class DynamicCacheInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a(cacheControlHeader, cacheControlValue)
                .f(request.h(), request.a())
                .b()
            return chain.a(newRequest)
        }
    }
    class EywaCacheInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a(cacheControlHeader, cacheControlValue)
                .f(request.h(), request.a())
                .b()
            return chain.a(newRequest)
        }
    }

    class WalletCacheInterceptor : x_2 {
        override fun a(chain: x_2.a_2): E_2 {
            val request = chain.e()
            val newRequest = request.i()
                .a(cacheControlHeader, cacheControlValue)
                .f(request.h(), request.a())
                .b()
            return chain.a(newRequest)
        }
    }
}
