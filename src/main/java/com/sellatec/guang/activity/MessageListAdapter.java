/*
 * Adapter for the conversation list screen. Each row is inflated fresh from message_get_list_item
 * and filled from one Guang_SNS_MessageGetListBean: remark name, last message, last send time, an
 * unread badge, and the avatar loaded with the activity's display options.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_MessageGetListBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class MessageListAdapter extends BaseAdapter {
    final Guang_SNS_MessageListAct activity;
    private LayoutInflater inflater;
    private ArrayList conversations;

    public MessageListAdapter(final Guang_SNS_MessageListAct activity, final ArrayList conversations) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no convertView reuse, every row starts from the layout's own state, which is why
        // the badge below is only ever shown and never hidden again.
        View view = inflater.inflate(R.layout.message_get_list_item, null);
        ((TextView) view.findViewById(R.id.message_name)).setText(((Guang_SNS_MessageGetListBean) conversations.get(position)).getRemark_name());
        ((TextView) view.findViewById(R.id.message_content)).setText(((Guang_SNS_MessageGetListBean) conversations.get(position)).getLast_msg());

        ((TextView) view.findViewById(R.id.message_time)).setText(((Guang_SNS_MessageGetListBean) conversations.get(position)).getLast_send_time());

        String num = ((Guang_SNS_MessageGetListBean) conversations.get(position)).getNot_read_count();

        // The badge shows only for a non-empty count that parses to a non-zero number: "3" shows
        // 3, while "0" or an empty value leave the badge as the layout defines it.
        if (StringUtils2.isNotEmpty(num) && Integer.parseInt(num) != 0) {
            ((TextView) view.findViewById(R.id.message_num)).setText(num);
            ((TextView) view.findViewById(R.id.message_num)).setVisibility(View.VISIBLE);
        }

        ImageView image = (ImageView) view.findViewById(R.id.message_imageview);
        String url = ((Guang_SNS_MessageGetListBean) conversations.get(position)).getAvatar_path();
        // The avatar path goes straight to the shared ImageLoader, which fills the ImageView from
        // that URL using the activity's options.
        ImageLoader.getInstance().displayImage(url, image, activity.displayOptions);

        return view;
    }
}
