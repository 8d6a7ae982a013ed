/*
 * Lists the current user's locally stored LocalProjectModel records in a vertical RecyclerView.
 * initRv opens a database named after the stored user id, loads every row of that table once and
 * hands the list to TestAdapter. onDestroy closes the database helper.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.TestAdapter;
import com.example.lenovo.weart.base.BaseImageStatusActivity;
import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.DaoSession;
import com.example.lenovo.weart.database.LocalProjectModelDao;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseImageStatusActivity{
    @BindView(R.id.drag_delete_tv)
    TextView dragDeleteTv;
    @BindView(R.id.publish_work_imgs_rv)
    RecyclerView publishWorkImgsRv;
    private TestAdapter mAdapter;
    private List<LocalProjectModel> mList = new ArrayList<>();
    private DaoSession daoSession;
    private LocalProjectModelDao localProjectModelDao;
    private DaoMaster.DevOpenHelper devOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initRv();
    }

    /**
     * The database file name is the stored user id followed by 'project.db', so id 42 opens
     * '42project.db' and each user id gets its own file.
     */
    private void initRv(){
        //实例化数据库对象
        devOpenHelper = new DaoMaster.DevOpenHelper(this,Sp.getSp("user").getInt("id")+"project.db");
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        daoSession = daoMaster.newSession();
        //通过daoSession.get数据库对象名字Dao();获取对应表的Dao对象
        localProjectModelDao = daoSession.getLocalProjectModelDao();
        //将表中的数据查询到
        List<LocalProjectModel> list = daoSession.loadAll(LocalProjectModel.class);
        Log.e("project.db",String.valueOf(list.size()));
        //将查询到的数据添加到mList集合中
        mList.addAll(list);
        // mList is filled before the adapter is created, so the first layout already shows the
        // loaded rows.
        mAdapter = new TestAdapter(mList,this);

        publishWorkImgsRv.setLayoutManager(new LinearLayoutManager(this));
        publishWorkImgsRv.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closing the helper releases the database opened in initRv; the null check covers a
        // destroy that happens before initRv set it.
        if (devOpenHelper != null) {
            devOpenHelper.close();
            devOpenHelper = null;
        }
        super.onDestroy();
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
