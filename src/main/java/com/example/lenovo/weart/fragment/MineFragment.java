/*
 * Shows the user's profile page: a header that depends on login state, rows chosen by the user's
 * type, an artist certification status, and a background image the user can replace. onCreateView
 * binds the views, sets the header and rows, and requests an upload token, and onResume refreshes
 * the header and, for type 1 with a stored token, the certification status. Each click first
 * checks for a stored token and otherwise sends the user to login. Changing the background runs
 * from a confirm dialog to the image picker, then onActivityResult uploads with the fetched token
 * and modifyBg records the key on the server. certficateClick, certFail and uploadToken are filled
 * by network callbacks and read by later clicks and results.
 */
package com.example.lenovo.weart.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.example.lenovo.weart.activity.AddressManageActivity;
import com.example.lenovo.weart.activity.ArtistCollectActivity;
import com.example.lenovo.weart.activity.BusinessCardManageActivity;
import com.example.lenovo.weart.activity.FinderCollectActivity;
import com.example.lenovo.weart.activity.ForgetPwdActivity;
import com.example.lenovo.weart.activity.IdentityCertificationActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.activity.PersonInfoActivity;
import com.example.lenovo.weart.activity.ProjectManageActivity;
import com.example.lenovo.weart.activity.SettingActivity;
import com.example.lenovo.weart.activity.WebActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.bean.CertFailBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomiosDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.Observable;

public class MineFragment extends Fragment {

    @BindView(R.id.mine_bg)
    ImageView mineBg;
    @BindView(R.id.mine_circle_avator)
    CircleImageView mineCircleAvator;
    @BindView(R.id.mine_nickname_tv)
    TextView mineNicknameTv;
    @BindView(R.id.mine_welcome_tv)
    TextView mineWelcomeTv;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.register_bt)
    Button registerBt;
    @BindView(R.id.mine_unlogin_ll)
    LinearLayout mineUnloginLl;
    @BindView(R.id.mine_xmgl)
    LinearLayout mineXmgl;
    @BindView(R.id.mine_zpgl)
    LinearLayout mineZpgl;
    @BindView(R.id.mine_mpgl)
    LinearLayout mineMpgl;
    @BindView(R.id.mine_trade_ll)
    LinearLayout mineTradeLl;
    @BindView(R.id.mine_address_manage_ll)
    LinearLayout mineAddressManageLl;
    @BindView(R.id.mine_ysjrz)
    LinearLayout mineYsjrz;
    @BindView(R.id.mine_wdgz)
    LinearLayout mineWdgz;
    @BindView(R.id.mine_gywm)
    LinearLayout mineGywm;
    @BindView(R.id.mine_setting_rl)
    RelativeLayout mineSettingRl;
    @BindView(R.id.mine_certficate_status)
    TextView mineCertficateStatus;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Passed to startActivityForResult in selectBg and matched in onActivityResult to recognise
     * the background pick.
     */
    private static final int REQUEST_CODE_SELEC_BG = 11100;
    /**
     * Set by getAritstCert: true for status "0" and for any value other than "1" and "2", and
     * false for "1" and "2". It starts false, so until the status arrives a tap on the
     * certification row only shows a toast.
     */
    private boolean certficateClick;
    /**
     * Set to true only in the fallback branch of getAritstCert. When it is true, the certification
     * click first loads the last submission instead of opening an empty form.
     */
    private boolean certFail;
    /**
     * Filled later by getUploadToken. While it is null or empty, onActivityResult skips the upload
     * and requests a new token instead.
     */
    private String uploadToken;
    /**
     * Holds the storage key of the last successful upload, which is passed on to modifyBg.
     */
    private String bg="";

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects a login or logout made in another screen.
        checkLogin();
        // The status request sends the stored token and user id, so it is only made for type 1
        // users who have a token.
        if (1 == AppUser.getInstance().getType() && !TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
            getAritstCert();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only logs the decor view's system UI visibility flags each time the fragment is
            // shown again, and changes no state.
            Log.e("mine-sysvisi", "systemvisibility" + getActivity().getWindow().getDecorView().getSystemUiVisibility());
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("mine-create-sysvisi", "systemvisibility" + getActivity().getWindow().getDecorView().getSystemUiVisibility());
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding has to come first because checkLogin and the visibility changes below all use
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        checkLogin();
        // Type 1 gets the works and certification rows, and every other type gets the project and
        // business-card rows. The certification state is fetched in onResume, with a token only.
        if (1 == AppUser.getInstance().getType()) {
            mineZpgl.setVisibility(View.VISIBLE);
            mineXmgl.setVisibility(View.GONE);
            mineYsjrz.setVisibility(View.VISIBLE);
            mineMpgl.setVisibility(View.GONE);
        } else {
            mineZpgl.setVisibility(View.GONE);
            mineXmgl.setVisibility(View.VISIBLE);
            mineYsjrz.setVisibility(View.GONE);
            mineMpgl.setVisibility(View.VISIBLE);
        }
        // When logged out the token is null and getUploadToken sends nothing, so no upload can
        // happen until a later call fetches a token.
        getUploadToken(Sp.getSp("user").get("token"));
        return view;
    }

    /**
     * Looks up the platform dimen named status_bar_height by name and returns its size in pixels.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Without a token, this hides the avatar and nickname and shows the login block and welcome
     * text. With a token, the avatar, nickname and background come from the stored head, nickname
     * and masterpic values, and each falls back to a fixed drawable or text when it is empty.
     */
    private void checkLogin() {
        if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
            mineCircleAvator.setVisibility(View.GONE);
            mineNicknameTv.setVisibility(View.GONE);
            mineUnloginLl.setVisibility(View.VISIBLE);
            mineWelcomeTv.setVisibility(View.VISIBLE);
            mineBg.setImageResource(R.drawable.person_unlogin_bg);
        } else {
            // This sets the view background, which stays separate from the image content set
            // further down from masterpic.
            mineBg.setBackgroundResource(R.drawable.default_login_bg);
            mineCircleAvator.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(Sp.getSp("user").get("head"))) {
                mineCircleAvator.setImageResource(R.drawable.default_avator);
            } else {
                GlideHelper.setDefaultAvatorImage(Sp.getSp("user").get("head"), mineCircleAvator);
            }
            mineNicknameTv.setVisibility(View.VISIBLE);
            // Only a null nickname gets the placeholder prompt; an empty stored string is shown as
            // empty text.
            mineNicknameTv.setText(Sp.getSp("user").get("nickname") == null ? "点击头像设置昵称" : Sp.getSp("user").get("nickname"));
            mineUnloginLl.setVisibility(View.GONE);
            mineWelcomeTv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(Sp.getSp("user").get("masterpic"))) {
                mineBg.setImageResource(R.drawable.default_login_bg);
            } else {
                GlideHelper.setDefaultBg(Sp.getSp("user").get("masterpic"), mineBg);
            }
        }
    }

    /**
     * Maps the server's certification code onto the status label and the two click flags, then
     * stores the code as an int under cert so it can be read elsewhere.
     */
    private void getAritstCert() {
        Observable<ResponseEntity<String>> isCert = new Novate.NetworkApiBuilder(getActivity()).build()
                .getRetrofit()
                .create(UserApi.class)
                .getIsCert(Sp.getSp("user").get("token"),
                        Sp.getSp("user").getInt("id"));
        RtHttp.with(getActivity()).setObservable(isCert).subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
            @Override
            public void onNext(ResponseEntity<String> entity) {
                if ("0".equals(entity.getData())) {
                    mineCertficateStatus.setText("未发布认证");
                    certficateClick = true;
                } else if ("1".equals(entity.getData())) {
                    mineCertficateStatus.setText("认证通过");
                    certficateClick = false;
                } else if ("2".equals(entity.getData())) {
                    mineCertficateStatus.setText("审核中");
                    certficateClick = false;

                } else {
                    mineCertficateStatus.setText("审核未通过");
                    certficateClick = true;
                    certFail = true;
                }
                // parseInt runs on the raw data after the label and flags are set, so a null or
                // non-numeric value throws NumberFormatException at this point.
                Sp.getSp("user").putInt("cert", Integer.parseInt(entity.getData()));
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the view fields must not be used
        // by later callbacks after this.
        unbinder.unbind();
    }

    /**
     * One handler serves every listed id. With no stored token, any click, register included,
     * opens LoginActivity with CLEAR_TASK and NEW_TASK, which clears the current task.
     */
    @OnClick({R.id.login_bt, R.id.mine_wdgz, R.id.mine_gywm, R.id.mine_ysjrz, R.id.mine_address_manage_ll, R.id.mine_trade_ll, R.id.register_bt, R.id.mine_mpgl, R.id.mine_zpgl, R.id.mine_xmgl, R.id.mine_setting_rl, R.id.mine_bg, R.id.mine_circle_avator})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            switch (view.getId()) {
                case R.id.mine_xmgl:
                    startActivity(new Intent(getActivity(), ProjectManageActivity.class));
                    break;
                case R.id.mine_zpgl:
                    startActivity(new Intent(getActivity(),WorkManageActivity.class));
                    break;
                case R.id.mine_mpgl:
                    startActivity(new Intent(getActivity(), BusinessCardManageActivity.class));
                    break;
                case R.id.mine_trade_ll:
                    startActivity(new Intent(getActivity(), MyTradeActivity.class));
                    break;
                case R.id.mine_ysjrz:
                    // There are three outcomes here. If the row is not clickable, a toast is
                    // shown. If clickable after a failed review, the previous submission is loaded
                    // first. Otherwise the certification screen opens empty.
                    if (certficateClick) {
                        if (certFail) {
                            getLastCertInfo();
                        } else {
                            startActivity(new Intent(getActivity(), IdentityCertificationActivity.class));
                        }

                    } else {
                        Toast.makeText(getActivity(), "您当前状态无需再次认证", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.mine_address_manage_ll:
                    startActivity(new Intent(getActivity(), AddressManageActivity.class).putExtra("isShowSelect",false));
                    break;
                case R.id.mine_gywm:
                    startActivity(new Intent(getActivity(), WebActivity.class));
                    break;
                case R.id.mine_wdgz:
                    if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    } else {
                        // Type 0 opens the finder collection and type 1 the artist collection; any
                        // other type starts nothing.
                        if (AppUser.getInstance().getType() == 0) {
                            startActivity(new Intent(getActivity(), FinderCollectActivity.class));
                        } else if (1 == AppUser.getInstance().getType()) {
                            startActivity(new Intent(getActivity(), ArtistCollectActivity.class));
                        }
                    }
                    break;
                case R.id.login_bt:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case R.id.register_bt:
                    // Registration reuses the password screen, which tells the two uses apart by
                    // the type extra.
                    startActivity(new Intent(getActivity(), ForgetPwdActivity.class).putExtra("type", "register"));

                    break;
                case R.id.mine_bg:
                    showUpdateBgDialog();
                    break;
                case R.id.mine_circle_avator:
                    // The user type is passed on so the profile screen receives the same value
                    // that chose the rows here.
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class).putExtra("type", AppUser.getInstance().getType()));
                    break;
                case R.id.mine_setting_rl:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        }


    }

    /**
     * Fetches the previous certification submission and opens the certification screen with it as
     * the data extra. If the data is null, nothing opens. putExtra with CertFailBean requires it
     * to be Serializable or Parcelable.
     */
    private void getLastCertInfo() {
        Observable<ResponseEntity<CertFailBean>> lastCertInfo = new Novate.NetworkApiBuilder(getActivity()).build()
                .getRetrofit().create(UserApi.class).getLastCertInfo(Sp.getSp("user").get("token"),
                        Sp.getSp("user").getInt("id"));
        RtHttp.with(getActivity()).setObservable(lastCertInfo)
                .subscriber(new ApiSubscriber<ResponseEntity<CertFailBean>>(new SubscriberOnNextListener<ResponseEntity<CertFailBean>>() {
                    @Override
                    public void onNext(ResponseEntity<CertFailBean> entity) {
                        if (entity.getData() != null) {
                            startActivity(new Intent(getActivity(), IdentityCertificationActivity.class)
                                    .putExtra("data", entity.getData()));
                        }
                    }
                }));
    }

    /**
     * The picker opens only after confirmation. selectBg starts the picker before the dialog is
     * dismissed, and cancel only dismisses.
     */
    private void showUpdateBgDialog() {
        final CustomiosDialog dialog = new CustomiosDialog(getActivity());
        dialog.setContent("确定更换主页背景?");
        dialog.setSureBt("确认");
        dialog.setCancleBt("取消");
        dialog.setOnSureClickedListener(new CustomiosDialog.OnSureClickedListener() {
            @Override
            public void onSureClicked() {
                selectBg();
                dialog.dismiss();
            }
        });
        dialog.setOnCancleClickedListener(new CustomiosDialog.OnCancleClickedListener() {
            @Override
            public void onCancleClicked() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void selectBg() {
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        // Single selection is set on the shared ImagePicker instance, and onActivityResult reads
        // only the first returned item.
        ImagePicker.getInstance().setMultiMode(false);
        startActivityForResult(intent, REQUEST_CODE_SELEC_BG);
    }

    /**
     * A null token skips the request and leaves uploadToken as it was. No waiting dialog is shown,
     * and the result overwrites uploadToken whenever it arrives, including after a failed upload
     * asks for a new one.
     */
    private void getUploadToken(String token) {
        if (token != null) {
            Observable<ResponseEntity<String>> uploadToken = new Novate.NetworkApiBuilder(getActivity())
                    .build()
                    .getRetrofit()
                    .create(UserApi.class)
                    .getUploadToken(token);
            RtHttp.with(getActivity()).setShowWaitingDialog(false).setObservable(uploadToken)
                    .subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> entity) {
                            MineFragment.this.uploadToken = entity.getData();
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == 1004) {
            // A 1004 result that has no data or carries another request code ends with the no-data
            // toast.
            if (data != null && requestCode == REQUEST_CODE_SELEC_BG) {
                ArrayList<ImageItem> tempImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (tempImageList != null && tempImageList.size() > 0) {
                    // The chosen local image is shown right away, before any upload, so the header
                    // changes even when the upload later fails.
                    GlideHelper.setImage(tempImageList.get(0).path, mineBg);
                    if (!TextUtils.isEmpty(uploadToken)) {
                        // AutoZone lets the storage SDK choose the upload region itself instead of
                        // a fixed zone.
                        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
                        UploadManager uploadManager = new UploadManager(config);
                        // The key is minebg, then the seconds since the epoch, then the stored
                        // mobile. For example, at 1000 seconds with mobile M the key is
                        // minebg1000M. The final null leaves the upload options at their defaults.
                        uploadManager.put(tempImageList.get(0).path,
                                "minebg" +
                                        String.valueOf(System.currentTimeMillis() / 1000) +
                                        Sp.getSp("user").get("mobile"),
                                uploadToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        // On success the returned key is kept in bg and sent to
                                        // modifyBg. On failure a toast is shown and a fresh token
                                        // is requested so the next attempt can use it.
                                        if (info.isOK()) {
                                            bg=key;
                                            modifyBg(bg);

                                        } else {
                                            Log.e("qiniu", "Upload Fail" + info.toString());
                                            Toast.makeText(getActivity(), "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                                            getUploadToken(Sp.getSp("user").get("token"));

                                        }
                                    }
                                }, null);

                    } else {
                        // Without a token the image stays shown locally but is not uploaded, and a
                        // new token is requested for the next try.
                        Toast.makeText(getActivity(), "图片上传失败,请登录重试", Toast.LENGTH_SHORT).show();
                        getUploadToken(Sp.getSp("user").get("token"));
                    }
                }
            } else {
                Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An empty key sends nothing. On success the response data is put in front of the key, so data
     * P with key K stores PK under masterpic, which the header loads and checkLogin reads on the
     * next resume.
     */
    private void modifyBg(final String bg) {
        if (TextUtils.isEmpty(bg)){
            return;
        }
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(getActivity()).build()
                .getRetrofit()
                .create(UserApi.class)
                .modifyUserBg(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp("user").getInt("id"),
                        bg);
        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
            @Override
            public void onNext(ResponseEntity<String> entity) {
                Sp.getSp("user").put("masterpic", entity.getData()+bg);
                GlideHelper.setImage(Sp.getSp("user").get("masterpic"), mineBg);
                Toast.makeText(getActivity(),"更新成功",Toast.LENGTH_SHORT).show();
            }
        }));
    }

}
