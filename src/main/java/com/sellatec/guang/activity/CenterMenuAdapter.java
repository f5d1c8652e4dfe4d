/*
 * Turns a list of Guang_CenterMeunBean items into menu rows, each with a text label and an icon,
 * for Guang_Sys_CenterAct.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_CenterMeunBean;

import java.util.ArrayList;

class CenterMenuAdapter extends BaseAdapter {

    final Guang_Sys_CenterAct activity;

    private LayoutInflater inflater;

    private ArrayList items;

    public CenterMenuAdapter( Guang_Sys_CenterAct activity, ArrayList list ) {

        super();

        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        this.items = list;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem (int position) {
        return items.get (position);
    }

    /**
     * The position doubles as the id, so ids stay stable only while the list order does.
     */
    public long getItemId (int position) {
        return position;
    }

  /**
   * Inflates a new row on every call and ignores convertView. Each item is cast to
   * Guang_CenterMeunBean, and its text and icon resource ids fill the row's TextView and
   * ImageView.
   */
  public View getView( int position , View convertView , ViewGroup parent ) {
    View view = inflater.inflate( R.layout.guang_center_item , null );

    TextView text = (TextView) view.findViewById( R.id.guang_center_item_tv_text );
    ImageView image = (ImageView) view.findViewById( R.id.guang_center_item_iv_icon );
    text.setText( ((Guang_CenterMeunBean) items.get(position)).getResid_meun() );
   image.setImageResource(((Guang_CenterMeunBean)items.get(position)).getResid_icon());
      return view;

  }
}
