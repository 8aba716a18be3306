/*
 * Shows a fixed web page in a WebView with JavaScript enabled, and a back link that closes the
 * activity. The activity is exposed to the page's scripts as "androidObject". A script call to
 * androidMethod finishes the activity.
 */
package com.lansalio.wzcj.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lansalio.wzcj.R;

public class RegristActivity extends AppCompatActivity {


    private LinearLayout linback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regrist);
        WebView webView= findViewById(R.id.webview);
        linback = findViewById(R.id.lin_back);
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings ws=webView.getSettings();
        //支持js调用
        ws.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            //覆写shouldOverrideUrlLoading实现内部显示网页
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The client set last replaces any client set before it on the same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书有误时不加载
            }
        });

        // Only methods marked @JavascriptInterface on this object are reachable from the page's
        // scripts.
        webView.addJavascriptInterface(this, "androidObject");
        webView.loadUrl("https://app.example/login1.html");

    }

    //在js中调用window.androidObject.androidMethod()，会调用此方法
    @JavascriptInterface
    public String androidMethod(String str){
         // The str argument is ignored; the script receives an empty string back.
         finish();
        return "";
    }
}
