/*
 * Lets the user choose up to six art-type categories from a two-level list fetched from the
 * server, and returns their ids and titles to the caller. onCreate binds the views, starts the
 * asynchronous fetch in initData and sets up the grid of chosen items in initSelData. When a reply
 * with code 1 arrives, initFilterData builds mList from parent entries and their child entries,
 * attaches the expandable adapter and expands it. Taps on a parent's check icon, on a child item
 * or on a chosen chip change the clicked flags in mList and the entries in selectedList. After
 * each such change the handler refreshes both adapters and the count label. Choosing a parent
 * removes any of its chosen children, and choosing the last unchosen child of a parent replaces
 * all its children with the parent.
 */
package com.example.lenovo.weart.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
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
import com.example.lenovo.weart.adapter.SelectedFieldAdapter;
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

public class CreateFieldActivity extends BaseGrayStatusActivity {

    @BindView(R.id.createfield_select_no)
    TextView createfieldSelectNo;
    @BindView(R.id.createfield_selected_rv)
    RecyclerView createfieldSelectedRv;
    @BindView(R.id.create_field_rv)
    RecyclerView createFieldRv;
    @BindView(R.id.create_field_finish)
    TextView createFieldFinish;
    /**
     * Assigned only in initFilterData, once the server reply has arrived.
     */
    private ArtTypeFilterAdapter mAdapter;
    private SelectedFieldAdapter mSeAdapter;

    //外层数据集合
    private List<MultiItemEntity> mList = new ArrayList<>();
    /**
     * One entry per chosen item, either a parent or a child, holding its id and title. The
     * handlers match entries against mList by id alone.
     */
    private List<NoStringBean> selectedList = new ArrayList<>();

    /**
     * The greatest number of entries selectedList may hold.
     */
    private int maxAvaiableItem = 6;
    /**
     * Each child tap first sets this to false. It becomes true when the tap moved the choice from
     * a chosen parent to this child, and that skips the later branch that would add the child a
     * second time.
     */
    private boolean flage = false;


    /**
     * These base-class hooks are left empty; all setup happens in onCreate.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_field);
        // Binding has to follow setContentView, and both must come before initSelData, which uses
        // createfieldSelectedRv.
        ButterKnife.bind(this);

        // initData only starts the request, so initSelData runs before any server data exists, and
        // the chosen-items grid is ready first.
        initData();
        initSelData();


    }

    private void initData() {

        // The request authenticates with the value stored under "token" in the "user" preferences.
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        Observable<ResponseEntity<List<ArtTypeBean>>> artType = novate.getRetrofit().create(UserApi.class)
                .getArtType(Sp.getSp("user").get("token"));
        // A waiting dialog shows during the request. A reply with any code other than 1 is
        // ignored, and the category list then stays empty.
        RtHttp.with(this).setObservable(artType).setShowWaitingDialog(true)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtTypeBean>> listResponseEntity) {
                        if (listResponseEntity.getCode() == 1) {
                            initFilterData(listResponseEntity.getData());
                        }
                    }
                }));
    }

    private void initSelData() {
        // The handlers change selectedList directly and then call notifyDataSetChanged on this
        // adapter.
        mSeAdapter = new SelectedFieldAdapter(selectedList);
        // Three columns. The decoration adds a 10-pixel gap to the right of and below every cell.
        createfieldSelectedRv.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 10;
                outRect.bottom = 10;
            }
        };
        createfieldSelectedRv.addItemDecoration(decoration);
        createfieldSelectedRv.setAdapter(mSeAdapter);

        // Tapping a chosen chip removes that choice and clears the clicked flag on the matching
        // parent or child in the category list.
        mSeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The id is read before the removal at the end of the handler, while position
                // still points at this entry.
                int id = selectedList.get(position).getId();


                // Child entries that expansion placed in mList fail the instanceof test. They are
                // reached through their parent's getSubItems instead.
                for (MultiItemEntity level : mList) {
                    Log.e("entity", level.getItemType() + "sss");
                    if (level instanceof ArtTypeLevelOne) {
                        ArtTypeLevelOne levelFather = (ArtTypeLevelOne) level;
                        List<ArtTypeLevelTwo> subItems = levelFather.getSubItems();
                        // When the parent's own id matches, its children are not checked.
                        if (levelFather.getId() == id) {
                            levelFather.setClicked(false);
                        } else if (subItems != null && subItems.size() > 0) {
                            for (int i = 0; i < subItems.size(); i++) {
                                if (subItems.get(i).getId() == id) {
                                    subItems.get(i).setClicked(false);
                                }
                            }
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();

                // The removal comes after the scan so that position still refers to the tapped
                // entry during the scan.
                selectedList.remove(position);
                mSeAdapter.notifyDataSetChanged();
                createfieldSelectNo.setText(String.valueOf(selectedList.size()));
            }
        });
    }

    /**
     * Turns each server item into a parent entry that starts unclicked and carries its sons as
     * unclicked child entries. For example, two items where the first has three sons give a list
     * of two parents, and after expandAll the grid shows P1, c1, c2, c3, P2.
     */
    private void initFilterData(List<ArtTypeBean> data) {

        for (int i = 0; i < data.size(); i++) {
            ArtTypeLevelOne level0 = new ArtTypeLevelOne(data.get(i).getTitle(), false, data.get(i).getId());
            // A parent with an empty son list gets no child entries and can still be chosen on its
            // own.
            int size = data.get(i).getSon().size();
            if (size > 0) {
                for (int j = 0; j < size; j++) {
                    ArtTypeBean.SonBean sonBean = data.get(i).getSon().get(j);
                    level0.addSubItem(new ArtTypeLevelTwo(sonBean.getTitle(), sonBean.getId(), false));
                }
            }

            mList.add(level0);
        }

        // The click handlers index mList with adapter positions and cast the entry by the view
        // that was tapped. They rely on mList being the adapter's data list, with the expanded
        // children included in it.
        mAdapter = new ArtTypeFilterAdapter(mList);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        // With three spans, a parent with five children shows as one full-width row, then a row of
        // three cells and a row of two.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // second-level items take one cell, first-level items span the whole row
                return mAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The check icon toggles the choice of the whole parent.
                if (view.getId() == R.id.expand_type_check_iv) {
                    Log.e("mList-parent-tick", mList.get(position).getItemType() + "ssss");
                    ArtTypeLevelOne artTypeLevelOne = (ArtTypeLevelOne) mList.get(position);
                    List<ArtTypeLevelTwo> subItems = artTypeLevelOne.getSubItems();

                    // Deselecting the parent removes every entry that has the parent's id.
                    if (artTypeLevelOne.isClicked()) {
                        artTypeLevelOne.setClicked(false);
                        for (ListIterator<NoStringBean> it = selectedList.listIterator(); it.hasNext();) {
                            if (it.next().getId() == artTypeLevelOne.getId()) {
                                it.remove();
                            }
                        }

                    } else {
                        // With six entries already chosen, 6 + 1 > 6, so the tap shows the toast
                        // "exceeds the maximum number allowed" and returns without changing
                        // anything.
                        if (selectedList.size() + 1 > maxAvaiableItem) {
                            Toast.makeText(CreateFieldActivity.this, "超出最大可选数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        artTypeLevelOne.setClicked(true);

                        // Choosing a parent takes the place of its children: each child's flag is
                        // cleared and its entry removed. For example, two chosen children (count
                        // 2) followed by choosing their parent gives a count of 1.
                        if (subItems != null && subItems.size() > 0) {
                            for (ArtTypeLevelTwo levelTwo : subItems) {
                                levelTwo.setClicked(false);
                                for (ListIterator<NoStringBean> it = selectedList.listIterator(); it.hasNext();) {
                                    if (it.next().getId() == levelTwo.getId()) {
                                        it.remove();
                                    }

                                }
                            }
                        }
                        selectedList.add(new NoStringBean(artTypeLevelOne.getId(), artTypeLevelOne.getTitle()));
                    }
                    createfieldSelectNo.setText(String.valueOf(selectedList.size()));
                    mSeAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                }

                // A tap on a child either toggles that child or, when the tap completes its set of
                // siblings, chooses the whole parent.
                if (view.getId() == R.id.item_arttype_level_two) {
                    flage = false;

                    ArtTypeLevelTwo artTypeLevelTwo = (ArtTypeLevelTwo) mList.get(position);
                    if (artTypeLevelTwo.isClicked()) {
                        artTypeLevelTwo.setClicked(false);
                        for (ListIterator<NoStringBean> it = selectedList.listIterator(); it.hasNext();) {
                            if (it.next().getId() == artTypeLevelTwo.getId()) {
                                it.remove();
                            }
                        }
                    } else {


                        // With six entries already chosen, a new child is refused and nothing
                        // changes.
                        if (selectedList.size() == maxAvaiableItem) {
                            Toast.makeText(CreateFieldActivity.this, "超出最大可选数量", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // If this child's parent is currently chosen, the choice moves from the
                        // parent to this one child. The parent's flag and entry are removed, and
                        // the child is flagged and added. The break only leaves the loop over the
                        // sons; the scan of the other parents goes on.
                        for (MultiItemEntity level : mList) {
                            if (level instanceof ArtTypeLevelOne) {
                                ArtTypeLevelOne levelFather = (ArtTypeLevelOne) level;
                                List<ArtTypeLevelTwo> sonItems = levelFather.getSubItems();
                                if (sonItems != null && sonItems.size() > 0) {
                                    for (ArtTypeLevelTwo sonItem : sonItems) {
                                        if (artTypeLevelTwo.getId() == sonItem.getId() && levelFather.isClicked()) {
                                            flage = true;
                                            levelFather.setClicked(false);
                                            for (ListIterator<NoStringBean> it = selectedList.listIterator(); it.hasNext();) {
                                                if (it.next().getId() == levelFather.getId()) {
                                                    it.remove();
                                                }
                                            }
                                            artTypeLevelTwo.setClicked(true);
                                            selectedList.add(new NoStringBean(artTypeLevelTwo.getId(), sonItem.getContent()));
                                            break;
                                        }

                                    }
                                }
                            }

                        }
                        // This branch runs only when no chosen parent was replaced. The child is
                        // flagged first, so that the sibling check below counts it as clicked.
                        if (!flage) {
                            artTypeLevelTwo.setClicked(true);
                            // If some sibling is still unclicked, only this child is added.
                            // Otherwise the whole group collapses into its parent.
                            if (!checkShouldChangeParent(mList, artTypeLevelTwo.getId())) {
                                artTypeLevelTwo.setClicked(true);
                                selectedList.add(new NoStringBean(artTypeLevelTwo.getId(), artTypeLevelTwo.getContent()));
                            } else {
                                // For example, a parent with three children, two of them chosen
                                // (count 2): tapping the third flags all three, so the parent is
                                // added and all three flags are cleared. The two existing child
                                // entries are removed (the third was never added), which leaves a
                                // count of 1.
                                for (MultiItemEntity level : mList) {
                                    if (level instanceof ArtTypeLevelOne) {
                                        ArtTypeLevelOne levelFather = (ArtTypeLevelOne) level;
                                        List<ArtTypeLevelTwo> sonItems = levelFather.getSubItems();
                                        if (sonItems != null && sonItems.size() > 0) {
                                            for (ArtTypeLevelTwo sonItem : sonItems) {
                                                if (artTypeLevelTwo.getId() == sonItem.getId()) {
                                                    levelFather.setClicked(true);
                                                    selectedList.add(new NoStringBean(levelFather.getId(), levelFather.getTitle()));
                                                    for (ArtTypeLevelTwo levelTwo : sonItems) {
                                                        levelTwo.setClicked(false);
                                                        for (ListIterator<NoStringBean> it = selectedList.listIterator(); it.hasNext();) {
                                                            if (it.next().getId() == levelTwo.getId()) {
                                                                it.remove();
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
                    // Both grids and the count label are refreshed once, after all changes to the
                    // flags and to selectedList.
                    mSeAdapter.notifyDataSetChanged();
                    createfieldSelectNo.setText(String.valueOf(selectedList.size()));
                    mAdapter.notifyDataSetChanged();

                }
            }
        });

        createFieldRv.setAdapter(mAdapter);
        createFieldRv.setLayoutManager(manager);
        mAdapter.expandAll();

    }

    // true unless some sibling of the child with the given id is not clicked
    private boolean checkShouldChangeParent(List<MultiItemEntity> mList, int id) {
        // The result also stays true when no parent contains the id. The loop checks every parent
        // and does not stop at the first match. For example, siblings clicked, clicked, not
        // clicked give false.
        boolean flag = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof ArtTypeLevelOne) {
                List<ArtTypeLevelTwo> subItems = ((ArtTypeLevelOne) mList.get(i)).getSubItems();
                // Parents without children are skipped, since they cannot contain the id.
                if (subItems == null || subItems.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < subItems.size(); j++) {
                    if (subItems.get(j).getId() == id) {
                        for (ArtTypeLevelTwo child : subItems) {
                            if (!child.isClicked()) {
                                flag = false;
                            }
                        }
                    }
                }
            }
        }

        return flag;
    }


    /**
     * Back closes the screen without setting a result; finish returns the choices only when there
     * is at least one.
     */
    @OnClick({R.id.create_field_finish, R.id.create_field_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_field_back:
                finish();
                break;
            case R.id.create_field_finish:




                    // The two lists run in the order of selectedList, so index i of "text" and
                    // index i of "data" describe the same choice. For example, entries (3, "A")
                    // and (7, "B") give text [A, B] and data [3, 7].
                    if (selectedList.size() != 0) {
                        Bundle bundle = new Bundle();
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        ArrayList<Integer> integerArrayList = new ArrayList<>();
                        for (NoStringBean no : selectedList) {
                            integerArrayList.add(no.getId());
                            stringArrayList.add(no.getTitle());
                        }
                        bundle.putStringArrayList("text", stringArrayList);
                        bundle.putIntegerArrayList("data", integerArrayList);

                        // The caller finds both lists inside the Bundle stored under the "bundle"
                        // extra of the result Intent.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("bundle", bundle));

                        this.finish();
                    }else{
                        // With nothing chosen, a toast says the creation field cannot be empty,
                        // and the screen stays open.
                        Toast.makeText(this,"创作领域不能为空!",Toast.LENGTH_SHORT).show();
                    }
                    break;

            default:
                break;
        }
    }
}
