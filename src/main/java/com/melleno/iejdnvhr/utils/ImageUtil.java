package com.melleno.iejdnvhr.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.melleno.iejdnvhr.AppInit;

import java.io.ByteArrayOutputStream;

/**
 * Glide loading helpers plus bitmap, Base64 and content-uri conversions. Every loader returns
 * early on a null or empty source and leaves whatever the view already shows.
 */
public class ImageUtil {
    /**
     * 加载本地图库图片
     * @param fragment
     * @param path 图片路径
     * @param imageView 画面
     * @param wightSize 裁切长度
     * @param heightSize 裁切高度
     */
    public static void loadLocalPic(Fragment fragment, String path, ImageView imageView, int wightSize, int heightSize) {
        // An empty path skips the request entirely, so a reused view keeps its previous image.
        if (TextUtils.isEmpty(path)) return;
        // override decodes at the given size, and centerCrop fills that box by cropping the longer
        // side. The request follows the fragment's lifecycle.
        Glide.with(fragment)
                .load(path)
                .override(wightSize,heightSize)
                .centerCrop()
                .into(imageView);
    }
    /**
     * 加载本地小图-裁切100*100
     * @param fragment
     * @param path 图片路径
     * @param imageView 画面
     */
    public static void loadLocalSmallPic(Fragment fragment, String path, ImageView imageView) {
        loadLocalPic(fragment,path,imageView,100,100);
    }
    /**
     * 加载本地图库图片
     * @param activity
     * @param path 图片路径
     * @param imageView 画面
     * @param wightSize 裁切长度
     * @param heightSize 裁切高度
     */
    public static void loadLocalPic(Activity activity, String path, ImageView imageView, int wightSize,
                                    int heightSize) {
        if (TextUtils.isEmpty(path)) return;
        // Same as the fragment version, but bound to the activity's lifecycle.
        Glide.with(activity)
                .load(path)
                .override(wightSize,heightSize)
                .centerCrop()
                .into(imageView);
    }
    /**
     * 加载本地小图-裁切100*100
     * @param  activity
     * @param path 图片路径
     * @param imageView 画面
     */
    public static void loadLocalSmallPic(Activity activity, String path, ImageView imageView) {
        loadLocalPic(activity,path,imageView,100,100);
    }

    /**
     * 加载网络图片
     * @param activity
     * @param url 响应的网络 地址
     * @param iv 放入的控件
     * @param wightSize 裁切长度
     * @param heightSize 裁切高度
     */
    public static void loadNetPic(Activity activity, String url, ImageView iv, int wightSize, int heightSize){
        if (TextUtils.isEmpty(url)) return;
        // ALL keeps both the downloaded source and the resized result on disk, so the same url at
        // another size needs no new download.
        Glide.with(activity).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(wightSize,heightSize)
                .centerCrop()
                .into(iv);
    }
    /**
     * 加载网络图片
     * @param activity
     * @param url 响应的网络 地址
     * @param iv 放入的控件
     */
    public static void loadNetPic(Activity activity, String url, ImageView iv){
        if (TextUtils.isEmpty(url)) return;
        // Without override or centerCrop, the image is fitted to the view rather than cropped to a
        // fixed box.
        Glide.with(activity).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }
    /**
     *加载小图片 裁切 100*100
     * @param activity
     * @param url 响应的网络 地址
     * @param iv 放入的控件
     */
    public static void loadNetSmallPic(Activity activity, String url, ImageView iv){
        loadNetPic(activity, url, iv,100,100);
    }
    /**
     * 加载网络图片
     * @param fragment
     * @param url 响应的网络 地址
     * @param iv 放入的控件
     * @param wightSize 裁切长度
     * @param heightSize 裁切高度
     */
    public static void loadNetPic(Fragment fragment, String url, ImageView iv, int wightSize,
                                  int heightSize){
        if (TextUtils.isEmpty(url)) return;
        Glide.with(fragment).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(wightSize,heightSize)
                .centerCrop()
                .into(iv);
    }
    /**
     * 加载网络图片
     * @param fragment
     * @param url 响应的网络 地址
     * @param iv 放入的控件
     */
    public static void loadNetPic(Fragment fragment, String url, ImageView iv){
        if (TextUtils.isEmpty(url)) return;
        Glide.with(fragment).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }
    /**
     * 加载网络小图
     * @param fragment
     * @param url
     * @param iv
     */
    public static void loadNetSmallPic(Fragment fragment, String url, ImageView iv){
        loadNetPic(fragment, url, iv,100,100);
    }
    /**
     * 加载圆型网络图片
     * @param fragment
     * @param url 响应的网络 地址
     * @param imageView 放入的控件
     */
    public static void loadNetCirclePic(Fragment fragment,String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        // asBitmap makes setResource receive a Bitmap, which the rounded drawable is built from.
        Glide.with(fragment)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(AppInit.getContextObject().getResources(), resource);
                        // The circle's diameter is the shorter side of the cropped bitmap.
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载圆型网络图片
     * @param activity
     * @param url 响应的网络 地址
     * @param imageView 放入的控件
     */
    public static void loadNetCirclePic(Activity activity,String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        // Same as the fragment circle loader, but tied to the activity's lifecycle.
        Glide.with(activity)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(AppInit.getContextObject().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
    /**
     * 压缩
     */
public static Bitmap compressBitmapByWidth(String path, int width) {
    // Returns null for an empty path or a file BitmapFactory cannot decode. It only ever shrinks:
    // an image no wider than width comes back as decoded, and the height always keeps the aspect
    // ratio.
    if (TextUtils.isEmpty(path)) {
        return null;
    }
    //得到图片
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    if (bitmap == null) {
        return null;
    }
    //缩放到指定比例
    Bitmap resizeBmp;
    //获得图片的宽高
    int bitmapWidth = bitmap.getWidth();
    if (bitmapWidth > width) {
        Matrix matrix = new Matrix();
        // Uses float division. Scaling a 1080 px width to 540 gives 0.5, so 1080x1920 becomes
        // 540x960.
        float scale_size = width / (float) bitmapWidth;
        matrix.postScale(scale_size, scale_size); //长和宽放大缩小的比例
        resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }
    return bitmap;
}

    /**
     * bitmap 转化为 Base64 字符串，超过 200KB 时逐步降低 JPEG 质量压缩
     * @param bitmap
     * @return
     */
public static String bitmapToBase64(Bitmap bitmap) {
    // Returns null for a null bitmap. The bytes are PNG when the lossless encoding is at most
    // 200KB. Otherwise they are JPEG at the first quality that fits.
    String result = null;
    if (bitmap != null) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // This is the first JPEG quality tried. Each pass lowers it by 10: 90, 80, ..., 0.
        int options = 90;
        Log.v("LinUp","转成字符串前的大小" + ((byteArrayOutputStream.toByteArray().length) / 1024));
        // Quality stops at 0, so a picture still over 200KB there is kept at that quality.
        while (byteArrayOutputStream.toByteArray().length / 1024 > 200 && options >= 0) {
            // reset drops the previous attempt, so each size check measures one encoding only.
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            options -= 10;
            Log.v("LinUp","转成字符串压缩后的图片大小" + ((byteArrayOutputStream.toByteArray().length) / 1024));
        }

        Log.v("LinUp","转成字符串后的大小" + ((byteArrayOutputStream.toByteArray().length) / 1024));
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // DEFAULT inserts a line break every 76 characters.
        result = Base64.encodeToString(bytes, Base64.DEFAULT);
    }
    return result;
}
    /**
     * 将一个Bitmap转化为byte[] byte[]
     * @param needRecycle 是否清除bitmap
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // bmp must not be null.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling after compress keeps the bytes already written to the stream, but the bitmap
        // must not be used again.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out
            // above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取本地图片URI
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{"_data"}, null,
                null, null);
        if (cursor == null) {
            // When the provider returns no cursor, the uri's own path is returned as-is.
            return contentUri.getPath();
        } else {
            // null when the provider has no row for the uri or no _data column.
            boolean hasRow = cursor.moveToFirst();
            int index = cursor.getColumnIndex("_data");
            String realPath = hasRow && index >= 0 ? cursor.getString(index) : null;
            cursor.close();
            return realPath;
        }
    }
}
