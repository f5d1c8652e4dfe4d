/*
 * Removes a picked picture from the publish screen: every entry in picPaths equal to the picture's
 * URL is dropped, then its view is taken out of the container.
 */
package com.sellatec.guang.activity;

import android.view.View;

import java.util.Iterator;

class RemoveImageClickListener implements View.OnClickListener {

    final Guang_SNS_DynamicPublishAct activity;
    final String imageUrl;
    final View imageView;

    RemoveImageClickListener(Guang_SNS_DynamicPublishAct activity, String imageUrl, View imageView) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        Iterator iterator = activity.picPaths.iterator();
        while (iterator.hasNext()){
            String path = (String) iterator.next();
            if(imageUrl.equals(path)){
                // Iterator.remove is used because removing from the list directly inside the loop
                // would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
        activity.imageContainer.removeView(imageView);
    }
}
