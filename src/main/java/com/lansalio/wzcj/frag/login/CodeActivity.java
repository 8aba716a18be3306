package com.lansalio.wzcj.frag.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lansalio.wzcj.R;
import com.blankj.utilcode.util.FragmentUtils;
import com.example.frame.base.BaseNetFragment;

/**
 * Host of CodeFragment: hands it the phone from the intent's "phone" extra, and its back key; its
 * back link returns to the screen that gave the phone.
 */
public class CodeActivity extends AppCompatActivity implements BaseNetFragment.ToActivityListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", getIntent().getStringExtra("phone"));
            CodeFragment fragment = new CodeFragment();
            fragment.setArguments(bundle);
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.code_container);
        }
    }

    @Override
    public void onTypeClick(String phone) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }
}
