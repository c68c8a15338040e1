/*
 * Shows a vertical list built from four identical "1" entries, each drawn with the salebill_item
 * layout. The adapter binds nothing to its rows. ButterKnife fills recyclerView from the inflated
 * view before the list is set up.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;

import java.util.ArrayList;
import java.util.List;

public class ReturnBillFragment extends Fragment {
    ArrayList<String> date;
    @BindView(R.id.fragmentbill_recycler)
    RecyclerView recyclerView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill,null,false);
        // recyclerView stays null until bind runs, so the layout manager and adapter must be set
        // after this call.
        ButterKnife.bind(this,view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date = new ArrayList<>();
        date.add("1");
        date.add("1");
        date.add("1");
        date.add("1");
        // The row count follows the size of the list, here four.
        recyclerView.setAdapter(new ReturnAdapter(R.layout.salebill_item,date));
        return view;
    }

    /**
     * convert is empty, so each row shows its layout just as it was inflated, whatever the item
     * holds.
     */
    class ReturnAdapter extends BaseQuickAdapter {
        public ReturnAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

        }
    }
}
