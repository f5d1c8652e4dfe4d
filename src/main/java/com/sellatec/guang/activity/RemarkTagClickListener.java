/*
 * Adds the tag at this listener's fixed index to the remarks box when the tag is tapped, then
 * moves the cursor to the end of the text.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class RemarkTagClickListener implements View.OnClickListener
{
	final OF_RemarksAct activity;
	final ArrayList tags;
	final int index;

	RemarkTagClickListener(OF_RemarksAct  act, ArrayList labels, int i)
	{
		activity = act;
		tags = labels;
		index = i;
	}

	@Override
	public void onClick(View v)
	{

		String remarks = activity.remarksEdit.getText().toString();

		// Blank text is replaced by the tag; otherwise the tag is joined with 、, so tapping B
		// after existing text A gives A、B.
		if (StringUtils2.isBlank(remarks))
		{
			activity.remarksEdit.setText((CharSequence) tags.get(index));
		}
		else
		{
			activity.remarksEdit.setText(remarks + "、"
					+ (String) tags.get(index));
		}

		activity.remarksEdit.setSelection(activity.remarksEdit.getText()
				.toString().length());

	}

}
