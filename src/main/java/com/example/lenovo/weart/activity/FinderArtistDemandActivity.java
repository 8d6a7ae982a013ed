/*
 * Lets the user edit an artist demand, made of an aptitude list plus free-text style and extra
 * notes, and hands it back to the caller. onCreate fills the screen from the caller's
 * "coverBundle" extra. The aptitude row opens ArtistAptitudeActivity with request code 1001, and
 * onActivityResult takes its answer. The save button returns the current values. aptitudeList is
 * the state all three paths share: it is loaded at start, replaced by each picker result and read
 * when saving.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;

import java.util.ArrayList;

public class FinderArtistDemandActivity extends BaseGrayStatusActivity {
    @BindView(R.id.finder_artist_demand_aptitude)
    TextView finderArtistDemandAptitude;
    @BindView(R.id.finder_artist_demand_aptitude_iv)
    ImageView finderArtistDemandAptitudeIv;
    @BindView(R.id.finder_artist_demand_style)
    EditText finderArtistDemandStyle;
    @BindView(R.id.finder_aritst_demand_extra)
    EditText finderAritstDemandExtra;
    @BindView(R.id.finder_artist_save_tv)
    TextView finderArtistSaveTv;

    /**
     * Holds the current aptitude selection. It starts empty so the size checks in the click
     * handler work even when the caller sent no list.
     */
    private ArrayList<Integer> aptitudeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_artist_demand);
        ButterKnife.bind(this);
        // The caller must supply this extra, because it is dereferenced below without a null
        // check. Only keys that are present and non-empty overwrite the layout's defaults.
        Bundle coverBundle =  getIntent().getBundleExtra("coverBundle");
        if (coverBundle.getIntegerArrayList("aptitude") != null){
            // Takes a shallow copy, so later replacement or edits of aptitudeList never touch the
            // list in the caller's bundle.
            aptitudeList = (ArrayList<Integer>) coverBundle.getIntegerArrayList("aptitude").clone();
            finderArtistDemandAptitude.setText("已选择");

        }if (!TextUtils.isEmpty(coverBundle.getString("style"))){
            finderArtistDemandStyle.setText(coverBundle.getString("style"));
        }if (!TextUtils.isEmpty(coverBundle.getString("extra"))){
            finderAritstDemandExtra.setText(coverBundle.getString("extra"));
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves both the selection and the label
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                aptitudeList = (ArrayList<Integer>)bundle.getIntegerArrayList("data").clone();
            }
             // The label shows the prompt text when no bundle came back or the returned list is
             // empty. For example, a returned [] gives the prompt, while a returned [2, 5] gives
             // the selected text.
             if (bundle == null || aptitudeList.size() <= 0) {
                finderArtistDemandAptitude.setText("请选择");
            } else {
                 finderArtistDemandAptitude.setText("已选择");
            }
        }
    }

    @OnClick({R.id.finder_artist_demand_back, R.id.finder_artist_demand_aptitude, R.id.finder_artist_demand_aptitude_iv, R.id.finder_artist_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finder_artist_demand_back:
                finish();
                break;
            case R.id.finder_artist_demand_aptitude:
            case R.id.finder_artist_demand_aptitude_iv:
                Intent toAptitude = new Intent(this, ArtistAptitudeActivity.class);
                // An empty selection is not sent, so the picker opens with nothing preselected.
                if (aptitudeList.size() > 0) {
                    toAptitude.putIntegerArrayListExtra("aptitude", aptitudeList);
                }
                startActivityForResult(toAptitude, 1001);
                break;

            case R.id.finder_artist_save_tv:{
                Bundle bundle = new Bundle();
                // Empty values are left out of the result, mirroring onCreate, which only restores
                // non-empty keys. Text made only of whitespace counts as empty after trim.
                if (aptitudeList != null && aptitudeList.size() > 0){
                    bundle.putIntegerArrayList("aptitude",aptitudeList);
                }
                if (!TextUtils.isEmpty(finderArtistDemandStyle.getText().toString().trim())){
                    bundle.putString("style",finderArtistDemandStyle.getText().toString().trim());
                }if (!TextUtils.isEmpty(finderAritstDemandExtra.getText().toString().trim())){
                    bundle.putString("extra",finderAritstDemandExtra.getText().toString().trim());
                }
                // The caller reads the values from the "bundle" extra of this result.
                setResult(RESULT_OK,new Intent().putExtra("bundle",bundle));
                finish();
                break;
            }

        }
    }
}
