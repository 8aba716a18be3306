/*
 * Captures a handwritten signature, saves it to a file and uploads it through the presenter
 * together with order, course, name and ID-number values read from the launching Intent. A reply
 * with code 10001 and non-empty data posts the trimmed image string on the default EventBus and
 * closes the screen. On API 23 and above, creation also requests write-external-storage
 * permission. A denial offers a dialog that opens this app's page in system settings.
 */
package com.lansalio.wzcj.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanSaveSign;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SignatureView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    /**
     * Drawing surface: getTouched reports whether anything was drawn, clear wipes it, and save
     * writes it to a file or throws IOException.
     */
    private SignatureView mSignatureView;
    private Button btnClear, btnSave;
    /**
     * Tags the storage request so onRequestPermissionsResult can ignore results belonging to other
     * requests.
     */
    private static final int STORAGE_PERMISSIONS_CODE = 1; // 请求码
    /**
     * Holds one entry, so a complete answer to this request has a grantResults array of length 1.
     */
    private static final String[] STORAGE_PERMISSIONS = { //所需权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permission requests exist only from Android 6.0 (M); below that the permission
        // is granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_PERMISSIONS_CODE);
        }
    }

    /**
     * Filled by SignActivity_ViewBinding, which also routes this row's clicks to onViewClicked.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @Override
    public void initView() {
        mSignatureView = findViewById(R.id.view_signature);
        btnClear = findViewById(R.id.btn_clear);
        btnSave = findViewById(R.id.btn_save);
        // Integer extras fall back to 0 when absent; the two string extras come back null when
        // absent.
        int orderid = getIntent().getIntExtra("orderid", 0);
        int courseids = getIntent().getIntExtra("courseids", 0);
        String username = getIntent().getStringExtra("username");
        String usersfnum = getIntent().getStringExtra("usersfnum");
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除画布
                mSignatureView.clear();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断画布是否已经签过名
                if (mSignatureView.getTouched()) {
                    try {
                        // The save can throw IOException; then nothing is uploaded and the user is
                        // told.
                        File file = mSignatureView.save(SignActivity.this, true, 10);
                        Log.e("wxx", "这是图片" + file.toString());
                        // Both strings are compared with the empty string before anything is sent.
                        if (!"".equals(username) && !"".equals(usersfnum) ){
                            // Request type 0 makes the reply arrive in onRespose under type 0; the
                            // saved file is passed along with the order and identity values.
                            presenter.getData(0,39,courseids,orderid,username,usersfnum,file);
                        }else {
                            ToastUtils.showShort("您的姓名和身份证号码未填写");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("签名保存失败");
                    }
                } else {
                    Toast.makeText(SignActivity.this, "请先签名", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void onRespose(int type, int arg, Object response) {
        // Only type 0 is handled, matching the upload request above.
        if (type==0){
            BeanSaveSign bean = (BeanSaveSign) response;
            int code = bean.getCode();
            String msg = bean.getMsg();
            // 10001 is the success code; the server message is shown on both paths.
            if (code==10001){
                ToastUtils.showShort(msg);
                BeanSaveSign.DataBean data = bean.getData();
                // A success without data leaves the screen open after the toast.
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                String image = data.getImage().trim();
                Log.e("wxx","图片："+image);
                // Any subscriber to String events on the default bus receives the image value,
                // then finish returns the user to the previous screen.
                EventBus.getDefault().post(image);
                finish();
            }else {
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * Failed requests are ignored here, so the user gets no message.
     */
    @Override
    public void onError(int type, Throwable error) {

    }


    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes pass through untouched.
        if (requestCode == STORAGE_PERMISSIONS_CODE) {

            // Any single denial shows the settings dialog; a full grant confirms it. An array of
            // another length, such as an empty one (request cancelled), counts as refused.
            if (grantResults.length == STORAGE_PERMISSIONS.length) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        showDialog();
                        ToastUtils.showShort("请求权限被拒接！");
                        return;
                    }
                }
                ToastUtils.showShort("已授权");
            } else {
                ToastUtils.showShort("请求权限被拒接！");
            }
        }
    }
    /**
     * Not cancelable, so the user must choose: yes opens system settings, no just closes the
     * dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("应用需要读写权限，是否去设置？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToAppSetting();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
    /**
     * 跳转手机设置
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app makes the settings screen open this app's details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Wired by SignActivity_ViewBinding through a debounced click listener.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
