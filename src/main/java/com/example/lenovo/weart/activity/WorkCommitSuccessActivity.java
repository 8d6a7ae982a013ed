/*
 * Offers two ways out of a screen that does nothing else. One tap opens WorkManageActivity and
 * closes this screen; the other starts MainActivity in a fresh task. Its only other work is
 * binding the two views that carry these clicks.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;

public class WorkCommitSuccessActivity extends BaseGrayStatusActivity {

    @BindView(R.id.work_manage_tv)
    ImageView workManageTv;
    @BindView(R.id.back_home_bt)
    Button backHomeBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_commit_success);
        ButterKnife.bind(this);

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

    @OnClick({R.id.work_manage_tv, R.id.back_home_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_manage_tv:
                startActivity(new Intent(this, WorkManageActivity.class));
                finish();
                break;
            case R.id.back_home_bt:
                // NEW_TASK with CLEAR_TASK removes the task's existing activities, this one
                // included, before MainActivity starts, so no finish call is needed here.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
    }
}
