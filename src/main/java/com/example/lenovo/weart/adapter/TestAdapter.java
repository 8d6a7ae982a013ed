/*
 * Implements a plain RecyclerView adapter over local project models, reusing the project row
 * layout but filling only its status text view. The holder looks the view up once, and binding
 * writes the model's string form plus a suffix.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.LocalProjectModel;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

    private List<LocalProjectModel> mList;
    private Context mContext;

    public TestAdapter(List<LocalProjectModel> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pm_publish_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenation calls the model's toString, so the text depends on how that class defines
        // it.
        holder.tv.setText(mList.get(position)+"test");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        public ViewHolder(View itemView) {
            super(itemView);
            // Only the status TextView is looked up, and the other views in the layout keep their
            // XML defaults.
            tv = (TextView) itemView.findViewById(R.id.item_pmp_status);
        }
    }
}
