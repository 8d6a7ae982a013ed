/*
 * Edits an artwork demand made of types, count, size, style and extra notes, and returns it to the
 * caller. The form is pre-filled from an optional "coverBundle" extra. Types are chosen in
 * ArtTypeActivity under request 1001 and kept in typeList. Saving checks the count and returns a
 * bundle under "bundle" with RESULT_OK. That bundle uses the same keys onCreate reads, so a saved
 * result passed back in refills the form.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;

import java.util.ArrayList;

/**
 * 秀寻需求
 */
public class FinderArtDemandActivity extends BaseGrayStatusActivity {
    @BindView(R.id.finder_art_type)
    TextView finderArtType;
    @BindView(R.id.finder_art_type_iv)
    ImageView finderArtTypeIv;
    @BindView(R.id.finder_art_number_et)
    EditText finderArtNumberEt;
    @BindView(R.id.finder_art_style)
    EditText finderArtStyle;
    @BindView(R.id.finder_art_extra)
    EditText finderArtExtra;
    @BindView(R.id.finder_art_save_tv)
    TextView finderArtSaveTv;
    @BindView(R.id.fad_size_et)
    EditText fadSizeEt;
    @BindView(R.id.fad_type_need_tv)
    TextView fadTypeNeedTv;
    @BindView(R.id.fad_no_need_tv)
    TextView fadNoNeedTv;
    @BindView(R.id.fad_size_need_tv)
    TextView fadSizeNeedTv;
    /**
     * Type ids received from ArtTypeActivity or from coverBundle. It is always replaced with a
     * cloned copy, so edits here do not touch the source bundle's list.
     */
    private ArrayList<Integer> typeList=new ArrayList<>();
    /**
     * Only the value "1" keeps the three markers visible. Any other value, including a missing
     * extra, hides them.
     */
    private String orginType;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_art_demand);
        ButterKnife.bind(this);
        orginType=getIntent().getStringExtra("orginType");
        if (!("1".equals(orginType))){
            fadTypeNeedTv.setVisibility(View.INVISIBLE);
            fadNoNeedTv.setVisibility(View.INVISIBLE);
            fadSizeNeedTv.setVisibility(View.INVISIBLE);
        }
        Bundle coverBundle = getIntent().getBundleExtra("coverBundle");
        if (coverBundle !=null) {
            // Types are shown as "已选择" only when the first entry is non-null; the ids themselves
            // are not listed.
            typeList= (ArrayList<Integer>) coverBundle.getIntegerArrayList("type").clone();
            if (typeList.size()>0&&typeList.get(0)!=null){
                finderArtType.setText("已选择");
            }
            // A count of 0 is treated as unset and leaves the field empty. getInt also returns 0
            // when the key is absent.
            if (coverBundle.getInt("number")!=0){
                finderArtNumberEt.setText(String.valueOf(coverBundle.getInt("number")));
            }
            fadSizeEt.setText(coverBundle.getString("size"));
            if (!(TextUtils.isEmpty(coverBundle.getString("style")))){
                finderArtStyle.setText(coverBundle.getString("style"));
            }
            if (!(TextUtils.isEmpty(coverBundle.getString("extra")))){
                finderArtExtra.setText(coverBundle.getString("extra"));
            }

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a confirmed return from the type screen started below with request code
        // 1001.
        if (RESULT_OK == resultCode && 1001 == requestCode) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                // The type screen returns its list under "data", while this screen reads and saves
                // it under "type". An empty list switches the label back to "请选择".
                typeList = (ArrayList<Integer>) bundle.getIntegerArrayList("data").clone();
                if (typeList.size()>0){
                    finderArtType.setText("已选择");
                }else{
                    finderArtType.setText("请选择");
                }
            }
        }
    }

    @OnClick({R.id.finder_art_demand_back,R.id.finder_art_save_tv,R.id.finder_art_type,R.id.finder_art_type_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.finder_art_demand_back:
                finish();
                break;

            //艺术品种类
            case R.id.finder_art_type:
            case R.id.finder_art_type_iv:
                Intent intent = new Intent(FinderArtDemandActivity.this, ArtTypeActivity.class);
                // Sends the current selection so the type screen can open with it pre-selected; an
                // empty list is not sent.
                if (typeList!=null &&typeList.size()>0){
                    intent.putIntegerArrayListExtra("coverTypelist",typeList);
                }
                startActivityForResult(intent, 1001);
                break;

            //保存
            case R.id.finder_art_save_tv:
                // Rejects a count that parses to zero, such as "0" or "0.0". An empty field passes
                // and is saved as 0.
                if (!TextUtils.isEmpty(finderArtNumberEt.getText().toString().trim()) && Float.parseFloat(finderArtNumberEt.getText().toString().trim()) == 0) {
                    Toast.makeText(this, "艺术品数量不能为0!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("type",typeList);
                // A decimal count is truncated by the int cast, so "2.7" is saved as 2.
                bundle.putInt("number",TextUtils.isEmpty(finderArtNumberEt.getText().toString().trim())? 0 :((int)Float.parseFloat(finderArtNumberEt.getText().toString().trim())));
                bundle.putString("size",fadSizeEt.getText().toString().trim());
                // Style and extra are stored only when non-empty. On re-edit the missing keys read
                // as empty, and those fields stay blank.
                if(!TextUtils.isEmpty(finderArtStyle.getText().toString().trim())){
                    bundle.putString("style",finderArtStyle.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(finderArtExtra.getText().toString().trim())){
                    bundle.putString("extra",finderArtExtra.getText().toString().trim());
                }
                setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                finish();
                break;
        }
    }
}
