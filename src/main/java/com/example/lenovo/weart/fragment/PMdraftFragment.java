/*
 * Shows the signed-in user's saved project drafts from a per-user greenDAO database in a
 * RecyclerView, and lets the user filter, copy, edit, select, delete and publish them.
 * onCreateView must run first: it sets up the adapter, sets init, and starts the async fetch of
 * the upload token that later uploads need. Publishing each selected draft runs a callback chain:
 * onViewClicked checks files and fields, then uploadPoster, publistToOnline, uploadVideo,
 * uploadImg, uploadDesignImg and publishProject, and finally deleteLocalModel. Each stage hands on
 * the same per-draft lists and a loop index into videoMap and posterMap. The chains share the
 * fields flagSize and uploadedCount.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.lenovo.weart.activity.FinderPublishProjectActivity;
import com.example.lenovo.weart.activity.ProjectManageActivity;
import com.example.lenovo.weart.adapter.PMDraftAdapter;
import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.DaoSession;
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
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import rx.Observable;

/**
 * Must be hosted by ProjectManageActivity, because the publish chain casts getActivity() to it to
 * show and hide the loading dialog.
 */
public class PMdraftFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView; the views bound below are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.pm_draft_rv)
    RecyclerView pmDraftRv;
    @BindView(R.id.pmdraft_multi_button)
    RelativeLayout pmdraftMultiButton;
    @BindView(R.id.pmd_delete_tv)
    TextView pmdDeleteTv;
    @BindView(R.id.pmd_publish_tv)
    TextView pmdPublishTv;
    /**
     * Backing list handed to PMDraftAdapter in onCreateView, so it is always changed in place
     * (clear, addAll, remove) and never reassigned; each change must be followed by a notify call
     * on mdAdapter.
     */
    private List<LocalProjectModel> mList = new ArrayList<>();
    private PMDraftAdapter mdAdapter;
    /**
     * Drafts ticked in check mode, keyed by local row id; a second tick on the same draft removes
     * the entry, so each draft appears at most once.
     */
    private HashMap<Long, LocalProjectModel> selectModel = new HashMap<>();
    /**
     * Both DAO fields are replaced each time helper is reopened, so they always point at the
     * current connection.
     */
    private DaoSession daoSession;
    private LocalProjectModelDao localProjectModelDao;
    /**
     * Filled asynchronously by getUploadToken; stays null if the request has not returned or no
     * login token was present.
     */
    private String uploadToken;
    /**
     * Counts down the images of one list that still need uploading; reset at the start of
     * uploadImg and uploadDesignImg.
     */
    private int flagSize;
    /**
     * Reset to 0 in uploadImg and uploadDesignImg and read only as part of the video upload key.
     */
    private int uploadedCount;
    /**
     * The last filter passed to refreshData, kept so onResume and visibility changes can reload
     * with the same filter.
     */
    private String str = "";
    private List<Integer> sworkTypeList = new ArrayList<>();
    private List<Integer> sxvqiuList = new ArrayList<>();
    /**
     * Becomes true once onCreateView has bound views and built mdAdapter; refresh calls made
     * before that would touch null objects.
     */
    private boolean init;
    /**
     * Both maps are keyed by the draft's loop index from onViewClicked and hold the storage key or
     * path later sent by publishProject.
     */
    private HashMap<Integer, String> videoMap = new HashMap<>();
    private HashMap<Integer, String> posterMap = new HashMap<>();// 海报,封面
    /**
     * Position of the current draft in the selection loop; it is incremented for every selected
     * draft, including ones skipped by validation.
     */
    private int mapindex = 0;
    /**
     * Reopened before each database use and closed in onDestroy, so at most one helper is held at
     * a time.
     */
    private DaoMaster.DevOpenHelper helper;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager may call this before the view exists, so the refresh is guarded by init and
        // only runs when the page becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("PMdraftfrag", "isvisible" + isVisibleToUser);
        if (init) {
            if (isVisibleToUser)
                refreshData(str, sworkTypeList, sxvqiuList, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so drafts saved by FinderPublishProjectActivity
        // show up and the unfiltered list from onCreateView is replaced by the filtered one.
        if (init)
            refreshData(str, sworkTypeList, sxvqiuList, false);

    }

    public static PMdraftFragment newInstance() {
        PMdraftFragment fragment = new PMdraftFragment();
        return fragment;
    }

    /**
     * Switches the list between normal and check mode; mdAdapter and pmdraftMultiButton must
     * already exist, so this may only be called after onCreateView.
     */
    public void resetSelect(boolean isOpen) {
        mdAdapter.setShowCheck(isOpen);
        mdAdapter.notifyDataSetChanged();
        if (isOpen) {
            pmdraftMultiButton.setVisibility(View.VISIBLE);
        } else {
            pmdraftMultiButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据关键字,筛选项目和工作类型
     */
    public void refreshData(String s, List<Integer> workTypeList, List<Integer> xvqiuList, boolean postAll) {
        // With postAll set, check mode is closed and the bottom buttons are hidden before
        // reloading.
        if (postAll) {
            if (mdAdapter.isShowCheck()) {
                mdAdapter.setShowCheck(false);
                mdAdapter.notifyDataSetChanged();
                pmdraftMultiButton.setVisibility(View.GONE);
                selectModel.clear();
            }
        }
        // The lists are stored by reference, so later changes the caller makes to them also affect
        // the next refresh.
        str = s;
        sworkTypeList = workTypeList;
        sxvqiuList = xvqiuList;
        mList.clear();
        selectModel.clear();
        // Closing the previous helper before opening a new one keeps a single open connection to
        // the same file.
        if (helper != null)
            helper.close();
        // The file name is the user id followed by "project.db", so user 42 reads "42project.db"
        // and each account sees only its own drafts.
        helper = new DaoMaster.DevOpenHelper(getActivity(), Sp.getSp("user").getInt("id") + "project.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
        localProjectModelDao = daoSession.getLocalProjectModelDao();
        QueryBuilder<LocalProjectModel> builder = localProjectModelDao.queryBuilder();
        // An empty filter list means that field is not filtered, and the title always uses a
        // contains match; for example, s "hall", types [1,3] and an empty requirement list give
        // title LIKE %hall% AND Type IN (1,3).
        if (workTypeList.size() == 0 || sxvqiuList.size() == 0) {
            if (workTypeList.size() == 0 && sxvqiuList.size() != 0) {
                builder.where(LocalProjectModelDao.Properties.Title.like("%" + s + "%"), LocalProjectModelDao.Properties.OrginType.in(sxvqiuList));
            } else if (workTypeList.size() != 0 && sxvqiuList.size() == 0) {
                builder.where(LocalProjectModelDao.Properties.Title.like("%" + s + "%"), LocalProjectModelDao.Properties.Type.in(workTypeList));
            } else {
                builder.where(LocalProjectModelDao.Properties.Title.like("%" + s + "%"));
            }
        } else {
            // Both lists are non-empty here, so all three conditions are combined with AND.
            builder.where(LocalProjectModelDao.Properties.Title.like("%" + s + "%"), LocalProjectModelDao.Properties.Type.in(workTypeList), LocalProjectModelDao.Properties.OrginType.in(sxvqiuList));
        }
        Query<LocalProjectModel> query = builder.build();
        List<LocalProjectModel> list = query.list();
        mList.addAll(list);
        // Loads the row with key 2 only to write it to the log; it does not change the list.
        LocalProjectModel localProjectModel = localProjectModelDao.load(2l);
        if (localProjectModel != null)
            Log.e("id:2", "\n" + localProjectModel.toString());
        mdAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before init is set, so a refresh triggered by init will find
        // pmdraftMultiButton and the list view.
        View view = inflater.inflate(R.layout.fragment_pmdraft, container, false);
        unbinder = ButterKnife.bind(this, view);
        init = true;
        // Opens the per-user database the same way refreshData does, but then loads every row with
        // no filter.
        if (helper != null)
            helper.close();
        helper = new DaoMaster.DevOpenHelper(getActivity(), Sp.getSp("user").getInt("id") + "project.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
        localProjectModelDao = daoSession.getLocalProjectModelDao();
        List<LocalProjectModel> list = daoSession.loadAll(LocalProjectModel.class);
        Log.e("project.db", String.valueOf(list.size()) + "\n");
        for (LocalProjectModel model : list) {
            Log.e("project.db", model.toString());

        }
        mList.addAll(list);
        mdAdapter = new PMDraftAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        pmDraftRv.setLayoutManager(manager);
        // Gives every item 10 pixels of space below it.
        pmDraftRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                outRect.bottom = 10;
            }
        });
        // The adapter is attached here and passed to setAdapter again after the click listener is
        // set up.
        mdAdapter.bindToRecyclerView(pmDraftRv);
        mdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The position comes from the adapter, so it indexes mList directly.
                final LocalProjectModel projectModel = mList.get(position);
                switch (view.getId()) {
                    case R.id.item_pmp_copy_tv:
                        LocalProjectModel model = mList.get(position);
                        // Clearing the key makes insert add a new row with a database-assigned id
                        // instead of overwriting the original; the reload then shows both copies.
                        model.setLocalProjectId(null);
                        long id = localProjectModelDao.insert(model);
                        if (id > 0) {
                            Toast.makeText(getActivity(), "复制项目成功!", Toast.LENGTH_SHORT).show();
                            refreshData(str, sworkTypeList, sxvqiuList, false);
                        } else {
                            Toast.makeText(getActivity(), "复制出错了--!", Toast.LENGTH_SHORT).show();
                        }
                        // The reload already clears the selection; this clear also runs when the
                        // insert fails.
                        selectModel.clear();
                        break;
                    case R.id.item_pmp_top_view:
                        // The cover overlay is hidden by its own tap and by edit, and shown by the
                        // more icon; the string payloads let the adapter rebind only part of the
                        // row.
                        projectModel.setCoverShow(false);
                        mdAdapter.notifyItemChanged(position, "mp");
                        break;
                    case R.id.item_pmp_edit_tv:
                        projectModel.setCoverShow(false);
                        mdAdapter.notifyItemChanged(position, "wocao");
                        // The editor gets the serialized draft and its local id inside one bundle
                        // stored under "draft".
                        Bundle b = new Bundle();
                        b.putSerializable("data", mList.get(position));
                        b.putLong("localId", mList.get(position).getLocalProjectId());
                        startActivity(new Intent(getActivity(), FinderPublishProjectActivity.class).putExtra("draft", b));
                        break;
                    case R.id.item_pmp_more_iv:
                        projectModel.setCoverShow(true);
                        mdAdapter.notifyItemChanged(position, "pm");
                        break;
                    case R.id.item_pmp_check_layout:
                        // Ticking adds the draft to selectModel and unticking removes it, so the
                        // map always matches the checked flags of the rows in mList.
                        if (projectModel.isChecked()) {
                            projectModel.setChecked(false);
                            selectModel.remove(projectModel.getLocalProjectId());
                        } else {
                            projectModel.setChecked(true);
                            selectModel.put(projectModel.getLocalProjectId(), projectModel);
                            Log.e("selectModel:", projectModel.toString());
                            // Logs the size of the site-image list of a newly ticked draft.
                            Log.e("test", String.valueOf(projectModel.getXianchangList().size()));
                        }
                        mdAdapter.notifyItemChanged(position, "pm");
                        break;
                }
            }
        });
        pmDraftRv.setAdapter(mdAdapter);
        // 获取上传token
        getUploadToken(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        return view;
    }

    /**
     * Stores the returned upload token in uploadToken for later uploads; if the login token is
     * null it only shows a toast and uploadToken stays unset.
     */
    private void getUploadToken(String token) {
        if (token != null) {
            Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(getActivity())
                    .build()
                    .getRetrofit()
                    .create(UserApi.class)
                    .getUploadToken(token);
            // The request runs without a waiting dialog, so the user can act on the list before
            // the token has arrived.
            RtHttp.with(getActivity())
                    .setShowWaitingDialog(false)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> result) {
                            // Written when the response arrives; a publish started before this
                            // point finds uploadToken still empty.
                            uploadToken = result.getData();

                        }
                    }));
        } else {
            Toast.makeText(getActivity(), "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is not closed here; it stays open until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helper != null)
            helper.close();
    }

    /**
     * Asks for confirmation first; deleteWork runs only from the confirm button, and cancel just
     * dismisses the dialog.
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

    @OnClick({R.id.pmd_delete_tv, R.id.pmd_publish_tv})
    public void onViewClicked(View view) {
        // Both buttons need at least one ticked draft; otherwise a toast is shown and nothing else
        // happens.
        if (selectModel.size() == 0) {
            Toast.makeText(getActivity(), "请先选择", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean fileExist;
        switch (view.getId()) {
            case R.id.pmd_delete_tv:
                showDeleteTip();
                break;
            case R.id.pmd_publish_tv:

                // videoMap is cleared and the index restarts at 0 for each publish; posterMap is
                // not cleared, but each index is overwritten below before its chain reads it.
                videoMap.clear();
                mapindex = 0;
                Set<Long> keys = selectModel.keySet();
                // A separate upload chain is started for each selected draft; their callbacks
                // arrive later and may interleave, which is why per-draft results are stored by
                // index.
                for (Long key : keys) {
                    LocalProjectModel localProjectModel = selectModel.get(key);
                    String video = localProjectModel.getVideoPath();
                    String poster = localProjectModel.getPosterPath();
                    List<String> xianchangList = localProjectModel.getXianchangList();
                    List<String> designList = localProjectModel.getDesignList();
                    // A list whose first entry is empty is treated as having no images, so
                    // checkDir does not look for files with blank paths.
                    if (xianchangList.size() == 0 || TextUtils.isEmpty(xianchangList.get(0))) {
                        xianchangList = new ArrayList<>();
                    }
                    if (designList.size() == 0 || TextUtils.isEmpty(designList.get(0))) {
                        designList = new ArrayList<>();
                    }
                    // Fresh lists for each draft, filled by uploadImg and uploadDesignImg and
                    // finally sent by publishProject.
                    final List<String> upxianchangImgList = new ArrayList<>();
                    final List<String> updesignList = new ArrayList<>();
                    // The empty string stays the video value when the draft has no video or when
                    // publistToOnline does not replace it.
                    videoMap.put(mapindex, "");
                    posterMap.put(mapindex, poster);
                    // File existence is checked before field completeness; a draft that fails
                    // either gets a toast and is skipped, while the other selected drafts go on.
                    fileExist = checkDir(video, poster, xianchangList, designList);
                    if (fileExist) {
                        boolean isOk = checkContent(localProjectModel);
                        if (isOk) {
                            ((ProjectManageActivity) getActivity()).showLoadingDialog();
                            uploadPoster(localProjectModel, upxianchangImgList, updesignList, mapindex);
                        } else {
                            Toast.makeText(getActivity(), "未完善的草稿请完善后发布", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "本地资源文件已损坏", Toast.LENGTH_SHORT).show();
                    }
                    // Incremented even for skipped drafts, so each draft's index is its position
                    // in the iteration order of selectModel.
                    mapindex++;
                }

                break;
        }
    }

    /**
     * Returns true only when every required field for the draft's origin type (1, 2 or 3) is set.
     * Each type needs a title, a start and an end time above zero with end not before start, an
     * owner and a poster. For example, start 100 with end 90 fails. Any other type value returns
     * false.
     */
    private boolean checkContent(LocalProjectModel projectModel) {
        int type = projectModel.getOrginType();
        String title = projectModel.getTitle();
        int stime = projectModel.getStarttime();
        int etime = projectModel.getEndtime();
        String address = projectModel.getAddress();
        // Type 1 also needs at least one work type, a work count above zero and a work style.
        if (1 == type
                && !TextUtils.isEmpty(title)
                && stime > 0
                && etime > 0
                && etime >= stime
                && !TextUtils.isEmpty(projectModel.getYezhu())
                && !TextUtils.isEmpty(projectModel.getPosterPath())
                && projectModel.getWorkTypeList().size() > 0
                && projectModel.getWorkNo() > 0
                && !TextUtils.isEmpty(projectModel.getWorkStyle())
                ) {
            // Types 2 and 3 need an address, type and scale values other than -2, at least one
            // range entry and at least one site image.
            return true;
        } else if (2 == type
                && !TextUtils.isEmpty(title)
                && stime > 0
                && etime > 0
                && etime >= stime
                && !TextUtils.isEmpty(address)
                && projectModel.getType() != -2
                && projectModel.getGuimo() != -2
                && projectModel.getRangeList().size() > 0
                && !TextUtils.isEmpty(projectModel.getYezhu())
                && projectModel.getXianchangList().size() > 0
                && !TextUtils.isEmpty(projectModel.getPosterPath())
                ) {
            // Type 3 adds the type 2 rules plus at least one business card.
            return true;
        } else if (3 == type
                && !TextUtils.isEmpty(title)
                && stime > 0
                && etime > 0
                && etime >= stime
                && !TextUtils.isEmpty(address)
                && projectModel.getType() != -2
                && projectModel.getGuimo() != -2
                && projectModel.getRangeList().size() > 0
                && !TextUtils.isEmpty(projectModel.getYezhu())
                && projectModel.getXianchangList().size() > 0
                && !TextUtils.isEmpty(projectModel.getPosterPath())
                && projectModel.getBusinessCardList().size() > 0
                ) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * First stage of the publish chain: stores the poster's storage key in posterMap for
     * loopIndex, then goes on to publistToOnline. checkContent has already required a non-empty
     * poster path.
     */
    private void uploadPoster(final LocalProjectModel localProjectModel, final List<String> upxianchangImgList, final List<String> updesignList, final int loopIndex) {
        final String poster = localProjectModel.getPosterPath();
        // An online poster is not uploaded again; splitting on the media base URL keeps what
        // follows it, so base plus "abc.jpg" gives the key "abc.jpg".
        if (poster.startsWith("http")) {
            String[] str = poster.split(Novate.mediaUrl(getActivity()));
            Log.e("http-video", poster + "---" + str[0] + "====" + str[1]);
            posterMap.put(loopIndex, str[1]);
            publistToOnline(localProjectModel, upxianchangImgList, updesignList, loopIndex);
        } else {
            // AutoZone lets the upload manager pick the storage region from the upload token.
            Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone)
                    .build();
            final UploadManager uploadManager = new UploadManager(config);
            // The key is user id, then "1" and the draft's index, then the current milliseconds. For
            // example, user 42's first draft at 1234 ms gives "42101234".
            String key = String.valueOf(Sp.getSp("user").getInt("id")) + "1" + loopIndex + String.valueOf(System.currentTimeMillis());
            // Uploads the local file under the key built above with the fetched token; the last
            // argument passes no extra upload options.
            uploadManager.put(poster, key, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // On failure the chain for this draft stops here and the loading dialog is
                    // hidden; the draft stays local and selected.
                    if (info.isOK()) {
                        posterMap.put(loopIndex, key);
                        publistToOnline(localProjectModel, upxianchangImgList, updesignList, loopIndex);

                    } else {
                        Toast.makeText(getActivity(), "海报上传失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                    }
                }
            }, null);
        }
    }

    /**
     * Video stage: with no video it goes straight to the images and leaves the empty default in
     * videoMap. An online video has its key taken from the URL, and a local one is uploaded first.
     */
    private void publistToOnline(final LocalProjectModel localProjectModel, final List<String> upxianchangImgList, final List<String> updesignList, int loopIndex) {
        if (TextUtils.isEmpty(localProjectModel.getVideoPath())) {
            uploadImg(localProjectModel, upxianchangImgList, updesignList, loopIndex);
        } else {
            if (localProjectModel.getVideoPath().startsWith("http")) {
                String[] str = localProjectModel.getVideoPath().split(Novate.mediaUrl(getActivity()));
                Log.e("http-video", localProjectModel.getVideoPath() + "---" + str[0] + "====" + str[1]);
                videoMap.put(loopIndex, str[1]);
                uploadImg(localProjectModel, upxianchangImgList, updesignList, loopIndex);
            } else {
                uploadVideo(localProjectModel, upxianchangImgList, updesignList, loopIndex);
            }
        }
    }

    /**
     * Reopens the database and deletes all selected rows by key in one transaction, then removes
     * the matching drafts from mList and clears the selection.
     */
    private void deleteWork() {
        if (helper != null)
            helper.close();
        helper = new DaoMaster.DevOpenHelper(getActivity(), Sp.getSp("user").getInt("id") + "project.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
        localProjectModelDao = daoSession.getLocalProjectModelDao();
        localProjectModelDao.deleteByKeyInTx(selectModel.keySet());
        int i;
        for (Long key : selectModel.keySet()) {
            i = 0;
            while (i < mList.size()) {
                Long id = mList.get(i).getLocalProjectId();
                // Compares ids in a way that also handles null, because getLocalProjectId returns
                // a Long.
                if (key == null ? id == null : key.equals(id)) {
                    mList.remove(i);
                }
                i++;
            }
        }
        selectModel.clear();
        mdAdapter.notifyDataSetChanged();
    }


    /**
     * Uploads the local video and stores its key in videoMap; without an upload token it shows a
     * toast, hides the loading dialog and ends the chain for this draft.
     */
    private void uploadVideo(final LocalProjectModel localProjectModel, final List<String> upxianchangImgList, final List<String> updesignList, final int loopIndex) {
        String path = localProjectModel.getVideoPath();

        if (!TextUtils.isEmpty(uploadToken)) {
            Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone)
                    .build();
            final UploadManager uploadManager = new UploadManager(config);
            // This key uses seconds rather than milliseconds, with uploadedCount placed between
            // the user id and the time, and the draft's index at the end.
            final String key = String.valueOf(Sp.getSp("user").getInt("id")) + String.valueOf(uploadedCount) + String.valueOf(System.currentTimeMillis() / 1000) + loopIndex;
            uploadManager.put(path, key, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Only a successful upload goes on to the images; the log line after this runs
                    // for both results.
                    if (info.isOK()) {
                        videoMap.put(loopIndex, key);
                        uploadImg(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                    } else {
                        Toast.makeText(getActivity(), "视频上传失败,请重试", Toast.LENGTH_SHORT).show();
                        ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);
        } else {
            Toast.makeText(getActivity(), "获取上传令牌失败,请重试", Toast.LENGTH_SHORT).show();
            ((ProjectManageActivity) getActivity()).hideLoadingDialog();
        }
    }

    /**
     * Site-image stage: fills upxianchangImgList with one storage key per site image, then goes on
     * to the design images if there are any, or else publishes directly.
     */
    private void uploadImg(final LocalProjectModel localProjectModel, final List<String> upxianchangImgList, final List<String> updesignList, final int loopIndex) {
        // Resetting the shared counters here means a second draft's chain entering this stage
        // restarts them.
        uploadedCount = 0;
        flagSize = 0;
        List<String> xianchangList = localProjectModel.getXianchangList();
        int size = 0;
        if (xianchangList != null)
            size = xianchangList.size();
        // A missing list, an empty list or an empty first entry all skip the site images and go to
        // the design stage.
        if (size > 0 && !TextUtils.isEmpty(xianchangList.get(0))) {
            Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone)
                    .build();
            final UploadManager uploadManager = new UploadManager(config);
            // flagSize counts the images that still need uploading. For 3 images with 1 already
            // online, flagSize ends at 2 and the chain goes on from the callback that fills the
            // last placeholder.
            flagSize = size;
            for (int i = 0; i < size; i++) {
                final int index = i;
                // Every position gets an empty placeholder first, so callbacks arriving in any
                // order can fill their own index.
                upxianchangImgList.add("");
                String img = xianchangList.get(i);
                // Online images are only stripped to their key after the media base URL and need
                // no upload.
                if (img.startsWith("http")) {
                    String[] str = img.split(Novate.mediaUrl(getActivity()));
                    Log.e("http-img", img + "---" + str[0] + "===" + str[1]);
                    upxianchangImgList.set(index, str[1]);
                    flagSize--;
                    // This branch continues the chain when the last pending image was already
                    // online; when uploads are pending, their callback continues it instead.
                    if (flagSize == 0) {
                        List<String> designList = localProjectModel.getDesignList();
                        if (designList != null && designList.size() > 0 && !TextUtils.isEmpty(designList.get(0))) {
                            uploadDesignImg(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                        } else {
                            ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                            publishProject(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                        }
                    }
                } else {
                    // The key ends with the draft's index, so drafts published together never share one.
                    final String key = String.valueOf(Sp.getSp("user").getInt("id")) + String.valueOf(index) + String.valueOf(System.currentTimeMillis()) + loopIndex;
                    uploadManager.put(img, key, uploadToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                upxianchangImgList.set(index, key);
                                // This draft's own list is complete once no placeholder is left.
                                if (!upxianchangImgList.contains("")) {
                                    List<String> designList = localProjectModel.getDesignList();
                                    if (designList != null && designList.size() > 0 && !TextUtils.isEmpty(designList.get(0))) {
                                        uploadDesignImg(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                                    } else {
                                        ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                                        publishProject(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), "图片上传失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                                Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        }
                    }, null);
                }
            }

        } else {
            // With no site images the list stays empty and publishProject sends it that way.
            List<String> designList = localProjectModel.getDesignList();
            if (designList != null && designList.size() > 0 && !TextUtils.isEmpty(designList.get(0))) {
                uploadDesignImg(localProjectModel, upxianchangImgList, updesignList, loopIndex);
            } else {
                ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                publishProject(localProjectModel, upxianchangImgList, updesignList, loopIndex);
            }
        }

    }

    /**
     * Sends one draft to the server through addProject, using the keys gathered by the earlier
     * stages. On success the local draft is deleted; on failure it is kept.
     */
    private void publishProject(final LocalProjectModel localProjectModel, List<String> upxianchangImgList, List<String> updesignList, int loopIndex) {
        HashMap<String, Object> params = new HashMap<>();
        // Null text fields are sent as empty strings below, so the request never carries a null
        // for those keys.
        params.put("token", (String) Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        params.put("type", localProjectModel.getOrginType());
        params.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        // The poster and video values are read by this draft's loop index, which keeps concurrent
        // chains from mixing their keys.
        params.put("poster", posterMap.get(loopIndex));
        params.put("item_name", localProjectModel.getTitle());  //项目名称
        params.put("item_start_time", localProjectModel.getStarttime());  //开始时间
        params.put("item_end_time", localProjectModel.getEndtime());  //结束时间
        params.put("item_address", localProjectModel.getAddress() == null ? "" : localProjectModel.getAddress());  //地址
        params.put("item_type", localProjectModel.getType());  //项目类别
        params.put("item_style", localProjectModel.getGuimo());
        params.put("item_owner", localProjectModel.getYezhu());
        params.put("item_designer", localProjectModel.getSheji() == null ? "" : localProjectModel.getSheji());
        params.put("item_manager", localProjectModel.getGuanli() == null ? "" : localProjectModel.getGuanli());
        params.put("item_video", videoMap.get(loopIndex));
        params.put("vertu_num", localProjectModel.getWorkNo());          //数量
        params.put("vertu_style", localProjectModel.getWorkStyle() == null ? "" : localProjectModel.getWorkStyle());          //风格
        params.put("vertu_other", localProjectModel.getWorkExtra() == null ? "" : localProjectModel.getWorkExtra());        //其他要求
        params.put("writing_style", localProjectModel.getArtistStyle() == null ? "" : localProjectModel.getArtistStyle());        //绘画风格
        params.put("artist_other", localProjectModel.getArtistExtra() == null ? "" : localProjectModel.getArtistExtra());
        params.put("size", localProjectModel.getWorkGuige() == null ? "" : localProjectModel.getWorkGuige());
        // The other-type name is only sent when the draft has one.
        if (!TextUtils.isEmpty(localProjectModel.getOtherType())) {
            params.put("item_type_other_name", localProjectModel.getOtherType());        //(其他)项目类别
        }
        params.put("id", 0);
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .addProject(params, localProjectModel.getBusinessCardList(), localProjectModel.getRangeList(), upxianchangImgList, updesignList, localProjectModel.getWorkTypeList(), localProjectModel.getArtistAptiList());
        RtHttp.with(getActivity())
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object result) {
                        Toast.makeText(getActivity(), "项目发布成功,等待审核中...", Toast.LENGTH_SHORT).show();
                        Log.e("xxxxxxxxxxxxxxx", "success!!!!!!!!!");
                        // Removing the draft after a successful publish means it cannot be
                        // published twice from this list.
                        deleteLocalModel(localProjectModel);
                    }
                },
                        new ApiSubscriber.SubscriberSpecialHandler() {
                            @Override
                            public void specialHandler(String msg) {
                                // On failure only a toast is shown, so the draft stays local and
                                // can be published again.
                                Toast.makeText(getActivity(), "项目发布失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * Deletes one published draft: it reopens the database, deletes the row by key, removes the
     * draft from mList and from the selection, and refreshes the list.
     */
    private void deleteLocalModel(LocalProjectModel localProjectModel) {
        if (helper != null)
            helper.close();
        helper = new DaoMaster.DevOpenHelper(getActivity(), Sp.getSp("user").getInt("id") + "project.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
        localProjectModelDao = daoSession.getLocalProjectModelDao();
        localProjectModelDao.deleteByKeyInTx(localProjectModel.getLocalProjectId());
        int i;
        i = 0;
        Long localId = localProjectModel.getLocalProjectId();
        while (i < mList.size()) {
            Long id = mList.get(i).getLocalProjectId();
            if (localId == null ? id == null : localId.equals(id)) {
                mList.remove(i);
            }
            i++;
        }
        // Removes only this draft from the selection, so other selected drafts whose chains are
        // still running stay selected.
        selectModel.remove(localProjectModel.getLocalProjectId());
        mdAdapter.notifyDataSetChanged();
    }

    /**
     * Design-image stage, reached only when the design list has a non-empty first entry. Unlike
     * the site images, online design images are kept as full URLs rather than keys.
     */
    private void uploadDesignImg(final LocalProjectModel localProjectModel, final List<String> upxianchangImgList, final List<String> updesignList, final int loopIndex) {
        uploadedCount = 0;
        flagSize = 0;
        List<String> designList = localProjectModel.getDesignList();
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        final UploadManager uploadManager = new UploadManager(config);
        // Counts the images still to upload; when every design image is already online, it reaches
        // 0 inside the loop and publishes from there.
        flagSize = designList.size();
        for (int i = 0; i < designList.size(); i++) {
            final int index = i;
            // Placeholders are filled per index by each upload callback; the last callback to fill
            // one publishes the draft.
            updesignList.add("");
            String img = designList.get(i);
            if (img.startsWith("http")) {
                updesignList.set(index, img);
                flagSize--;
                // all design images are already online: nothing left to upload
                if (flagSize == 0) {
                    ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                    publishProject(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                }
            } else {
                // Each key is built from the user id, the image index, the current milliseconds
                // and the draft's loop index.
                final String key = String.valueOf(Sp.getSp("user").getInt("id")) + String.valueOf(index) + String.valueOf(System.currentTimeMillis()) + loopIndex;
                uploadManager.put(img, key, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            updesignList.set(index, key);
                            if (!updesignList.contains("")) {
                                ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                                publishProject(localProjectModel, upxianchangImgList, updesignList, loopIndex);
                            }
                        } else {
                            // A failed upload ends this draft's chain: its placeholder stays
                            // empty, so no later callback publishes the draft.
                            Toast.makeText(getActivity(), "图片上传失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            ((ProjectManageActivity) getActivity()).hideLoadingDialog();
                        }
                    }
                }, null);
            }

        }
    }

    /**
     * Returns false as soon as a local path names a missing file. A path containing "http" is
     * taken as online and not checked, and an empty video or poster is skipped.
     */
    private boolean checkDir(String video, String poster, List<String> xianchangList, List<String> designList) {
        if (!TextUtils.isEmpty(video) && !video.contains("http")) {
            if (!new File(video).exists()) {
                return false;
            }

        }
        if (!TextUtils.isEmpty(poster) && !poster.contains("http")) {
            if (!new File(poster).exists()) {
                return false;
            }
        }
        // Every entry of each image list is checked, so one missing file stops the whole draft
        // from being published.
        if (xianchangList != null && xianchangList.size() > 0) {
            for (String path : xianchangList) {
                if (!path.contains("http")) {
                    if (!new File(path).exists()) {
                        return false;
                    }
                }
            }
        }
        if (designList != null && designList.size() > 0) {
            for (String path : designList) {
                if (!path.contains("http")) {
                    if (!new File(path).exists()) {
                        return false;
                    }
                }
            }
        }
        // Reached only when every local path checked above exists.
        return true;
    }
}
