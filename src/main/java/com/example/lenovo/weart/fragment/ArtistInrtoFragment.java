/*
 * Shows one page of an artist's profile: living city, honor titles, a three-column grid of design
 * domains and a 3D tag cloud built from the bean's attention list, all read from an
 * ArtistDetailBean passed in the arguments. newInstance packs a mode string and a nested bundle,
 * onCreate unpacks them, and onCreateView binds and fills the views; all three run before
 * refreshBallData or any click. In "special" mode the page is editable. Taps open other activities
 * for a result, onActivityResult branches on the request code (500 city, 501 domains, 502 honors),
 * and each branch sends an update or fetch to the server with the token and id stored under
 * "user".
 */
package com.example.lenovo.weart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.AptitudeShowActivity;
import com.example.lenovo.weart.activity.ArtAptitudeActivity;
import com.example.lenovo.weart.activity.CitySelectActivity;
import com.example.lenovo.weart.activity.CreateFieldActivity;
import com.example.lenovo.weart.adapter.ArtistFieldAdapter;
import com.example.lenovo.weart.adapter.ThreeDBallAdapter;
import com.example.lenovo.weart.bean.ArtistDetailBean;
import com.example.lenovo.weart.bean.HonorbBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomViewPager;
import com.moxun.tagcloudlib.view.TagCloudView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Fragment page that reads all of its data from its arguments and edits three profile values by
 * going through other activities and then the server. Bound views are null after onDestroyView, so
 * server callbacks that touch them must check first.
 */
public class ArtistInrtoFragment extends Fragment {
    @BindView(R.id.artist_living_city)
    TextView artistLivingCity;
    @BindView(R.id.artist_identity)
    TextView artistIdentity;
    @BindView(R.id.artist_identity_certficate)
    RelativeLayout artistIdentityCertficate;
    @BindView(R.id.artist_field_rv)
    RecyclerView artistFieldRv;
    @BindView(R.id.artist_3d)
    TagCloudView artist3d;
    @BindView(R.id.artist_livingcity_enter)
    RelativeLayout artistLivingcityEnter;
    @BindView(R.id.artist_design_edit_iv)
    ImageView artistDesignEditIv;
    @BindView(R.id.artist_design_number)
    TextView artistDesignNumber;
    @BindView(R.id.artist_design_number_ll)
    LinearLayout artistDesignNumberLl;
    /**
     * Mode string. Only the exact value "special" shows the edit controls and sends the identity
     * tap to the editable aptitude screen.
     */
    private String args;
    private Bundle bundle;
    /**
     * Detail bean taken from the nested bundle in onCreate. Every view fill in onCreateView reads
     * from it.
     */
    private ArtistDetailBean data;

    Unbinder unbinder;
    private ArtistFieldAdapter adapter;
    /**
     * Backing list handed to the field adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep this same list object.
     */
    private List<String> domainList = new ArrayList<>();
    private ThreeDBallAdapter threeDBallAdapter;
    /**
     * The same list object is given to threeDBallAdapter, which is why refreshBallData edits it in
     * place instead of replacing it.
     */
    private List<ArtistDetailBean.AttentionBean> attention;

    /**
     * The caller's bundle must carry the ArtistDetailBean under "data", because onCreate reads it
     * from there.
     */
    public static ArtistInrtoFragment newInstance(String args, Bundle bundle) {

        ArtistInrtoFragment fragment = new ArtistInrtoFragment();
        Bundle argument = new Bundle(1);
        argument.putString("args", args);
        argument.putBundle("bundle", bundle);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Replaces the tag cloud entries with newData's attention list. attention and
     * threeDBallAdapter are set only in onCreateView, so this must be called after the view
     * exists.
     */
    public void refreshBallData(ArtistDetailBean newData) {
        attention.clear();
        attention.addAll(newData.getAttention());
        threeDBallAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are unpacked here rather than in onCreateView, so data is ready before any
        // view is built.
        args = getArguments().getString("args");
        bundle = getArguments().getBundle("bundle");
        data = (ArtistDetailBean) bundle.getSerializable("data");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_artist_inrto, container, false);
        // Registered at position 0 with the pager that holds the page, before binding, so the pager
        // knows this view as soon as it is inflated.
        ((CustomViewPager) container).setObjectForPosition(view, 0);
        unbinder = ButterKnife.bind(this, view);
        // In special mode the count shows how many domains the bean lists. For example, three
        // domains give "3", and a null list gives "0".
        if (!TextUtils.isEmpty(args) && "special".equals(args)) {
            artistLivingcityEnter.setVisibility(View.VISIBLE);
            artistDesignEditIv.setVisibility(View.VISIBLE);
            artistDesignNumberLl.setVisibility(View.VISIBLE);
            artistDesignNumber.setText(String.valueOf(data.getDomain() == null ? 0
                    : data.getDomain().size()));
        }
        artistLivingCity.setText(data.getCity());
        artistIdentity.setText(data.getHonor());
        // With no honors the identity row is hidden from viewers. In special mode it stays, so the
        // owner can still tap it to add them.
        if (TextUtils.isEmpty(data.getHonor()) && !"special".equals(args)) {
            artistIdentityCertficate.setVisibility(View.GONE);
        }
        initRv(data);

        // The adapter gets the bean's own list object, and it is kept in attention for later
        // in-place refreshes.
        attention = data.getAttention();
        threeDBallAdapter = new ThreeDBallAdapter(attention);
        artist3d.setAdapter(threeDBallAdapter);

        return view;
    }

    /**
     * Sets up a three-column grid in which each cell gets 5 px of spacing on the right and bottom.
     * When the bean has no domain list, domainList keeps whatever it already held.
     */
    private void initRv(ArtistDetailBean data) {
        adapter = new ArtistFieldAdapter(domainList);
        artistFieldRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        artistFieldRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 5;
                outRect.bottom = 5;
            }
        });
        artistFieldRv.setAdapter(adapter);
        if (data.getDomain() != null) {
            domainList.clear();
            domainList.addAll(data.getDomain());
        adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so bound fields are null from here on. domainList, attention
        // and the adapters stay on the fragment.
        unbinder.unbind();
    }

    /**
     * The identity row can be clicked in both modes, while the other two controls are visible only
     * in special mode. The request codes used here must match the ones checked in
     * onActivityResult.
     */
    @OnClick({R.id.artist_identity_certficate, R.id.artist_livingcity_enter,
            R.id.artist_design_edit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.artist_identity_certficate:
                if (!TextUtils.isEmpty(args) && "special".equals(args)) {
                    startActivityForResult(new Intent(getActivity(), ArtAptitudeActivity.class), 502);
                } else {
                    // Viewers get a read-only aptitude screen keyed by the artist id from the
                    // bean.
                    startActivity(new Intent(getActivity(), AptitudeShowActivity.class).putExtra("id",
                            data.getId()));
                }
                break;
            case R.id.artist_livingcity_enter:
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class), 500);
                break;
            case R.id.artist_design_edit_iv:
                startActivityForResult(new Intent(getActivity(), CreateFieldActivity.class), 501);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter named data hides the bean field, so inside this method data is the
        // result Intent. A result other than RESULT_OK changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 500) {     //更新常驻城市
                // The label changes right away, before the server request is sent. The request's
                // outcome only shows a toast.
                String city = data.getStringExtra("city");
                if (city != null) {
                    artistLivingCity.setText(city);
                    updateUserCity(city);
                }
            }
            if (requestCode == 501) {    //更新设计领域
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    ArrayList<Integer> IDlist = bundle.getIntegerArrayList("data");
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("text");
                    // The count comes from the id list, but the names shown in the grid change
                    // only after the server accepts the ids.
                    artistDesignNumber.setText(String.valueOf(IDlist.size()));
                    updateArtistDomain(IDlist, stringArrayList);
                }
            }
            if (requestCode == 502) { //更新身份资质
                updataAptitude();
            }
        }
    }

    private void updateArtistDomain(ArrayList<Integer> IDlist,
                                    ArrayList<String> stringArrayList) {
        // A null or empty id list sends no request, so the grid keeps its previous names.
        if (IDlist != null && IDlist.size() > 0) {
            Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
            UserApi userApi = novate.getRetrofit().create(UserApi.class);
            // Credentials come from the "user" store: the token string and the integer user id,
            // both sent with the request.
            String token = Sp.getSp("user").get("token");
            int id = Sp.getSp("user").getInt("id");
            Observable<ResponseEntity<Object>> observable = userApi.updateUserDomain(token, id
                    , IDlist);
            RtHttp.with(getActivity()).setObservable(observable)
                    .setBindLifeCycle(false)
                    .subscriber(new ApiSubscriber<ResponseEntity<Object>>(
                            new SubscriberOnNextListener<ResponseEntity<Object>>() {
                                @Override
                                public void onNext(ResponseEntity<Object> o) {
                                    // On success, replaces the grid contents with the names the
                                    // picker returned, in the same order.
                                    domainList.clear();
                                    domainList.addAll(stringArrayList);
                                    adapter.notifyDataSetChanged();
                                }
                            }));
        }
    }

    /**
     * Re-reads the honor list from the server after the aptitude screen reports success, and shows
     * it in the identity label.
     */
    private void updataAptitude() {    //更新身份资质
        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        String token = Sp.getSp("user").get("token");
        int id = Sp.getSp("user").getInt("id");
        Observable<ResponseEntity<HonorbBean>> observable = userApi.getUserHonorInfo(token, id);
        RtHttp.with(getActivity()).setObservable(observable)
                .setBindLifeCycle(false)
                .subscriber(new ApiSubscriber<ResponseEntity<HonorbBean>>(
                        new SubscriberOnNextListener<ResponseEntity<HonorbBean>>() {
                            @Override
                            public void onNext(
                                    ResponseEntity<HonorbBean> honorbBeanResponseEntity) {
                                List<HonorbBean.HonorBean> honor = honorbBeanResponseEntity.getData()
                                        .getHonor();
                                // Joins honor names with "/" and then trims the trailing
                                // separator. For example, names A and B build "A/B/", which
                                // becomes "A/B", and no honors give an empty string.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (HonorbBean.HonorBean bean : honor) {
                                    stringBuilder.append(bean.getName()).append("/");
                                }
                                String s = stringBuilder.length() > 0
                                        ? stringBuilder.toString().substring(0, stringBuilder.length() - 1)
                                        : "";
                                // The reply can arrive after onDestroyView has unbound the views,
                                // which leaves this field null.
                                if (artistIdentity != null) {
                                    artistIdentity.setText(s);
                                }
                            }
                        }));
    }

    /**
     * Sends the chosen city to the server and shows a short confirmation toast on success. The
     * caller has already updated the label.
     */
    private void updateUserCity(String city) {
        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        String token = Sp.getSp("user").get("token");
        int id = Sp.getSp("user").getInt("id");
        Observable<ResponseEntity<Object>> observable = userApi.updateArtistcity(token, id, city);
        RtHttp.with(getActivity()).setObservable(observable)
                .setBindLifeCycle(false)
                .subscriber(new ApiSubscriber<ResponseEntity<Object>>(
                        new SubscriberOnNextListener<ResponseEntity<Object>>() {
                            @Override
                            public void onNext(ResponseEntity<Object> o) {
                                Toast.makeText(getActivity(), "常驻城市已更新", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }));
    }

}
