/*
 * Adapter that shows a department's events as rows and opens the details of a tapped event. Each
 * bound row stores its position as the view tag and this adapter as its click listener. onClick
 * reads the tag back to find the ItemList, then replaces the content of R.id.frg with an
 * itemDetailsFragment for its ItemEvent. Null entries in the list are bound as invisible rows that
 * ignore taps.
 */
package com.es.vishvesh.gtu_techfest2k18.Event;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.es.vishvesh.gtu_techfest2k18.MainActivity;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemList;
import com.es.vishvesh.gtu_techfest2k18.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TestRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ItemList> contents;

    /**
     * Position 0 reports the header type and every other position the cell type, but both inflate
     * the same row layout and are bound the same way.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_CELL = 1;
    public FragmentManager mFragmentManager;
    public FragmentTransaction mFragmentTransaction;
    Context con;

    /**
     * c is cast to Activity in onClick, so taps work only when an Activity context is passed here.
     */
    public TestRecyclerViewAdapter(List<ItemList> contents, Context c) {
        this.contents = contents;
        con = c;
    }


    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_HEADER;
            default:
                return TYPE_CELL;
        }
    }

    @Override
    public int getItemCount() {
            return contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lauout_event_list_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final View view = holder.itemView;
        // onClick finds the tapped item through this tag, so it is set again on every bind,
        // because rows are recycled for other positions.
        view.setTag(position);
        view.setOnClickListener(this);
        CircleImageView imageView = view.findViewById(R.id.imageListItem);
        TextView tvMainTitle = view.findViewById(R.id.txt_titleListItem);
        TextView tvDesc = view.findViewById(R.id.txt_descListItem);

        if (contents.get(position) != null) {
            // getImage holds the drawable id resolved from the JSON image name.
            imageView.setImageDrawable(ContextCompat.getDrawable(MainActivity.getInsatnce(), contents.get(position).getImage()));
            tvMainTitle.setText(contents.get(position).getMainTitle());
            tvDesc.setText(contents.get(position).getDescription());
            switch (getItemViewType(position)) {
                case TYPE_HEADER:
                    break;
                case TYPE_CELL:
                    break;
                default:
                    break;
            }
        } else {
            // A null entry keeps its slot in the list but shows nothing and ignores taps.
            view.setClickable(false);
            view.setOnClickListener(null);
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ItemList itemList = contents.get(position);

        // The fragment gets only the ItemEvent, which setItemEvent also stores in its arguments.
        itemDetailsFragment openEvent1Fragment = new itemDetailsFragment();
        openEvent1Fragment.setItemEvent(itemList.getEventDetail());

        mFragmentManager = ((Activity) con).getFragmentManager();

        mFragmentTransaction = mFragmentManager.beginTransaction();
        // The pop is queued before this commit, so earlier back stack entries are cleared first,
        // and the new replacement is then recorded under event1; itemDetailsFragment.onDetach runs
        // the same sequence to return to EventFragment.
        mFragmentTransaction.addToBackStack("event1");
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mFragmentTransaction.replace(R.id.frg, openEvent1Fragment);
        mFragmentTransaction.commit();

    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
