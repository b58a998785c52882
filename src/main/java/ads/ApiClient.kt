package ads

import com.google.gson.Gson
import d0.AdUrls
import x.ApiService

object ApiClient {
    var baseUrl = AdUrls.BASE_URL

    /**
     * Builds a new service on every call; baseUrl is read at call time, so reassigning it affects
     * only services created afterwards.
     */
    fun createService(): ApiService {
        r5.a_2().a = 1
        val builder = v5.y_2.b_2()
        val gson = Gson()
        builder.c.add(w5.a_2(gson))
        builder.a(baseUrl)
        val service = builder.b().b(ApiService::class.java)
        return service as ApiService
    }
}
