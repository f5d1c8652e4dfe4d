/*
 * Each instance remembers one row position and hands it to Guang_GB_CityListAct.selectCity when
 * its view is clicked.
 */
package com.sellatec.guang.activity;

import android.view.View;

class CityItemClickListener4 implements View.OnClickListener {
	final Guang_GB_CityListAct owner;
	final int position;
	
	CityItemClickListener4(Guang_GB_CityListAct act, int p)
	{
		owner = act;
		position = p;
	}
	
    @Override
    public void onClick(View v) {
    	owner.selectCity(position);
    }

}
