/*
 * Confirms the remark screen by hiding the keyboard and returning the remarks text as typed,
 * possibly empty, under comment with result code 4.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RemarksOkListener implements View.OnClickListener
{
	final OF_RemarksAct activity;

	RemarksOkListener(OF_RemarksAct  act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v)
	{
		activity.hideKeyboard();

		String remarks = activity.remarksEdit.getText().toString();

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("comment", remarks);
		intent.putExtras(bundle);
		activity.setResult(4, intent);
		activity.finish();
	}
}
