/*
 * Lists the projects on the user's wish list, ten per page, in a vertical list that reloads from
 * its first page on every resume and appends pages on load-more. getNetData builds the request
 * from the stored token and user id. Its response replaces or extends mList depending on
 * isLoadMore, and a failed load-more rolls start back. Each row opens the project's detail screen.
 * Its two buttons open a chat screen for the current user, or a bottom popup offering to import an
 * existing work or publish a new one for that project.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.ProjectGenalDetailActivity;
import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.adapter.ArtWishProjectAdapter;
import com.example.lenovo.weart.bean.ArtWishProBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.MQGlideImageLoader4;
import com.example.lenovo.weart.utils.Sp;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WantArtProjectFragment extends Fragment {
    /**
     * Sent as the "type" parameter; this screen always sends an empty name filter.
     */
    private static final int TYPE_PROJECT = 1;
    @BindView(R.id.fragment_art_want_rv)
    RecyclerView fragmentArtWantRv;
    Unbinder unbinder;
    private ArtWishProjectAdapter mAdapter;
    private int count = 10;
    private int start = 0;
    private boolean isLoadMore;
    /**
     * Same instance the adapter displays, since setNewData is given this list, so changes here
     * show after a notify.
     */
    private List<ArtWishProBean> mList = new ArrayList<>();
    /**
     * Request codes for the two screens launched from the join popup.
     */
    private static final int CODE_IMPORT_ARTWORK = 10413;
    private static final int CODE_PUBLISH_ARTWORK = 10434;

    public static WantArtProjectFragment newInstance() {
        return new WantArtProjectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_want_art_project, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mAdapter = new ArtWishProjectAdapter(mList);
        fragmentArtWantRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.bindToRecyclerView(fragmentArtWantRv);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // start moves up by count before the request, e.g. from 0 to 10 for the second
                // page; the failure handler takes it back down.
                isLoadMore = true;
                start += count;
                getNetData();
            }
        }, fragmentArtWantRv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fawp_commun_tv:
                        // The image loader is set before the chat intent is built, and the stored
                        // user id, as a string, becomes the customized id for the chat.
                        MQImage.setImageLoader(new MQGlideImageLoader4());
                        Intent intent = new MQIntentBuilder(getActivity())
                                .setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")))
                                .build();
                        startActivity(intent);
                        break;
                    case R.id.fawp_join_tv:
                        // Opens the join popup for the bean in the tapped row.
                        showJoinWindow(mList.get(position));
                        break;

                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), ProjectGenalDetailActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
        fragmentArtWantRv.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a detail screen the list starts again from its first page.
        start = 0;
        // With isLoadMore false the reply replaces mList instead of being added after the old
        // rows.
        isLoadMore = false;
        getNetData();
    }

    private void getNetData() {
        // With no stored token no request is sent and the list keeps its rows.
        if (!TextUtils.isEmpty((String) (Sp.getSp("user").get("token")))) {
            Map<String, Object> datas = new HashMap<String, Object>();
            datas.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
            datas.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
            datas.put("start", start);
            datas.put("count", count);
            datas.put("type", TYPE_PROJECT);
            datas.put("name", "");
            Observable<ResponseEntity<List<ArtWishProBean>>> ob = new Novate.NetworkApiBuilder(getActivity())
                    .build().getRetrofit().create(UserApi.class).getWishProjectList(datas);
            RtHttp.with(getActivity()).setObservable(ob).subscriber(
                    new ApiSubscriber<ResponseEntity<List<ArtWishProBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtWishProBean>>>() {
                        @Override
                        public void onNext(ResponseEntity<List<ArtWishProBean>> entity) {
                            List<ArtWishProBean> list = entity.getData();
                            // A non-empty page shows the list; a first page replaces mList and a
                            // later one is appended.
                            if (list != null && list.size() > 0) {
                                fragmentArtWantRv.setVisibility(View.VISIBLE);
                                if (!isLoadMore) {
                                    mList.clear();
                                }
                                mList.addAll(entity.getData());
                                mAdapter.setNewData(mList);
                                // A page shorter than count ends load-more: pages of 10, 10 and
                                // then 4 rows mean the third reply stops further requests.
                                if (entity.getData().size() < count) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty reply after earlier pages only ends load-more; an empty
                                // first page clears the rows and hides the list.
                                if (mList.size() > 0 && start > 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    fragmentArtWantRv.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }, new ApiSubscriber.SubscriberCustomHandler() {
                        @Override
                        public void customHandler() {
                            // A page that did not come is asked for again at the same offset.
                            if (isLoadMore) {
                                start -= count;
                                mAdapter.loadMoreFail();
                            }
                        }
                    })
            );
        }
    }

    private void showJoinWindow(ArtWishProBean artWishProBean) {
        PopupWindow window = new PopupWindow();
        View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.window_join_project_layout, null);
        LinearLayout importLayout = (LinearLayout) menuView.findViewById(R.id.import_work_ll);
        LinearLayout publishLayout = (LinearLayout) menuView.findViewById(R.id.publish_new);
        importLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Import opens the work manager in import mode with the project id as a string,
                // then dismisses the popup, which also restores the window's brightness through
                // the dismiss listener.
                startActivityForResult(new Intent(getActivity(), WorkManageActivity.class).putExtra("type","import").putExtra("id", String.valueOf(artWishProBean.getId())), CODE_IMPORT_ARTWORK);
                window.dismiss();
            }
        });
        publishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publish passes the project id under "projectId" as getId returns it, while
                // import sends it as a string under "id".
                startActivityForResult(new Intent(getActivity(), PublishWorkActivity.class).putExtra("projectId", artWishProBean.getId()), CODE_PUBLISH_ARTWORK);
                window.dismiss();
            }
        });
        // Focusable lets the popup take key events, so Back closes it.
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setContentView(menuView);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 131 dp converted to pixels and truncated: at density 2.0 the popup is 262 px tall, at
        // 3.0 it is 393 px.
        int dp = (int) (131 * getResources().getDisplayMetrics().density);
        window.setHeight(dp);
        window.setAnimationStyle(R.style.PopupWindow);
        // The list only supplies the window to attach to; BOTTOM | LEFT with zero offsets puts the
        // full-width popup along the bottom of the screen.
        window.showAtLocation(fragmentArtWantRv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        //设置半透明
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // The activity's window is dimmed to half opacity while the popup shows; the dismiss
        // listener below sets it back to 1.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from an option's click or from Back, so the dim
                // never outlives the popup.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view; the field is null afterwards.
        unbinder.unbind();
    }
}
