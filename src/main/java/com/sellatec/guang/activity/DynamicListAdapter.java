/*
 * Binds dynamic posts to rows of the guang_sns_dynamic_item layout. Rows are recycled through a
 * DynamicViewHolder stored as the view's tag. Each bind fills the avatar, first picture, store
 * name, text, counts, relative time and like icon from one Guang_SNS_DynamicBean. It then attaches
 * fresh avatar, share, comment and like listeners bound to the adapter and that bean. A flag on
 * each bean makes its flip animation play once, and the owner's host must be a Guang_MainAct.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.util.StringUtils2;
import com.sellatec.guang.view.Flip3DAnimation;

import java.util.ArrayList;

class DynamicListAdapter extends BaseAdapter {

    /**
     * Owner of the list; the row listeners reach its host and its shared fields through this
     * field.
     */
    final Guang_SNS_DynamicListAct activity;
    private ArrayList dynamics;

    public DynamicListAdapter(Guang_SNS_DynamicListAct activity, ArrayList dynamics) {
        this.activity = activity;
        this.dynamics = dynamics;
    }

    @Override
    public int getCount() {
        return dynamics.size();
    }

    @Override
    public Object getItem(int position) {
        return dynamics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicViewHolder holder;
        // A row is inflated only when no recycled view is offered; its children are looked up once
        // and cached in the holder so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.getActivity()).inflate(
                    R.layout.guang_sns_dynamic_item, null);
            holder = new DynamicViewHolder(this);
            holder.avatarView = (CircleImageView) convertView
                    .findViewById(R.id.guang_sns_dynamic_iv_avatar);
            holder.picView = (ImageView) convertView
                    .findViewById(R.id.guang_sns_dynamic_iv_pic);
            holder.picNumView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_pic_num);
            holder.likeIcon = (ImageView) convertView
                    .findViewById(R.id.guang_sns_dynamic_iv_like_icon);
            holder.remarkNameView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_remark_name);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_time);
            holder.storeNameView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_store_name);
            holder.descriptionView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_description);
            holder.commentCountView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_comment_count);
            holder.likeNumView = (TextView) convertView
                    .findViewById(R.id.guang_sns_dynamic_tv_like_num);
            holder.commentLayout = (LinearLayout) convertView
                    .findViewById(R.id.guang_sns_dynamic_ll_comment);
            holder.likeLayout = (LinearLayout) convertView
                    .findViewById(R.id.guang_sns_dynamic_ll_like);
            holder.shareLayout = (LinearLayout) convertView
                    .findViewById(R.id.guang_sns_dynamic_ll_share);
            convertView.setTag(holder);
        } else {
            // Recycled rows still show their last item, so the text, visibility and icons below
            // are written on each bind.
            holder = (DynamicViewHolder) convertView.getTag();
        }

        Guang_SNS_DynamicBean item = (Guang_SNS_DynamicBean) dynamics
                .get(position);

        ImageLoader.getInstance().displayImage(item.getAvatar_path(),
                holder.avatarView, activity.displayOptions,
                new ImageDisplayOptions());

        holder.remarkNameView.setText(item.getRemark_name());

        // Only the first picture is loaded; with none, a bundled default icon is shown centred
        // inside the view.
        if (item.getmPicBeans().size() != 0) {
            ImageLoader.getInstance().displayImage(
                    ((Guang_SNS_PicBean) item.getmPicBeans().get(0)).getPic_path(), holder.picView,
                    activity.displayOptions, new ImageDisplayOptions());
        } else {
            holder.picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.picView.setImageResource(R.drawable.guang_icon_default);
        }

        // An empty store name hides its view with GONE; the visible branch is needed because a
        // recycled row may have hidden it.
        if (StringUtils2.isNotEmpty(item.getStore_name())) {
            holder.storeNameView.setVisibility(View.VISIBLE);
            holder.storeNameView.setText(item.getStore_name());
        } else {
            holder.storeNameView.setVisibility(View.GONE);
        }

        holder.descriptionView.setText(item.getDescription());
        holder.commentCountView.setText(item.getComment_count());
        holder.likeNumView.setText(item.getLike_num());
        // Appending "" makes a string, since TextView.setText(int) would treat a number as a
        // resource id; three pictures show "3".
        holder.picNumView.setText(item.getmPicBeans().size() + "");
        String time = DateUtils.timeAgo(item.getTime());

        holder.timeView.setText(time);

        // Only the exact string "1" counts as liked; any other value, null included, gets the
        // unselected icon.
        if ("1".equals(item.getIs_liked())) {
            holder.likeIcon.setImageResource(R.drawable.guang_icon_like_sel);
        } else {
            holder.likeIcon.setImageResource(R.drawable.guang_icon_like_unsel);
        }

        // Listeners are replaced on each bind so a recycled row never acts on the bean it showed
        // before.
        holder.avatarView.setOnClickListener(new AvatarClickListener3(this,
                item));

        holder.shareLayout.setOnClickListener(new ShareClickListener(this,
                item));

        holder.commentLayout.setOnClickListener(new CommentClickListener(this,
                item));

        holder.likeLayout.setOnClickListener(new LikeClickListener(this,
                item, holder.likeNumView, holder.likeIcon));

        // Animate each item only the first time it is shown
        if (!item.isAction()) {

            // Two arguments come from the host Guang_MainAct, a quarter of its screen width and
            // 130 dp in pixels; a host of any other type throws ClassCastException here.
            Flip3DAnimation animation = new Flip3DAnimation(-250, 10, 0,
                    ((Guang_MainAct) activity.getActivity()).screenWidth / 4,
                    ((Guang_MainAct) activity.getActivity()).dipToPx(
                            activity.getActivity(), 130), 0, true);
            animation.setDuration(600);
            // Fill-after keeps the end state of the 600 ms flip instead of snapping back.
            animation.setFillAfter(true);
            animation.setInterpolator(new AccelerateInterpolator());
            convertView.startAnimation(animation);

            // The flag sits on the bean, not the row, so recycling does not reset it, and a later
            // bind of this item skips the animation.
            item.setAction(true);
        }

        return convertView;
    }
}
