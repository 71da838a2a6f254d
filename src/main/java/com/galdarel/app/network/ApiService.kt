/*
 * Declares the admin HTTP endpoints as suspend functions that Retrofit implements, each path
 * resolved against the base URL passed to ApiClient.create. Every call except login sends the
 * caller's token unchanged as the Authorization header. POST calls other than login return
 * SimpleResponse, GET calls other than todayReport return ListResponse, and each result comes
 * wrapped in Retrofit's Response. An HTTP error status therefore yields an unsuccessful Response
 * with a null body instead of an exception, while network failures and timeouts still throw.
 */
package com.galdarel.app.network

import com.galdarel.app.network.models.ListResponse
import com.galdarel.app.network.models.LoginResponse
import com.galdarel.app.network.models.SimpleResponse
import com.galdarel.app.network.models.TodayReportResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Login is the only call sent without an Authorization header; Gson writes the map as a flat
     * JSON object of string fields in the request body.
     */
    @POST("admin_mobile_api/login.php")
    suspend fun login(@Body body: Map<String, String>): Response<LoginResponse>

    /**
     * Returns its own TodayReportResponse shape rather than the generic row list.
     */
    @GET("admin_mobile_api/today_report.php")
    suspend fun todayReport(@Header("Authorization") token: String): Response<TodayReportResponse>

    @GET("admin_mobile_api/operator_list.php")
    suspend fun operatorList(@Header("Authorization") token: String): Response<ListResponse>

    @POST("admin_mobile_api/reseller_balance.php")
    suspend fun resellerBalance(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/operator_save.php")
    suspend fun operatorSave(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/notice_save.php")
    suspend fun noticeSave(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @GET("admin_mobile_api/notice_list.php")
    suspend fun noticeList(@Header("Authorization") token: String): Response<ListResponse>

    @GET("admin_mobile_api/reseller_list.php")
    suspend fun resellerList(
        @Header("Authorization") token: String,
        @Query("level") level: String?,
        @Query("q") q: String? = null
    ): Response<ListResponse>

    /**
     * all is appended only when non-null, otherwise the endpoint is called with no query.
     */
    @GET("admin_mobile_api/reseller_levels.php")
    suspend fun resellerLevels(
        @Header("Authorization") token: String,
        @Query("all") all: String? = null
    ): Response<ListResponse>

    @POST("admin_mobile_api/reseller_add.php")
    suspend fun resellerAdd(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/notification_send.php")
    suspend fun notificationSend(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/reseller_password.php")
    suspend fun resellerPassword(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/reseller_pin.php")
    suspend fun resellerPin(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @GET("admin_mobile_api/pending_list.php")
    suspend fun pendingList(@Header("Authorization") token: String): Response<ListResponse>

    @POST("admin_mobile_api/pending_action.php")
    suspend fun pendingAction(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @GET("admin_mobile_api/module_list.php")
    suspend fun moduleList(@Header("Authorization") token: String): Response<ListResponse>

    /**
     * type is a required non-null query, so the request always carries ?type=..., unlike the
     * optional filters elsewhere.
     */
    @GET("admin_mobile_api/package_list.php")
    suspend fun packageList(
        @Header("Authorization") token: String,
        @Query("type") type: String
    ): Response<ListResponse>

    @POST("admin_mobile_api/package_save.php")
    suspend fun packageSave(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/package_delete.php")
    suspend fun packageDelete(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/package_status.php")
    suspend fun packageStatus(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/package_price_bulk.php")
    suspend fun packagePriceBulk(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    @GET("admin_mobile_api/net_op_list.php")
    suspend fun netOpList(@Header("Authorization") token: String): Response<ListResponse>

    @GET("admin_mobile_api/modem_list.php")
    suspend fun modemList(@Header("Authorization") token: String): Response<ListResponse>

    @POST("admin_mobile_api/modem_save.php")
    suspend fun modemSave(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    /**
     * limit is an Int, so Retrofit writes it with toString, e.g. 50 becomes ?limit=50; with both
     * arguments null the call asks for the bare path.
     */
    @GET("admin_mobile_api/device_list.php")
    suspend fun deviceList(
        @Header("Authorization") token: String,
        @Query("q") q: String? = null,
        @Query("limit") limit: Int? = null
    ): Response<ListResponse>

    @POST("admin_mobile_api/device_action.php")
    suspend fun deviceAction(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @GET("admin_mobile_api/recharge_history_services.php")
    suspend fun rechargeHistoryServices(@Header("Authorization") token: String): Response<ListResponse>

    /**
     * Every filter is optional and dropped from the URL when null, so passing only status = "x"
     * and limit = 20 yields ?status=x&limit=20; the from1 and to1 strings go through as given,
     * with no date formatting here.
     */
    @GET("admin_mobile_api/recharge_history_list.php")
    suspend fun rechargeHistoryList(
        @Header("Authorization") token: String,
        @Query("service") service: String? = null,
        @Query("number") number: String? = null,
        @Query("status") status: String? = null,
        @Query("from1") from1: String? = null,
        @Query("to1") to1: String? = null,
        @Query("limit") limit: Int? = null
    ): Response<ListResponse>

    @GET("admin_mobile_api/trnx_senders.php")
    suspend fun trnxSenders(@Header("Authorization") token: String): Response<ListResponse>

    @GET("admin_mobile_api/trnx_list.php")
    suspend fun trnxList(
        @Header("Authorization") token: String,
        @Query("q") q: String? = null,
        @Query("limit") limit: Int? = null
    ): Response<ListResponse>

    @POST("admin_mobile_api/trnx_add.php")
    suspend fun trnxAdd(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/trnx_status.php")
    suspend fun trnxStatus(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/operator_status.php")
    suspend fun operatorStatus(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/operator_delete.php")
    suspend fun operatorDelete(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    /**
     * Unlike operatorDelete, this body is Map<String, String>, so any id must be passed as text
     * and arrives in JSON as a quoted string.
     */
    @POST("admin_mobile_api/notice_delete.php")
    suspend fun noticeDelete(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/admin_pin_change.php")
    suspend fun adminPinChange(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/admin_password_change.php")
    suspend fun adminPasswordChange(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): Response<SimpleResponse>

    @POST("admin_mobile_api/admin_add.php")
    suspend fun adminUserAdd(
        @Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<SimpleResponse>

    /**
     * Logout sends only the token header and no body, even though it is a POST.
     */
    @POST("admin_mobile_api/logout.php")
    suspend fun logout(@Header("Authorization") token: String): Response<SimpleResponse>
}
