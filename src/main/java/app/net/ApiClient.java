/*
 * Sets up the app's HTTP layer. ApiClient wraps one Retrofit instance built on the OkHttp client
 * from App.getHttpClient(), with a scalar converter, a Gson converter and an RxJava call adapter.
 * ApiService declares the backend endpoints as annotated methods, each returning an rx Observable
 * of a BaseEntity envelope. Callers get a client from createDefault or createWithBaseUrl, call
 * createService(ApiService.class) for the implementation, then subscribe to a method's Observable
 * to send its request. JSON-body endpoints take a map, which buildCommonParams seeds with the
 * stored token, while form and query endpoints take the token as an argument. The static TLS
 * helpers build a socket factory, trust managers and a hostname verifier that pass each check to
 * the platform defaults.
 */
package app.net;

import com.mibetra.crm.bean.CheckVersionEntity;
import com.mibetra.crm.bean.FormResEntity;
import com.mibetra.crm.bean.LocationBean;
import com.mibetra.crm.bean.LocationItemBean;
import com.mibetra.crm.bean.OssBean;
import com.mibetra.crm.bean.ResultDetailBean;
import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.home.HomeConditionBean;
import com.mibetra.crm.bean.home.HomeDataBean;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.bean.message.NoticeBean;
import com.mibetra.crm.bean.message.NoticeDetailBean;
import com.mibetra.crm.bean.office.ControlDataListItemEntity;
import com.mibetra.crm.bean.office.DialogBean;
import com.mibetra.crm.bean.office.OfficeHomeBean;
import com.mibetra.crm.bean.office.audit.ApprovalBean;
import com.mibetra.crm.bean.office.audit.ApprovalDetailBean;
import com.mibetra.crm.bean.office.audit.InitiateAuditItemBean;
import com.mibetra.crm.bean.office.block.BlockSelectBean;
import com.mibetra.crm.bean.office.block.ClientBlockBean;
import com.mibetra.crm.bean.office.block.ResultOptionBean;
import com.mibetra.crm.bean.office.client.CityBean;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.bean.office.client.ClientInfoBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;
import com.mibetra.crm.bean.office.client.ConfigBean;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.bean.office.client.ReceiveBean;
import com.mibetra.crm.bean.office.client.RegionBean;
import com.mibetra.crm.bean.office.follow.AccompanyFollowListItemEntity;
import com.mibetra.crm.bean.office.follow.AddAccompanyFollowResp;
import com.mibetra.crm.bean.office.follow.FollowBean;
import com.mibetra.crm.bean.office.follow.FollowOptionBean;
import com.mibetra.crm.bean.office.target.TargetDepartmentBean;
import com.mibetra.crm.bean.office.target.TargetDetailBean;
import com.mibetra.crm.bean.office.target.TargetDetailToMeBean;
import com.mibetra.crm.bean.office.target.TargetOptionBean;
import com.mibetra.crm.bean.office.telephone.CallRecordBean;
import com.mibetra.crm.bean.office.telephone.TelephoneBean;
import com.mibetra.crm.bean.office.telephone.TelephoneCityBean;
import com.mibetra.crm.bean.office.telephone.TelephoneConfigBean;
import com.mibetra.crm.bean.office.visit.FilterVisitBean;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.office.visit.TargetRecordBean;
import com.mibetra.crm.bean.office.waitdeal.WaitDealItemBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.util.converter.ScalarConverterFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds one configured Retrofit instance per object in its only field. The static members never
 * touch that field, so the TLS helpers and buildCommonParams work without constructing a client.
 */
public class ApiClient {
    /**
     * Builds a socket factory from an SSL context whose only trust manager is a TrustAllManager,
     * so server certificates are judged at handshake time by the platform's default trust manager.
     * Passing null key managers leaves their choice to the provider's defaults, and a fresh
     * SecureRandom seeds the context. If getInstance or init throws, the exception is discarded
     * and the method returns null. A caller must therefore check for null before handing the
     * result to an HTTP client.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            SSLContext context = SSLContext.getInstance("SSL");
            context.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            // Reached only when both getInstance and init succeeded, so this is the one place the
            // factory becomes non-null.
            factory = context.getSocketFactory();
        } catch (Exception e) {
        }
        // Still null here when either call in the try block threw, because the assignment is the
        // last step of that block.
        return factory;
    }

    /**
     * Returns a new anonymous trust manager that behaves like TrustAllManager. Both client and
     * server chain checks are forwarded to the platform manager, which is looked up again on every
     * call, and a rejected chain surfaces as the CertificateException that manager throws. The two
     * implementations are separate code, so a change to one has to be repeated in the other to
     * keep them alike.
     */
    public static X509TrustManager createTrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                platformTrustManager().checkClientTrusted(chain, authType);
            }

            // A failure to even locate the platform manager is also thrown as
            // CertificateException. The handshake then stops instead of continuing with an
            // unchecked chain.
            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                platformTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                // Reports an empty issuer list instead of the platform manager's list; neither
                // check method above reads this value.
                return new java.security.cert.X509Certificate[0];
            }
        };
    }

    // Trust manager backed by the platform's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException {
        // Builds a new factory on each call instead of caching one, so every certificate check
        // repeats this lookup. It returns the first X509TrustManager the factory offers.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform's default trust store. The cast picks
            // init(KeyStore) over init(ManagerFactoryParameters), which a bare null would make
            // ambiguous and fail to compile.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Rewraps lookup errors such as an unknown algorithm or an unreadable key store as
            // CertificateException, the checked exception the trust-manager check methods declare.
            throw new CertificateException(e);
        }
        // Reached only when the factory yields no X509TrustManager at all, for example an empty
        // manager array.
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * verify asks HttpsURLConnection for its current default verifier on every call and returns
     * that verifier's answer for this host and session. A later setDefaultHostnameVerifier change
     * therefore takes effect without rebuilding this object.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Named trust manager that createSslSocketFactory installs. Each check is delegated to the
     * platform's default X509TrustManager, so any chain the platform rejects makes the handshake
     * fail.
     */
    public static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        /**
         * Server chains from handshakes made on createSslSocketFactory's sockets arrive here and
         * are checked by whichever platform manager the lookup finds at that moment.
         */
        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            // Same fresh empty issuer array as the anonymous manager in createTrustManager.
            return new java.security.cert.X509Certificate[0];
        }
    }

    /**
     * Set once by the constructor and read by createService. It is public and not final, so
     * outside code can replace it. Services created earlier stay bound to the instance they were
     * built from.
     */
    public Retrofit retrofit;

    /**
     * The builder throws when baseUrl is null or cannot be parsed as an http or https URL. A bad
     * server address therefore fails here, before any request is attempted.
     */
    public ApiClient(String baseUrl) {
        // validateEagerly makes createService parse every ApiService method up front, so a bad
        // annotation fails there instead of on the first call. Retrofit asks converter factories
        // in the order they were added, so the scalar factory gets the first chance at each type
        // and the Gson from App.getApp() handles the rest. The plain RxJava adapter yields
        // Observables that run the request synchronously on the subscribing thread unless the
        // caller adds subscribeOn.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .validateEagerly(true)
                .client(App.getHttpClient())
                .addConverterFactory(ScalarConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(App.getApp().getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a fresh ApiClient and Retrofit instance, so code that needs several
     * services can reuse one client instead of calling this repeatedly.
     */
    public static ApiClient createDefault() {
        // Retrofit rejects a base URL whose path does not end in "/", so one is appended here. If
        // ReleaseConfig.serverUrl() already ends in "/", the result ends in "//".
        return createWithBaseUrl(ReleaseConfig.serverUrl() + "/");
    }

    /**
     * Plain factory that always constructs a new ApiClient. Each one takes whatever
     * App.getHttpClient() returns at construction time.
     */
    public static ApiClient createWithBaseUrl(String baseUrl) {
        return new ApiClient(baseUrl);
    }

    public static HashMap<String, Object> buildCommonParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserPrefs.getToken(App.getApp()));
        return params;
    }

    /**
     * Returns a Retrofit proxy for cls, which Retrofit requires to be an interface that extends no
     * other. Because of eager validation, every method's annotations are checked in this call, so
     * a malformed endpoint throws IllegalArgumentException here.
     */
    public <T> T createService(Class<T> cls) {
        return retrofit.create(cls);
    }

    public interface ApiService {
        /**
         * The leading "/" puts this call on the host root, not under the base path. The map goes
         * through the converter chain to become the JSON request body.
         */
        @POST("/transfer/addClientTransfer?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addClientTransfer(@Body Map<String, String> params);

        @FormUrlEncoded
        @POST("goal/v2/appGoalListCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<NewFilterVisitBean>> getGoalListCondition(@Field("token") String token);

        /**
         * Accepts buildCommonParams output directly. The map's entries become the JSON body, and
         * any paging or filter keys are whatever the caller adds.
         */
        @POST("approval/appApprovalList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<ApprovalBean>>>> getApprovalList(@Body Map<String, Object> params);

        /**
         * Declared with String values, so the common params map cannot be passed here; the entries
         * must first go into a Map<String, String>.
         */
        @POST("common/v3/getAppPrivateCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<NewFilterVisitBean>> getPrivateCondition(@Body Map<String, String> params);


        /**
         * Retrofit writes form fields in parameter order, so the body holds log_id, type, then
         * token, each URL-encoded.
         */
        @FormUrlEncoded
        @POST("follow/v3/appFollowLogDetail?version=2.3.0&device_type=2")
        Observable<BaseEntity<FormResEntity>> getFollowLogDetail(@Field("log_id") String logId, @Field("type") String type, @Field("token") String token);

        /*
           * 获取多选筛选条件(2.3.0)
           * content_button*/
        @FormUrlEncoded
        @POST("common/getCommonCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<BlockSelectBean>> getCommonCondition(@Field("token") String token,
                                                                   @Field("content_button") String contentButton,
                                                                   @Field("module_type") int moduleType);
        /**
         * The raw BaseEntity return type gives the converter no type argument for the payload, so
         * the response data is parsed without a declared element type. assignClient is declared
         * the same way.
         */
        @POST("private/appTransfer?version=2.3.0&device_type=2")
        Observable<BaseEntity> transferClient(@Body Map<String, String> params);

        //拜访列表选择客户列表
        @FormUrlEncoded
        @POST("visit/appClientsList?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<ClientBean>>> getVisitClients(@Field("keyword") String keyword,
                                                                 @Field("latitude") float lat,
                                                                 @Field("longitude") float lng,
                                                                 @Field("token") String token);

        //拜访列表筛选条件
        @FormUrlEncoded
        @POST("visit/appVisitListCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<NewFilterVisitBean>> getVisitCondition(@Field("token") String token);

        //拜访列表
        @POST("visit/appVisitList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<VisitBean>>>> getVisitList(@Body Map<String, Object> params);

        //拜访详情
        @FormUrlEncoded
        @POST("visit/appVisitDetail?version=2.3.0&device_type=2")
        Observable<BaseEntity<VisitBean>> getVisitDetail(@Field("log_id") String logId, @Field("token") String token);

        //添加拜访
        @POST("visit/appAddVisit?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addVisit(@Body Map<String, Object> params);

        //编辑拜访
        @POST("visit/appUpdateVisit?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> updateVisit(@Body Map<String, Object> params);

        //陪访
        @FormUrlEncoded
        @POST("visit/appAddAccompany?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addVisitAccompany(@Field("log_id") String logId,
                                                         @Field("accompany_summary") String summary,
                                                         @Field("token") String token);

        //拜访图片上传
        @Multipart
        @POST("visit/appUploadImage?version=2.3.0&device_type=2")
        Observable<BaseEntity<ImageUpBean>> uploadVisitImage(@Part List<MultipartBody.Part> parts);

        //审批列表
        @FormUrlEncoded
        @POST("/transfer/approveList?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<InitiateAuditItemBean>>> getApproveList(@Field("token") String token);

        //布置目标
        @FormUrlEncoded
        @POST("goal/appAssignGoal?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> assignGoal(@Field("goal_list") String goalList
                , @Field("superior_goal_id") String superior_goal_id
                , @Field("token") String token, @Field("org_id") String org_id);

        /**
         * 陪访跟进计划列表
         */
        @FormUrlEncoded
        @POST("/follow/v2/getAccompanyFollowList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<AccompanyFollowListItemEntity>>>> getAccompanyFollowList(@Field("token") String token,
                                                                                                           @Field("follow_log_id") String follow_log_id,
                                                                                                           @Field("current_page") int current_page,
                                                                                                           @Field("page_size") int page_size);

        /*
        * 列表下拉筛选
        *
        * */
        //获取黑名单列表下拉(2.3.0)
        @POST("black/v2/appListCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<FilterVisitBean>> getBlackListCondition(@Body Map<String, String> params);

        //添加跟进计划
        @POST("/follow/v2/appAddFollowLog?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addFollowLog(@Body Map<String, String> params);

        //待办数据详情
        @GET("/dealWith/getDetails?version=2.3.0&device_type=2")
        Observable<BaseEntity<FormResEntity>> getDealWithDetails(@Query("token") String token,
                                                                 @Query("deal_with_id") String deal_with_id);

        /*
        * 通知
        *  */
        @FormUrlEncoded
        @POST("notice/list?version=2.3.0&device_type=2")
        Observable<BaseEntity<NoticeBean>> getNoticeList(@Field("token") String token,
                                                         @Field("handle_type") String handle_type);

        /**
         * 检查更新
         */
        @FormUrlEncoded
        @POST("user/getAppUpdate")
        Observable<BaseEntity<CheckVersionEntity>> checkAppUpdate(
                @Field("equipment") String equipment,
                @Field("version") String version,
                @Field("device_type") String device_type,
                @Field("token") String token

        );

        /**
         * As a GET, the token travels in the URL: Retrofit appends token=... after the fixed
         * version and device_type pair, and drops the parameter when the token is null. The
         * leading "/" also places this call on the host root.
         */
        @GET("/dealWith/getDataListCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<NewFilterVisitBean>> getDealWithCondition(@Query("token") String token);



        /**
         * Shares its four-field shape with refuseApproval and retryApproval, which differ only in
         * path. The primitive type is always written, while a null reason or list_id is simply
         * omitted from the form.
         */
        @FormUrlEncoded
        @POST("/approval/appApprovalPass?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> passApproval(@Field("token") String token
                , @Field("reason") String reason
                , @Field("list_id") String list_id
                , @Field("type") int type);

        //通过经纬度获取地址(2.3.0)
        @POST("private/appCheckAddress?version=2.3.0&device_type=2")
        Observable<BaseEntity<LocationItemBean>> checkAddress(@Body Map<String, String> params);


        /*
       * 列表下拉筛选
       *
       * */
        //获取审核列表条件(2.3.0)
        @FormUrlEncoded
        @POST("approval/appApprovalListCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<FilterVisitBean>> getApprovalCondition(@Field("token") String token);

        /**
         * Unlike addFollowLog and editFollowLog, whose paths start with "/", this follow path
         * resolves under the base URL's path. The two groups reach different locations whenever
         * the base URL has a non-root path.
         */
        @POST("follow/v2/addAccompanyFollow?version=2.3.0&device_type=2")
        Observable<BaseEntity<AddAccompanyFollowResp>> addAccompanyFollow(@Body Map<String, String> params);

        //搜索周边地址列表(2.3.0)
        @FormUrlEncoded
        @POST("common/searchAddressListByLocation?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<LocationBean>>>> searchAddressByLocation(
                @Field("latitude") double latitude,
                @Field("longitude") double longitude,
                @Field("city_name") String city_name,
                @Field("keyword") String keyword,
                @Field("current_page") int current_page,
                @Field("token") String token);


        //添加待办数据
        @POST("/dealWith/addData?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addDealWithData(@Body Map<String, String> params);

        //添加搜索关键字
        @FormUrlEncoded
        @POST("call/appAddKeyword?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addKeyword(@Field("token") String token, @Field("city_json") String city_json, @Field("keyword_json") String keyword_json);

        //拨打通话记录列表
        @FormUrlEncoded
        @POST("call/appNewCallRecordList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<CallRecordBean>>>> getCallRecordList(@Field("token") String token, @Field("current_page") int current_page);

        /**
         * All target ids travel in the single list_ids string, which Retrofit sends as one field
         * without splitting it. releaseBlack sends the same four fields on its own path.
         */
        @FormUrlEncoded
        @POST("black/appReceive?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultMessageBean>> receiveBlack(@Field("token") String token,
                                                               @Field("options_id") String options_id,
                                                               @Field("list_ids") String list_ids,
                                                               @Field("reason") String reason);

        //放弃客户(2.3.0)
        @FormUrlEncoded
        @POST("private/appDiscardClient?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> discardClient(@Field("client_id") String client_id,
                                                     @Field("options_id") String options_id,
                                                     @Field("give_up_remark") String give_up_remark,
                                                     @Field("token") String token);


        /**
         * Sends only token and source, and parses the payload into User, the same type the two
         * login methods return.
         */
        @FormUrlEncoded
        @POST("user/switchUserSystem?version=2.3.0&device_type=2")
        Observable<BaseEntity<User>> switchUserSystem(@Field("token") String token, @Field("source") String source);

        //搜索关键字地址列表(2.3.0)
        @FormUrlEncoded
        @POST("common/searchAddressListByKeyword?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<LocationBean>>>> searchAddressByKeyword(
                @Field("city_name") String city_name,
                @Field("keyword") String keyword,
                @Field("current_page") int current_page,
                @Field("token") String token);

        /**
         * Same request shape as passApproval; only the path differs, and it also resolves from the
         * host root.
         */
        @FormUrlEncoded
        @POST("/approval/appApprovalRefused?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> refuseApproval(@Field("token") String token
                , @Field("reason") String reason
                , @Field("list_id") String list_id
                , @Field("type") int type);

        /*
            * 电话记录
            * */
        @POST("call/v3/appCallRecordList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<TelephoneBean>>>> getCallRecords(@Body Map<String, Object> params);

        /**
         * Sends the same four fields as passApproval and refuseApproval. A type of 0 is still
         * written, because primitive fields cannot be omitted.
         */
        @FormUrlEncoded
        @POST("/approval/appApprovalRetry?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> retryApproval(@Field("token") String token
                , @Field("reason") String reason
                , @Field("list_id") String list_id
                , @Field("type") int type);

        /**
         * Uses a root-relative path. The token is the only field sent, and the reply's data is
         * parsed into OssBean.
         */
        @FormUrlEncoded
        @POST("/common/getStsTmpCode?version=2.3.0&device_type=2")
        Observable<BaseEntity<OssBean>> getStsToken(@Field("token") String token);

        /**
         * Resolves under the base path through approval/v3, unlike the root-relative pass, refuse
         * and retry approval calls.
         */
        @FormUrlEncoded
        @POST("approval/v3/approvalDetail?version=2.3.0&device_type=2")
        Observable<BaseEntity<ApprovalDetailBean>> getApprovalDetail(@Field("token") String token, @Field("approval_id") String approval_id);

        /**
         * period_type is a primitive and is always sent. A null scene_condition or is_org is
         * dropped from the form rather than sent empty.
         */
        @FormUrlEncoded
        @POST("homepage/appHomepageData?version=2.3.0&device_type=2")
        Observable<BaseEntity<HomeDataBean>> getHomepageData(
                @Field("period_type") int period_type,
                @Field("scene_condition") String scene_condition,
                @Field("is_org") String is_org,
                @Field("token") String token
        );
        /*
    *
    * 客户
    * version=2.3.0&device_type=2
    * */
        @FormUrlEncoded
        @POST("private/appClientDetail?version=2.3.0&device_type=2")
        Observable<BaseEntity<ClientInfoBean>> getClientDetail(@Field("client_id") String client_id, @Field("client_source") int client_source, @Field("data_id") String data_id, @Field("token") String token);

        /**
         * Sends only the mobile field and no token field, unlike nearly every other endpoint in
         * this interface.
         */
        @FormUrlEncoded
        @POST("user/sendSms?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> sendSms(@Field("mobile") String mobile);

        //黑名单释放
        @FormUrlEncoded
        @POST("black/appRelease?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultMessageBean>> releaseBlack(@Field("token") String token,
                                                               @Field("options_id") String options_id,
                                                               @Field("list_ids") String list_ids,
                                                               @Field("reason") String reason);


        /*选择伙伴列表*/
        @FormUrlEncoded
        @POST("private/appListTransferSellerList?version=2.3.0&device_type=2")
        Observable<BaseEntity<PartnerDataBean>> getTransferSellers(
                @Field("token") String token, @Field("keyword") String keyword, @Field("source") String source, @Field("client_id") String client_id);




    /* 计划样例*/
        @FormUrlEncoded
        @POST("form/getAppFormExample?version=2.3.0&device_type=2")
        Observable<BaseEntity<FormResEntity>> getFormExample(
                @Field("token") String token, @Field("example_label") String example_label, @Field("client_id") String client_id);

        //根据经纬度获取地址(2.3.0)
        @FormUrlEncoded
        @POST("common/getAddressByLocation?version=2.3.0&device_type=2")
        Observable<BaseEntity<LocationItemBean>> getAddressByLocation(@Field("latitude") double lat,
                                                                      @Field("longitude") double lng,
                                                                      @Field("token") String token);

        //转为私海成员(2.3.0)
        @FormUrlEncoded
        @POST("private/v2/transformMember?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> transformMember(@Field("token") String token,
                                                       @Field("client_id") String client_id,
                                                       @Field("client_level") String client_level);

        //黑名单指派（2.3.0）
        @FormUrlEncoded
        @POST("black/appAssign?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultMessageBean>> assignBlack(@Field("token") String token,
                                                              @Field("list_ids") String list_ids, @Field("reason") String reason,
                                                              @Field("options_id") String options_id,
                                                              @Field("assign_id") String assign_id);


        /**
         * Pages with page and limit, while several other lists here use current_page or page_size.
         * sort_condition, filter_params and scene_search_condition are caller-built strings that
         * are sent URL-encoded but otherwise unchanged.
         */
        @FormUrlEncoded
        @POST("/dealWith/v2/getDataList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<WaitDealItemBean>>>> getDealWithList(@Field("token") String token,
                                                                                       @Field("sort_condition") String sort_condition,
                                                                                       @Field("filter_params") String filter_params,
                                                                                       @Field("page") int page,
                                                                                       @Field("limit") int limit,
                                                                                       @Field("keyword") String keyword,
                                                                                       @Field("scene_search_condition") String scene_search_condition);

        /*获取公海列表筛选条件(2.3.0)*/
        @FormUrlEncoded
        @POST("public/v3/getAppPublicSeaCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<FilterVisitBean>> getPublicSeaCondition(@Field("token") String token);

        //获取目标记录列表(2.3.0)
        @POST("goal/v2/appGoalList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<TargetRecordBean>>>> getGoalList(@Body Map<String, Object> params);

        //获取配置的城市(2.3.0)
        @FormUrlEncoded
        @POST("call/appConfigCity?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<TelephoneCityBean>>> getCallCities(@Field("token") String token);

        //公海列表
        @POST("public/v2/appList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<CommonClientBean>>>> getPublicClients(@Body Map<String, Object> params);


        /**
         * A GET on the host root, with token and keyword added to the query after the fixed pair;
         * a null keyword leaves that parameter out. getAssignMember further down is a separate
         * POST under the base path that also takes client_id.
         */
        @GET("/dealWith/assignMemberList?version=2.3.0&device_type=2")
        Observable<BaseEntity<PartnerDataBean>> getAssignMembers(@Query("token") String token, @Query("keyword") String keyword);

        @FormUrlEncoded
        @POST("call/sponsorCall?version=2.3.0&device_type=2")
        Observable<BaseEntity<DialogBean>> sponsorCall(@FieldMap Map<String, String> params);

        //私海列表
        @POST("private/v3/appList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<ClientBean>>>> getPrivateClients(@Body Map<String, String> params);

        /*获取所有开通省市(2.3.0)*/
        @FormUrlEncoded
        @POST("common/listRegion?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<RegionBean>>> getRegions(@Field("token") String token, @Field("is_open") int is_open);

        @FormUrlEncoded
        @POST("/dealWith/editData?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> editDealWithData(@Field("token") String token
                , @Field("deal_with_id") String deal_with_id, @Field("type") int type);

        /**
         * Uses a root-relative path, and the response's data is declared as Integer rather than a
         * bean.
         */
        @FormUrlEncoded
        @POST("/transfer/isMaxClient?version=2.3.0&device_type=2")
        Observable<BaseEntity<Integer>> isMaxClient(@Field("token") String token);

        /**
         * 操盘数据列表
         */
        @FormUrlEncoded
        @POST("/follow/v3/getControlDataList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<ControlDataListItemEntity>>>> getControlDataList(
                @Field("token") String token,
                @Field("control_data_type") int control_data_type,
                @Field("keyword") String keyword,
                @Field("latitude") String lat,
                @Field("longitude") String lng,
                @Field("page") int page,
                @Field("page_size") int page_size
        );


        //分配公海客户(2.3.0)
        @FormUrlEncoded
        @POST("public/appAssign?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultDetailBean>> assignPublicClients(@Field("token") String token,
                                                                     @Field("list_ids") String list_ids,
                                                                     @Field("assign_id") String assign_id,
                                                                     @Field("sea_id") String sea_id);

        //陌拜领取(2.3.0)
        @FormUrlEncoded
        @POST("private/v2/appCheckPhone?version=2.3.0&device_type=2")
        Observable<BaseEntity<ReceiveBean>> checkPhone(@FieldMap Map<String, String>params);

        /*获取所有开通地级市(2.3.0)*/
        @FormUrlEncoded
        @POST("common/listAllCityGroup?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<CityBean>>> getAllCityGroups(@Field("token") String token,
                                                                @Field("is_open") int is_open, @Field("city_name") String city_name);


        /**
         * Sends goal_id and then token. getGoalDetailToMe sends the same two fields but parses its
         * reply into TargetDetailToMeBean.
         */
        @FormUrlEncoded
        @POST("goal/appGoalDetail?version=2.3.0&device_type=2")
        Observable<BaseEntity<TargetDetailBean>> getGoalDetail(@Field("goal_id") String goal_id, @Field("token") String token);

        /**
         * sub_type is a primitive int, so it is always sent, even when 0.
         */
        @FormUrlEncoded
        @POST("black/appBlackBtnBefore?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultOptionBean>> getBlackButtonOptions(@Field("sub_type") int sub_type, @Field("token") String token);

        /**
         * 添加目标选项
         */
        @FormUrlEncoded
        @POST("goal/appFormOptions?version=2.3.0&device_type=2")
        Observable<BaseEntity<TargetOptionBean>> getGoalFormOptions(@Field("token") String token
                ,@Field("org_id") String org_id);


        //黑名单拉黑

        @FormUrlEncoded
        @POST("black/appPullBlack?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultMessageBean>> pullBlack(@Field("token") String token,
                                                            @Field("options_id") String options_id,
                                                            @Field("client_id") String client_id,
                                                            @Field("reason") String reason);


        //获取客户配置信息(2.3.0)
        @FormUrlEncoded
        @POST("private/v2/appFormConfig?version=2.3.0&device_type=2")
        Observable<BaseEntity<ConfigBean>> getFormConfig(@Field("token") String token);


        //领取公海客户(2.3.0)
        @FormUrlEncoded
        @POST("public/appReceive?version=2.3.0&device_type=2")
        Observable<BaseEntity<ResultDetailBean>> receivePublicClients(@FieldMap Map<String,String> params);

        /*
         * 获取办公首页信息(2.3.0)
         *
         * */
        @FormUrlEncoded
        @POST("homepage/appOfficeHomepageList?version=2.3.0&device_type=2")
        Observable<BaseEntity<OfficeHomeBean>> getOfficeHomepage(@Field("token") String token);

        /**
         * A POST under the base path carrying client_id and keyword. A null keyword is omitted
         * from the form instead of being sent empty.
         */
        @FormUrlEncoded
        @POST("common/getAssignMember?version=2.3.0&device_type=2")
        Observable<BaseEntity<PartnerDataBean>> getAssignMember(
                @Field("token") String token, @Field("client_id") String client_id, @Field("keyword") String keyword);

        /*
          * 获取首页条件(2.3.0)
          *
          * */
        @FormUrlEncoded
        @POST("homepage/appCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<HomeConditionBean>> getHomepageCondition(@Field("token") String token);

        /*
          * 获取部门详情页面列表目标信息(2.3.0)
          *
          * */
        @FormUrlEncoded
        @POST("goal/appGetDepartmentGoal?version=2.3.0&device_type=2")
        Observable<BaseEntity<TargetDepartmentBean>> getDepartmentGoal(@Field("goal_type") String goal_type,
                                                                       @Field("period_type") int period_type,
                                                                       @Field("period_start") String period_start,
                                                                       @Field("period_end") String period_end,
                                                                       @Field("token") String token, @Field("org_id") String org_id);

        /*
         * 通知详情
         * notice_type
         * current_page
         * */
        @FormUrlEncoded
        @POST("notice/noticeDetail?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<NoticeDetailBean>>>> getNoticeDetail(@Field("token") String token,
                                                                                       @Field("notice_type") String notice_type,
                                                                                       @Field("current_page") int current_page);

        //黑名单列表(2.3.0)
        @POST("black/appList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<ClientBlockBean>>>> getBlackList(@Body Map<String, Object> params);

        /*
      * 分配待办数据
      * */
        @FormUrlEncoded
        @POST("/dealWith/assign?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> assignDealWith(@Field("token") String token
                , @Field("deal_with_id_list") JSONArray deal_with_id_list
                , @Field("seller_id") String seller_id);

        /*
        * 获取跟进计划列表下拉筛选(2.3.0)
        * */
        @FormUrlEncoded
        @POST("follow/v2/appFollowLogListCondition?version=2.3.0&device_type=2")
        Observable<BaseEntity<NewFilterVisitBean>> getFollowLogCondition(@Field("token") String token);

        //获取跟进类型及效果选项
        @FormUrlEncoded
        @POST("follow/v2/appFollowOption?version=2.3.0&device_type=2")
        Observable<BaseEntity<FollowOptionBean>> getFollowOption(@Field("token") String token);

        //更新客户
        @FormUrlEncoded
        @POST("private/v2/appUpdateClient?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> updateClient(@Field("token") String token,
                                                    @Field("id") String id,
                                                    @Field("client_name") String client_name,
                                                    @Field("client_mobile") String client_mobile,
                                                    @Field("backup_mobile") String backup_mobile,
                                                    @Field("client_area") String client_area,
                                                    @Field("longitude") float longitude,
                                                    @Field("latitude") float latitude,
                                                    @Field("client_address") String client_address,
                                                    @Field("client_house_number") String client_house_number,
                                                    @Field("floor") String floor,
                                                    @Field("secondary_contact") String secondary_contact,
                                                    @Field("do_not_disturb") String do_not_disturb,
                                                    @Field("extra") String extra,
                                                    @Field("client_level") String client_level,
                                                    @Field("client_label") String client_label,
                                                    @Field("remarks") String remarks,
                                                    @Field("wechat_no") String wechat_no,
                                                    @Field("company_name") String company_name,
                                                    @Field("channel_type") String channel_type,
                                                    @Field("client_role_type") String client_role_type,
                                                    @Field("is_supervisor") String is_supervisor,
                                                    @Field("intention_level") String intention_level,
                                                    @Field("summary") String summary,
                                                    @Field("image_url") String image_url);

        /**
         * The {id} segment is filled from the id argument after percent-encoding, and Retrofit
         * throws IllegalArgumentException when id is null. The fixed query after the path is kept,
         * and the map becomes the JSON body.
         */
        @POST("/follow/v2/appEditFollowLog/{id}?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> editFollowLog(@Path("id") String id, @Body Map<String, String> params);

        /*
        *
        * 添加目标
        * */
        @FormUrlEncoded
        @POST("goal/appAddGoal?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addGoal(@Field("goal_list") String goal_list, @Field("goal_type") String goal_type, @Field("period_type") int period_type,
                                               @Field("period_start") String period_start, @Field("period_end") String period_end, @Field("token") String token, @Field("org_id") String org_id);

        //跟进计划列表(2.3.0)
        @POST("follow/v4/appFollowLogList?version=2.3.0&device_type=2")
        Observable<BaseEntity<BaseListEntity<List<FollowBean>>>> getFollowLogList(@Body Map<String, Object> params);

        //新版获取电话列表筛选条件(2.3.0)
        @FormUrlEncoded
        @POST("call/v4/appCallRecordConditon?version=2.3.0&device_type=2")
        Observable<BaseEntity<NewFilterVisitBean>> getCallRecordCondition(@Field("token") String token);

        /**
         * Same two inputs as getGoalDetail, but a different endpoint and response type.
         */
        @FormUrlEncoded
        @POST("goal/appGoalDetailToMe?version=2.3.0&device_type=2")
        Observable<BaseEntity<TargetDetailToMeBean>> getGoalDetailToMe(@Field("goal_id") String goal_id, @Field("token") String token);
        /*
         * 登录登出模块
         * */

        /**
         * 用户登入
         *
         * @param mobile
         * @return
         */
        @FormUrlEncoded
        @POST("user/loginWithCode?version=2.3.0&device_type=2")
        Observable<BaseEntity<User>> loginWithCode(@Field("mobile") String mobile,
                                                   @Field("random_code") String random_code,
                                                   @Field("source") String source,
                                                   @Field("ym_token") String ym_token,
                                                   @Field("device_type") String device_type,
                                                   @Field("device_sn") String device_sn,
                                                   @Field("equipment") String equipment
        );

        //公海转私海(2.3.0)
        @POST("private/appAssign?version=2.3.0&device_type=2")
        Observable<BaseEntity> assignClient(@Body Map<String, String> params);


        /**
         * 用户登入
         *
         * @param account
         * @return
         */
        @FormUrlEncoded
        @POST("user/login?version=2.3.0&device_type=2")
        Observable<BaseEntity<User>> login(@Field("account") String account,
                                           @Field("password") String password,
                                           @Field("source") String source,
                                           @Field("ym_token") String ym_token,
                                           @Field("device_type") String device_type,
                                           @Field("device_sn") String device_sn,
                                           @Field("equipment") String equipment
        );

        //添加客户
        @FormUrlEncoded
        @POST("private/v2/appAddClient?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> addClient(@Field("token") String token,
                                                 @Field("client_name") String client_name,
                                                 @Field("client_mobile") String client_mobile,
                                                 @Field("backup_mobile") String backup_mobile,
                                                 @Field("client_area") String client_area,
                                                 @Field("longitude") float longitude,
                                                 @Field("latitude") float latitude,
                                                 @Field("client_address") String client_address,
                                                 @Field("client_house_number") String client_house_number,
                                                 @Field("floor") String floor,
                                                 @Field("secondary_contact") String secondary_contact,
                                                 @Field("do_not_disturb") String do_not_disturb,
                                                 @Field("extra") String extra,
                                                 @Field("client_level") String client_level,
                                                 @Field("client_label") String client_label,
                                                 @Field("remarks") String remarks,
                                                 @Field("wechat_no") String wechat_no,
                                                 @Field("company_name") String company_name,
                                                 @Field("channel_type") String channel_type,
                                                 @Field("client_role_type") String client_role_type,
                                                 @Field("is_supervisor") String is_supervisor,
                                                 @Field("intention_level") String intention_level,
                                                 @Field("summary") String summary,
                                                 @Field("image_url") String image_url);

        /*
         * 获取电话通话配置(2.3.0)
         * */
        @FormUrlEncoded
        @POST("call/appConfigList?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<TelephoneConfigBean>>> getCallConfigs(@Field("token") String token);

        //更新目标
        @FormUrlEncoded
        @POST("goal/appUpdateGoal?version=2.3.0&device_type=2")
        Observable<BaseEntity<Object>> updateGoal(@Field("goal_list") String goal_list,
                                                  @Field("goal_id") String goal_id,
                                                  @Field("target_amount") double target_amount,
                                                  @Field("token") String token);

        /**
         * Returns a list of RegionBean items for the given county_id, the same element type that
         * getRegions returns.
         */
        @FormUrlEncoded
        @POST("common/listTown?version=2.3.0&device_type=2")
        Observable<BaseEntity<List<RegionBean>>> getTowns(@Field("token") String token,
                                                          @Field("county_id") String county_id);
    }
}
