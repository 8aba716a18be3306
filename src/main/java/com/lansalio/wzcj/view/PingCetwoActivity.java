/*
 * Fetches the questionnaire for the courseids extra with request 42 behind a loading indicator. It
 * then either starts QuestiontwoActivity at question 0 with the whole list or shows a toast. It
 * finishes itself after any reply or error, so it never stays behind the question screen.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanQuestionList;
import com.lansalio.wzcj.model.FirstPageModel;

import java.util.ArrayList;

/**
 * Loads the risk questionnaire and hands it to QuestiontwoActivity at the first question.
 */
public class PingCetwoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    private int orderid;
    private int courseids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_cetwo;
    }

    @Override
    public void initView() {
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        showLoading();
        presenter.getData(0, 42, courseids);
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
    public void onRespose(int type, int arg, Object response) {
        dismissLoading();
        BeanQuestionList bean = (BeanQuestionList) response;
        // Needs both code 10001 and a non-empty list; 10001 with no questions shows the
        // no-questions text, and any other code shows the server's message.
        if (bean.getCode() == 10001 && !ObjectUtils.isEmpty(bean.getData())) {
            Intent intent = new Intent(this, QuestiontwoActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("courseids", courseids);
            intent.putExtra("tiposition", 0);
            // Wrapping the list in an ArrayList selects the Serializable overload of putExtra.
            intent.putExtra("beanlist", new ArrayList<>(bean.getData()));
            startActivity(intent);
        } else {
            ToastUtils.showShort(bean.getCode() == 10001 ? "暂无测评题目" : bean.getMsg());
        }
        // Runs after both branches, closing this screen whether or not the questions opened.
        finish();
    }

    @Override
    public void onError(int type, Throwable error) {
        dismissLoading();
        ToastUtils.showShort("网络异常，请稍后重试");
        finish();
    }
}
