/*
 * Adapter for a one-to-one message thread. For each Guang_SNS_MessageFriendBean it inflates a new
 * row. It picks the right-hand layout when the sender's user code equals the activity's myUserCode
 * and the left-hand layout otherwise. Only left rows load an avatar and get an avatar click
 * handler.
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
import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;

import java.util.ArrayList;

class MessageDetailAdapter extends BaseAdapter {

    final Guang_SNS_MessageDetailAct activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so AvatarClickListener4 can read the same list by index when an avatar is
     * tapped.
     */
    ArrayList messages;

    public MessageDetailAdapter(Guang_SNS_MessageDetailAct ctx, ArrayList data) {
        activity = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        messages = data;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: two layouts share this list, and inflating each time means
        // a row of the wrong side is never handed back.
        View view;
        // Own messages are shown on the right, the friend's on the left with an avatar
        if (activity.myUserCode.equals(((Guang_SNS_MessageFriendBean) messages.get(position)).getUsercode())) {
            // Example: with myUserCode "A", a message from "A" gets this layout with time and text
            // only, while one from "B" takes the branch below; myUserCode must be non-null because
            // equals is called on it.
            view = inflater.inflate(R.layout.message_right_item_layout, null);
            ((TextView) view.findViewById(R.id.message_right_item_time_tv)).setText(((Guang_SNS_MessageFriendBean) messages.get(position)).getSend_time());
            ((TextView) view.findViewById(R.id.message_right_item_content_tv)).setText(((Guang_SNS_MessageFriendBean) messages.get(position)).getMsg());
        } else {
            view = inflater.inflate(R.layout.message_left_item_layout, null);
            ((TextView) view.findViewById(R.id.message_left_item_time_tv)).setText(((Guang_SNS_MessageFriendBean) messages.get(position)).getSend_time());
            ((TextView) view.findViewById(R.id.message_left_item_content_tv)).setText(((Guang_SNS_MessageFriendBean) messages.get(position)).getMsg());
            ImageView image = (ImageView) view.findViewById(R.id.message_left_item_image);
            String url = ((Guang_SNS_MessageFriendBean) messages.get(position)).getAvatar_path();
            ImageLoader.getInstance().displayImage(url, image, activity.displayOptions);

            image.setOnClickListener(new AvatarClickListener4(this, position));
        }

        return view;
    }
}
