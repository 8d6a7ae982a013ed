/*
 * Lets the user pick up to ten art types from a two-level list fetched from the server, and
 * returns the chosen ids to the caller. onCreate reads ids chosen earlier, initData requests the
 * type tree, and initFilterData turns the reply into expandable parent and child rows, pre-ticks
 * the chosen ones and wires the tick handlers. The clicked flag on each row and selectedList are
 * kept in step by hand on every toggle. The finish button sends selectedList's ids back.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ArtTypeFilterAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.NoStringBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;

public class ArtTypeActivity extends BaseGrayStatusActivity {

    @BindView(R.id.finder_art_type_rv)
    RecyclerView finderArtTypeRv;
    @BindView(R.id.finder_art_type_finish)
    TextView finderArtTypeFinish;
    private ArtTypeFilterAdapter mAdapter;
    private List<MultiItemEntity> mList = new ArrayList<>();
    /**
     * Ids passed in by the caller; stays null when none were given, and then nothing is
     * pre-ticked.
     */
    private ArrayList<Integer> coverList;//传进来的已选类型id
    /**
     * Cap shared by both tick handlers; the toast text repeats it as 10.
     */
    private int maxAvaiableItem = 10;//可选数量
    /**
     * Ids and labels of the current selection, which is what finish returns, so every toggle edits
     * it alongside the row's clicked flag. Ticking a parent removes its children, and ticking a
     * child removes its parent.
     */
    private List<NoStringBean> selectedList = new ArrayList<>();
    /**
     * Set while handling a child tick when that child's ticked parent was swapped out for it, so
     * the all-siblings check after the search is skipped.
     */
    private boolean flage = false;//是否已取消父条目而改选子条目

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_type);
        ButterKnife.bind(this);
        // Copied only when the list is non-empty and its first element is non-null.
        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("coverTypelist");
        if (integerArrayListExtra != null && integerArrayListExtra.size() > 0 && integerArrayListExtra.get(0) != null) {
            coverList = (ArrayList<Integer>) integerArrayListExtra.clone();
        }
        initData();
    }

    @Override
    protected void initViews() {

    }


    private void initData() {

        // Builds the type request with the token kept in the "user" preferences.
        Observable<ResponseEntity<List<ArtTypeBean>>> getArtType = new Novate.NetworkApiBuilder(this).build()
                .getRetrofit()
                .create(UserApi.class)
                .getArtType(Sp.getSp("user").get("token"));
        // A waiting dialog shows during the request; onNext passes the reply's data list to
        // initFilterData.
        RtHttp.with(this)
                .setObservable(getArtType)
                .setShowWaitingDialog(true)
                .subscriber(new ApiSubscriber<ResponseEntity<List<ArtTypeBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtTypeBean>> responseEntity) {
                        initFilterData(responseEntity.getData());
                    }
                }));
    }

    private void initFilterData(List<ArtTypeBean> responseEntity) {

        for (int i = 0; i < responseEntity.size(); i++) {
            // Each server entry becomes an unticked parent row, which is ticked and added to
            // selectedList if its id appears in coverList; an id listed twice in coverList adds
            // two entries.
            ArtTypeLevelOne parent = new ArtTypeLevelOne(responseEntity.get(i).getTitle(), false, responseEntity.get(i).getId());
            if (coverList != null) {
                for (Integer it : coverList) {
                    if (parent.getId() == it) {
                        parent.setClicked(true);
                        selectedList.add(new NoStringBean(parent.getId(), parent.getTitle()));
                    }
                }
            }


            // Children are built the same way and attached before the parent is appended, so mList
            // holds only parents until the adapter expands them.
            int length = responseEntity.get(i).getSon().size();
            if (length > 0) {
                for (int j = 0; j < length; j++) {
                    ArtTypeBean.SonBean sonBean = responseEntity.get(i).getSon().get(j);

                    ArtTypeLevelTwo two = new ArtTypeLevelTwo(sonBean.getTitle(), sonBean.getId(), false);
                    if (coverList != null) {
                        for (Integer it : coverList) {
                            if (two.getId() == it) {
                                two.setClicked(true);
                                selectedList.add(new NoStringBean(two.getId(), two.getContent()));
                            }
                        }
                    }
                    parent.addSubItem(two);
                }
            }

            mList.add(parent);
        }

        Log.e("mList.size", mList.size() + "ssss");
        mAdapter = new ArtTypeFilterAdapter(mList);


        // With three columns, type 2 rows take one cell, giving three children per line, while
        // every other row spans the full width.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // 二级条目占一格，其余占整行
                return mAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();

            }
        });
        // position indexes mList directly; after expandAll the adapter's data list is mList with
        // each parent's children inserted after it, so a position can point at either kind of row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("position", String.valueOf(position));
                // Tick on a parent row.
                if (view.getId() == R.id.expand_type_check_iv) {
                    Log.e("mList-parent-tick", mList.get(position).getItemType() + "ssss");
                    ArtTypeLevelOne artTypeLevelOne = (ArtTypeLevelOne) mList.get(position);
                    List<ArtTypeLevelTwo> subItems = artTypeLevelOne.getSubItems();
                    // Unticking removes every selectedList entry with this parent's id.
                    if (artTypeLevelOne.isClicked()) {
                        artTypeLevelOne.setClicked(false);

                        for (ListIterator iterator = selectedList.listIterator(); iterator.hasNext(); ) {
                            NoStringBean next = (NoStringBean) iterator.next();
                            if (next.getId() == artTypeLevelOne.getId()) {
                                iterator.remove();
                            }
                        }

                    } else {
                        // Refuses once 10 entries are selected. The count is taken before this
                        // parent's own ticked children are dropped, so 10 entries of which 3 are
                        // its children is still refused, even though the result would be 8.
                        if (selectedList.size() + 1 > maxAvaiableItem) {
                            Toast.makeText(ArtTypeActivity.this, "超出最大可选数量10个", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        artTypeLevelOne.setClicked(true);
                        // Ticking a parent replaces its children: each child is unticked and its
                        // id removed from selectedList.
                        if (subItems != null && subItems.size() > 0) {
                            for (ArtTypeLevelTwo two : subItems) {
                                two.setClicked(false);
                                for (ListIterator iterator = selectedList.listIterator(); iterator.hasNext(); ) {
                                    NoStringBean next = (NoStringBean) iterator.next();
                                    if (next.getId() == two.getId()) {
                                        iterator.remove();
                                    }
                                }
                            }

                        }

                        selectedList.add(new NoStringBean(artTypeLevelOne.getId(), artTypeLevelOne.getTitle()));
                    }
                    // Ticks can change rows other than the one clicked, so the whole list is
                    // redrawn.
                    mAdapter.notifyDataSetChanged();
                }

                // Tick on a child row.
                if (view.getId() == R.id.item_arttype_level_two) {

                    // Cleared on every child tick so an earlier swap does not skip the sibling
                    // check.
                    flage = false;
                    ArtTypeLevelTwo artTypeLevelTwo = (ArtTypeLevelTwo) mList.get(position);

                    if (artTypeLevelTwo.isClicked()) {
                        artTypeLevelTwo.setClicked(false);
                        for (ListIterator iterator = selectedList.listIterator(); iterator.hasNext(); ) {
                            NoStringBean next = (NoStringBean) iterator.next();
                            if (next.getId() == artTypeLevelTwo.getId()) {
                                iterator.remove();
                            }
                        }
                    } else {
                        // Only an exact count of 10 blocks a child. The swap paths below do not
                        // grow the list: replacing a parent with a child keeps the size, and
                        // completing a parent shrinks it.
                        if (selectedList.size() == maxAvaiableItem) {
                            Toast.makeText(ArtTypeActivity.this, "超出最大可选数量10个", Toast.LENGTH_SHORT).show();
                            return;
                        } else {


                            // Finds the parent that owns this child; if that parent is ticked, it
                            // is unticked and removed, and the child is ticked and added in its
                            // place. The break leaves only the child loop, so the search goes on
                            // through the remaining parents.
                            for (MultiItemEntity it : mList) {
                                if (it instanceof ArtTypeLevelOne) {
                                    ArtTypeLevelOne levelOne = (ArtTypeLevelOne) it;
                                    List<ArtTypeLevelTwo> levelTwos = levelOne.getSubItems();

                                    if (levelTwos != null && levelTwos.size() > 0) {

                                        for (ArtTypeLevelTwo two : levelTwos) {
                                            if (artTypeLevelTwo.getId() == two.getId() && levelOne.isClicked()) {
                                                flage = true;

                                                levelOne.setClicked(false);

                                                for (ListIterator iterator = selectedList.listIterator(); iterator.hasNext(); ) {
                                                    NoStringBean next = (NoStringBean) iterator.next();
                                                    if (next.getId() == levelOne.getId()) {
                                                        iterator.remove();
                                                    }
                                                }

                                                artTypeLevelTwo.setClicked(true);
                                                // The label comes from the matching sibling, which
                                                // has the same id as the clicked child.
                                                selectedList.add(new NoStringBean(artTypeLevelTwo.getId(), two.getContent()));

                                                break;
                                            }
                                        }

                                    }
                                }

                            }
                            if (!flage) {

                                // The parent was not ticked, so the child is ticked first and the
                                // all-siblings check counts it.
                                artTypeLevelTwo.setClicked(true);
                                /**
                                 * 同级子条目全部选中时改为选中父条目
                                 */
                                if (!checkShouldChangeParent(mList, artTypeLevelTwo.getId())) {
                                    // A sibling is still unticked, so the child itself is kept.
                                    artTypeLevelTwo.setClicked(true);
                                    selectedList.add(new NoStringBean(artTypeLevelTwo.getId(), artTypeLevelTwo.getContent()));
                                } else {
                                    // Every sibling is now ticked, so the parent takes their
                                    // place. Example: with children A, B and C, where A and B are
                                    // already selected, ticking C adds the parent, unticks all
                                    // three and removes A and B, so selectedList goes from 2
                                    // entries to 1.
                                    for (MultiItemEntity it : mList) {
                                        if (it instanceof ArtTypeLevelOne) {
                                            ArtTypeLevelOne levelOne = (ArtTypeLevelOne) it;
                                            List<ArtTypeLevelTwo> levelTwos = levelOne.getSubItems();

                                            if (levelTwos != null && levelTwos.size() > 0) {

                                                for (ArtTypeLevelTwo two : levelTwos) {
                                                    if (artTypeLevelTwo.getId() == two.getId()) {
                                                        levelOne.setClicked(true);
                                                        selectedList.add(new NoStringBean(levelOne.getId(), levelOne.getTitle()));
                                                        for (ArtTypeLevelTwo it1 : levelTwos) {
                                                            it1.setClicked(false);
                                                            for (ListIterator iterator = selectedList.listIterator(); iterator.hasNext(); ) {
                                                                NoStringBean next = (NoStringBean) iterator.next();
                                                                if (next.getId() == it1.getId()) {
                                                                    iterator.remove();
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Redraws for the same reason as the parent branch.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


        // expandAll opens every parent, so all children are shown and sit in the data list that
        // click positions index.
        finderArtTypeRv.setAdapter(mAdapter);
        finderArtTypeRv.setLayoutManager(manager);
        //默认全展开
        mAdapter.expandAll();

    }

    /**
     * 该id所在一级条目下的子条目是否全部选中
     *
     * @param mList
     * @param id
     * @return
     */
    private boolean checkShouldChangeParent(List<MultiItemEntity> mList, int id) {
        // Starts true and drops to false only when the parent holding id has an unticked child; if
        // no parent's children contain id, the result stays true.
        boolean flage = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof ArtTypeLevelOne) {
                ArtTypeLevelOne level1 = (ArtTypeLevelOne) mList.get(i);
                List<ArtTypeLevelTwo> level2 = level1.getSubItems();
                if (level2 != null && level2.size() > 0) {

                    for (int j = 0; j < level2.size(); j++) {
                        if (level2.get(j).getId() == id) {

                            // Checks every child of that parent, including the one the caller has
                            // just ticked.
                            for (ArtTypeLevelTwo two : level2) {
                                if (!two.isClicked()) {
                                    flage = false;
                                }
                            }
                        }
                    }

                }
            }

        }
        return flage;
    }

    @OnClick({R.id.finder_art_type_back, R.id.finder_art_type_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finder_art_type_back:
                // Back closes without calling setResult, so the caller gets the default cancelled
                // result.
                finish();
                break;
            case R.id.finder_art_type_finish:
                // Finishing with nothing selected is refused and the screen stays open.
                if (selectedList.size() == 0) {
                    Toast.makeText(ArtTypeActivity.this, "艺术品类型不能为空!", Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle bundle = new Bundle();

                // Only ids are returned, in selectedList order, as an Integer list under "data" in
                // a bundle stored as the "bundle" extra with RESULT_OK.
                ArrayList<Integer> integers = new ArrayList<Integer>();
                for (NoStringBean bean : selectedList
                        ) {
                    integers.add(bean.getId());
                }
                bundle.putIntegerArrayList("data", integers);
                setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                finish();
                break;
        }
    }


}
