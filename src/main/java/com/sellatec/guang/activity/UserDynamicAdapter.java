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

class UserDynamicAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Raw list of Guang_SNS_DynamicBean items; getView casts each one.
     */
    private ArrayList dynamicBeans;

    final UserHomePageFragment fragment;

    public UserDynamicAdapter(UserHomePageFragment fragment, ArrayList dynamicBeans) {
        super();
        this.fragment = fragment;
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dynamicBeans = dynamicBeans;
    }

    @Override
    public int getCount() {
        return dynamicBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dynamicBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow its item once an earlier item is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicViewHolder2 holder;
        // A new row is inflated and its views are found once; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.guang_sns_userhomepage_item, null);
            holder = new DynamicViewHolder2(this);
            holder.picView = (ImageView) convertView.findViewById(R.id.guang_sns_userhomepage_iv_pic);
            holder.likeIconView = (ImageView) convertView.findViewById(R.id.guang_sns_userhomepage_iv_like_icon);
            holder.picNumView = (TextView) convertView.findViewById(R.id.guang_sns_userhomepage_tv_pic_num);
            holder.storeNameView = (TextView) convertView.findViewById(R.id.guang_sns_userhomepage_tv_store_name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.guang_sns_userhomepage_tv_description);
            holder.commentCountView = (TextView) convertView.findViewById(R.id.guang_sns_userhomepage_tv_comment_count);
            holder.likeNumView = (TextView) convertView.findViewById(R.id.guang_sns_userhomepage_tv_like_num);
            holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.guang_sns_userhomepage_ll_comment);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.guang_sns_userhomepage_ll_like);
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.guang_sns_userhomepage_ll_share);
            convertView.setTag(holder);
        } else {
            holder = (DynamicViewHolder2) convertView.getTag();
        }
        final Guang_SNS_DynamicBean bean = (Guang_SNS_DynamicBean) dynamicBeans.get(position);
        // Only the first picture is displayed. With no pictures, the default icon is drawn
        // centered inside the view.
        if (bean.getmPicBeans().size() != 0) {
            ImageLoader.getInstance().displayImage(((Guang_SNS_PicBean) bean.getmPicBeans().get(0)).getPic_path(), holder.picView, fragment.displayOptions,
                    new ImageDisplayOptions());
        } else {
            holder.picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.picView.setImageResource(R.drawable.guang_icon_default);
        }

        // When StringUtils2.isNotEmpty is false the store name view is hidden rather than left
        // blank.
        if (StringUtils2.isNotEmpty(bean.getStore_name())) {
            holder.storeNameView.setVisibility(View.VISIBLE);
            holder.storeNameView.setText(bean.getStore_name());
        } else {
            holder.storeNameView.setVisibility(View.GONE);
        }
        holder.descriptionView.setText(bean.getDescription());
        holder.commentCountView.setText(bean.getComment_count());
        holder.likeNumView.setText(bean.getLike_num());
        // The count shown is the number of picture beans; for example, 3 pictures show "3". The ""
        // + turns the int into text, because setText with a plain int would treat it as a resource
        // id.
        holder.picNumView.setText("" + bean.getmPicBeans().size());
        // Only the value "1" counts as liked.
        if ("1".equals(bean.getIs_liked())) {
            holder.likeIconView.setImageResource(R.drawable.guang_icon_like_sel);
        } else {
            holder.likeIconView.setImageResource(R.drawable.guang_icon_like_unsel);
        }
        // New listeners replace the ones set when this row showed another bean, so clicks act on
        // the bean bound now.
        holder.shareLayout.setOnClickListener(new ShareClickListener2(this, bean));
        holder.commentLayout.setOnClickListener(new CommentClickListener3(this, bean));
        // The like listener keeps this row's two views so that the reply can animate them.
        final TextView likeNumView = holder.likeNumView;
        final ImageView likeIconView = holder.likeIconView;
        holder.likeLayout.setOnClickListener(new LikeClickListener3(this, bean, likeNumView, likeIconView));
        return convertView;
    }
}
