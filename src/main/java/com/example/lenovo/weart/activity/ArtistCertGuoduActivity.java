/*
 * Shows a full-screen transition page whose single button opens MainActivity on its home fragment
 * and closes this page.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;

/**
 * 全屏过渡页，点击按钮进入首页
 * */
public class ArtistCertGuoduActivity extends AppCompatActivity {

    @BindView(R.id.acg_enter_main_bt)
    Button acgEnterMainBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView so the layout is shown without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_artist_cert_guodu);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.acg_enter_main_bt)
    public void onViewClicked() {
        //跳转到首页
        Intent toMainActivity = new Intent(this, MainActivity.class).putExtra("toWhichFragment", "HomeFragment");
        startActivity(toMainActivity);
        // Finishing here removes this page from the back stack, so Back from the home screen does
        // not return to it.
        finish();
    }
}
