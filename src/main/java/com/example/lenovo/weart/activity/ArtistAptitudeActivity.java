/*
 * Shows five fixed artist-level labels as a single-choice list, preselects any ids passed by the
 * launching intent, and returns the choice to the caller. onCreate binds the views and reads the
 * "aptitude" id list before initData builds one StatusString per label with ids 0 to 4. initData
 * also marks preset items checked and fills selectList and textList in step. An item click toggles
 * the tapped entry and keeps both lists matching the checked flags. The finish button returns the
 * lists with RESULT_OK only when at least one id is selected.
 */
package com.example.lenovo.weart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ArtistApitudeAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.StatusString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArtistAptitudeActivity extends BaseGrayStatusActivity {
    @BindView(R.id.finder_artist_aptitude_back)
    RelativeLayout finderArtistAptitudeBack;
    @BindView(R.id.finder_artist_aptitude_rv)
    RecyclerView finderArtistAptitudeRv;

    private ArtistApitudeAdapter madapter;
    /**
     * Adapter data; an item's position equals its id, because ids come from the loop index in
     * initData.
     */
    private List<StatusString> list = new ArrayList<>();
    /**
     * Ids of checked items, returned under "data"; textList holds their labels in the same order
     * and is returned under "text".
     */
    private ArrayList<Integer> selectList = new ArrayList<>();
    private ArrayList<String> textList = new ArrayList<>();
    @BindView(R.id.finder_aritis_aptitude_finish)
    TextView finderAritisAptitudeFinish;

    /**
     * Ids to preselect; null when the intent carried no "aptitude" extra, in which case nothing
     * starts checked.
     */
    private ArrayList<Integer> coverList;

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_aptitude);
        ButterKnife.bind(this);
        // Read before initData, which relies on it to set the initial checks.
        coverList = getIntent().getIntegerArrayListExtra("aptitude");
        initData();

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    private void initData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("知名艺术家");
        dataList.add("青年艺术家");
        dataList.add("自由艺术家");
        dataList.add("艺术小白");
        dataList.add("不限");
        for (int i = 0; i < dataList.size(); i++) {
            StatusString statusString = new StatusString();
            statusString.setContent(dataList.get(i));
            // Ids run 0 to 4 in list order, so the fourth label gets id 3.
            statusString.setId(i);
            if (coverList != null) {
                // A duplicate id in coverList adds the same id and label twice to selectList and
                // textList.
                for (Integer coverId : coverList) {
                    if (statusString.getId() == coverId) {
                        statusString.setChecked(true);
                        selectList.add(statusString.getId());
                        textList.add(statusString.getContent());
                    }
                }
            }
            list.add(statusString);
        }
        madapter = new ArtistApitudeAdapter(list, this);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item改变勾选状态

                StatusString bean = list.get(position);

                // Unchecking removes the item's id from selectList and its label from textList.
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    Iterator<Integer> iterator = selectList.iterator();
                    while (iterator.hasNext()) {
                        int a = iterator.next();
                        if (a == bean.getId()) {
                            iterator.remove();
                        }
                    }
                    Iterator<String> textIterator = textList.iterator();
                    while (textIterator.hasNext()) {
                        if (textIterator.next() == bean.getContent()) {
                            textIterator.remove();
                        }
                    }
                } else {
                    // Checking a new item first unchecks every item whose id is in selectList and
                    // empties both lists, so at most one item stays selected; with id 1 selected,
                    // tapping position 3 leaves selectList as [3].
                    Iterator<Integer> iterator = selectList.iterator();
                    while (iterator.hasNext()) {
                        int x = iterator.next();
                        for (StatusString a : list) {
                            if (a.getId() == x) {
                                iterator.remove();
                                a.setChecked(false);
                            }
                        }
                    }
                    textList.clear();
                    bean.setChecked(true);
                    selectList.add(bean.getId());
                    textList.add(bean.getContent());
                }
                // A full refresh is used because both the old and the new row may have changed.
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        finderArtistAptitudeRv.setLayoutManager(manager);
        finderArtistAptitudeRv.setAdapter(madapter);
    }

    @OnClick({R.id.finder_aritis_aptitude_finish, R.id.finder_artist_aptitude_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finder_artist_aptitude_back:
                finish();
                break;
            case R.id.finder_aritis_aptitude_finish:
                // With nothing selected, a toast asks for a choice and the screen stays open.
                if (selectList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The caller finds both lists inside the Bundle stored under the "bundle"
                    // extra; choosing id 2 returns data [2] and the matching label under text.
                    bundle.putIntegerArrayList("data", selectList);
                    bundle.putStringArrayList("text", textList);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("bundle", bundle));
                    finish();
                } else {
                    Toast.makeText(ArtistAptitudeActivity.this, "请选择艺术资历", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
