/*
 * Shows the business card layout and nothing else: it binds no views, reads no extras and extends
 * AppCompatActivity directly.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.lenovo.weart.R;

public class FinderBusinessCardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_business_card);
    }
}
