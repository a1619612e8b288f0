/*
 * Stores and reads the user's login state, account details and some app settings under fixed keys,
 * through SharedPrefsUtil and the application context from AppInit. Login stores the token and
 * sets isLogin true. Quitting blanks the token and both child-account keys and sets isLogin false.
 * Unset string keys read as an empty string and unset boolean keys read as false, except for the
 * session, which has its own default.
 */
package com.melleno.iejdnvhr.utils;

import android.content.Context;

import com.melleno.iejdnvhr.AppInit;

/**
 * 用户信息控制类
 */

public class UserUtil {

    /**登录接口
     * 存入登陆返回的Token
     */
    public static void handleLoginResult(String token) {
        // The token is stored before the flag, so once isLogin reads true the token is already
        // set.
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "token", token);
        //修改登录状态
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "isLogin", true);
    }
    /**
     * 保存登录账号、密码及是否记住密码
     * The password is kept only when check (remember) is set; otherwise an earlier one is cleared.
     */
    public static void handleLoginPwd(Context context,String username,String pwd,boolean check) {
        // Uses the passed context instead of AppInit's, but writes to the same preferences file.
        SharedPrefsUtil.putValue(context, "username", username);
        SharedPrefsUtil.putValue(context, "password", check ? pwd : "");
        SharedPrefsUtil.putValue(context, "isremeber", check);
    }


    /**退出登陆操作
     * 将Token及子账户信息清空
     * 登录状态改为false
     */
    public static void handleQuitResult() {
        // Username, password, isremeber, account_uid, session and the settings keys are left as
        // they are, so they survive a logout.
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "child_account_id", "");
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "child_account_name", "");
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "token", "");
        //修改登录状态
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "isLogin", false);
    }

    /**
     * 判断夜间模式是否开启
     * @return
     */
    public static boolean getIsNightMode(){
        // False when night mode has never been set.
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "isNight", false);
    }

    /**
     * 设置夜间模式是否开启
     */
    public static void setIsNightMode(boolean nightMode){
        SharedPrefsUtil.putValue(AppInit.getContextObject(),"isNight",nightMode);
    }

    /**
     * 判断是否登陆
     * @return
     */
    public static boolean isLogin() {
        // Reads only the flag; it does not check whether a token is present.
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "isLogin", false);
    }



    /**
     * 获取session
     */
    public static String getSession() {
        // Falls back to a fixed non-empty string, so callers get a non-empty value before
        // setSession is first called.
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "session", "muyouzhi");

    }

    /**
     * 设置session
     */
    public static void setSession(String session) {
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "session", session);
    }

    /**
     * 是否打开 验证码功能
     * @return
     */
    public static String getYzmOpen() {
        // The value is kept as the exact string given; an unset key reads as empty.
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "yzm_open", "");
    }

    /**
     * 设置  验证码功能是否打开
     */
    public static void setYzmOpen(String yzmOpen) {
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "yzm_open", yzmOpen);
    }
    /**
     * 获取子账户Id
     */
    public static String getChildAccountId() {
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "child_account_id", "");
    }
    /**
     * 获取子账户名字
     */
    public static String getChildAccountName() {
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "child_account_name", "");
    }
    /**
     * 设置子账户Id
     */
    public static void putChildAccountId(String childId) {
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "child_account_id", childId);
    }
    public static void putAccountUId(String account_uid) {
        // account_uid is not cleared by handleQuitResult.
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "account_uid", account_uid);	}
    public static String getAccountUid() {
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "account_uid", "");
    }
    /**
     * 设置子账户名称
     */
    public static void putChildAccountName(String childName) {
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "child_account_name", childName);
    }
    /**
     * 获取token
     */
    public static String getToken() {
        // Returns an empty string both before login and after handleQuitResult.
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "token", "");
    }


    /**
     * 设置  开盘时间
     */
    public static void putKftime(String kfTime) {
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "kftime", kfTime);
    }

    /**
     * 获取 开盘时间
     * @return
     */
    public static String getKftime() {
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "kftime", "");
    }

    /**
     * 设置  投资顾问电话
     */
    public static void putKfphone(String kfPhone) {
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "kfphone", kfPhone);
    }

    /**
     * 获取 投资顾问电话
     * @return
     */
    public static String getKfphone() {
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "kfphone", "");
    }

    /**
     * 设置是否能交易
     * @param isTrade
     */
    public static void putIftrade(boolean isTrade){
        SharedPrefsUtil.putValue(AppInit.getContextObject(), "iftrade", isTrade);
    }

    /**
     * 获取是否能交易
     * @return
     */
    public static boolean getIftrade(){
        // Defaults to false, so trading counts as unavailable until putIftrade(true) is called.
        return SharedPrefsUtil.getValue(AppInit.getContextObject(), "iftrade", false);
    }




}
