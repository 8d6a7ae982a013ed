/*
 * Lets the user enter a receiver address (name, mobile, city, detail and a default flag), either
 * blank or prefilled from an AddressBean passed in the intent's "bundle" extra, and sends it to
 * the server. The city comes back from CitySelectActivity through onActivityResult. The toggle
 * listener keeps default_state in step with the switch. Tapping save runs checkParams, and only if
 * it passes does commitAddress build and send the request, closing the screen on success.
 */
package com.example.lenovo.weart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.AddressBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.utils.Utils;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AddAddressActivity extends BaseGrayStatusActivity {


    @BindView(R.id.aaa_back)
    GradientTrapezoid aaaBack;
    @BindView(R.id.add_addr_name_tv)
    EditText addAddrNameTv;
    @BindView(R.id.add_addr_city_tv)
    TextView addAddrCityTv;
    @BindView(R.id.aaa_choose_city_layout)
    LinearLayout aaaChooseCityLayout;
    @BindView(R.id.add_addr_detail_et)
    EditText addAddrDetailEt;
    @BindView(R.id.aaa_togglebutton)
    ToggleButton aaaTogglebutton;
    @BindView(R.id.save_addr_rl)
    RelativeLayout saveAddrRl;
    @BindView(R.id.aaa_mobile_et)
    EditText aaaMobileEt;
    private Bundle bundle;
    private AddressBean data;
    /**
     * Sent as-is rather than read from addAddrCityTv. It is set only from the bean in edit mode or
     * from the city picker's result, so on a new address it stays null until a city is picked,
     * which checkParams rejects.
     */
    private String city;

    /**
     * Stays 0 when no bundle was passed; in edit mode it holds the bean's id, and either way it is
     * sent as "id".
     */
    private int addressId = 0;//编辑地址的ID；
    /**
     * 1 means default and 0 not. It is taken from the bean, forced to 1 for a new address, then
     * overwritten on every toggle change.
     */
    private int default_state=0;//是否默认
    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout; before this call every bound field is null.
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("bundle");
        // A bundle means an existing address is being edited. Without one the form starts empty
        // and the address is marked as default.
        if (bundle != null){
            data= (AddressBean) bundle.getSerializable("data");
            initDefaultview(data);
        }else {
            aaaTogglebutton.setToggleOn();
            default_state=1;
        }

        aaaTogglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if(on){
                    default_state=1;
                }else {
                    default_state=0;
                }
            }
        });
    }

    private void initDefaultview(AddressBean data) {
        addAddrNameTv.setText(data.getReceiver());
        aaaMobileEt.setText(data.getMobile());
        addAddrCityTv.setText(data.getCity());
        addAddrDetailEt.setText(data.getAddress());
        default_state=data.getDefault_state();
        if(1 == data.getDefault_state()){
            aaaTogglebutton.setToggleOn();
        }else{
            aaaTogglebutton.setToggleOff();
        }
        // city and addressId are copied into fields because commitAddress reads them from there,
        // not from the views.
        city=data.getCity();
        addressId= data.getId();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.aaa_back, R.id.aaa_choose_city_layout,R.id.save_addr_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aaa_back:
                finish();
                break;
            case R.id.aaa_choose_city_layout:
                // 10021 is the request code that onActivityResult checks before accepting the
                // picked city.
                startActivityForResult(new Intent(this, CitySelectActivity.class),10021);
                break;
            case R.id.save_addr_rl:
                if (checkParams()){
                    commitAddress();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city request changes city. Any other result keeps the previous
        // value, so an edited address keeps the bean's city.
        if (resultCode==Activity.RESULT_OK&&requestCode==10021){
            city = data.getStringExtra("city");
            addAddrCityTv.setText(city);
        }
    }

    /**
     * Token and uid come from the stored user preferences. Receiver, mobile and detail are read
     * straight from the views, while city and default_state come from fields. A waiting dialog
     * shows during the call, and only onNext shows the toast and closes the activity.
     */
    private void commitAddress(){
        Map<String, Object> params = new HashMap<>();
        params.put("id", addressId);
        params.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        params.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        params.put("receiver", addAddrNameTv.getText().toString());
        params.put("mobile", aaaMobileEt.getText().toString());
        params.put("city",city);
        params.put("address", addAddrDetailEt.getText().toString());
        params.put("default_state", default_state);
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit().create(UserApi.class).addEditAddress(params);
        RtHttp.with(this)
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        Toast.makeText(AddAddressActivity.this, "操作成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * Requires a non-empty name, detail and city first, then a non-empty mobile that passes
     * Utils.isLikePhoe after trimming. Example: name and detail filled but no city picked shows
     * the incomplete-information toast and returns false before the mobile is ever checked.
     */
    private boolean checkParams(){
        if(!TextUtils.isEmpty(addAddrNameTv.getText().toString())&&!TextUtils.isEmpty(addAddrDetailEt.getText().toString())
                &&!TextUtils.isEmpty(city)){
                if(!TextUtils.isEmpty(aaaMobileEt.getText().toString())
                        && Utils.isLikePhoe(aaaMobileEt.getText().toString().trim())){
                    return true;
                }
                Toast.makeText(this, "请输入合法手机号!", Toast.LENGTH_SHORT).show();
                return false;
        }else {
            Toast.makeText(this, "请输入完整信息!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
