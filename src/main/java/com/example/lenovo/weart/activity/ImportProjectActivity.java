/*
 * Shows two pages in a ViewPager, published items at index 0 and drafts at index 1, and keeps two
 * tab indicators in step with the page shown. onCreate sets the layout, binds the annotated views
 * through ButterKnife and then builds the pages. Tab taps and swipes both end with exactly one
 * indicator visible.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.fragment.ImportDraftFragment;
import com.example.lenovo.weart.fragment.ImportPublishedFragment;

import java.util.ArrayList;
import java.util.List;

public class ImportProjectActivity extends AppCompatActivity {


    /**
     * Every listed id reaches this one method, and the switch picks the action from the clicked
     * view's id. A tab tap sets the indicators directly and then moves the pager. When the page
     * actually changes, onPageSelected sets the same visibilities again.
     */
    @OnClick({R.id.import_back_rl, R.id.import_publist_tv, R.id.import_draft_tv, R.id.import_clear_iv, R.id.import_tv, R.id.import_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_rl:
                finish();
                break;
            case R.id.import_draft_tv:
                importPublishTab.setVisibility(View.GONE);
                importDraftTab.setVisibility(View.VISIBLE);
                // Index 1 is the draft page only because initFragments adds the draft fragment
                // second.
                importProjectVp.setCurrentItem(1);
                break;
            case R.id.import_publist_tv:
                importPublishTab.setVisibility(View.VISIBLE);
                importDraftTab.setVisibility(View.GONE);
                importProjectVp.setCurrentItem(0);
                break;
            case R.id.import_clear_iv:
                importSearchEt.setText("");
                break;
        }
    }
    @BindView(R.id.import_back_rl)
    RelativeLayout importBackRl;
    @BindView(R.id.import_publist_tv)
    TextView importPublistTv;
    @BindView(R.id.import_publish_tab)
    RelativeLayout importPublishTab;
    @BindView(R.id.import_draft_tv)
    TextView importDraftTv;
    @BindView(R.id.import_draft_tab)
    RelativeLayout importDraftTab;
    @BindView(R.id.import_project_vp)
    ViewPager importProjectVp;
    @BindView(R.id.import_clear_iv)
    ImageView importClearIv;
    @BindView(R.id.import_tv)
    TextView importTv;
    @BindView(R.id.import_search_iv)
    ImageView importSearchIv;
    @BindView(R.id.import_search_et)
    EditText importSearchEt;

    private CustomFragmentPagerAdapter mAdapter;
    /**
     * The order of this list fixes the page indices: position 0 is ImportPublishedFragment and
     * position 1 is ImportDraftFragment. This matches the indexes used in onViewClicked and
     * onPageSelected.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_project);
        // Must come after setContentView, since binding searches the window's view tree. Must come
        // before initFragments, which needs importProjectVp to be non-null.
        ButterKnife.bind(this);

        initFragments();
    }

    private void initFragments() {
        ImportPublishedFragment fragment1 = ImportPublishedFragment.newInstance();
        ImportDraftFragment fragment2 = ImportDraftFragment.newInstance();

        mFragments.add(fragment1);
        mFragments.add(fragment2);

        mAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        importProjectVp.setAdapter(mAdapter);
        importProjectVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the draft page. For example, a swipe to
                // position 1 hides the publish indicator and shows the draft one.
                if (position==0){
                    importDraftTab.setVisibility(View.GONE);
                    importPublishTab.setVisibility(View.VISIBLE);
                }else{
                    importPublishTab.setVisibility(View.GONE);
                    importDraftTab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
