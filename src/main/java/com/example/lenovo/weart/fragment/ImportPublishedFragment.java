/*
 * Lists six blank ProjectBean entries for import, where a tap marks the tapped entry with a
 * checked icon. onCreateView inflates and binds publishedWorkRv, then initData fills the list and
 * sets the adapter, spacing and layout manager. Binding must happen before initData, which uses
 * the RecyclerView. onDestroyView releases the binding.
 */
package com.example.lenovo.weart.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ImportWorkAdapter;
import com.example.lenovo.weart.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ImportPublishedFragment extends Fragment{

    /**
     * Set by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView.
     */
    @BindView(R.id.published_work_rv)
    RecyclerView publishedWorkRv;
    Unbinder unbinder;

    /**
     * Survives view recreation; initData clears it first so it holds exactly six entries.
     */
    private List<ProjectBean> mList = new ArrayList<>();
    private ImportWorkAdapter mAdapter;
    public static ImportPublishedFragment newInstance(){
        return new ImportPublishedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_published,container,false);

        unbinder = ButterKnife.bind(this, view);

        initData();
        return view;

    }
    /**
     * Called once per onCreateView, so each new view gets its own adapter over this list.
     */
    private void initData(){
        mList.clear();
        for(int i=0;i<6;i++){
            ProjectBean projectBean = new ProjectBean();
            mList.add(projectBean);
        }
        mAdapter = new ImportWorkAdapter(mList);
        // Marks an item only by changing the background of its selected icon view. Nothing is
        // written to mList, and taps never clear the mark.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // view is the tapped item's root, so the lookup finds that item's own icon.
                ImageView ivSelected = (ImageView) view.findViewById(R.id.item_project_selected_iv);
                ivSelected.setBackground(getResources().getDrawable(R.drawable.icon_checked));
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        // Adds 10 px of space left, right and below each item and none above.
        publishedWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
            }
        });
        publishedWorkRv.setLayoutManager(lm);
        publishedWorkRv.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears publishedWorkRv; the list and adapter stay on the fragment.
        unbinder.unbind();
    }
}
