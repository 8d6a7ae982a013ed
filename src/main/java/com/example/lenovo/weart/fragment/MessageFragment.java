/*
 * Shows the message tab: previews of the latest admin and system notices plus a customer service
 * entry. Each onResume requests the preview with the saved token and user id, then fills in the
 * notice text and dates and shows or hides each notice's tip view. onCreateView and
 * onHiddenChanged both apply a gray, light status bar. Taps open MessageActivity with an "admin"
 * or "sys" type, or start a Meiqia chat for the saved user id. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.MessageActivity;
import com.example.lenovo.weart.bean.PreviewMsgBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.MQGlideImageLoader4;
import com.example.lenovo.weart.utils.Sp;
import com.jaeger.library.StatusBarUtil;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

public class MessageFragment extends Fragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.admin_iv)
    ImageView adminIv;
    @BindView(R.id.admin_tv)
    TextView adminTv;
    @BindView(R.id.admin_msg_content)
    TextView adminMsgContent;
    @BindView(R.id.admin_msg_date)
    TextView adminMsgDate;
    @BindView(R.id.admin_msg_parent)
    LinearLayout adminMsgParent;
    @BindView(R.id.sysmsg_iv)
    ImageView sysmsgIv;
    @BindView(R.id.sysmsg_tv)
    TextView sysmsgTv;
    @BindView(R.id.sysmsg_content)
    TextView sysmsgContent;
    @BindView(R.id.sysmsg_date)
    TextView sysmsgDate;
    @BindView(R.id.sysmsg_parent)
    LinearLayout sysmsgParent;
    @BindView(R.id.customserve_date)
    TextView customserveDate;
    @BindView(R.id.customserve_content)
    TextView customserveContent;
    @BindView(R.id.customserve_parent)
    LinearLayout customserveParent;
    /**
     * Tip view shown next to the admin notice when its status is 0.
     */
    @BindView(R.id.fm_an_tip_view)
    View fmAnTipView;
    @BindView(R.id.fm_cs_tip_view)
    View fmCsTipView;
    /**
     * Tip view shown next to the system notice when its status is 0.
     */
    @BindView(R.id.fm_sm_tip_view)
    View fmSmTipView;
    Unbinder unbinder;

    public MessageFragment() {
    }

    /**
     * Runs on every resume, so the previews refresh when the user returns from MessageActivity; it
     * builds a new Novate and Retrofit API each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        Novate novate = new Novate.NetworkApiBuilder(getActivity())
                .build();
        UserApi api = novate.getRetrofit().create(UserApi.class);
        // Token and user id are read from the SP_USER preferences at call time, so they reflect
        // the current login.
        Observable<ResponseEntity<PreviewMsgBean>> previewMsg = api.getPreviewMsg(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        RtHttp.with(getActivity())
                .setObservable(previewMsg)
                .subscriber(new ApiSubscriber<ResponseEntity<PreviewMsgBean>>(new SubscriberOnNextListener<ResponseEntity<PreviewMsgBean>>() {
                    @Override
                    public void onNext(ResponseEntity<PreviewMsgBean> o) {
                        PreviewMsgBean data = o.getData();
                        // When data is null, the views keep whatever they showed before.
                        if (data != null) {
                            // A status of 0 shows the tip view; any other value hides it. The same
                            // rule applies to the system notice below.
                            if (data.getManager_notice().getStatus() == 0) {
                                fmAnTipView.setVisibility(View.VISIBLE);
                            } else {
                                fmAnTipView.setVisibility(View.GONE);
                            }
                            if (data.getSystem_notice().getStatus() == 0) {
                                fmSmTipView.setVisibility(View.VISIBLE);
                            } else {
                                fmSmTipView.setVisibility(View.GONE);
                            }
                            sysmsgContent.setText(data.getSystem_notice().getContent());
                            adminMsgContent.setText(data.getManager_notice().getContent());

                            // Dates show only the day, formatted in the device's default time
                            // zone.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // add_time is in seconds and Date expects milliseconds. 1000L makes
                            // the product a long, so a seconds value above 2,147,483 cannot
                            // overflow int.
                            sysmsgDate.setText(dateFormat.format(new Date(data.getSystem_notice().getAdd_time() * 1000L)));
                            adminMsgDate.setText(dateFormat.format(new Date(data.getManager_notice().getAdd_time() * 1000L)));
                        }
                    }
                }));
    }

    /**
     * With hide and show transactions, onCreateView does not run again, so the status bar style is
     * reapplied here each time the tab becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_bg), 0);
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gray status bar with alpha 0, then light mode for dark status bar icons; this must
        // happen before the view is returned for the first display.
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_bg), 0);
        StatusBarUtil.setLightMode(getActivity());
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for all three preview rows, told apart by view id.
     */
    @OnClick({R.id.admin_msg_parent, R.id.sysmsg_parent, R.id.customserve_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.admin_msg_parent:
                // The messageType extra is "admin" here and "sys" below; it is passed to
                // MessageActivity.
                startActivity(new Intent(getActivity(), MessageActivity.class).putExtra("messageType", "admin"));
                break;
            case R.id.sysmsg_parent:
                startActivity(new Intent(getActivity(), MessageActivity.class).putExtra("messageType", "sys"));
                break;
            case R.id.customserve_parent:
                // The Meiqia image loader is set on every tap, before the chat intent is built.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                // 启动客户会话界面
                Intent intent = new MQIntentBuilder(getActivity())
                        .setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")))
                        .build();
                startActivity(intent);
                break;
        }
    }


}
