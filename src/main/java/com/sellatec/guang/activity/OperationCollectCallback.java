package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * Appends each received collect page to the activity's list. Nothing is cleared here, so earlier
 * items always stay.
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
        collectListAct.collects.addAll(collectListAct.collectResponse.getmCollectBeans());
        collectListAct.collectAdapter.notifyDataSetChanged();
    }
}
