/*
 * Lists the locally stored draft works from a greenDAO database in a RecyclerView and lets the
 * user filter, copy, edit, select, delete and publish them. onCreateView opens the database, loads
 * all draft rows into mList (the list the adapter shows) and fetches an upload token. refreshData
 * and onResume reload mList with or without filters. Publishing runs from onViewClicked through
 * checkDir and checkComplete to publistToOnline, then to the optional video upload, then
 * uploadImg, then publishWork, then deleteLocalModel. selectModel holds the checked drafts that
 * delete and publish act on, and non-empty mParam1 and mParam2 switch the bottom bar to the import
 * layout.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.adapter.WMdAdapter;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.DaoSession;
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
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import rx.Observable;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WMDraftFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WMDraftFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores the two arguments that onCreate reads back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * When both are non-empty the fragment is in import mode: onResume turns the check boxes on,
     * and resetSelect shows importDrafyLayout instead of wmdraftMultiButton.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.wm_draft_rv)
    RecyclerView wmDraftRv;
    Unbinder unbinder;
    @BindView(R.id.wmd_delete_tv)
    TextView wmdDeleteTv;
    /**
     * Backing list handed to WMdAdapter in onCreateView; every reload clears and refills this same
     * instance instead of replacing it, so the adapter keeps showing the current rows.
     */
    private List<LocalWorkModel> mList = new ArrayList<>();
    /**
     * Rebuilt from the cached open helper by each method that reads or writes drafts.
     */
    private DaoSession daoSession;
    private LocalWorkModelDao localWorkModelDao;
    /**
     * Checked drafts keyed by getLocalWorkId; checking the same id twice keeps a single entry, and
     * delete and publish iterate over these entries.
     */
    private HashMap<Long, LocalWorkModel> selectModel = new HashMap<>();
    private WMdAdapter mdAdapter;
    /**
     * Last order type given to refreshData and reused on re-show and after a copy: 2 adds no
     * IsAddPro condition, 1 selects rows with IsAddPro true, and any other value selects rows with
     * IsAddPro false.
     */
    private int sitem = 2;
    /**
     * Last work type filter; an empty list adds no WorkType condition.
     */
    private List<String> sworkTypeList=new ArrayList<>();

    /**
     * Reloads with the last keyword, order type and type list when the fragment becomes visible,
     * but only once onCreateView has set init, because refreshData needs mdAdapter to exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (init && isVisibleToUser) {
            refreshData(keyword, sitem, sworkTypeList, false);
        }

    }

    /**
     * Reloads all draft rows with no keyword, order type or work type filter, replacing whatever a
     * filtered refreshData showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("草稿箱", "onResume");
        mList.clear();
        DaoMaster.DevOpenHelper devOpenHelper = getOpenHelper();
        daoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
        List<LocalWorkModel> localWorkModels = daoSession.loadAll(LocalWorkModel.class);
        mList.addAll(localWorkModels);
        mdAdapter.notifyDataSetChanged();

        // In import mode the check boxes and the import bar are switched on again on each resume.
        if(!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
            resetSelect(true);
        }
    }

    /**
     * Turns the adapter's check boxes on or off and shows or hides the bar for the current mode.
     * It does not touch selectModel, so a selection survives hiding the check boxes.
     */
    public void resetSelect(boolean resetUi) {
        mdAdapter.setShowCheck(resetUi);
        mdAdapter.notifyDataSetChanged();
        if (resetUi) {
        	//如果用户从作品添加进来 则把草稿底部导入布局显示
            if(!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
                importDrafyLayout.setVisibility(View.VISIBLE);
            }else{
                wmdraftMultiButton.setVisibility(View.VISIBLE);
            }
        } else {
            if(!TextUtils.isEmpty(mParam1)&&!TextUtils.isEmpty(mParam2)){
                importDrafyLayout.setVisibility(View.GONE);
            }else{
                wmdraftMultiButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title filter used as SQL LIKE "%keyword%"; the empty default matches any non-null title.
     */
    private String keyword = "";

    /**
     * Rebuilds mList from a filtered query. With hideMutibuttonLay it first leaves selection mode,
     * but only if the check boxes are showing, hiding both bars and clearing selectModel. Order
     * type 2 filters by title, plus WorkType in worklist when the list is non-empty. Any other
     * order type also adds IsAddPro equal to (sorderType == 1). For example, order type 0, keyword
     * "ab" and an empty list query IsAddPro = false AND Title LIKE "%ab%".
     */
    public void refreshData(String keyword, int sorderType, List<String> worklist, boolean hideMutibuttonLay) {
        if (hideMutibuttonLay && mdAdapter.isShowCheck()) {
            mdAdapter.setShowCheck(false);
            mdAdapter.notifyDataSetChanged();
            wmdraftMultiButton.setVisibility(View.GONE);
            importDrafyLayout.setVisibility(View.GONE);
            selectModel.clear();
        }
        this.keyword = keyword;
        this.sitem = sorderType;
        this.sworkTypeList=worklist;
        mList.clear();
        DaoMaster.DevOpenHelper devOpenHelper = getOpenHelper();
        daoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
        localWorkModelDao = daoSession.getLocalWorkModelDao();
        QueryBuilder<LocalWorkModel> builder = localWorkModelDao.queryBuilder();
        // worklist must not be null, since size() is called on it in every branch.
        if(sorderType==2&&worklist.size()==0){
            builder.where(LocalWorkModelDao.Properties.Title.like("%" + keyword + "%"));
        }else if(sorderType==2&&worklist.size()>0){
            builder.where(LocalWorkModelDao.Properties.Title.like("%" + keyword + "%"), LocalWorkModelDao.Properties.WorkType.in(worklist));
        }
        else if(worklist.size()>0){
            // greenDAO joins the conditions of a single where call with AND.
            builder.where(LocalWorkModelDao.Properties.IsAddPro.eq(1 == sorderType), LocalWorkModelDao.Properties.Title.like("%" + keyword + "%")
                    , LocalWorkModelDao.Properties.WorkType.in(worklist));
        }
        else{
            builder.where(LocalWorkModelDao.Properties.IsAddPro.eq(1 == sorderType), LocalWorkModelDao.Properties.Title.like("%" + keyword + "%"));
        }

        List<LocalWorkModel> list = builder.build().list();
        mList.addAll(list);
        mdAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.draft_import_tv)
    TextView draftImportTv;
    @BindView(R.id.import_drafy_layout)
    RelativeLayout importDrafyLayout;
    @BindView(R.id.wmd_publish_tv)
    TextView wmdPublishTv;
    @BindView(R.id.wmdraft_multi_button)
    RelativeLayout wmdraftMultiButton;

    public WMDraftFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * 此fragment可通过参数 在作品添加界面使用
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WMDraftFragment.
     */
    public static WMDraftFragment newInstance(String param1, String param2) {
        // The arguments go through setArguments so they are kept when the system recreates the
        // fragment and are read back in onCreate.
        WMDraftFragment fragment = new WMDraftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, which TextUtils.isEmpty treats as empty, giving
        // the normal non-import mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Set to true in onCreateView and never reset, so setUserVisibleHint can tell whether
     * mdAdapter has been created.
     */
    private boolean init;

    private DaoMaster.DevOpenHelper openHelper;

    /**
     * Lazily creates one helper whose database file name is the int Sp holds under "id" followed
     * by "work.db" (id 42 gives "42work.db"). onDestroyView closes it and clears the field, so the
     * next call opens a new one.
     */
    private DaoMaster.DevOpenHelper getOpenHelper() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(getActivity(), Sp.getSp("user").getInt("id") + "work.db");
        }
        return openHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wmdraft, container, false);
        // Must run before any bound view is used below.
        unbinder = ButterKnife.bind(this, view);
        init = true;
        DaoMaster.DevOpenHelper devOpenHelper = getOpenHelper();
        daoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
        localWorkModelDao = daoSession.getLocalWorkModelDao();
        // All rows are loaded before the adapter is created, so the first layout already shows
        // them.
        List<LocalWorkModel> localWorkModels = daoSession.loadAll(LocalWorkModel.class);
        mList.addAll(localWorkModels);
        mdAdapter = new WMdAdapter(mList);
        wmDraftRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10 pixel gap below every item.
        wmDraftRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = 10;
            }
        });
        mdAdapter.bindToRecyclerView(wmDraftRv);
        // Dispatches clicks on views inside an item by view id; position indexes mList, the same
        // list the adapter displays.
        mdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalWorkModel localWorkModel = null;
                switch (view.getId()) {
                    // The top view hides the item's cover and the more icon shows it. Both change
                    // only the model flag and ask the adapter to redraw that one position.
                    case R.id.item_wmd_top_view:
                        mList.get(position).setCoverShow(false);
                        mdAdapter.notifyItemChanged(position, "wokao");
                        break;
                    case R.id.item_wmd_more_iv:
                        mList.get(position).setCoverShow(true);
                        mdAdapter.notifyItemChanged(position, "wocao");
                        break;
                    // Opens PublishWorkActivity with the draft put into a Bundle as a Serializable
                    // under "data", which is in turn passed as the intent extra "bundle", so
                    // LocalWorkModel has to stay Serializable.
                    case R.id.item_wmd_edit_tv:
                        mList.get(position).setCoverShow(false);
                        mdAdapter.notifyItemChanged(position, "wocao");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mList.get(position));
                        startActivity(new Intent(getActivity(), PublishWorkActivity.class).putExtra("bundle", bundle));
                        break;
                    case R.id.item_wmd_copy_tv:
                        for (LocalWorkModel localWorkModel1 : mList) {
                            Log.e("localdao", localWorkModel1.getTitle() + "======" + localWorkModel1.getLocalWorkId());
                        }
                        // Clearing the id makes the insert assign a new row id, so the same draft
                        // is stored a second time; refreshData then reloads with the current
                        // filters so both rows appear.
                        localWorkModel = mList.get(position);
                        localWorkModel.setLocalWorkId(null);

                        long insert = localWorkModelDao.insert(localWorkModel);
                        // insert returns the new row id, so a positive value means the copy was
                        // written.
                        if (insert > 0) {
                            Toast.makeText(getActivity(), "复制作品成功!", Toast.LENGTH_SHORT).show();
                            refreshData(keyword, sitem, sworkTypeList, false);
                        } else {
                            Toast.makeText(getActivity(), "复制出错了--!", Toast.LENGTH_SHORT).show();
                        }
                        for (LocalWorkModel localWorkModel1 : mList) {
                            Log.e("localdao", localWorkModel1.getTitle() + "======" + localWorkModel1.getLocalWorkId());
                        }
                        // The reload uses a new DaoSession and so fills mList with new objects,
                        // which is why the selection is dropped instead of left pointing at the
                        // old instances.
                        selectModel.clear();
                        break;
                    // Toggles the row's checked flag and mirrors it in selectModel under the row's
                    // local id, adding on check and removing on uncheck.
                    case R.id.item_wmd_check_layout:
                        LocalWorkModel localWorkModel2 = mList.get(position);
                        if (!localWorkModel2.isChecked()) {
                            localWorkModel2.setChecked(true);
                            mdAdapter.notifyItemChanged(position, "wokao");
                            selectModel.put(localWorkModel2.getLocalWorkId(), localWorkModel2);
                            Log.e("selectModel:", localWorkModel2.toString());
                        } else {
                            localWorkModel2.setChecked(false);
                            mdAdapter.notifyItemChanged(position, "wokao");
                            selectModel.remove(localWorkModel2.getLocalWorkId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        wmDraftRv.setAdapter(mdAdapter);

        // Fetches the upload token as soon as the view exists, because uploadVideo and uploadImg
        // pass it to each Qiniu put call.
        getUploadToken(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        return view;
    }

    /**
     * Filled asynchronously by getUploadToken and stays null until that request's onNext runs;
     * uploadVideo refuses to start while it is empty.
     */
    private String uploadToken;

    /**
     * Requests a token from UserApi.getUploadToken without the waiting dialog and stores the
     * response data; a null token shows a toast instead of calling the API.
     */
    private void getUploadToken(String token) {
        if (token != null) {
            Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
            Observable<ResponseEntity<String>> observable = novate.getRetrofit().create(UserApi.class).getUploadToken(token);
            RtHttp.with(getActivity())
                    .setShowWaitingDialog(false)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> entity) {
                            uploadToken = entity.getData();
                        }
                    }));
        } else {
            Toast.makeText(getActivity(), "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Closing and nulling the helper here makes getOpenHelper open a fresh one when the view is
     * recreated; sessions built on the old helper must not be used afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    /**
     * Asks for confirmation with a CustomDialog; only the sure button calls deleteWork, and both
     * buttons dismiss the dialog.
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
        dialog.setOnCancleClickedListener(
                new CustomDialog.OnCancleClickedListener() {
                    @Override
                    public void onCancleClicked() {

                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Deletes all selected ids from the database in one transaction, removes the matching rows
     * from mList, clears the selection and redraws the list. Selection mode and its bottom bar are
     * left as they are.
     */
    private void deleteWork() {
        DaoMaster.DevOpenHelper devOpenHelper = getOpenHelper();
        daoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
        localWorkModelDao = daoSession.getLocalWorkModelDao();
        localWorkModelDao.deleteByKeyInTx(selectModel.keySet());
        for (Long key : selectModel.keySet()) {
            for (int i = 0; i < mList.size(); i++) {
                Long listId = mList.get(i).getLocalWorkId();
                // Boxed Long ids are compared with equals, because == on Long compares references,
                // not values.
                if (key == null ? listId == null : key.equals(listId)) {
                    mList.remove(i);
                }
            }
        }
        selectModel.clear();
        mdAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.wmd_delete_tv, R.id.wmd_publish_tv, R.id.draft_import_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each selected draft gets a slot number from mapindex, which keys videoMap and goes
            // into its upload keys. Drafts failing checkDir or checkComplete are skipped with a
            // toast while the rest still publish. An empty videoMap entry is written before the
            // checks, but mapindex only advances for drafts that pass, so a skipped draft's slot
            // is reused by the next one.
            case R.id.wmd_publish_tv:
                if (selectModel.size() == 0) {
                    Toast.makeText(getActivity(), "请选择发布内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared so that video keys from an earlier publish round cannot attach to this
                // round's drafts.
                videoMap.clear();
                mapindex = 0;
                for (Long key : selectModel.keySet()) {
                    LocalWorkModel model = selectModel.get(key);
                    String localVideoPath = model.getLocalVideoPaht();
                    List<String> imgList = model.getImgList();
                    // A fresh list for each draft, which uploadImg fills with one stored key per
                    // image.
                    final ArrayList<String> imgspathlist = new ArrayList<>();
                    videoMap.put(mapindex, "");
                    if (checkDir(localVideoPath, imgList)) {
                        if (checkComplete(model)) {
                            ((WorkManageActivity) getActivity()).showLoadingDialog();
                            // The slot is passed by value, so the increment below does not change
                            // the slot this draft's asynchronous callbacks use.
                            publistToOnline(model, imgspathlist, mapindex);
                            mapindex++;
                        } else {
                            Toast.makeText(getActivity(), "未完善的草稿请完善后发布", Toast.LENGTH_SHORT).show();
                            continue;
                        }
                    }
                    else {
                        Toast.makeText(getActivity(), "本地资源文件已损坏", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.wmd_delete_tv:
                if (selectModel.size() == 0) {
                    Toast.makeText(getActivity(), "请选择删除内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDeleteTip();
                break;
            // Both buttons of this dialog only dismiss it.
            case R.id.draft_import_tv:

                final CustomDialog dialog = new CustomDialog(getActivity(), 1);
                dialog.setIconResource(R.drawable.icon_tip);
                dialog.setContentImg(R.drawable.dialog_bg_caogaotip);

                dialog.setOnSureClickedListener(new CustomDialog.OnSureClickedListener() {
                    @Override
                    public void onSureClicked() {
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
                break;
        }
    }

    /**
     * A draft passes only with a non-empty title, non-zero size fields for its shape (radius and
     * radius height when circular, otherwise length, width and height), a positive type id and one
     * to five images. For example, a circular draft with radius 3 and radius height 0 fails.
     */
    private boolean checkComplete(LocalWorkModel model) {
        if(TextUtils.isEmpty(model.getTitle())){
            return  false;
        }
        boolean circle = model.getIsCircle();
        if(circle){
            if(model.getRadius()==0||model.getRadiusHeight()==0){
                return  false;
            }
        }else {
            if (model.getLength() == 0 || model.getWidth() == 0 || model.getHeight() == 0) {
                return false;
            }
        }
        if (model.getTypeId()<=0){
            return false;
        }
        if (model.getImgList().size()==0||model.getImgList().size()>5){
            return false;
        }
        return true;
    }

    /**
     * Returns false when the local video path or any local image path names a file that does not
     * exist. Paths containing "http" are not checked, and an empty video path passes.
     */
    private boolean checkDir(String localVideoPath, List<String> imgList) {
        if(!TextUtils.isEmpty(localVideoPath)&&!localVideoPath.contains("http")){
            File file = new File(localVideoPath);
            if(!file.exists()){
                return false;
            }
        }
        for (String s : imgList) {
            if(!s.contains("http")){
                File file = new File(s);
                if(!file.exists()){
                    return false;
                }
            }
        }
        return true;
    }

    private int flagSize;
    /**
     * Maps a slot number to the stored video key for the drafts of the current publish round; a
     * missing or empty entry means no video, and publishWork sends it as an empty string.
     */
    private HashMap<Integer, String> videoMap = new HashMap<>();
    /**
     * Next slot handed out in onViewClicked; the parameters of the same name in the upload methods
     * shadow this field.
     */
    private int mapindex=0;

    /**
     * Chooses the upload path from the video field. No video goes straight to the image uploads. A
     * video starting with "http" has its key taken from the URL, stored for the slot, and then
     * goes to the images. A local file is uploaded by uploadVideo first, which then calls
     * uploadImg.
     */
    private void publistToOnline(LocalWorkModel localWorkModel, List<String> imgspathlist,  int mapindex) {
		if(TextUtils.isEmpty(localWorkModel.getLocalVideoPaht())){
		    uploadImg(localWorkModel, imgspathlist, mapindex);
        }
		else if(localWorkModel.getLocalVideoPaht().startsWith("http")){
           // split takes Novate.mediaUrl as a regular expression, and element 1 is the part after
           // that base, so the path has to contain the base. For example, base B and path B +
           // "v1.mp4" give "" and "v1.mp4".
           String[] video = localWorkModel.getLocalVideoPaht().split(Novate.mediaUrl(getActivity()));
            Log.e("draft--img",localWorkModel.getLocalVideoPaht()+"--"+video[0]+"==="+video[1]);
            videoMap.put(mapindex, video[1]);
            uploadImg(localWorkModel, imgspathlist, mapindex);
        }
		else{
             uploadVideo(localWorkModel, imgspathlist, mapindex);
        }
    }

    private int uploadedCount;

    /**
     * Each entry in imgspathlist is written at the same index as its source image, so the image
     * order is kept whatever order the uploads finish in. flagSize counts only the images that
     * still need uploading. For example, with three images of which one is already remote,
     * flagSize ends at 2 and publishWork runs after the second successful upload. Both counts are
     * this draft's own, so drafts published together do not mix them.
     */
    private void uploadImg(final LocalWorkModel model, final List<String> imgspathlist,final int mapindex) {
        final int[] uploadedCount = {0};
        // A new UploadManager for each call, using Qiniu's automatic zone detection.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        final UploadManager uploadManager = new UploadManager(config);
        List<String> imgList = model.getImgList();
        final int[] flagSize = {imgList.size()};
        for (int i = 0; i < imgList.size(); i++) {
            imgspathlist.add("");
            String path = imgList.get(i);
            // Remote images are not uploaded again: their key is the part after the media base,
            // and each one lowers flagSize. If all images are remote, publishWork runs from inside
            // this loop without any upload.
            if(path.startsWith("http")) {
                String[] image = path.split(Novate.mediaUrl(getActivity()));
                Log.e("draft---img",path+"---"+image[0]+"==="+image[1]);
                imgspathlist.set(i,image[1]);
                flagSize[0]--;
                if(flagSize[0]==0){
                    ((WorkManageActivity)getActivity()).hideLoadingDialog();
                    publishWork(model, imgspathlist, mapindex);
                }
                continue;
            }
            // The key is built as user id, then the draft's slot, then the image's index, then the
            // current time in milliseconds. For example, id 42, slot 0, index 1 and time 123456
            // give "4201123456".
            String key = String.valueOf(Sp.getSp("user").getInt("id")) + mapindex + i + String.valueOf(System.currentTimeMillis());
            // A final copy of i is needed because the anonymous handler can only capture
            // effectively final locals; it decides which index the returned key is written to.
            final int finalI1 = i;
            uploadManager.put(path, key, uploadToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                imgspathlist.set(finalI1, key);
                                uploadedCount[0]++;
                                if (uploadedCount[0] == flagSize[0]) {
                                    ((WorkManageActivity)getActivity()).hideLoadingDialog();
                                    publishWork(model, imgspathlist, mapindex);
                                }
                            } else {
                                ((WorkManageActivity)getActivity()).hideLoadingDialog();
                                // After a failure uploadedCount can no longer reach flagSize, so
                                // publishWork is not called for this draft and the draft stays
                                // local.
                                Toast.makeText(getActivity(), "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, null);
        }
    }

    /**
     * Posts the draft to UserApi.publishWork. guige is split on "*". When the draft is not
     * circular, the shape code is 1 and the three parts fill the first three numeric arguments.
     * When it is circular, the shape code is 2 and the first two parts move to the two arguments
     * after the unit codes. For example, "3*4*5" for a non-circular draft sends 3, 4 and 5. The
     * first image key is passed on its own before the whole key list.
     */
    private void publishWork(final LocalWorkModel model, List<String> imgspathlist, int loopindex) {//实际发布
        boolean circle = model.getIsCircle();
        String[] guige = model.getGuige().split("\\*");
        String title = model.getTitle();
        int unitValue = 0;
        // Maps the unit string to a code (mm 1, cm 2, dm 3, m 4); any other string leaves 0. The
        // code is sent in two argument positions.
        switch (model.getUnit()){
            case "mm":
                unitValue=1;
                break;
            case "cm":
                unitValue=2;
                break;
            case  "dm":
                unitValue=3;
                break;
            case "m":
                unitValue=4;
                break;
        }
        String desc=model.getCreateStyle();
        int typeId = model.getTypeId();
        int time = model.getTime();
        String workIntro = model.getWorkIntro();
        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        Observable<ResponseEntity<Object>> observable = novate.getRetrofit().create(UserApi.class).
                publishWork(Sp.getSp("user").get("token"), title, circle ? 2 : 1, circle ? 0 : Float.parseFloat(guige[0]), circle ? 0 : Double.parseDouble(guige[1]), circle ? 0 : Double.parseDouble(guige[2]),
                        unitValue, unitValue, circle ? Double.parseDouble(guige[0]) : 0,
                        circle ? Double.parseDouble(guige[1]) : 0, TextUtils.isEmpty(desc)?"":desc, imgspathlist.get(0), imgspathlist,
                TextUtils.isEmpty(videoMap.get(loopindex))?"":videoMap.get(loopindex),
                workIntro, Sp.getSp("user").getInt("id"), typeId, time, 0, 0);
        // The draft is deleted only from onNext, so it stays in the local database unless the
        // server call delivers a response.
        RtHttp.with(getActivity()).setObservable(observable)
                .subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        Log.e("xxxxxxxxxxxxxxx","success!!!!!!!!!");
                       deleteLocalModel(model);

                    }
                }));
    }

    /**
     * Removes a published draft from the database, from mList by comparing ids, and from
     * selectModel, then redraws the list. It runs once per draft, so publishing several drafts
     * empties the selection one draft at a time.
     */
    private void deleteLocalModel(LocalWorkModel model) {
       DaoMaster.DevOpenHelper devOpenHelper = getOpenHelper();
        daoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
        localWorkModelDao = daoSession.getLocalWorkModelDao();
        localWorkModelDao.deleteByKeyInTx(model.getLocalWorkId());
        for (int i = 0; i < mList.size(); i++) {
                Long modelId = model.getLocalWorkId();
                Long listId = mList.get(i).getLocalWorkId();
                if (modelId == null ? listId == null : modelId.equals(listId)) {
                    mList.remove(i);
                }
            }

        selectModel.remove(model.getLocalWorkId());
        mdAdapter.notifyDataSetChanged();
	}
    /**
     * Uploads the local video under a key made of the int Sp holds under "id", the slot and the
     * current time in seconds (id 42, slot 1 and time 1700 give "4211700"). On success the
     * returned key becomes the slot's video and uploadImg continues the chain. Without a token
     * nothing is uploaded and a toast is shown.
     */
    private void uploadVideo(LocalWorkModel model, List<String> imgspathlist, int loopindex) {
        String localVideoPaht = model.getLocalVideoPaht();
        if (!TextUtils.isEmpty(uploadToken)) {
            Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
            final UploadManager uploadManager = new UploadManager(config);
            String key = String.valueOf(Sp.getSp("user").getInt("id")) + loopindex + String.valueOf(System.currentTimeMillis() / 1000);
            uploadManager.put(localVideoPaht, key, uploadToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                // The handler captures model, imgspathlist and loopindex, which is
                                // allowed because the method never reassigns them.
                                videoMap.put(loopindex, key );
                                uploadImg(model, imgspathlist, loopindex);
                            } else {
                                Toast.makeText(getActivity(), "视频上传失败,请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        } else {
            Toast.makeText(getActivity(), "获取上传令牌失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

}
