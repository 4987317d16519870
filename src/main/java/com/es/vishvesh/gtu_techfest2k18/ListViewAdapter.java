/*
 * Shows each Hero in the list as a row of labelled text fields. The enrollment number always
 * appears, but the contact, college and registration lines are shown only when the mobile number
 * the user typed matches the Hero's. Otherwise the last field shows a red prompt, one message for
 * an empty entry and another for a mismatch.
 */
package com.es.vishvesh.gtu_techfest2k18;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<Hero> {
    private List<Hero> heroList;
     private Context mCtx;
    /**
     * The number typed when the search was submitted; recipt never passes null, and an empty
     * string means nothing was typed.
     */
    private String mobileEntered;

    public ListViewAdapter(List<Hero> heroList, Context mCtx, String mobileEntered) {
        super(mCtx, R.layout.list_items,heroList);
        this.heroList = heroList;
        this.mCtx = mCtx;
        this.mobileEntered=mobileEntered;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =LayoutInflater.from(mCtx);
        View listViewItem = inflater.inflate(R.layout.list_items,null,true);

         TextView tv1 = listViewItem.findViewById(R.id.tv1);
        TextView t2 = listViewItem.findViewById(R.id.tv2);
        TextView t3 = listViewItem.findViewById(R.id.tv3);
        TextView t4 = listViewItem.findViewById(R.id.tv4);
        TextView t5 = listViewItem.findViewById(R.id.tv5);

        //getting hero of the specified postion
        Hero hero = heroList.get(position);

        tv1.setText("Name    :   "+hero.getName());
        t2.setText("Enrollment No   :   "+hero.getenroll());
        // Exact string match. For example, "98x" typed against a stored "98x " fails and falls to
        // the mismatch message.
        if( mobileEntered.equals(hero.getMobno())){
            t2.setTextColor(MainActivity.getInsatnce().getResources().getColor(R.color.accent_color));
        t3.setText("Mobile No   :   "+hero.getMobno()+" \nEmail   :   "+hero.getEmail().toString());
        t4.setText("College Name    :   "+hero.getCollage());
        String[][] data= hero.getData();

        // Builds one block per registration row, e.g. {"d1","C1","E1"} gives "date : d1", "code :
        // C1" and "event : E1" on separate lines, then a blank line. Columns past index 2 are
        // skipped, and a short row prints only the labels it has.
        String details = "\n";
        for(int i=0 ;i<data.length;i++){
            Log.d("l",""+data.length);
            for(int j=0;j<data[i].length;j++){
                Log.d("lii",""+data[i].length);
                if(j==0){
                    details += "date   :    "+data[i][j]+"\n";

                }
                else if(j==1){
                    details += "code  :    "+data[i][j]+"\n";

                }
                else if(j==2){
                    details += "event :    "+data[i][j]+"\n\n";

                }
            }
        }

        t5.setText(details);
        } else  if(mobileEntered.equals("")){
            t5.setTextColor(MainActivity.getInsatnce().getResources().getColor(R.color.red));
            t5.setText("\n\nEnter Mobile No...!!!");
        }
        else{
            t5.setTextColor(MainActivity.getInsatnce().getResources().getColor(R.color.red));
            t5.setText("\n\nRegistration details are only available if you insert MobileNo which you have provided during registration...!!!");

        }
        return listViewItem;
    }
}
