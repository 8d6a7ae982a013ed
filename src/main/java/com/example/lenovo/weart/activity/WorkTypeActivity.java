/*
 * Lets the user pick one work type from a two-level category list and return its id and name.
 * onCreate reads "coverId" and requests the categories with the stored user token, showing a
 * waiting dialog while it runs. When the response code is 1, initFilterData turns each category
 * into a level-one entry with level-two children, marks any child whose id matches coverId, builds
 * the adapter and layout, and expands every group. Tapping a child's icon toggles a single choice
 * held in selectedList. Complete returns the first selected id as "pid" and its content as
 * "pidname", or shows a toast when nothing is chosen.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.WorkTypeFilterAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;

/**
 * desc :编辑作品时的作品类型
 */
public class WorkTypeActivity extends BaseGrayStatusActivity {

    @BindView(R.id.work_type_rv)
    RecyclerView workTypeRv;

    /**
     * Flat adapter data that starts with level-one entries only. The click handler reads children
     * from it by adapter position, so it must stay the same list that the adapter expands into.
     */
    private List<MultiItemEntity> mList = new ArrayList<>();
    WorkTypeFilterAdapter mAdapter;
    /**
     * Holds the chosen level-two items; Complete reads only its first entry.
     */
    private ArrayList<ArtTypeLevelTwo> selectedList = new ArrayList<>();
    /**
     * Id of the type that should start out selected.
     */
    private int coverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_type);
        ButterKnife.bind(this);

        // Without the extra, coverId is -1, so a child is preselected only if its own id is -1.
        coverId = getIntent().getIntExtra("coverId", -1);
        monitorData();
    }

    private void monitorData() {
        // The request carries the token stored under "token" in the "user" preferences.
        Observable<ResponseEntity<List<ArtTypeBean>>> artType = new Novate.NetworkApiBuilder(this).build().getRetrofit()
                .create(UserApi.class)
                .getArtType(Sp.getSp("user").get("token"));
        RtHttp.with(this).setObservable(artType).setShowWaitingDialog(true)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtTypeBean>> responseEntity) {
                        // Only code 1 builds the list; for any other code no adapter is set and
                        // the screen shows no categories.
                        if (responseEntity.getCode() == 1) {
                            //处理、显示分类数据
                            initFilterData(responseEntity.getData());
                        }
                    }
                }));
    }

    private void initFilterData(final List<ArtTypeBean> data) {
        for (int i = 0; i < data.size(); i++) {     //一级分类
            ArtTypeLevelOne levelOne = new ArtTypeLevelOne(data.get(i).getTitle(), false, data.get(i).getId());
            // A category with no children still becomes a level-one entry, just with no sub-items.
            int sonSize = data.get(i).getSon().size();
            if (sonSize > 0) {  //有子分类
                for (int j = 0; j < sonSize; j++) {
                    ArtTypeBean.SonBean son = (ArtTypeBean.SonBean) data.get(i).getSon().get(j);
                    ArtTypeLevelTwo levelTwo = new ArtTypeLevelTwo(son.getTitle(), son.getId(), false);
                    // For coverId 12, the child with id 12 starts checked and is already in
                    // selectedList, so Complete works without a tap.
                    if (levelTwo.getId() == coverId) {
                        levelTwo.setClicked(true);
                        selectedList.add(levelTwo);
                    }
                    levelOne.addSubItem(levelTwo);
                }
            }
            // Children are added to their parent here; they enter mList itself only when the
            // adapter expands them.
            mList.add(levelOne);
        }
        mAdapter = new WorkTypeFilterAdapter(mList);
        // With a span count of 1, getSpanSize returns 1 for every row, so each item fills the
        // width. With a larger count, items of view type 2 would share rows and all other types
        // would take a whole row.
        final GridLayoutManager manager = new GridLayoutManager(WorkTypeActivity.this, 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return mAdapter.getItemViewType(i) == 2 ? 1 : manager.getSpanCount();
            }
        });
        //选择分类
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only taps on the level-two icon change the selection; other child clicks just
                // redraw.
                if (view.getId() == R.id.item_worktype_level_two_icon) { //二级分类
                    //单选，并保存回显数据
                    ArtTypeLevelTwo two = (ArtTypeLevelTwo) mList.get(i);
                    // Tapping a checked item unchecks it and removes every entry in selectedList
                    // that has its id.
                    if (two.isClicked()) {
                        two.setClicked(false);
                        Iterator<ArtTypeLevelTwo> it = selectedList.iterator();
                        while (it.hasNext()) {
                            ArtTypeLevelTwo data = it.next();
                            if (data.getId() == two.getId()) {
                                it.remove();
                            }
                        }
                    } else {
                        // Before checking the tapped item, every child of every group whose id is
                        // in selectedList is unchecked and removed. For example, with A selected,
                        // a tap on B unchecks A, empties the list and then adds B, leaving only
                        // [B].
                        for (MultiItemEntity entity : mList) {
                            if (entity instanceof ArtTypeLevelOne) {
                                List<ArtTypeLevelTwo> subItems = ((ArtTypeLevelOne) entity).getSubItems();
                                if (subItems != null && subItems.size() > 0) {
                                    for (ArtTypeLevelTwo levelTwo : subItems) {
                                        ListIterator<ArtTypeLevelTwo> listItr = selectedList.listIterator();
                                        while (listItr.hasNext()) {
                                            ArtTypeLevelTwo data = listItr.next();
                                            if (data.getId() == levelTwo.getId()) {
                                                levelTwo.setClicked(false);
                                                listItr.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        two.setClicked(true);
                        selectedList.add(two);
                    }
                }
                // The whole list is redrawn because a single tap can change the checked state of
                // items at other positions.
                mAdapter.notifyDataSetChanged();
            }
        });

        workTypeRv.setAdapter(mAdapter);
        workTypeRv.setLayoutManager(manager);

        //一级项展开所有
        mAdapter.expandAll();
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

    @OnClick({R.id.work_type_back, R.id.work_type_complete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.work_type_back:
                finish();
                break;
            //完成
            case R.id.work_type_complete_tv:
                //保存,只有一个
                if (selectedList.size() > 0) {
                    // The id is sent under "pid" and the category text from getContent under
                    // "pidname".
                    setResult(RESULT_OK, new Intent().putExtra("pid", selectedList.get(0).getId()).putExtra("pidname", selectedList.get(0).getContent()));
                    finish();
                } else {
                    Toast.makeText(this, "请选择作品类型", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
