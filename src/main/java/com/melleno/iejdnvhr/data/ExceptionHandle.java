package com.melleno.iejdnvhr.data;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转成可读的提示文字
 */
public class ExceptionHandle {

    public static String handleException(Throwable e) {
        // Checked in order: the parse and socket branches must stay above the IOException branch,
        // because those types are IOExceptions too and would otherwise all read 网络错误.
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException
                || e instanceof MalformedJsonException || e instanceof EOFException) {
            // Gson reports a payload of the wrong shape as JsonParseException or
            // IllegalStateException ("Expected BEGIN_OBJECT but was ..."), and a broken or empty
            // body as MalformedJsonException or EOFException, both of which are IOExceptions.
            return "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        } else if (e instanceof IOException) {
            return "网络错误";
        }
        // Also reached for a null argument, since instanceof is false for null.
        return "未知错误";
    }
}
