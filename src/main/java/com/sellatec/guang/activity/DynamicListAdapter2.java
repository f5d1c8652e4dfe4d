/*
 * Feeds the user home page list with one row per dynamic from the list passed in, and reuses row
 * views through DynamicViewHolder. For each row, getView fills in the picture, store name,
 * description and counts. It then attaches fresh share, comment and like listeners bound to that
 * row's dynamic. The like listener also gets this row's like count view and icon, so the like
 * reply can update the tapped row. The list is held by reference, so callers change it and then
 * call notifyDataSetChanged.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class DynamicListAdapter2 extends BaseAdapter {
    final Guang_SNS_UserHomePageAct activity;

    private LayoutInflater inflater;
    private ArrayList dynamics;// 动态信息列表

    public DynamicListAdapter2(Guang_SNS_UserHomePageAct userHomePageAct,
            ArrayList dynamics) {
        super();
        this.activity=userHomePageAct;
        this.inflater = (LayoutInflater) userHomePageAct
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dynamics = dynamics;
    }

    public int getCount() {
        return this.dynamics.size();
    }

    public Object getItem(int position) {
        return this.dynamics.get(position);
    }

    /**
     * The row position doubles as the id, so an id does not follow its dynamic when the list
     * changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicViewHolder holder;
        // A null convertView means no recycled row is available: the layout is inflated, its views
        // are looked up once and stored in a holder kept as the view's tag. Recycled rows take the
        // else branch and reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(
                    R.layout.guang_sns_userhomepage_item, null);

            holder = new DynamicViewHolder(this);
            // 动态图片
            holder.picView = (ImageView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_iv_pic);
            // 喜欢图标（根据是否喜欢来显示不同图标）
            holder.likeIcon = (ImageView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_iv_like_icon);

            // 图片数量
            holder.picNumView = (TextView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_tv_pic_num);
            // 店铺名称
            holder.storeNameView = (TextView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_tv_store_name);
            // 动态描述
            holder.descriptionView = (TextView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_tv_description);
            // 评论数量
            holder.commentCountView = (TextView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_tv_comment_count);
            // 喜欢数量
            holder.likeNumView = (TextView) convertView
                    .findViewById(R.id.guang_sns_userhomepage_tv_like_num);
            // 评论
            holder.commentLayout = (LinearLayout) convertView
                    .findViewById(R.id.guang_sns_userhomepage_ll_comment);
            // 喜欢按钮
            holder.likeLayout = (LinearLayout) convertView
                    .findViewById(R.id.guang_sns_userhomepage_ll_like);
            // 分享按钮
            holder.shareLayout = (LinearLayout) convertView
                    .findViewById(R.id.guang_sns_userhomepage_ll_share);
            convertView.setTag(holder);
        } else {
            holder = (DynamicViewHolder) convertView.getTag();
        }

        // The cast is needed because the list is a raw ArrayList; an entry of another type would
        // throw ClassCastException here.
        Guang_SNS_DynamicBean dynamic = (Guang_SNS_DynamicBean) this.dynamics
                .get(position);

        // Only the first picture is shown; an empty picture list falls back to the default icon,
        // scaled CENTER_INSIDE.
        if (dynamic.getmPicBeans().size() != 0) {
            ImageLoader.getInstance().displayImage(
                    ((Guang_SNS_PicBean) dynamic.getmPicBeans().get(0)).getPic_path(), holder.picView,
                    this.activity.displayOptions, new ImageDisplayOptions());
        } else {
            holder.picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.picView.setImageResource(R.drawable.guang_icon_default);
        }

        // An empty store name hides the view with GONE so it takes no space; VISIBLE is set
        // explicitly because a recycled row may have hidden it.
        if (StringUtils2.isNotEmpty(dynamic.getStore_name())) {
            holder.storeNameView.setVisibility(View.VISIBLE);
            holder.storeNameView.setText(dynamic.getStore_name());
        } else {
            holder.storeNameView.setVisibility(View.GONE);
        }
        holder.descriptionView.setText(dynamic.getDescription());
        holder.commentCountView.setText(dynamic.getComment_count());
        holder.likeNumView.setText(dynamic.getLike_num());
        // Appending the empty string turns the int count into text, so three pictures show as "3";
        // a bare int would be read as a string resource id.
        holder.picNumView.setText(dynamic.getmPicBeans().size() + "");

        String isLiked = dynamic.getIs_liked();
        // Only the exact string "1" counts as liked; null or any other value shows the unselected
        // icon.
        if ("1".equals(isLiked)) {
            holder.likeIcon.setImageResource(R.drawable.guang_icon_like_sel);
        } else {
            holder.likeIcon.setImageResource(R.drawable.guang_icon_like_unsel);
        }
        // New listeners are created on every bind, so a recycled row never keeps the previous
        // row's dynamic.
        holder.shareLayout.setOnClickListener(new ShareDialogClickListener(
                this, dynamic));

        // 评论点击事件
        holder.commentLayout.setOnClickListener(new CommentClickListener2(
                this, dynamic));
        // 喜欢点击事件
        TextView commentView = holder.likeNumView;
        ImageView likeIcon = holder.likeIcon;
        // This row's like count view and icon are passed along so that the like reply animates the
        // row that was tapped.
        holder.likeLayout.setOnClickListener(new LikeClickListener2(this,
                dynamic, commentView, likeIcon));
        return convertView;
    }
}
