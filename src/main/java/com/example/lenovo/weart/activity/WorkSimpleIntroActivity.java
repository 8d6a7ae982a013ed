/*
 * Lets the user edit a short intro and send it back to the calling screen. onCreate binds the
 * views, fills the edit box from the "data" extra and replaces the header text with the "title"
 * extra when one is given. The save handler returns the trimmed text under "intro" with RESULT_OK
 * only when it is 5 to 200 characters long, and otherwise shows a toast. The back icon closes the
 * screen without setting a result.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;

/**
 * desc : 填写简介
 */
public class WorkSimpleIntroActivity extends BaseGrayStatusActivity {

    @BindView(R.id.work_intro_et)
    EditText workIntroEt;
    @BindView(R.id.work_intro_tip)
    TextView workIntroTip;
    @BindView(R.id.work_intro_save)
    TextView workIntroSave;
    @BindView(R.id.wsi_title_tv)
    TextView wsiTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_simple_intro);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String beforeIntro = intent.getStringExtra("data");
        // With no "data" extra the box stays empty rather than showing text from an earlier edit.
        if (beforeIntro != null) {
            workIntroEt.setText(beforeIntro);
        }
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" keeps the header text that the layout defines.
        if (!TextUtils.isEmpty(title)) {
            wsiTitleTv.setText(title);
        }
    }

    @OnClick({R.id.work_intro_iv, R.id.work_intro_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //返回
            case R.id.work_intro_iv:
                // No result is set, so the caller receives the default cancelled result.
                finish();
                break;
            //保存简介
            case R.id.work_intro_save:
                // Length is measured after trimming, so "  abcd  " counts as 4 characters and is
                // rejected, while a 5-character intro padded with spaces is accepted.
                if (!TextUtils.isEmpty(workIntroEt.getText().toString().trim())
                        && workIntroEt.getText().toString().trim().length() >= 5
                        && workIntroEt.getText().toString().trim().length() <= 200) {

                    // The value is sent back under the key "intro" and is trimmed the same way the
                    // check above trims it.
                    setResult(RESULT_OK, new Intent().putExtra("intro", workIntroEt.getText().toString().trim()));
                    finish();
                } else {
                    Toast.makeText(this, "请输入5-200字的简介", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the default handling, so no result is set here either.
        super.onBackPressed();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }
}
