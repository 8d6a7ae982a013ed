/*
 * Shows an artist's qualifications for the id passed in the intent. Honor texts appear in a
 * vertical list, and honor images appear in a three-column grid. onCreate sets up both lists and
 * then fetches data only when the id is positive. The response fills textList, twoList and
 * imgList, which the adapters read. twoList and imgList are filled in the same order, so a grid
 * position matches the same index in imgList when an image is opened in BigPicActivity.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ImageAdapter;
import com.example.lenovo.weart.adapter.SimpleTextAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtistAptitudeBean;
import com.example.lenovo.weart.bean.ImageBean;
import com.example.lenovo.weart.bean.SimpleTextBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AptitudeShowActivity extends BaseGrayStatusActivity {

    @BindView(R.id.aptitude_show_rv)
    RecyclerView aptitudeShowRv;
    @BindView(R.id.certificate_show_rv)
    RecyclerView certificateShowRv;


    private SimpleTextAdapter textAdapter;
    /**
     * Backing list for the text adapter, with one bean per honor string.
     */
    private List<SimpleTextBean> textList=new ArrayList<>();
    /**
     * twoList feeds the image grid; imgList holds the same URLs as plain strings to pass to the
     * full-screen viewer.
     */
    private List<ImageBean> twoList=new ArrayList<>();
    private ImageAdapter imageAdapter2;
    private ArrayList<String> imgList=new ArrayList<>();
    /**
     * Defaults to -1 when the intent has no "id" extra.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aptitude_show);
        ButterKnife.bind(this);

        textAdapter = new SimpleTextAdapter(textList);
        aptitudeShowRv.setLayoutManager(new LinearLayoutManager(this));
        aptitudeShowRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10-pixel gap above every text row; the value is raw pixels, not dp.
                outRect.top=10;
            }
        });
        aptitudeShowRv.setAdapter(textAdapter);

        imageAdapter2 = new ImageAdapter(twoList);
        certificateShowRv.setLayoutManager(new GridLayoutManager(this,3));
        certificateShowRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 10 pixels on the left and bottom. Only the last cell of each row
                // also gets a right inset: for position 2, (2+1)%3 is 0, so it gets the inset,
                // while positions 0 and 1 do not.
                if((parent.getChildAdapterPosition(view)+1)%3==0){
                    outRect.right=10;
                }
                outRect.left=10;
                outRect.bottom=10;
            }
        });

        imageAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.setClass(AptitudeShowActivity.this,BigPicActivity.class);
                intent.putExtra("position",position);
                // The whole URL list and the tapped index are sent, so the viewer can open at the
                // chosen image.
                intent.putStringArrayListExtra("imgUrl",imgList);
                startActivity(intent);
            }
        });
        imageAdapter2.bindToRecyclerView(certificateShowRv);
        certificateShowRv.setAdapter(imageAdapter2);


        id = getIntent().getIntExtra("id",-1);
        // A zero, negative, or missing id skips the request and leaves both lists empty.
        if(id>0){
            getData(id);
        }
    }

    private void getData(int id) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        // The token is read directly from the "user" preferences under the key "token".
        Observable<ResponseEntity<ArtistAptitudeBean>>  observable =novate.getRetrofit().create(UserApi.class).getArtistAptitude( Sp.getSp("user").get("token"),id);
        RtHttp.with(this)
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<ArtistAptitudeBean>>() {
                    @Override
                    public void onNext(ResponseEntity<ArtistAptitudeBean> entity) {
                        ArtistAptitudeBean data = entity.getData();
                        // A null payload leaves both lists empty.
                        if(data==null){
                            return;
                        }

                        // A null or empty honor list adds nothing; otherwise each string becomes
                        // one row.
                        if(data.getHonor()!=null&&data.getHonor().size()>0){
                            for (String honor : data.getHonor()) {
                                SimpleTextBean bean=new SimpleTextBean();
                                bean.setText(honor);
                                textList.add(bean);
                            }
                        }

                        textAdapter.notifyDataSetChanged();

                        if(data.getHonor_img()!=null&&data.getHonor_img().size()>0){
                            // Each URL goes into both lists at once; for example, two URLs give
                            // each list two entries, and tapping grid position 1 opens imgList
                            // entry 1.
                            for (String honor_img : data.getHonor_img()) {
                                ImageBean bean = new ImageBean();
                                bean.setUrl(honor_img);
                                twoList.add(bean);
                                imgList.add(honor_img);
                            }
                        }

                        imageAdapter2.notifyDataSetChanged();
                    }
                }));
    }

    @OnClick(R.id.aptitude_show_back)
    public void onViewClicked() {
        // The back button only closes this screen.
        finish();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }
}
