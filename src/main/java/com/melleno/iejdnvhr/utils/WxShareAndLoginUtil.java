/*
 * Holds one lazily created IWXAPI, registered with the app id, and uses it for OAuth login,
 * account binding and web-page sharing. Each public action first runs judgeCanGo, which creates
 * the API, then shows a toast and stops if the client is missing or too old. Login and binding
 * send the same snsapi_userinfo request and differ only in state, which the response carries back
 * so the two can be told apart.
 */
package com.melleno.iejdnvhr.utils;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.ui.wight.AppToast;

public class WxShareAndLoginUtil {

    /**
     * Public and non-final; pass this or WECHAT_MOMENT as wxType to WxUrlShare to choose a friend
     * chat or the timeline.
     */
    public static int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;

    public static int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    private static IWXAPI  iwxapi;

    public static IWXAPI getWXAPI(){
        // Created on first use with the application context; later calls return the same instance.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(AppInit.getContextObject(), "YOUR_WX_APP_ID", true);
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        return iwxapi;
    }


    /**
     * 微信登录
     */
    public static void WxLogin(){
        if (judgeCanGo()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            // Uses the field directly, which works because judgeCanGo has just called getWXAPI and
            // left it non-null.
            iwxapi.sendReq(req);
        }
    }

    /**
     * 微信绑定
     */
    public static void wxBinging(){
        if (judgeCanGo()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "binging";
            iwxapi.sendReq(req);
        }
    }

    /**
     * 分享 web url 链接
     * @param url
     * @param title
     * @param content
     * @param thumb
     * @param wxType
     */
    public static void WxUrlShare(String url, String title, String content, Bitmap thumb,int wxType){
        if (judgeCanGo()) {
            //网络URL
            WXWebpageObject wWebpage = new WXWebpageObject();
            wWebpage.webpageUrl = url;
            WXMediaMessage mediaMessage = new WXMediaMessage(wWebpage);
            mediaMessage.title = title;
            mediaMessage.description = content;

            //缩略图压缩为 50*50
            // A thumb already 50x50 comes back as itself, so it is then recycled only after its
            // bytes are taken.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 50, 50, true);
            if (scaledBitmap != thumb) {
                thumb.recycle();
            }
            // bmpToByteArray recycles scaledBitmap after encoding it as PNG, so the caller cannot
            // draw thumb again after this call; thumb must also be non-null.
            mediaMessage.thumbData = ImageUtil.bmpToByteArray(scaledBitmap,true);


            //向微信发送请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction字段用于唯一标识一个请求
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = mediaMessage;
            //wxType文件表示是分享到朋友圈还是微信好友，
            req.scene = wxType;
            getWXAPI().sendReq(req);

        }

    }
    
    /***
     * 判断微信客户端是否存在以及版本高低
     * @return
     */
    private static boolean judgeCanGo() {

        getWXAPI();
        boolean installed = iwxapi.isWXAppInstalled(); //判断是否装了微信客户端
        if (!installed) {
            AppToast.show("请先安装微信应用");
            return false;
        }
        // Build.MIN_SDK_INT is the lowest client API level the SDK supports, and an older client
        // is asked to update.
        boolean wxAppSupportAPI = iwxapi.getWXAppSupportAPI() >= Build.MIN_SDK_INT; //判断版本是否支持登录
        if (!wxAppSupportAPI) {
            AppToast.show("请先更新微信应用");
            return false;
        }
        return true;
    }




}
