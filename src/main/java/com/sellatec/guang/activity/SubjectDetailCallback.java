/*
 * Receives a subject's detail, stores the parsed bean on the activity and fills the title,
 * description, collect label, header image and merchant list from it. The collectState read here
 * is the value CollectToggleCallback2 later flips. Once the page is filled it chains the next
 * request, for the subject's comments, which the activity's loadListener handles.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

//receive subject detail
class SubjectDetailCallback extends ApiCallback {

    final Guang_GB_FindSubjectAct activity;

    SubjectDetailCallback(Guang_GB_FindSubjectAct a, Activity context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onDataReceived(String response) {

        activity.subjectBean = BeanParser.parseFindSubject(response);
        activity.titleView.setText(activity.subjectBean.getTitle());
        activity.descView.setText(activity.subjectBean.getContent());
        activity.collectState = activity.subjectBean.getIs_collected();
        activity.collectTextView.setText("1".equals(activity.collectState) ? "取消收藏" : "收藏");

        ArrayList<String> headPic = activity.subjectBean.getImg_list();
        // Only the first image of the list becomes the header; an empty list leaves the header as
        // it was.
        if (headPic.size() != 0) {
            ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(activity,headPic.get(0)), activity.parallaxImage
                    , activity.displayOptions, new ImageDisplayOptions());
        }

        //show detail list
        activity.subjectItems.addAll(activity.subjectBean.getmMerchantInfoBeans());
        activity.subjectAdapter.notifyDataSetChanged();

        //start request comments
        activity.dataRequest = new ApiClient(activity, activity.loadListener);
        // The subject id comes from the launching intent's "id" extra.
        activity.dataRequest.listComments("subject", activity.getIntent().getStringExtra("id"), "1", "100");
    }
}
