/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface, with each method
 * mapped to one relative path under the configured base URL. Each method returns an RxJava
 * Observable of BaseResponse. The response is typed with a payload bean where the caller reads
 * data, and left raw where only the outcome is read. Most calls carry a token, either as a single
 * form field or as an entry in a map the caller builds, so callers need a token from login or
 * registration first. Requests take three shapes: form-encoded POST bodies, GET query strings and
 * multipart uploads.
 */
package com.melleno.iejdnvhr.data.api;

import com.melleno.iejdnvhr.data.entity.AgreementBean;
import com.melleno.iejdnvhr.data.entity.BankListBean;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.CaoPanBean;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean1;
import com.melleno.iejdnvhr.data.entity.CheDanBean;
import com.melleno.iejdnvhr.data.entity.ChengJiaoBean;
import com.melleno.iejdnvhr.data.entity.ChiCangBean;
import com.melleno.iejdnvhr.data.entity.ChildAccountBean;
import com.melleno.iejdnvhr.data.entity.ChildAccountMoneyBean;
import com.melleno.iejdnvhr.data.entity.CityBean;
import com.melleno.iejdnvhr.data.entity.CqcxBean;
import com.melleno.iejdnvhr.data.entity.DayKBean;
import com.melleno.iejdnvhr.data.entity.FreeBean;
import com.melleno.iejdnvhr.data.entity.GiveFeeBean;
import com.melleno.iejdnvhr.data.entity.HelpCenterBean;
import com.melleno.iejdnvhr.data.entity.HotSearchBean;
import com.melleno.iejdnvhr.data.entity.IndexAdBean;
import com.melleno.iejdnvhr.data.entity.IndexAtyDialogBean;
import com.melleno.iejdnvhr.data.entity.IndexBannerBean;
import com.melleno.iejdnvhr.data.entity.IndexInfoBean;
import com.melleno.iejdnvhr.data.entity.InviteAwordBean;
import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;
import com.melleno.iejdnvhr.data.entity.JiaoGeBean;
import com.melleno.iejdnvhr.data.entity.LiShiYingKuiBean;
import com.melleno.iejdnvhr.data.entity.LineBean;
import com.melleno.iejdnvhr.data.entity.LoginResBean;
import com.melleno.iejdnvhr.data.entity.LookPeopleBean;
import com.melleno.iejdnvhr.data.entity.MineInfoBean;
import com.melleno.iejdnvhr.data.entity.MinuteLineBean;
import com.melleno.iejdnvhr.data.entity.MoneyDetailBean;
import com.melleno.iejdnvhr.data.entity.MsgIndexBean;
import com.melleno.iejdnvhr.data.entity.MsgListBean;
import com.melleno.iejdnvhr.data.entity.MySelectedBean;
import com.melleno.iejdnvhr.data.entity.OneBankInfoBean;
import com.melleno.iejdnvhr.data.entity.OneIndustryBean;
import com.melleno.iejdnvhr.data.entity.OneStockBean;
import com.melleno.iejdnvhr.data.entity.ProvinceBean;
import com.melleno.iejdnvhr.data.entity.RechargeBankBean;
import com.melleno.iejdnvhr.data.entity.RechargeInfoBean;
import com.melleno.iejdnvhr.data.entity.RechargeTypeBean;
import com.melleno.iejdnvhr.data.entity.RequestCaoPanDayInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaoPanMonthInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaoPanWeekInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaopanFreeInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaopanInfoBean;
import com.melleno.iejdnvhr.data.entity.SearchResBean;
import com.melleno.iejdnvhr.data.entity.SetFanYongBean;
import com.melleno.iejdnvhr.data.entity.ShouXuFeiBean;
import com.melleno.iejdnvhr.data.entity.SpeadInfoBean;
import com.melleno.iejdnvhr.data.entity.StockBean;
import com.melleno.iejdnvhr.data.entity.TextDetailBean;
import com.melleno.iejdnvhr.data.entity.UpDownRangeRankBean;
import com.melleno.iejdnvhr.data.entity.UpRangeRankBean;
import com.melleno.iejdnvhr.data.entity.UpVersionBean;
import com.melleno.iejdnvhr.data.entity.UserInfoBean;
import com.melleno.iejdnvhr.data.entity.WeituoBean;
import com.melleno.iejdnvhr.data.entity.WithdrawBean;
import com.melleno.iejdnvhr.data.entity.ZiJinBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppApi {
    /**
     * Token-only calls like this one send a single form field named token. If the token is null,
     * Retrofit leaves the field out instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("apicom/Invite/conf")
    Observable<BaseResponse<SpeadInfoBean>> getSpreadInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/member")
    Observable<BaseResponse<MineInfoBean>> getMineInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/Withdraw")
    Observable<BaseResponse<WithdrawBean>> withdrawInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/Recharge/editCharge")
    Observable<BaseResponse<RechargeInfoBean>> getRechargeInfo(@Field("token") String token);

    /**
     * Each map entry becomes one form field, so the caller decides the whole parameter set. A null
     * map, key or value makes Retrofit throw instead of sending. The raw BaseResponse leaves the
     * payload untyped, so only the response status is usable.
     */
    @FormUrlEncoded
    @POST("apicom/Recharge/doCharge")
    Observable<BaseResponse> recharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing")    //股票资金超盘列表
    Observable<BaseResponse<CaoPanBean>> getCaoPanList(@FieldMap Map<String, String> map);

    /**
     * As a GET, this call puts the map entries in the query string. getCaoPanXq1 hits the same
     * path and differs only in the bean the response is parsed into, so the caller picks the
     * method whose bean matches the fields it reads.
     */
    @GET("apicom/financing/details")//订单详情
    Observable<BaseResponse<CaoPanDetailBean>> getCaoPanXq(@QueryMap Map<String, String> map);

    @GET("apicom/financing/details")//订单详情
    Observable<BaseResponse<CaoPanDetailBean1>> getCaoPanXq1(@QueryMap Map<String, String> map);

    /**
     * The path has no apicom or market prefix, so it sits directly under the base URL. The payload
     * is parsed as the nested LineBean.DataBean, not the outer LineBean.
     */
    @GET("siteline.php")
    Observable<BaseResponse<LineBean.DataBean>> getLine();

    @GET("apicom/index/getWapPage")          //注册协议
    Observable<BaseResponse<AgreementBean>> regAgreement();

    @FormUrlEncoded
    @POST("apicom/user/register")
    Observable<BaseResponse<LoginResBean>> reg(@FieldMap Map<String, String> map);

    /**
     * The payload is a list of the nested IndexAtyDialogBean.DataBean, so several entries can
     * arrive in one response, or none.
     */
    @GET("apicom/index/getNotice")              //用户弹框
    Observable<BaseResponse<List<IndexAtyDialogBean.DataBean>>> getIndexNotice();

    @FormUrlEncoded
    @POST("apicom/stock/week")  //周资金
    Observable<BaseResponse<RequestCaoPanWeekInfoBean>> requestCaoPanWeekInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/stock/month")     //月资金
    Observable<BaseResponse<RequestCaoPanMonthInfoBean>> requestCaoPanMonthInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/stock/day")  //日资金
    Observable<BaseResponse<RequestCaoPanDayInfoBean>> requestCaoPanDayInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/stock/free_m")  //体验金
    Observable<BaseResponse<RequestCaopanFreeInfoBean>> requestCaoPanFreeInfo(@Field("token") String token);

    /**
     * The two getUpRangeRank overloads call different endpoints. This no-argument GET reads
     * stock_top10 into UpDownRangeRankBean. The map overload POSTs to top and parses
     * UpRangeRankBean. Java picks the overload by its argument list, so passing a map switches
     * both the endpoint and the result type.
     */
    @GET("market/index/stock_top10")            //涨幅榜或跌幅榜
    Observable<BaseResponse<List<UpDownRangeRankBean>>> getUpRangeRank();

    @FormUrlEncoded
    @POST("market/index/top")            //涨幅榜或跌幅榜
    Observable<BaseResponse<List<UpRangeRankBean>>> getUpRangeRank(@FieldMap Map<String, String> map);

    /**
     * This returns the same bean type as the no-argument getUpRangeRank, so results from either
     * call can be handled by the same code.
     */
    @GET("market/index/stock_bot10")
    Observable<BaseResponse<List<UpDownRangeRankBean>>> getDownRangeRank();

    @GET("market/index/getHistory_secher")
    Observable<BaseResponse<List<HotSearchBean>>> getHotSearch();

    @FormUrlEncoded
    @POST("market/index/stock_search")
    Observable<BaseResponse<List<SearchResBean>>> getStockListByKey(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/index/addHistory")
    Observable<BaseResponse> addHotSearch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/trade/trust")
    Observable<BaseResponse<WeituoBean>> getWeiTuoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/trade/position")
    Observable<BaseResponse<ChiCangBean>> getChiCangList(@FieldMap Map<String, String> map);

    /**
     * The map identifies what is cancelled. Only success or failure comes back in the raw
     * response.
     */
    @FormUrlEncoded
    @POST("market/trade/cancel_order")
    Observable<BaseResponse> cheDan(@FieldMap Map<String, String> map);

    /**
     * This posts to canbuy_count and returns the count as a boxed Integer. Unboxing a null payload
     * throws NullPointerException.
     */
    @FormUrlEncoded
    @POST("market/trade/canbuy_count")
    Observable<BaseResponse<Integer>> canSellCount(@FieldMap Map<String, String> map);

    /**
     * The sell and buy calls share one shape. The caller's map holds every order field, and only
     * the outcome is returned.
     */
    @FormUrlEncoded
    @POST("market/trade/sell")
    Observable<BaseResponse> sellStock(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/trade/buy")
    Observable<BaseResponse> buyStock(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/trade/deal_stock")
    Observable<BaseResponse<List<ChengJiaoBean>>> getChengJiaoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/trade/cancel_trust")
    Observable<BaseResponse<CheDanBean>>  getCheDanList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/trade/delivery")
    Observable<BaseResponse<List<JiaoGeBean>>> getJiaoGeList(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("market/trade/cqcx")
    Observable<BaseResponse<List<CqcxBean>>> getChuQuanList(@FieldMap Map<String,String> map);

    /**
     * The payload is a list of string lists. Each inner list is a row of positional values with no
     * field names, so readers index into it and depend on the server's column order.
     * getAllIndustry returns the same shape.
     */
    @GET("market/index/top10")
    Observable<BaseResponse<List<List<String>>>> getHangyeTop10();

    @GET("market/index/sinahy")
    Observable<BaseResponse<List<List<String>>>> getAllIndustry();

    @FormUrlEncoded
    @POST("market/index/my_select")
    Observable<BaseResponse<List<MySelectedBean>>> getMySeleted(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("market/index/del_my_select_arr")
    Observable<BaseResponse> delMySelected(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("market/index/setSelf_postion")
    Observable<BaseResponse> orderMySelect(@FieldMap Map<String,String> map);

    /**
     * Login returns the same LoginResBean as registration, so both flows can store their result
     * the same way.
     */
    @FormUrlEncoded
    @POST("apicom/user/login")
    Observable<BaseResponse<LoginResBean>> loginByPwd(@FieldMap Map<String, String> param);

    /**
     * Unlike most calls here, this SMS request is a GET, so its map entries travel in the URL
     * query string rather than in a body.
     */
    @GET("apicom/user/sendsms")
    Observable<BaseResponse> getCode(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/member/userInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/user/newpass")
    Observable<BaseResponse> setNewPwd(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("apicom/user/next")
    Observable<BaseResponse> setNewPwdNet(@FieldMap Map<String, String> param);

    /**
     * market_bat takes a single code field and returns a list of StockBean, while market returns a
     * single OneStockBean for its code.
     */
    @FormUrlEncoded
    @POST("market/index/market_bat")
    Observable<BaseResponse<List<StockBean>>> getStockDetails(@Field("code") String code);

    @FormUrlEncoded
    @POST("market/index/market")
    Observable<BaseResponse<OneStockBean>> getOneStockDetails(@Field("code") String code);

    /**
     * The minute, day, week and month K-line calls each send only the code field. The day, week
     * and month calls share DayKBean, so one parser can serve all three periods.
     */
    @FormUrlEncoded
    @POST("market/index/minute_k")
    Observable<BaseResponse<List<MinuteLineBean>>> getFenK(@Field("code") String code);

    @FormUrlEncoded
    @POST("market/index/day_k")
    Observable<BaseResponse<List<DayKBean>>> getDay_K(@Field("code") String code);

    @FormUrlEncoded
    @POST("market/index/week_k")
    Observable<BaseResponse<List<DayKBean>>> getWeek_K(@Field("code") String code);

    @FormUrlEncoded
    @POST("market/index/month_k")
    Observable<BaseResponse<List<DayKBean>>> getMonth_K(@Field("code") String code);

    @Multipart
    @POST("apicom/profile/uploadImg")
    Observable<BaseResponse<String>> uploadImgZipRxJava(
            @Part("token") RequestBody token,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part file);

    @Multipart
    @POST("apicom/profile/uploadImg")
    Observable<BaseResponse<String>> uploadZipRxJava(
            @Part("token") RequestBody token,
            @Part MultipartBody.Part file);

    /**
     * This shares the profile/sendsms path with getCodeByZfForgetPwd. The two differ only in name,
     * so the map contents are the only thing that sets them apart on the wire.
     */
    @FormUrlEncoded
    @POST("apicom/profile/sendsms")
    Observable<BaseResponse> getUpdatePhoneCode(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("market/index/add_my_select")
    Observable<BaseResponse> addMySelect(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("apicom/moneylog/give_fee_list")
    Observable<BaseResponse<List<GiveFeeBean>>> getGiveFeeList(@FieldMap Map<String,String> param);

    /**
     * Both getHelpCenterList overloads hit the same GET path. This one sends whatever query
     * entries the map holds. The other sends only id, and leaves it out of the URL when id is
     * null.
     */
    @GET("apicom/column/index")
    Observable<BaseResponse<List<HelpCenterBean>>> getHelpCenterList(@QueryMap Map<String, String> map);

    @GET("apicom/column/index")
    Observable<BaseResponse<List<HelpCenterBean>>> getHelpCenterList(@Query("id") String id);

    @GET("apicom/document/detail")
    Observable<BaseResponse<TextDetailBean>> getTextDetail(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/moneylog/record")
    Observable<BaseResponse<List<ZiJinBean>>> getZiJinList(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/message/messageList")
    Observable<BaseResponse<MsgIndexBean>> getMsgIndexInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/message")
    Observable<BaseResponse<MsgListBean>> getMsgList(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/message/readall")
    Observable<BaseResponse> setAllMsgRead(@Field("token") String token);

    /**
     * The payload is the nested IndexAdBean.DataBean. getIndexInfo and getfree likewise unwrap to
     * nested DataBean types.
     */
    @GET("apicom/index/getAd")
    Observable<BaseResponse<IndexAdBean.DataBean>> getIndexAd();

    /**
     * equipment goes in the query string, and Retrofit omits it when it is null.
     */
    @GET("apicom/index/getSlider")
    Observable<BaseResponse<List<IndexBannerBean>>> getIndexBanner(@Query("equipment") String equipment);

    @GET("apicom/index/getconf")
    Observable<BaseResponse<IndexInfoBean.DataBean>> getIndexInfo();

    @GET("apicom/index/upgrade")
    Observable<BaseResponse<UpVersionBean>> getUpVersionInfo();

    @GET("apicom/stock/free_taste")
    Observable<BaseResponse<FreeBean.DataBean>> getfree();

   /**
    * getProvince and getCity post to the same getArea path and differ only in the list element
    * type. The caller must pick the method whose bean matches the response to the map it sends.
    */
   @FormUrlEncoded
    @POST("apicom/member/getArea")
    Observable<BaseResponse<List<ProvinceBean>>> getProvince(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/member/getArea")
    Observable<BaseResponse<List<CityBean>>> getCity(@FieldMap Map<String,String> map);

    /**
     * editBank returns one OneBankInfoBean for the entry named in the map. doEdit, addBank and
     * delBank return only the outcome.
     */
    @FormUrlEncoded
    @POST("apicom/member/editBank")
    Observable<BaseResponse<OneBankInfoBean>> getBankinfoById(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/member/doEdit")
    Observable<BaseResponse> updateBankCard(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/member/addBank")
    Observable<BaseResponse> addBank(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/member/bankInfo")
    Observable<BaseResponse<BankListBean>> getBankCardList(@Field("token") String token);

    @FormUrlEncoded
    @POST("apicom/member/delBank")
    Observable<BaseResponse> delBank(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/profile/password")
    Observable<BaseResponse> updateLoginPwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/profile/paypass")
    Observable<BaseResponse> updatePayPwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/profile/changepass")
    Observable<BaseResponse> setNewZfPwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/user/sendPassSms")
    Observable<BaseResponse> getCodeByForgetPwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/profile/sendsms")
    Observable<BaseResponse> getCodeByZfForgetPwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/withdraw/doWithdraw")
    Observable<BaseResponse> withdraw(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/profile/realname")
    Observable<BaseResponse> realNameProve(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/Invite")
    Observable<BaseResponse<List<InvitePeopleBean>>> getInvitePeople(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/Invite/lookup")
    Observable<BaseResponse<List<LookPeopleBean>>> lookPeople(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/Invite/award")
    Observable<BaseResponse<List<InviteAwordBean>>> getInvitePeopleAward(@FieldMap Map<String,String> map);

    /**
     * The payload is read as a plain String rather than a bean.
     */
    @GET("apicom/financing/contract")//查看协议
    Observable<BaseResponse<String>> lookAgreement(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/handle/applySaveSub")//申请提交
    Observable<BaseResponse> requestCaoPan(@FieldMap Map<String, String> map);

    /**
     * applySave returns a RequestCaopanInfoBean, while applySaveSub on the line above returns only
     * success or failure.
     */
    @FormUrlEncoded
    @POST("apicom/handle/applySave")
    Observable<BaseResponse<RequestCaopanInfoBean>> requestCaoPanInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing/renewal")
    Observable<BaseResponse> requestRenewal(@FieldMap Map<String, String> map);

    /**
     * GetDikouXQ and GetDikou post to different calculate paths but parse the same
     * ShouXuFeiBean.DataBean, so the code that reads their results can be shared.
     */
    @FormUrlEncoded
    @POST("apicom/financing/calculate_rate_renewal_new")
    Observable<BaseResponse<ShouXuFeiBean.DataBean>> GetDikouXQ(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing/calculate_rate_new")
    Observable<BaseResponse<ShouXuFeiBean.DataBean>> GetDikou(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/Invite/changRate")
    Observable<BaseResponse<SetFanYongBean>> setFanYongBiLi(@FieldMap Map<String, String> map);

    /**
     * A path that starts with a slash resolves from the host root, so any path segment in the base
     * URL is dropped. For example, with a base URL ending in v1/, "apicom/x" becomes v1/apicom/x,
     * but "/apicom/x" becomes /apicom/x on the same host. The four recharge calls here all use
     * this form.
     */
    @FormUrlEncoded
    @POST("/apicom/recharge/savecharge")
    Observable<BaseResponse> getrecharge(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/apicom/recharge/cancel_order")
    Observable<BaseResponse> Cancle_Order(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/apicom/recharge/getchargelist")
    Observable<BaseResponse<RechargeTypeBean>> getrechargeList(@Field("token") String token);

    @FormUrlEncoded
    @POST("/apicom/recharge/getbankaccount")
    Observable<BaseResponse<RechargeBankBean>> getrechargeBankcar(@Field("token")  String token);

    @FormUrlEncoded
    @POST("apicom/Invite/changStop")
    Observable<BaseResponse> restartAgent(@FieldMap Map<String, String> map);

    /**
     * The rate comes back as a boxed Float, while GetDikou and GetDikouXQ return a bean. A null
     * payload throws if it is unboxed.
     */
    @FormUrlEncoded
    @POST("apicom/financing/calculate_rate")
    Observable<BaseResponse<Float>> calculateShouXuFei(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing/addmoney")
    Observable<BaseResponse> addMoney(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing/stop")//停止超盘
    Observable<BaseResponse> stopCaopan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing/expend")
    Observable<BaseResponse> submitKoudaPeiziShenQing(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/profile/telephone")
    Observable<BaseResponse> submitUpdatePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/index/industry_detail")
    Observable<BaseResponse<List<OneIndustryBean>>> getOneIndustryDetail(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("market/trade/account_info")
    Observable<BaseResponse<ChildAccountMoneyBean>> getChildAccountMoneyInfo(@FieldMap Map<String,String> map);

    /**
     * This sends only the token and returns a list of ChildAccountBean.
     */
    @FormUrlEncoded
    @POST("market/index/getSubAccount")
    Observable<BaseResponse<List<ChildAccountBean>>> getChildAccount(@Field("token") String token);

    /**
     * The leading slash resolves this path from the host root, as with the recharge calls.
     */
    @FormUrlEncoded
    @POST("/market/index/stock_profit")
    Observable<BaseResponse<LiShiYingKuiBean>> getLiShiYingKui(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("apicom/financing/autorenewal")
    Observable<BaseResponse> setAutorenewal(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apicom/financing/drawprofit")
    Observable<BaseResponse> tiquYingLi(@FieldMap Map<String, String> map);

    /**
     * apicom/moneylog returns a list of MoneyDetailBean, while getZiJinList reads
     * apicom/moneylog/record into ZiJinBean. The two calls parse different beans from related
     * paths.
     */
    @FormUrlEncoded
    @POST("apicom/moneylog")
    Observable<BaseResponse<List<MoneyDetailBean>>> getMoneyDetails(@FieldMap Map<String, String> map);

}
