/*
 * Shows the stored user's published works in a paged list. Works can be selected for deletion or,
 * when both arguments are non-empty, for import into the project whose id is the second argument.
 * getListData is the one loader: each trigger sets page and isLoadMore first, and the response
 * either replaces or appends to mList, the list the adapter displays. Selection is kept twice in
 * step, as each WMBean's checked flag and as selectMap keyed by work id. Resume and visibility
 * reloads start only after a first successful response sets init.
 */
package com.example.lenovo.weart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.adapter.WMAdapter;
import com.example.lenovo.weart.bean.EditArtworkBean;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.bean.WMBean;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.LocalWorkModelDao;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WMPublishedFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.wm_pub_rv)
    RecyclerView wmPubRv;

    private String mParam1;
    private String mParam2;
    /**
     * Backing list handed to WMAdapter; cleared on a fresh load and appended to on load-more, so
     * positions from adapter callbacks index straight into it.
     */
    private List<WMBean> mList=new ArrayList<>();
    /**
     * Zero-based page index sent to the server; with count 10, page 2 asks for the third block of
     * ten works. Reset to 0 before every fresh load, raised by load-more, and lowered again if
     * that request fails.
     */
    private int page=0;
    private int count=10;
    /**
     * Tells the response handler whether to append (true) or replace mList (false); every caller
     * sets it before calling getListData.
     */
    private boolean isLoadMore=false;
    /**
     * status and item are list filters sent with every request; refreshData overwrites them, and
     * the other loaders reuse the stored values.
     */
    private int status=2;
    private int item=2;
    /**
     * False until the first successful response; onResume and setUserVisibleHint check it so they
     * do not request before onCreateView has made the first request.
     */
    private boolean init;
    private String searchText="";
    /**
     * Kept as one list object and refilled by refreshData, so loaders that pass it reuse the
     * latest filter.
     */
    private List<Integer> filterPidList=new ArrayList<>();
    private WMAdapter wmAdapter;
    /**
     * Selected works keyed by id, one entry per checked work; deleteWork sends its keys and
     * importWorkToPro sends its values' ids.
     */
    private HashMap<Integer,WMBean> selectMap =new HashMap<>();
    @BindView(R.id.wp_import_tv)
    TextView wpImportTv;
    @BindView(R.id.wmp_import_layout)
    RelativeLayout wmpImportLayout;

    /**
     * Stores both strings as arguments so they survive fragment recreation; two non-empty strings
     * put the fragment in import mode, with param2 later parsed as an integer project id.
     */
    public static WMPublishedFragment newInstance(String param1, String param2) {
        WMPublishedFragment fragment = new WMPublishedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, which TextUtils treats as empty, so the
        // fragment runs in delete mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page whenever the fragment returns to the foreground, dropping
        // any selection, but only once an initial load has succeeded.
        if (init){
            page=0;
            isLoadMore=false;
            selectMap.clear();
            getListData(searchText,status,item,filterPidList);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same fresh reload as onResume when the fragment becomes the visible page; before the
        // first successful load init is false and nothing is requested.
        if (init){
            if (isVisibleToUser){
                page=0;
                isLoadMore = false;
                selectMap.clear();
                getListData(searchText, status, item ,filterPidList);
            }
        }
    }

    /**
     * 获取数据
     * @param searchText
     * @param status
     * @param item
     */
    private void getListData(String searchText, int status, int item, List<Integer> filterPids){
        // Arguments are token, user id, search text, page, count, item, status, filter ids, and
        // the project id from param2 or 0 when it is empty; a non-numeric param2 makes parseInt
        // throw here.
        Observable<ResponseEntity<List<WMBean>>> observable=new Novate.NetworkApiBuilder(this.getActivity())
                .build().getRetrofit()
                .create(UserApi.class)
                .getUserWorks(Sp.getSp("user").get("token"), Sp.getSp("user").getInt("id") ,searchText,page,count,item, status,filterPids,TextUtils.isEmpty(mParam2)?0:Integer.parseInt(mParam2));

        RtHttp.with(this.getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<WMBean>>>(new SubscriberOnNextListener<ResponseEntity<List<WMBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<WMBean>> listResponseEntity) {
                List<WMBean> list = listResponseEntity.getData();
                // Set on any successful response, even an empty one, which enables the reloads in
                // onResume and setUserVisibleHint.
                init=true;
                if (list!=null&&list.size()>0){
                    if (!isLoadMore){
                        mList.clear();
                    }
                    for (WMBean wmBean : list ) {
                        // New items take the adapter's current check mode so appended rows show
                        // checkboxes if selection is already on.
                        wmBean.setShowChecked(wmAdapter.isShowCheck());
                    }
                    mList.addAll(list);
                    wmAdapter.setNewData(mList);

                    // A page shorter than count means the server has no more: with count 10, a
                    // reply of 7 ends load-more, while exactly 10 lets the adapter ask for the
                    // next page.
                    if (list.size()<count){
                        wmAdapter.loadMoreEnd();
                    }else{
                        wmAdapter.loadMoreComplete();
                    }
                    // In import mode every fresh load reopens selection, which clears all
                    // checks and selectMap; a load-more keeps them.
                    if (!isLoadMore&&!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
                        resetSelect(true);
                    }
                }else{
                    // An empty reply for a later page only closes load-more and keeps the rows
                    // already shown; an empty first page clears the list so the empty view
                    // appears.
                    if (mList.size()>0&&page>0){
                        wmAdapter.loadMoreEnd();
                    }else{
                        mList.clear();
                        wmAdapter.notifyDataSetChanged();
                    }
                }



            }
        }, new ApiSubscriber.SubscriberCustomHandler() {
            @Override
            public void customHandler() {
                // A page that did not come is asked for again at the same offset.
                if (isLoadMore) {
                    page--;
                    wmAdapter.loadMoreFail();
                }
            }
        }));
    }

    public void refreshData(String searchText, int status, int item ,List<Integer> filterPids){
        // Leaves selection mode before the new query so no checked works or visible delete or
        // import bar outlive the filter change.
        if (wmAdapter.isShowCheck()){
            wmpDeleteLayout.setVisibility(View.GONE);
            wmpImportLayout.setVisibility(View.GONE);
            selectMap.clear();
            wmAdapter.setShowCheck(false);
        }
        this.searchText=searchText;
        this.status=status;
        this.item=item;
        // Copies into the existing list instead of keeping the caller's reference, so later
        // changes by the caller do not alter the stored filter.
        this.filterPidList.clear();
        this.filterPidList.addAll(filterPids);
        page=0;
        isLoadMore=false;
        getListData(searchText,status,item,filterPids);
    }

    /**
     * Turns selection mode on (show true) or off, unchecking every loaded work and emptying
     * selectMap either way; the bar toggled is the import bar in import mode and the delete bar
     * otherwise.
     */
    public void resetSelect(boolean show){
        for (WMBean wmBean : mList ) {
            wmBean.setShowChecked(show);
            wmBean.setChecked(false);
        }
        wmAdapter.setShowCheck(show);
        wmAdapter.notifyDataSetChanged();
        selectMap.clear();
        if (show){
            if (!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
                wmpImportLayout.setVisibility(View.VISIBLE);
            }else{
                this.wmpDeleteLayout.setVisibility(View.VISIBLE);
            }
        }else{
            if (!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
                wmpImportLayout.setVisibility(View.GONE);
            }else{
                this.wmpDeleteLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_wmpublished,container,false);
        unbinder = ButterKnife.bind(this, view);


        // The first request starts before wmAdapter is assigned below; its response handler uses
        // wmAdapter, so the adapter must be set before any response is delivered.
        getListData(searchText,status,item ,filterPidList);
        wmAdapter = new WMAdapter(mList);
        wmPubRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        wmPubRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                // Adds 10 pixels of space under every row.
                outRect.bottom = 10;
            }
        });
        wmAdapter.bindToRecyclerView(wmPubRv);
        wmAdapter.setEmptyView(R.layout.item_empty_view);
        wmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called when the user scrolls to the end of the list; marks the request as an
                // append and moves to the next page before loading.
                isLoadMore=true;
                page++;
                getListData(searchText,status,item ,filterPidList);
            }
        },wmPubRv);
        wmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter was built on that same list.
                startActivity(new Intent(getActivity(),ArtWorkDetailActivity.class).putExtra("id",mList.get(position).getId()));
            }
        });
        wmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final WMBean wmBean = mList.get(position);
                switch (view.getId()) {
                    case R.id.item_wm_check_layout:
                        // Toggles one work's check and keeps selectMap in step by id, then
                        // notifies with a payload for that row only.
                        if (wmBean.isChecked()){
                            wmBean.setChecked(false);
                            selectMap.remove(wmBean.getId());
                        }else{
                            wmBean.setChecked(true);
                            selectMap.put(wmBean.getId(),wmBean);
                        }
                        wmAdapter.notifyItemChanged(position,"wocao");
                        break;
                    case R.id.item_wm_more_iv:
                        // Opens the row's action cover; the edit action closes it again.
                        wmBean.setCoverShow(true);
                        wmAdapter.notifyItemChanged(position,"wocao");
                        break;
                    case R.id.item_wm_show_tv:
                        // Swaps the show and cancel-show controls at once, before the server
                        // replies; the status sent is 1 when the current status is 0 and 0 for any
                        // other status.
                        adapter.getViewByPosition(position, R.id.item_wm_show_tv).setVisibility(View.GONE);
                        adapter.getViewByPosition(position, R.id.item_wm_cancleshow_tv).setVisibility(View.VISIBLE);
                        adapter.getViewByPosition(position, R.id.item_wm_cancleshow).setVisibility(View.VISIBLE);
                        setShowOrNot(wmBean.getId(),wmBean.getStatus()==0?1:0,position);
                        break;
                    case R.id.item_wm_cancleshow_tv:
                        // Withdrawing from display asks for confirmation first, then sends the
                        // same toggled status.
                        showCancleShowDialog(wmBean.getId(),wmBean.getStatus()==0?1:0,position);
                        //取消展示
                        break;
                    case R.id.item_wm_edit_tv:
                        //编辑
                        mList.get(position).setCoverShow(false);
                        adapter.notifyItemChanged(position,"wocao");
                        // Loads the full work before opening the editor; see getWorkDetail.
                        getWorkDetail(wmBean.getId());
                        break;
                    case R.id.item_wm_copy_tv:
                        //拷贝
                        copyToDraft(wmBean.getId());
                        break;
                    case R.id.item_wm_top_view:
                        // Hides only the tapped row's top view; no data changes.
                        adapter.getViewByPosition(position, R.id.item_wm_top_view).setVisibility(View.GONE);
                        break;

                }
            }
        });
        wmPubRv.setAdapter(wmAdapter);
        return view;
    }

    /**
     * Confirmation dialog for withdrawing a work from display; only the confirm button sends the
     * change, and both buttons dismiss it.
     */
    private void showCancleShowDialog(final int id, final int status, final int position) {
        final CustomDialog dialog = new CustomDialog(getActivity(), 1);
        dialog.setContentImg(R.drawable.dialog_bg_cancleshow);
        dialog.setIconResource(R.drawable.icon_tip);
        dialog.setOnSureClickedListener(new CustomDialog.OnSureClickedListener() {
            @Override
            public void onSureClicked() {
                setShowOrNot(id, status, position);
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
     * Asks the server for the work's full data by id and saves the first returned record as a
     * local draft; an empty reply shows an error toast and writes nothing.
     */
    private void copyToDraft(final int id) {
        List<Integer> ids=new ArrayList<>();
        ids.add(id);
        Observable<ResponseEntity<List<EditArtworkBean>>> observable=new Novate.NetworkApiBuilder(this.getActivity())
                .build().getRetrofit()
                .create(UserApi.class)
                .copyArtwork(Sp.getSp("user").get("token"), ids);
        RtHttp.with(this.getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<EditArtworkBean>>>(new SubscriberOnNextListener<ResponseEntity<List<EditArtworkBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<EditArtworkBean>> listResponseEntity) {
                List<EditArtworkBean> list=listResponseEntity.getData();
                if (list!=null&&list.size()>0){
                    insertGreenDao(list.get(0));
                }else{
                    Toast.makeText(WMPublishedFragment.this.getActivity(), "作品信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    private void insertGreenDao(EditArtworkBean bean) {
        // Opens a database named after the user id, e.g. id 42 gives "42work.db", so each account
        // keeps its own drafts.
        DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(getActivity(),Sp.getSp("user").getInt("id")+"work.db");
        LocalWorkModelDao localWorkModelDao=new DaoMaster(helper.getWritableDb()).newSession().getLocalWorkModelDao();
        // Style 1 is stored as a box with length, width and height; any other style as a round
        // shape with radius and heights, and the unused dimensions are set to 0.
        boolean isRound=!(1==bean.getStyle());
        // Unit codes 1 to 4 index this array minus one, so unit 2 gives "cm"; a code outside 1 to
        // 4 throws ArrayIndexOutOfBoundsException.
        String[] units={"mm","cm","dm","m"};
        // Size text joins the used dimensions with *, e.g. radius "30" and heights "50" give
        // "30*50"; dimensions and create_time are parsed from strings, so a non-numeric value
        // throws NumberFormatException before the insert. The returned id is the new row id.
        long id=localWorkModelDao.insert(new LocalWorkModel(null
                ,bean.getTitle()
                ,isRound?bean.getRadius()+"*"+bean.getHeights():bean.getLength()+"*"+bean.getWidth()+"*"+bean.getHeight()
                ,isRound
                ,isRound?0:Double.parseDouble(bean.getLength())
                ,isRound?0:Double.parseDouble(bean.getWidth())
                ,isRound?0:Double.parseDouble(bean.getHeight())
                ,isRound?Double.parseDouble(bean.getRadius()):0
                ,isRound?Double.parseDouble(bean.getHeights()):0
                ,units[bean.getUnit()-1]
                ,bean.getPid_name()
                ,bean.getPid()
                ,bean.getWork_style()
                ,bean.getDetail()
                ,Integer.parseInt(bean.getCreate_time())
                ,bean.getImg()
                ,null
                ,null
                ,bean.getVideo()
                ,false));
        // The helper is closed right after the single insert.
        helper.close();
        if (id>0){
            Toast.makeText(WMPublishedFragment.this.getActivity(), "草稿存入成功!您可在个人中心-作品管理-草稿箱 查看", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(WMPublishedFragment.this.getActivity(), "存入草稿箱失败!请检查权限或参数", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the work through the same copyArtwork call used for drafts, then passes the first
     * record and the given id in a bundle under extra "publish" to PublishWorkActivity.
     */
    private void getWorkDetail(final int id) {
        List<Integer> ids=new ArrayList<>();
        ids.add(id);
        Observable<ResponseEntity<List<EditArtworkBean>>> observable=new Novate.NetworkApiBuilder(this.getActivity())
                .build().getRetrofit()
                .create(UserApi.class)
                .copyArtwork(Sp.getSp("user").get("token"), ids);
        RtHttp.with(this.getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<EditArtworkBean>>>(new SubscriberOnNextListener<ResponseEntity<List<EditArtworkBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<EditArtworkBean>> listResponseEntity) {
                List<EditArtworkBean> list=listResponseEntity.getData();
                if (list!=null&&list.size()>0){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",list.get(0));
                    bundle.putInt("id",id);
                    startActivity(new Intent(WMPublishedFragment.this.getActivity(), PublishWorkActivity.class).putExtra("publish",bundle));
                }else{
                    Toast.makeText(WMPublishedFragment.this.getActivity(), "作品信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Sends the new display status for one work and, on success, reloads from the first page.
     */
    private void setShowOrNot(int id, int status, final int position) {
        Observable<ResponseEntity<Object>> observable=new Novate.NetworkApiBuilder(this.getActivity())
                .build().getRetrofit()
                .create(UserApi.class)
                .setIsShow(Sp.getSp("user").get("token"),id,status);
        RtHttp.with(this.getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
            @Override
            public void onNext(ResponseEntity<Object> objectResponseEntity) {
                WMPublishedFragment.this.page=0;
                WMPublishedFragment.this.isLoadMore=false;
                // The status parameter shadows the field, so the field is named explicitly to
                // reload with the current list filter rather than the display status just sent.
                getListData(searchText,WMPublishedFragment.this.status,item ,filterPidList);
            }
        }));
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners when the view goes away.
        unbinder.unbind();
    }

    @BindView(R.id.wmp_delete_layout)
    RelativeLayout wmpDeleteLayout;
    /**
     * Handles the delete bar and the import button; delete asks for confirmation only when
     * something is selected, and import runs only in import mode.
     */
    @OnClick({R.id.wmp_delete_layout, R.id.wp_import_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wmp_delete_layout:
                //删除
                if (selectMap.size()==0){
                    Toast.makeText(getActivity(), "请先选择作品", Toast.LENGTH_SHORT).show();
                }else{
                    showDeleteTip();
                }
                break;
            case R.id.wp_import_tv:
                //导入
                if (!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
                    importWorkToPro(mParam2);
                }

                break;
        }
    }

    /**
     * Confirmation before deleting; only the confirm button calls deleteWork, and both buttons
     * dismiss it.
     */
    private void showDeleteTip() {
        final CustomDialog dialog = new CustomDialog(getActivity(), 1);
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
     * Sends every selected id in one request; on success the selection is emptied and the list
     * reloads from page 0.
     */
    private void deleteWork() {
        List<Integer> ids= new ArrayList<>();
        for (int key : selectMap.keySet() ) {
            ids.add(key);
        }
        Observable<ResponseEntity<String>> observable=new Novate.NetworkApiBuilder(this.getActivity())
                .build().getRetrofit()
                .create(UserApi.class)
                .deleteArtWork(Sp.getSp("user").get("token"), ids);
        RtHttp.with(this.getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
            @Override
            public void onNext(ResponseEntity<String> stringResponseEntity) {
                WMPublishedFragment.this.selectMap.clear();
                WMPublishedFragment.this.page=0;
                WMPublishedFragment.this.isLoadMore=false;
                getListData(searchText,status,item,filterPidList);
            }
        }));
    }

    /**
     * Collects the selected ids and sends them with pid parsed as the project id; on success it
     * returns RESULT_OK to the host activity and closes it, while an empty selection only shows a
     * toast.
     */
    private void importWorkToPro(String pid) {
        Iterator<Map.Entry<Integer,WMBean>> iterator = selectMap.entrySet().iterator();
        List<Integer> ids=new ArrayList<>();
        while (iterator.hasNext()){
            ids.add(iterator.next().getValue().getId());
        }
        if (ids.size()>0){
            Observable<ResponseEntity<Object>> observable=new Novate.NetworkApiBuilder(this.getActivity())
                    .build().getRetrofit()
                    .create(UserApi.class)
                    .importToProject(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Integer.parseInt(pid), ids);
            RtHttp.with(this.getActivity()).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                @Override
                public void onNext(Object o) {
                    Toast.makeText(WMPublishedFragment.this.getActivity(), "导入项目成功", Toast.LENGTH_SHORT).show();
                    WMPublishedFragment.this.getActivity().setResult(Activity.RESULT_OK);
                    WMPublishedFragment.this.getActivity().finish();
                }
            }));
        }else{
            Toast.makeText(this.getActivity(), "请至少选中一个作品", Toast.LENGTH_SHORT).show();
        }
    }
}
