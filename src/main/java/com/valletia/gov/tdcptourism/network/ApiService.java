/*
 * Retrofit builds an implementation from these declarations, and each method returns a Call that
 * sends nothing until it is executed or enqueued. Every method takes its headers as a map. Most
 * send their body as a form-encoded field map whose keys and values the caller fills, while the
 * two upload methods send multipart parts instead. Each path is resolved against the base URL that
 * Retrofit is built with.
 */
package com.valletia.gov.tdcptourism.network;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.BookmarkResponse;
import com.valletia.gov.tdcptourism.api.response.checkversion.CheckVersionResponse;
import com.valletia.gov.tdcptourism.api.response.contributelist.ContributeListResponse;
import com.valletia.gov.tdcptourism.api.response.feedback.FeedbackResponse;
import com.valletia.gov.tdcptourism.api.response.feedbacklist.FeedbackListResponse;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestLoginResponse;
import com.valletia.gov.tdcptourism.api.response.login.LoginResponse;
import com.valletia.gov.tdcptourism.api.response.notification.NotificationResponse;
import com.valletia.gov.tdcptourism.api.response.profile.ProfileResponse;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetailResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;
import com.valletia.gov.tdcptourism.api.response.suggestedplace.SuggestedPlaceResponse;
import com.valletia.gov.tdcptourism.api.response.sync.SyncResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit API of the tourism server. Every call is a POST; @FieldMap and @HeaderMap reject null
 * values, and null @Part arguments are left out of the request.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("guest_login")
    Call<GuestLoginResponse> guestLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * This returns a bare ServerResponse, so only the base class's fields come back; saveFavorite
     * and bookResort do the same.
     */
    @FormUrlEncoded
    @POST("update_fcm_logout")
    Call<ServerResponse> updateFCMLogout(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The reply parses into SyncResponse, whose hasPayload tells whether it holds everything a
     * sync saves.
     */
    @FormUrlEncoded
    @POST("sync_structure")
    Call<SyncResponse> syncStructure(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The method name differs from its path: allSites posts to search_sites.
     */
    @FormUrlEncoded
    @POST("search_sites")
    Call<SitesResponse> allSites(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("view_site_info")
    Call<SiteDetailResponse> siteDetail(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("save_site_feedback")
    Call<FeedbackResponse> siteFeedback(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notifications")
    Call<NotificationResponse> notificationListing(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("update_profile")
    Call<ProfileResponse> updateProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("favorites")
    Call<BookmarkResponse> favoriteListing(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("save_favorite")
    Call<ServerResponse> saveFavorite(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("site_feedbacks")
    Call<FeedbackListResponse> feedbackListing(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("book_resort")
    Call<ServerResponse> bookResort(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("check_version")
    Call<CheckVersionResponse> checkVersion(@HeaderMap Map<String, String> headers, @Field("version_code") String versionCode, @Field("operating_system") String operatingSystem);

    /**
     * Pictures go in five fixed slots, one part each, and with fewer pictures the unused slots are
     * passed as null; text values travel in the part map as RequestBody entries.
     */
    @Multipart
    @POST("save_suggested_place")
    Call<ServerResponse> saveSuggestedPlace(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> parts,
                                            @Part MultipartBody.Part picture1, @Part MultipartBody.Part picture2, @Part MultipartBody.Part picture3,
                                            @Part MultipartBody.Part picture4, @Part MultipartBody.Part picture5);

    @FormUrlEncoded
    @POST("suggested_places")
    Call<SuggestedPlaceResponse> getSuggestedPlace(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A single picture part sits beside the text parts; a null picture sends only the text.
     */
    @Multipart
    @POST("save_contribution")
    Call<ServerResponse> saveContribution(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part picture);

    @FormUrlEncoded
    @POST("contributions")
    Call<ContributeListResponse> getContribution(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
