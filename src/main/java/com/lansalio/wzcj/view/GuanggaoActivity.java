package com.lansalio.wzcj.view;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Holds the app-wide WeChat API; App sets it at start. */
public class GuanggaoActivity extends AppCompatActivity {
    public static IWXAPI wapi;
}
