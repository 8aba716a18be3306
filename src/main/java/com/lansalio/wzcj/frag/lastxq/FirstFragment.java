/*
 * Shows a course's picture introduction. initData reads the course id from the fragment arguments
 * and asks the inherited presenter for data under request code 1. onRespose then loads the
 * returned image address into the bound image view through Glide. A response with any other status
 * code shows a toast; empty data or a missing image block leaves the view as the layout drew it.
 */
package com.lansalio.wzcj.frag.lastxq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanKexqnew;
import com.lansalio.wzcj.model.FirstPageModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;

public class FirstFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.img_jianjie)
    AppCompatImageView imgJianjie;
    /**
     * Course id read in initData from the "courseids" argument; Bundle.getInt gives 0 when the key
     * is absent.
     */
    private int courseids;
    /**
     * Filled in initView from SharedPreferences under the same key, false when nothing is stored.
     */
    private boolean ischeckveision;
    private boolean isshowbuy;

    /**
     * Attaches an empty argument bundle so getArguments in initData is non-null; the caller must
     * still put "courseids" into it, or the request goes out with 0.
     */
    public static FirstFragment newInstance() {
        Bundle args = new Bundle();
        FirstFragment fragment = new FirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A failed request is dropped silently: no toast, and the image view keeps its layout content.
     */
    @Override
    public void onError(int requestCode, Throwable e) {

    }

    @Override
    public void initView() {
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);// 是否审核。
    }

    //请求图文简介数据
    @Override
    public void initData() {
        //得到传过来的课程id
        courseids = getArguments().getInt("courseids");
        Log.e("wxx", "传过来的课程id:" + courseids);
        // The first argument, 1, is the request code that onRespose checks; the course id goes
        // last.
        mPresenter.getData(1, 45, courseids);
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    /**
     * @param imageView   图片
     * @param bitmap      bitmap
     */
    public void setImageViewWideHigh(ImageView imageView, Bitmap bitmap) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Height per unit of width: an 800 by 1200 bitmap gives 1.5.
        float height = bitmapHeight / (float) bitmapWidth;
        WindowManager mWm = getActivity().getWindowManager();
        DisplayMetrics mMetrics = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(mMetrics);
        int mDeviceWidth = mMetrics.widthPixels;
        int mDeviceHeight = mMetrics.heightPixels;
        layoutParams.width = mDeviceWidth;
        // On a 1080 pixel wide screen that ratio gives 1080 * 1.5 = 1620 pixels of height.
        layoutParams.height = (int) (mDeviceWidth * height);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onRespose(int requestCode, int arg1, Object data) {
        // Only request code 1 is handled; other codes reach this fragment without effect.
        if (requestCode == 1) {
            BeanKexqnew beanKexq = (BeanKexqnew) data;
            String msg = beanKexq.getMsg();
            String tip = beanKexq.getTip();
            int code = beanKexq.getCode();
            // 10001 is the only code treated as success; any other code falls to the toast branch.
            if (code == 10001) {
                BeanKexqnew.DataBean dataBean = beanKexq.getData();
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }
                BeanKexqnew.DataBean.ImgDescArrBean imgDescArr = dataBean.getImg_desc_arr();
                if (imgDescArr==null){
                    return;
                }
                String ard = imgDescArr.getArd();
                // Caches both the source and the resized image on disk, decodes at the source
                // size, prefers 2-byte RGB_565 pixels over 4-byte ARGB_8888, and shows the same
                // drawable while loading and on failure.
                RequestOptions myOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.drawable.errimg)
                        .error(R.drawable.errimg);
                // setDefaultRequestOptions sets these options on the request manager for this
                // activity, so later loads through it use them too.
                Glide.with(getActivity()).setDefaultRequestOptions(myOptions).load(ard).into(imgJianjie);
            } else {
                // Tip comes before msg; a null part is printed as "null" by string concatenation.
                ToastUtils.showShort(tip + msg);
                return;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }


}
