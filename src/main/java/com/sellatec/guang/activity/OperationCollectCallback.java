package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * Appends each received collect page to the activity's list; page 1 (a first load or a refresh)
 * replaces what was there.
 */
class OperationCollectCallback extends ApiCallback
{
    final Guang_GB_OperationCollectListAct collectListAct;
    
    OperationCollectCallback(Guang_GB_OperationCollectListAct act, Activity activity)
    {
        super(activity);
        
        this.collectListAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        collectListAct.collectResponse = BeanParser.parseCollectPage(data);
        if ("1".equals(collectListAct.collectResponse.getCurrent_page()))
            collectListAct.collects.clear();
        collectListAct.collects.addAll(collectListAct.collectResponse.getmCollectBeans());
        collectListAct.collectAdapter.notifyDataSetChanged();
    }
}
