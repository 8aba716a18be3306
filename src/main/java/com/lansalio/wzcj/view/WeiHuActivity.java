/*
 * Shows one image whose URL arrives in the "weihuimg" intent extra, loading it with Glide into
 * imgWeihu and falling back to the errimg drawable when loading fails. A presenter and a model are
 * created to satisfy the base activity's contract. initData and both response callbacks are empty,
 * so this screen sends no request of its own.
 */
package com.lansalio.wzcj.view;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.model.FirstPageModel;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

public class WeiHuActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.img_weihu)
    ImageView imgWeihu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // url is null when the launching intent carries no "weihuimg" extra.
        String url = getIntent().getStringExtra("weihuimg");
        Glide.with(this).load(url).error(R.drawable.errimg).into(imgWeihu);
    }

    @Override
    public void onRespose(int status, int what, Object o) {

    }

    @Override
    public void onError(int what, Throwable e) {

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
        return R.layout.activity_wei_hu;
    }


}
