/*
 * Runs a one-question-at-a-time quiz over a serialized question list passed in the launching
 * intent, then submits the scored answers. TitwoAdapter shows the answers of the question at
 * currentPosition, and its click callback writes the updated answer list back into the shared
 * beanlist. The previous and next buttons therefore show earlier choices again. Submitting adds up
 * the points of every selected answer and requires the ninth and twelfth questions to be answered.
 * It then sends the whole list as JSON to presenter request 0. A reply with code 10001 opens
 * PingceSuccesActivity with the returned score string.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.TitwoAdapter;
import com.lansalio.wzcj.bean.BeanCepingResult;
import com.lansalio.wzcj.bean.BeanQuestion;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuestiontwoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_tiname)
    TextView tvTiname;
    @BindView(R.id.recycleda)
    RecyclerView recycleda;
    @BindView(R.id.btn_shang)
    Button btnShang;
    @BindView(R.id.btn_xia)
    Button btnXia;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    /**
     * Answer list of the question being shown; replaced by the list the adapter reports on each
     * click.
     */
    private List<BeanQuestion.AnswersBean> answers;
    private TitwoAdapter titwoAdapter;
    /**
     * Starting index taken from the intent; currentPosition begins here and is kept within 0 to
     * beanlist.size() - 1 by the navigation buttons.
     */
    private int tiposition;
    private int currentPosition;
    private List<BeanQuestion> beanlist;
    private int orderid;
    private int courseids;
    /**
     * Sum of the points of all selected answers, rebuilt from zero on every submit.
     */
    private int zongpoint=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.addDestoryActivityToMap(this, "QuestiontwoActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questiontwo;
    }

    @Override
    public void initView() {
        // Missing int extras default to 0. The "beanlist" extra must be present and tiposition
        // must be a valid index, or the get calls below throw.
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);
        tiposition = getIntent().getIntExtra("tiposition", 0);
        currentPosition=tiposition;
        beanlist = (List<BeanQuestion>) getIntent().getSerializableExtra("beanlist");
        String title = beanlist.get(tiposition).getTitle();
        String id = beanlist.get(currentPosition).getId();

        String id1 = beanlist.get(tiposition).getId();
        tvTiname.setText(id1+","+title);
        answers = beanlist.get(currentPosition).getAnswers();
        titwoAdapter = new TitwoAdapter(this, answers,id);
        recycleda.setAdapter(titwoAdapter);

        recycleda.setLayoutManager(new LinearLayoutManager(this));
        titwoAdapter.notifyDataSetChanged();
        // The callback stores the adapter's list in beanlist so choices survive navigation and
        // reach the submitted JSON. When the adapter reports i as 0, submit is disabled and dimmed
        // to half opacity; any other value enables it.
        titwoAdapter.setOnItemClickListener(new TitwoAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position,List<BeanQuestion.AnswersBean> list, int i) {
                titwoAdapter.notifyDataSetChanged();
                answers=list;
                beanlist.get(currentPosition).setAnswers(answers);
                if(i==0){
                    btnTijiao.setEnabled(false);
                    btnTijiao.setAlpha(0.5f);
                }else {
                    btnTijiao.setEnabled(true);
                    btnTijiao.setAlpha(1.0f);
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
    public void onError(int requestCode, Throwable e) {
        // Hides the loading indicator shown by submit so the screen does not stay blocked after a
        // failed request.
        dismissLoading();
        ToastUtils.showLong("网络请求失败");

    }

    @Override
    public void onRespose(int requestCode, int code, Object data) {
        // Only request code 0, the submit call, is handled; the result screen gets the score text
        // and the course id passed through from the intent.
        if (requestCode == 0) {
            dismissLoading();
            BeanCepingResult bean = (BeanCepingResult) data;
            int code1 = bean.getCode();
            String msg = bean.getMsg();
            if (code1 == 10001) {
                BeanCepingResult.DataBean shuju = bean.getData();
                String score_res = shuju.getScore_res();

                Intent intent = new Intent(this, PingceSuccesActivity.class);
                intent.putExtra("scoreres", score_res);
                intent.putExtra("courseids", courseids);
                startActivity(intent);
            } else {

                ToastUtils.showShort(msg);
            }
        }
    }

    @OnClick({R.id.lin_back, R.id.btn_shang, R.id.btn_xia,R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_shang:
                // Clamped at 0: pressing previous on the first question redraws that same
                // question.
                if (currentPosition>=1) {
                    currentPosition= currentPosition - 1;
                }

                   String name= beanlist.get(currentPosition).getTitle();
                String id = beanlist.get(currentPosition).getId();

                    tvTiname.setText(id + "," + name);
                    List<BeanQuestion.AnswersBean> answers11 = beanlist.get(currentPosition).getAnswers();
                    String id11 = beanlist.get(currentPosition).getId();

                    // Reuses the one adapter, swapping in the new question's answers and id rather
                    // than creating a new adapter.
                    titwoAdapter.setList(answers11, id11);
                    titwoAdapter.notifyDataSetChanged();

                break;
            case R.id.btn_xia:
                // Clamped at the last index: pressing next on the final question redraws it
                // unchanged.
                if (currentPosition < beanlist.size() - 1) {
                    currentPosition+=1;
                }

                    String name1 = beanlist.get(currentPosition).getTitle();
                String id2 = beanlist.get(currentPosition).getId();

                    tvTiname.setText(id2 + "," + name1);
                    List<BeanQuestion.AnswersBean> answers1 = beanlist.get(currentPosition).getAnswers();
                    String id3 = beanlist.get(currentPosition).getId();

                    titwoAdapter.setList(answers1,id3);
                    titwoAdapter.notifyDataSetChanged();


                break;
            case R.id.btn_tijiao:
                //这里是判断第九题和第十二题有没有做的。
                showLoading();
                // Reset so that pressing submit again does not add onto the previous total.
                zongpoint=0;
                // Serialized before scoring, so the JSON carries each answer's isselect flag as
                // currently set.
                String s = new Gson().toJson(beanlist);
                // Every answer with isselect == 1 counts, so a question with two selected answers
                // worth 2 and 3 adds 5.
                for (int i = 0; i < beanlist.size(); i++) {
                    List<BeanQuestion.AnswersBean> questionAnswers = beanlist.get(i).getAnswers();
                    for (int j = 0; j < questionAnswers.size(); j++) {
                        if (questionAnswers.get(j).getIsselect() == 1) {
                            int point = questionAnswers.get(j).getPoint();
                            zongpoint+=point;

                        }
                    }
                }
                Log.e("wxx","测评分数是："+zongpoint);
                // Indexes 8 and 11 are the ninth and twelfth questions. If the list is too short
                // to hold one of them, an empty list is used and its counter starts at 1, so that
                // check passes. With 10 questions, a1 counts the selections in index 8 and a2
                // stays 1.
                List<BeanQuestion.AnswersBean> bean1 = beanlist.size() > 8 ? beanlist.get(8).getAnswers() : new ArrayList<>();
                List<BeanQuestion.AnswersBean> bean2 = beanlist.size() > 11 ? beanlist.get(11).getAnswers() : new ArrayList<>();
                int a1=beanlist.size() > 8 ? 0 : 1,a2=beanlist.size() > 11 ? 0 : 1;
                for (int j = 0; j < bean1.size(); j++) {
                    if (bean1.get(j).getIsselect() == 1) {
                        a1+=1;
                    }
                }
                for (int k = 0; k < bean2.size(); k++) {
                    if (bean2.get(k).getIsselect() == 1) {
                        a2+=1;
                    }
                }
                    // A zero counter means that question has no selected answer; the request is
                    // skipped and the loading indicator is hidden again.
                    if (a1 == 0 || a2 == 0) {
                        dismissLoading();
                        ToastUtils.showShort("您第九题或者第十二题未填写");
                    }else {
                        // Request code 0 sends the reply to the branch in onRespose that opens the
                        // result screen.
                        presenter.getData(0, 43, courseids, s,zongpoint, orderid);
                    }
                break;
        }
    }
}
