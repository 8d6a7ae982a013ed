/*
 * Shows one user's projects of one status from the server in a paged list, and lets the user open,
 * edit or copy a project to a local draft store, or select several and delete them. getProListData
 * is the single fetch path. It sends page, count, status, search text and the two filter lists,
 * and its callback replaces or appends to mList depending on isLoadMore. Visibility changes,
 * onResume, refreshData and a finished delete each reset page to 0 and isLoadMore to false before
 * fetching, while the load-more listener raises page first. Selection is kept both in each bean's
 * checked flag and in selectMap keyed by project id, whose keys deleteWork sends.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.FinderPublishProjectActivity;
import com.example.lenovo.weart.activity.ProjectDetailActivity;
import com.example.lenovo.weart.adapter.PMpublishAdapter;
import com.example.lenovo.weart.bean.EditProjectBean;
import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.bean.PMBean;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.LocalProjectModelDao;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 已发布
 */

public class PMpublishedFragment extends Fragment {

    /**
     * Backing list shared with the adapter; the fetch callback clears or extends it in place and
     * hands the same list back through setNewData.
     */
    private List<PMBean> mList = new ArrayList<>();
    private PMpublishAdapter mAdapter;
    /**
     * Zero-based page index sent with each request; load-more raises it, and every fresh load and
     * a failed load-more set it back.
     */
    private int page = 0;
    private String fragmentType;
    /**
     * Page size sent to the server; a reply shorter than this marks the last page.
     */
    private int count = 10;
    /**
     * Tells the fetch callback whether to append the reply (true) or replace the list with it
     * (false).
     */
    private boolean isLoadMore = false;
    /**
     * Filters kept so later reloads resend the last ones; refreshData copies into these lists
     * instead of keeping the caller's lists.
     */
    private List<Integer> typeList = new ArrayList<>();
    private List<Integer> xvqiuList = new ArrayList<>();
    /**
     * Status sent to the server; onCreate sets 1 for type "publish" and 0 for any other type, so 2
     * stays only when no arguments were given.
     */
    private int status = 2;
    /**
     * Becomes true once the first reply arrives; until then the visibility and resume callbacks do
     * not fetch, so the first load comes from onCreateView alone.
     */
    private boolean init;
    private String searchText = "";
    /**
     * Selected projects keyed by id, so checking and then unchecking the same row leaves no entry;
     * the keys become the delete request.
     */
    private HashMap<Integer,PMBean> selectMap = new HashMap<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("PMpublishfrag","isvisible"+isVisibleToUser);
        // After the first load, each time the page becomes visible it reloads from page 0 and
        // drops any selection.
        if(init&&isVisibleToUser){
            page = 0;
            isLoadMore = false;
            selectMap.clear();
            getProListData(searchText,typeList,xvqiuList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload as on becoming visible, so the list is fetched again whenever the fragment
        // resumes, for example after returning from the detail or editor screen opened here.
        if(init){
            page = 0;
            isLoadMore = false;
            selectMap.clear();
            getProListData(searchText,typeList,xvqiuList);
        }

    }

    /**
     * The type goes into the arguments Bundle, which onCreate reads to choose the status.
     */
    public static PMpublishedFragment newInstance(String type) {
        PMpublishedFragment fragment = new PMpublishedFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentType = getArguments().getString("type");
            if ("publish".equals(fragmentType)) {
                status = 1;
            } else {
                status = 0;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pmpublished, container, false);
        unbinder = ButterKnife.bind(this, view);
        // First fetch: page 0 with empty search text and empty filters.
        getProListData(searchText,typeList,xvqiuList);
        mAdapter = new PMpublishAdapter(mList);
        pmPubRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        pmPubRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                // Leaves a 10-pixel gap below every row.
                outRect.bottom = 10;
            }
        });
        mAdapter.bindToRecyclerView(pmPubRv);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Flag and page are set before the fetch so the callback appends; if the request
                // fails, customHandler lowers page again.
                isLoadMore = true;
                page++;
                getProListData(searchText,typeList,xvqiuList);
            }
        }, pmPubRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with status 1 open the detail screen; taps on other rows do nothing.
                if(mList.get(position).getStatus()==1){
                    startActivity(new Intent(getActivity(),ProjectDetailActivity.class).putExtra("id",mList.get(position).getId()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PMBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.item_pmp_edit_tv://编辑
                        getProjectDetail(bean.getId());
                        break;
                    case R.id.item_pmp_copy_tv://复制
                        copyToDraft(bean.getId());
                        break;
                    case R.id.item_pmp_more_iv:
                        // The payload strings make the adapter rebind only part of the row instead
                        // of the whole item.
                        bean.setCoverShow(true);
                        mAdapter.notifyItemChanged(position, "pm");
                        break;
                    case R.id.item_pmp_top_view:
                        bean.setCoverShow(false);
                        mAdapter.notifyItemChanged(position, "mp");
                        break;
                    case R.id.item_pmp_check_layout:
                        // Checking a row adds it to selectMap and unchecking removes it, keeping
                        // the map equal to the checked rows.
                        if(bean.isChecked()){
                            bean.setChecked(false);
                            selectMap.remove(bean.getId());
                        }else {
                            bean.setChecked(true);
                            selectMap.put(bean.getId(),bean);
                        }
                        mAdapter.notifyItemChanged(position,"pm");
                        break;
                }
            }
        });
        pmPubRv.setAdapter(mAdapter);
        return view;
    }

    /**
     * 获取项目描述
     */
    private void getProjectDetail(int id) {

        // Fetches the full record of one project by sending its id as a one-item list. It then
        // opens the publish editor with the first result and the id bundled under "publish". An
        // empty result shows a failure toast.
        List<Integer> ids = new ArrayList<>();
        ids.add(id);

        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        Observable<ResponseEntity<List<EditProjectBean>>> observable = novate.getRetrofit().create(UserApi.class).getProDetail(Sp.getSp("user").get("token"),ids);

        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<EditProjectBean>>>(new SubscriberOnNextListener<ResponseEntity<List<EditProjectBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<EditProjectBean>> data) {
             if(data!=null&&data.getData().size()>0){
                 Bundle bundle = new Bundle();
                 bundle.putSerializable("data",data.getData().get(0));
                 bundle.putInt("id",id);
                 startActivity(new Intent(getActivity(), FinderPublishProjectActivity.class).putExtra("publish",bundle));
             } else {
                 Toast.makeText(getActivity(), "项目信息获取失败", Toast.LENGTH_SHORT).show();
             }
            }
        }));
    }

    /**
     * 拷贝项目
     */
    private void copyToDraft(int id) {
        // Same detail request as editing, but the first result is stored as a local draft instead
        // of being opened.
        List<Integer> ids = new ArrayList<>();
        ids.add(id);

        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        Observable<ResponseEntity<List<EditProjectBean>>> observable = novate.getRetrofit().create(UserApi.class).getProDetail(Sp.getSp("user").get("token"), ids);

        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<EditProjectBean>>>(new SubscriberOnNextListener<ResponseEntity<List<EditProjectBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<EditProjectBean>> data) {
                if (data != null && data.getData().size() > 0) {
                    insertGreenDao(data.getData().get(0));
                } else {
                    Toast.makeText(getActivity(), "项目信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Converts the server record into a LocalProjectModel and inserts it into a per-user database
     * file named from the stored user id plus "project.db", so id 42 gives "42project.db". Null
     * string lists become empty integer lists. Each list element and the start time, end time,
     * business card and vertu count are parsed with Integer.parseInt, so a non-numeric or null
     * value throws NumberFormatException before anything is inserted.
     */
    private void insertGreenDao(EditProjectBean bean) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(getActivity(), Sp.getSp("user").getInt("id") + "project.db");
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        LocalProjectModelDao localProjectModelDao = daoMaster.newSession().getLocalProjectModelDao();
        List<String> item_service_tmp = bean.getItem_service();
        List<Integer> item_service = new ArrayList<>();
        if (item_service_tmp != null) {
            for (String s : item_service_tmp) {
                item_service.add(Integer.parseInt(s));
            }
        }
        List<Integer> business_card = new ArrayList<>();
        business_card.add(Integer.parseInt(bean.getBusiness_card()));
        List<String> artist_qualification_tmp = bean.getArtist_qualification();
        List<Integer> artist_qualification = new ArrayList<>();
        if (artist_qualification_tmp != null) {
            for (String s : artist_qualification_tmp) {
                artist_qualification.add(Integer.parseInt(s));
            }
        }
        List<String> vertu_type_tmp = bean.getVertu_type();
        List<Integer> vertu_type = new ArrayList<>();
        if (vertu_type_tmp != null) {
            for (String s : vertu_type_tmp) {
                vertu_type.add(Integer.parseInt(s));
            }
        }

        LocalProjectModel model = new LocalProjectModel(null,
                bean.getItem_name(),
                Integer.parseInt(bean.getItem_start_time()),
                Integer.parseInt(bean.getItem_end_time()),
                bean.getItem_address(),
                bean.getItem_type(),
                bean.getItem_type_other_name(),
                bean.getItem_style(),
                item_service,
                bean.getItem_owner(),
                bean.getItem_designer(),
                bean.getItem_manager(),
                bean.getSite_img(),
                bean.getDesign_img(),
                bean.getItem_video(),
                null,
                bean.getPoster(),
                business_card,
                vertu_type,
                Integer.parseInt(bean.getVertu_num()),
                bean.getSize(),
                bean.getVertu_style(),
                bean.getVertu_other(),
                artist_qualification,
                bean.getWriting_style(),
                bean.getArtist_other(),
                bean.getType()
        );
        // insert returns the new row id; the helper is closed before the result is judged.
        long id = localProjectModelDao.insert(model);
        devOpenHelper.close();
        // A positive row id counts as saved; anything else shows the failure toast.
        if(id > 0){
            Toast.makeText(getActivity(), "存入成功!您可在个人中心-项目管理-草稿箱 查看", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getActivity(), "存入草稿箱失败!请检查写入权限或参数", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filled by the view binding in onCreateView and set to null again by unbind in onDestroyView.
     */
    @BindView(R.id.pm_pub_rv)
    RecyclerView pmPubRv;
    Unbinder unbinder;
    @BindView(R.id.pmp_delete_layout)
    RelativeLayout pmpDeleteLayout;

    //设置选项显示
    public void resetSelect(boolean show){
        // Switches every row into or out of select mode and unchecks them all. selectMap is
        // cleared to match. The delete bar is visible only while select mode is on.
        for (PMBean bean:mList){
            bean.setShowChecked(show);
            bean.setChecked(false);
        }
        mAdapter.setShowCheck(show);
        mAdapter.notifyDataSetChanged();
        selectMap.clear();
        if(show){
            pmpDeleteLayout.setVisibility(View.VISIBLE);
        }else {
            pmpDeleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies new search text and filters, leaving select mode first if it is on, then reloads
     * from page 0. The filters are copied into this fragment's own lists so later reloads from
     * visibility, resume or delete reuse them.
     */
    public void refreshData(String searchText,List<Integer> typeList,List<Integer> xvqiu){
        if(mAdapter.isShowCheck()){
            pmpDeleteLayout.setVisibility(View.GONE);
            selectMap.clear();
            mAdapter.setShowCheck(false);
        }
        this.searchText = searchText;
        this.typeList.clear();
        this.typeList.addAll(typeList);
        this.xvqiuList.clear();
        this.xvqiuList.addAll(xvqiu);
        page = 0;
        isLoadMore = false;
        getProListData(searchText,typeList,xvqiu);
    }

    private void getProListData(String searchText,List<Integer> typeList, List<Integer> xvqiu){
        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        // The token and user id come from the "user" preferences; page, count and status come from
        // the fields, so callers set page before calling.
        Observable<ResponseEntity<List<PMBean>>> observable = novate.getRetrofit().create(UserApi.class).getPersonProList(Sp.getSp("user").get("token"), Sp.getSp("user").getInt("id"), searchText, page, count,status,typeList,xvqiu);
        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<PMBean>>>(new SubscriberOnNextListener<ResponseEntity<List<PMBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<PMBean>> data) {
                List<PMBean> list = data.getData();
                // Marks that a reply has arrived, which enables the reloads in setUserVisibleHint
                // and onResume.
                init = true;
                if (list != null && list.size() > 0) {
                    if (!isLoadMore) {
                        mList.clear();
                    }
                    for (PMBean bean:list){
                        // New rows take the current select mode so appended pages match the rows
                        // already shown.
                        bean.setShowChecked(mAdapter.isShowCheck());
                    }
                    mList.addAll(list);
                    mAdapter.setNewData(mList);
                    // With count 10, a reply of 7 rows ends paging, while a reply of 10 completes
                    // this load and allows another page request.
                    if (list.size() < count) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // An empty reply on a later page, with rows already shown, only ends paging;
                    // on page 0 the list is emptied so the empty view appears.
                    if (mList.size() > 0 && page > 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ApiSubscriber.SubscriberCustomHandler() {
            @Override
            public void customHandler() {
                // A page that did not come is asked for again at the same offset.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.pmp_delete_layout)
    public void onViewClicked() {
        // Deleting needs at least one selected row; otherwise only a toast is shown.
        if(selectMap.size()==0){
            Toast.makeText(getActivity(), "请先选择", Toast.LENGTH_SHORT).show();
            return;
        }
        showDeleteTip();
    }


    private void showDeleteTip() {
        // Confirmation dialog: the delete runs only when the user confirms, and cancel just closes
        // the dialog.
        final CustomDialog dialog = new CustomDialog(getActivity(),1);
        dialog.setContentImg(R.drawable.dialog_bg_shanchubukehuifu);
        dialog.setIconResource(R.drawable.icon_tip);
        dialog.setOnSureClickedListener(new CustomDialog.OnSureClickedListener() {
            @Override
            public void onSureClicked() {
                deleteWork();
                dialog.dismiss();
            }
        });
        dialog.setOnCancleClickedListener(new CustomDialog.OnCancleClickedListener() {
            @Override
            public void onCancleClicked() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 删除项目
     */
    private void deleteWork() {
        // Sends every selected id in one request; on success the selection is cleared and the list
        // reloads from page 0 with the current search and filters.
        List<Integer> ids = new ArrayList<>();
        for (int id:selectMap.keySet()){
            ids.add(id);
        }

        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        Observable<ResponseEntity<Object>> observable = novate.getRetrofit().create(UserApi.class).deleteProjects(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), ids);

        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
            @Override
            public void onNext(ResponseEntity<Object> data) {
                page = 0;
                isLoadMore = false;
                selectMap.clear();
                getProListData(searchText, typeList, xvqiuList);
            }
        }));
    }

}
