package com.es.vishvesh.gtu_techfest2k18.Event;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.es.vishvesh.gtu_techfest2k18.MainActivity;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemEvent;
import com.es.vishvesh.gtu_techfest2k18.R;
import com.es.vishvesh.gtu_techfest2k18.notification.NotificationHandler;
import com.es.vishvesh.gtu_techfest2k18.notification.PreferenceHandler;

/**
 * Shows one event with its cards and a notification toggle. setItemEvent must be called before the
 * fragment is added: it keeps the event in the arguments, where onCreateView reads it, also when the
 * fragment is recreated.
 */
public class itemDetailsFragment extends Fragment {

    private ItemEvent itemEvent;

    public void setItemEvent(ItemEvent itemEvent) {
        this.itemEvent = itemEvent;
        Bundle arguments = new Bundle();
        arguments.putSerializable("itemEvent", itemEvent);
        setArguments(arguments);
    }

    public FragmentManager mFragmentManager;
    public FragmentTransaction mFragmentTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemEvent = (ItemEvent) getArguments().getSerializable("itemEvent");
        getActivity().setTitle(itemEvent.getEventName());
        View v = inflater.inflate(R.layout.layout_item_fragment, container, false);
        final View image = v.findViewById(R.id.app_bar);
        image.setBackgroundResource(itemEvent.getMainImage());
        AddItemToList(v.findViewById(R.id.llContainer));
        CheckBox checkNotification = v.findViewById(R.id.cbNotification);
        // The preference key is the event id as a string, the same key SaveData writes below.
        checkNotification.setChecked(PreferenceHandler.CheckForNotification(String.valueOf(itemEvent.getEventId())));
        checkNotification.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking schedules a notification for the event time, and unchecking cancels it
                // by event id. The choice is then saved either way, so the box shows the same
                // state next time.
                if(isChecked){
                    NotificationHandler.SetNotification(MainActivity.getInsatnce(),itemEvent.getEventTime(),
                            itemEvent.getEventId(),itemEvent.getEventName(),itemEvent.getEventDesc());
                }else{
                    NotificationHandler.CancelNotification(MainActivity.getInsatnce(),itemEvent.getEventId());
                }

                PreferenceHandler.SaveData(String.valueOf(itemEvent.getEventId()),isChecked);
            }
        });
        MainActivity.EventAlreadyOpened = true;
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // If the fragment is removed (Back) and leaving was not triggered from the drawer, detaching
        // goes back to EventFragment and clears the back stack the same way the adapter's onClick
        // does. Otherwise, also when the activity itself is destroyed, nothing is committed: the
        // title returns to "Home" and the flag is reset, so the next detach goes back to the list.
        if (MainActivity.DrawerEventClicked == false && isRemoving()) {
            mFragmentManager = getFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.addToBackStack("event1");
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mFragmentTransaction.replace(R.id.frg, new EventFragment());
            mFragmentTransaction.commit();
        } else {
            getActivity().setTitle("Home");
            MainActivity.DrawerEventClicked = false;
        }
    }

    private void AddItemToList(LinearLayout linearLayout) {
        // Clears old cards so that re-creating the view does not duplicate them.
        linearLayout.removeAllViews();
        for (int i = 0; i < itemEvent.getCardList().size(); i++) {
            View view = LayoutInflater.from(MainActivity.getInsatnce()).inflate(R.layout.layout_event_item_card, linearLayout, false);
            TextView tvCardTitle = view.findViewById(R.id.tvCardTitle);
            tvCardTitle.setText(itemEvent.getCardList().get(i).getTitle());
            TextView tvCardDesc = view.findViewById(R.id.tvCardDesc);
            tvCardDesc.setText(itemEvent.getCardList().get(i).getDescription());
            linearLayout.addView(view);
        }
    }
}
