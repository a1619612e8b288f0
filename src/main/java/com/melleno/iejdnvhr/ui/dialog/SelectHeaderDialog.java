/*
 * Lets the user take a photo or pick one from an in-app album, crops it to a square, uploads it,
 * and hands the local and returned server paths to the host activity. A tap records the source in
 * imgFrom and requests permissions; once they are granted, goSelectImg starts the camera with
 * request code 400 or the album with 401. onActivityResult sends either result to cropImage, which
 * starts UCrop with this fragment, so the crop result comes back here under UCrop.REQUEST_CROP and
 * then goes to uploadImg. The camera's target path is kept in shared preferences between starting
 * the camera and reading its result.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.ui.aty.AlbumAty;
import com.melleno.iejdnvhr.ui.wight.AppToast;
import com.melleno.iejdnvhr.utils.PermissUtil;
import com.melleno.iejdnvhr.utils.SharedPrefsUtil;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelectHeaderDialog extends BaseCommonDialogFmt {

    @BindView(R.id.tv_paizhao)
    TextView tvPaizhao;
    @BindView(R.id.tv_xiangce)
    TextView tvXiangce;
    @BindView(R.id.ll_no_upload)
    LinearLayout llNoUpload;
    @BindView(R.id.ll_uploading)
    LinearLayout llUploading;


    //条件 1 相机，2。相册
    int imgFrom = 1;


    public static SelectHeaderDialog newInstance() {
        return new SelectHeaderDialog();
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_select_header, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.corners_alert_dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_paizhao, R.id.tv_xiangce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paizhao:
                imgFrom = 1;
                PermissUtil.requestPermissions(getActivity(), permissionListener);
                break;
            case R.id.tv_xiangce:
                imgFrom = 2;
                PermissUtil.requestPermissions(getActivity(), permissionListener);
                break;
        }
    }

    /**
     * Shared by both options; goSelectImg reads imgFrom to learn which source was tapped.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            //权限获取成功执行这里
            goSelectImg();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // On denial the list is replaced by the two permissions the camera path needs and
            // checked again. If both are held after all, selection goes ahead; otherwise the user
            // is told to grant them in settings.
            deniedPermissions.clear();
            deniedPermissions.add(Manifest.permission.CAMERA);
            deniedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (AndPermission.hasPermission(AppInit.getContextObject(), deniedPermissions)) {
                goSelectImg();
            } else {
                AppToast.show("没有获取相关权限,请到设置获取");
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("Lin2", "SelectImgDialog:onActivityResult");
        Log.v("Lin2", "resultCode:" + resultCode);
        // Codes 400 and 401 come from goSelectImg and REQUEST_CROP from cropImage; any other code
        // shows an upload error toast.
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                Log.v("Lin2", "裁剪解雇");
                // A cancelled crop matches neither branch, so nothing happens and the dialog stays
                // open.
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        Log.v("Lin2", "裁剪图片路径" + resultUri.getPath());
                        uploadImg(resultUri.getPath());
                    } else {
                        AppToast.show("裁剪错误！");
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    AppToast.show("裁剪错误！");
                }
                break;

            case 400://照片

                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to the path goSelectImg saved, so the path is read back
                    // from preferences rather than from the result intent; the empty default
                    // applies when nothing was saved.
                    String pathImg = SharedPrefsUtil.getValue(getActivity(), "pathImg", "");
                    Log.v("Lin2", "图片路径" + pathImg);
                    cropImage(pathImg);
                }
                break;
            case 401://相册
                if (resultCode == Activity.RESULT_OK) {
                    // AlbumAty returns the chosen file's path in the pathImg extra.
                    String pathImg = data.getStringExtra("pathImg");
                    Log.v("Lin2", "图片路径" + pathImg);
                    cropImage(pathImg);
                }
                break;
            default:
                AppToast.show("上传错误！");
        }
    }

    private void cropImage(String pathImg) {
        //以当前时间生成目标文件名称
        Uri savePath = Uri.fromFile(new File(AppInit.getContextObject().getCacheDir(), System.currentTimeMillis() + ".png"));
        File file = new File(pathImg);
        // If the source file does not exist, no crop starts and nothing is reported.
        if (file.exists()) {
            UCrop uCrop = UCrop.of(Uri.fromFile(file), savePath);
            // A 1:1 ratio forces a square crop.
            uCrop.withAspectRatio(1, 1);//整体宽高比

            //设置图片相关参数
            UCrop.Options options = new UCrop.Options();
            options.setStatusBarColor(getResources().getColor(R.color.colorAccent));


            options.setCompressionFormat(Bitmap.CompressFormat.PNG);//设置图片格式
            options.setCompressionQuality(80);

            //设置手势缩放状态
            options.setAllowedGestures(
                    UCropActivity.ALL,
                    UCropActivity.ALL,
                    UCropActivity.ALL);

            // The user can zoom in up to five times.
            options.setMaxScaleMultiplier(5);//最大缩放比例。

            // The dimmed circle, shown without a frame or grid, gives a round preview over the
            // square crop.
            options.setCircleDimmedLayer(true);
            options.setShowCropFrame(false);
            options.setHideBottomControls(true);
            options.setShowCropGrid(false);

            uCrop.withOptions(options);
            // Starting the crop with the fragment routes its result to this fragment's
            // onActivityResult rather than the activity's.
            uCrop.start(getActivity(), this);
        }
    }

    //获取图片后裁剪
    private void goSelectImg() {
        // imgFrom 1 means the camera and any other value opens the album; when external storage is
        // not mounted, the camera branch does nothing.
        if (imgFrom == 1) {
            /**
             * 调用系统相机
             */
            //判断SD卡是否存在
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //跳转到调用系统相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //创建拍照存储的图片文件
                String pathForder = Environment.getExternalStorageDirectory().getPath() + "/hhhcukidm";
                File imgfile = new File(pathForder);

                // mkdir creates only the last folder level, directly under the external storage
                // root.
                if (!imgfile.exists()) {
                    imgfile.mkdir();
                }

                String pathImg = imgfile.getPath() + "/" + System.currentTimeMillis() + ".png";
                // Saved before the camera starts so that onActivityResult can locate the file the
                // camera writes.
                SharedPrefsUtil.putValue(getActivity(), "pathImg", pathImg);
                // The camera app gets a content URI from the FileProvider whose authority is the
                // package name plus .provider, since a plain file URI passed to another app is
                // rejected on newer Android releases.
                Uri fileUri = FileProvider.getUriForFile(getActivity(),
                        AppInit.getContextObject().getPackageName() + ".provider",
                        new File(pathImg));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, 400);


            }
        } else {
            //从相册中获取
            Intent intent = new Intent();
            intent.setClass(getActivity(), AlbumAty.class);
            startActivityForResult(intent, 401);
        }
    }

    /**
     * 上傳圖片至远程
     *
     * @param imgPath 本地图片路径
     */
    private void uploadImg(final String imgPath) {
        // Swaps in the uploading view; both callbacks swap it back while the dialog is shown.
        llNoUpload.setVisibility(View.GONE);
        llUploading.setVisibility(View.VISIBLE);
        File file = new File(imgPath);
        // The token travels as its own form part next to the image, not as a header.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), UserUtil.getToken());
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The image is sent in the form field image under its local file name.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), body);
        RxNet.request(ApiManager.getInstance().uploadZipRxJava(token, imagePart),
                new RxNetCallBack<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // A dialog dismissed during the upload has no views or host left.
                        if (getView() == null) {
                            return;
                        }
                        // Restores the option view, then reports the local path and the raw
                        // response string to the host activity, which must implement
                        // UploadListener.
                        llNoUpload.setVisibility(View.VISIBLE);
                        llUploading.setVisibility(View.GONE);
                        ((UploadListener) getActivity()).uploadSuccess(imgPath, bean);
                        dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The message is shown before the view check, so it appears even if the
                        // dialog was already dismissed.
                        AppToast.show(msg);
                        if (getView() == null) {
                            return;
                        }
                        llNoUpload.setVisibility(View.VISIBLE);
                        llUploading.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * serverPath is the upload response string exactly as received.
     */
    public interface UploadListener {
        void uploadSuccess(String imgPath, String serverPath);
    }

}
