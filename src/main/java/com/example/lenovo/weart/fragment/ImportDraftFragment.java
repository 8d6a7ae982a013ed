/*
 * Lists six blank ProjectBean entries and, on any tap, shows a dialog saying that draft works must
 * be published before they can be imported. onCreateView inflates the layout and binds
 * draftWorkRv, then initData builds the list, adapter, spacing and layout manager. Binding has to
 * come first because initData uses the bound RecyclerView. onDestroyView releases the binding.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ImportWorkAdapter;
import com.example.lenovo.weart.bean.ProjectBean;
import com.example.lenovo.weart.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ImportDraftFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.draft_work_rv)
    RecyclerView draftWorkRv;
    Unbinder unbinder;

    /**
     * Backing list for the adapter; it outlives the view, so initData clears it before refilling.
     */
    private List<ProjectBean> mList = new ArrayList<>();
    private ImportWorkAdapter mAdapter;

    /**
     * Plain factory; it passes no arguments to the fragment.
     */
    public static ImportDraftFragment newInstance() {
        return new ImportDraftFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_draft, container, false);

        // Kept so onDestroyView can undo this binding.
        unbinder = ButterKnife.bind(this, view);

        initData();
        return view;
    }

    /**
     * Runs on every onCreateView, so a recreated view gets a fresh adapter over the same list
     * object.
     */
    private void initData() {
        // Clearing first keeps the list at six entries when the view is created again, instead of
        // 12, 18 and so on.
        mList.clear();
        for (int i = 0; i < 6; i++) {
            ProjectBean projectBean = new ProjectBean();
            mList.add(projectBean);
        }
        mAdapter = new ImportWorkAdapter(mList);
        // The tap position is ignored; every entry shows the same tip.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showTipDialog();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Adds 10 pixels (raw px, not dp) of space to the left, right and bottom of each item, and
        // none on top.
        draftWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
            }
        });
        draftWorkRv.setLayoutManager(layoutManager);
        draftWorkRv.setAdapter(mAdapter);
    }

    private void showTipDialog(){
        // The second argument is passed as it stands; its meaning is defined in CustomDialog.
        final CustomDialog dialog = new CustomDialog(getActivity(),1);
        dialog.setContent("草稿箱中作品需 发布后才能导入！");
        // Both buttons only dismiss the dialog, so it is a message with no action.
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears draftWorkRv; mList and mAdapter stay on the fragment.
        unbinder.unbind();
    }
}
