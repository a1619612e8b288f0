/*
 * Shows a centred, untitled image dialog whose picture comes from a server call made as soon as
 * the dialog is created. onCreate sets the layout, starts doHttp, then adjusts the window. When
 * the response succeeds, doHttp loads the charge picture into the image view with Glide, or
 * dismisses the dialog when no picture is configured.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.IndexAdBean;

import java.util.Map;

public class RechargeDialog extends Dialog implements View.OnClickListener {


    Map<String, String> map=new ArrayMap<>();

    private Context context;
    private ImageView imageView;
    private String url;

    public RechargeDialog(@NonNull Context context) {
        // Only this constructor stores the context that doHttp later hands to Glide.
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
    }

    public RechargeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RechargeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.view_location_dialog_dong);
        imageView = findViewById(R.id.mm);
        imageView.setOnClickListener(this);
        // The request is asynchronous, so the window setup below runs before any result arrives.
        doHttp();
        initLayoutParams();
    }


    /**
     * 设置佈局参数
     */
    private void initLayoutParams() {
        //获取window
        Window mWindow = getWindow();
        //获取布局参数对象
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        //显示位置
        attributes.gravity = Gravity.CENTER;
        //设置透明度  0~1
        attributes.alpha = 1;
        //设置修改好的参数
        mWindow.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
    }


    public void doHttp() {
        RxNet.request(ApiManager.getInstance().getIndexAd(), new RxNetCallBack<IndexAdBean.DataBean>() {
            @Override
            public void onSuccess(IndexAdBean.DataBean bean) {

                String img = bean.getChargePic();
                // An empty picture path means there is nothing to show, so the dialog closes
                // itself instead of staying blank. Any other path is appended to the base URL and
                // cached on disk in every form Glide keeps.
                if (!img.equals("")) {
                    Glide.with(context).load(AppConstants.Base_Url_Test + img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                } else {
                    dismiss();
                }


            }

            // A failure is ignored, and the dialog stays open without a loaded picture.
            @Override
            public void onFailure(String msg) {

            }
        });
    }


}
