/*
 * Shows a web page in a WebView and lets the page drive navigation. The address comes from the
 * "urll" extra, and the activity registers itself with the page's JavaScript as "android", so the
 * page can call jsCallAndroidArgs with a JSON BeanTsgo. That method dispatches on jump_type to
 * close this screen, open another instance of it, open teacher, course or package screens, or send
 * a mini program request. The back key walks the page history before leaving, and the window is
 * marked secure.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanTsgo;
import com.lansalio.wzcj.bean.Beantiaomini;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class MoreWebviewActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.web_more)
    WebView webMore;
    @BindView(R.id.btn_on)
    Button btnOn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With FLAG_SECURE set, the window's content is kept out of screenshots and screen
        // recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Registers under "MoreWebviewActivity" so DestroyActivityUtil can later find this
        // instance by that key.
        DestroyActivityUtil.addDestoryActivityToMap(this, "MoreWebviewActivity");




    }

    @Override
    public void initView() {

        // Callers shown here, MainActivity and jsCallAndroidArgs, pass the address under the
        // "urll" key.
        String url = getIntent().getStringExtra("urll");
        Log.e("wxx", "文章跳转链接" + url);

        String token = SpUtil.getString("token","");



        WebSettings settings = webMore.getSettings();
        webMore.loadUrl(url);

        // 让WebView能够执行javaScript
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 在android 5.0上默认不允许加载http与https混合内容，需要设置webview允许其加载混合网络协议内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 让js拿到当前类的对象的方法
        webMore.addJavascriptInterface(this, "android");

        // 让WebView支持可以执行通过 js代码打开的新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许缩放操作
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setBlockNetworkImage(false);

        webMore.setVerticalScrollBarEnabled(true);
        webMore.setHorizontalScrollBarEnabled(true);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView history; only when there is no earlier page does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webMore.canGoBack()) { // 表示按返回键 时的操作
            webMore.goBack(); // 后退
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Called from page JavaScript as android.jsCallAndroidArgs(json); the bridge invokes it on a
     * WebView background thread, not the UI thread. Numeric jump_url values for types 2, 3, 4 and
     * 6 are parsed with Integer.parseInt, which throws NumberFormatException out of this method
     * for non-numeric text.
     */
    @JavascriptInterface
    public void jsCallAndroidArgs(String json) {
        Log.e("wxx", "收到的消息：" + json);

        Gson gson = new Gson();
        // A null or empty json gives a null bean from Gson, and getJump_type then throws
        // NullPointerException.
        BeanTsgo beanTsgo = gson.fromJson(json, BeanTsgo.class);
        int jump_type = beanTsgo.getJump_type();
        String jump_url = beanTsgo.getJump_url();
        if (jump_type == 0) {
            //返回上一页
           finish();
        } else if (jump_type == 1) {
        //内部网页跳转
            if(!ObjectUtils.isEmpty(jump_url)){

                Intent intent = new Intent(MoreWebviewActivity.this,MoreWebviewActivity.class);
                String appVersionName = AppUtils.getAppVersionName();
                // Adds device and version query parameters, joining with & when the address
                // already has a query. Example: "a.html?id=3" becomes
                // "a.html?id=3&device=ard&version=" plus the app's version name, while "a.html"
                // gets "?device=ard&version=" instead.
                if(jump_url.contains("?")){
                    jump_url = jump_url+"&device=ard&version="+appVersionName;
                }else {
                    jump_url = jump_url+"?device=ard&version="+appVersionName;
                }
                intent.putExtra("urll",jump_url);
                startActivity(intent);
            }

        } else if (jump_type == 2) {
        //跳转到老师的页面
            if(!ObjectUtils.isEmpty(jump_url)){
                int teacherids = Integer.parseInt(jump_url);
                Intent intents = new Intent(this, NewXqActivity.class);
                intents.putExtra("teacherid",teacherids);
                startActivity(intents);
            }
        } else if (jump_type == 3) {
        //跳转到课程的页面
            if(!ObjectUtils.isEmpty(jump_url)){
                int courseids = Integer.parseInt(jump_url);
                Intent intents = new Intent(this, LastxqActivity.class);
                intents.putExtra("courseids",courseids);
                startActivity(intents);
            }
        } else if (jump_type == 4) {
        //跳转到套餐的页面
            if(!ObjectUtils.isEmpty(jump_url)){
                int id = Integer.parseInt(jump_url);
                // Type 4 opens SwichTcActivity with only courseids; type 6 below also sends
                // packageids.
                Intent intent = new Intent(MoreWebviewActivity.this,SwichTcActivity.class);
                intent.putExtra("courseids",id);
                startActivity(intent);
            }
        } else if (jump_type == 5) {
        //小程序跳转
           if("".equals(jump_url)){

           }else {
               Gson mini = new Gson();
               // For type 5, jump_url is itself JSON, read as a Beantiaomini that supplies the
               // mini program userName and path.
               Beantiaomini beantiaomini = mini.fromJson(jump_url, Beantiaomini.class);
               String userName= beantiaomini.getUserName();
               String path = beantiaomini.getPath();
               WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
               req.userName = userName;
               req.path = path;                  //拉起小程序页面的可带参路径
               req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
               // Sends the request through the static wapi object held by GuanggaoActivity, so
               // that object must be set before this branch runs.
               GuanggaoActivity.wapi.sendReq(req);
           }

        } else if (jump_type == 6) {
        //套餐页面的跳转
            if(!ObjectUtils.isEmpty(jump_url)) {
                // jump_url holds "courseId,packageId"; for example "12,7" opens SwichTcActivity
                // with courseids 12 and packageids 7. Text without a comma splits into one
                // element, and reading split[1] then throws ArrayIndexOutOfBoundsException.
                String[] split = jump_url.split(",");
                String scourse_id = split[0];
                String spackage_id = split[1];
                int course_id = Integer.parseInt(scourse_id);
                int package_id = Integer.parseInt(spackage_id);
                Intent intent = new Intent(MoreWebviewActivity.this, SwichTcActivity.class);
                intent.putExtra("courseids", course_id);
                intent.putExtra("packageids", package_id);
                startActivity(intent);
            }
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_webview;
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
    public void onRespose(int type, int code, Object s) {

    }

    @Override
    public void onError(int type, Throwable e) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also deletes the WebView's cache files on disk, not only the in-memory
        // cache.
        if(webMore != null){
            webMore.clearCache(true);
        }

    }

    /**
     * Bound to the back row through MoreWebviewActivity_ViewBinding; it closes the screen without
     * walking the web history.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
