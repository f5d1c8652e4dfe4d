/*
 * Shows one order's goods in a ListView, built from the OrderDetailBean passed in the fragment
 * arguments under OrderDetail. For takeaway orders it also inflates a contact and delivery panel.
 * When the buyer left a remark, it adds a read-only remark box too, and both go below the goods as
 * list footers. The rows themselves come from GoodsListAdapter2, which reads this fragment's image
 * display options.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.bean.TakeoutInfoBean;

import java.util.ArrayList;

public class OrderDetailFragment extends BaseImageFragment
{

	private ArrayList items = new ArrayList();
	private OrderDetailBean detail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Set up before the adapter is created, because GoodsListAdapter2 displays images with
		// this fragment's options.
		initImageLoader(getActivity());
		// The arguments must carry an OrderDetailBean under OrderDetail; if it is absent, detail
		// is null and the next call throws a NullPointerException.
		detail = (OrderDetailBean) getArguments().getSerializable(
				"OrderDetail");
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_in_fragment, null);

		ListView detailList = (ListView) view.findViewById(R.id.detailList);
		if (detail.isOutTake())
		{
			View header = LayoutInflater.from(getActivity()).inflate(
					R.layout.of_takeaway_contact_detail, null);

			TextView contactNameTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_contact_name_detail);
			TextView contactTelTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_contact_tel_detail);
			TextView contactAddrTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_contact_addr_detail);
			TextView takeoutTimeTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_delivery_time_detail);

			TextView orderCodeTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_order_id_detail);
			orderCodeTxt.setText(detail.getOrder_sn());

			TextView commentTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_memo_detail);
			TextView invoiceTitleTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_invoice_detail);
			TextView payInfoTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_pay_detail);
			TextView invoiceTypeTxt = (TextView) header
					.findViewById(R.id.of_takeaway_tv_invoice_type_detail);

			TakeoutInfoBean bean = detail.getTakeBean();

			contactNameTxt.setText(bean.getContact());
			contactTelTxt.setText(bean.getTelephone());
			contactAddrTxt.setText(bean.getAddress());
			takeoutTimeTxt.setText(bean.getTakeoutTime());

			// The comment, invoice title and invoice info must be non-null strings; an empty value
			// is shown as 无 instead.
			if (bean.getComment().length() > 0)
			{
				commentTxt.setText(bean.getComment());
			}
			else
			{
				commentTxt.setText("无");
			}

			if (bean.getInvoiceTitle().length() > 0)
			{
				invoiceTitleTxt.setText(bean.getInvoiceTitle());
			}
			else
			{
				invoiceTitleTxt.setText("无");
			}

			if (bean.getInvoiced_info().length() > 0)
			{
				invoiceTypeTxt.setText(bean.getInvoiced_info());
			}
			else
			{
				invoiceTypeTxt.setText("无");
			}

			// Pay info 0 shows offline payment and 1 shows online payment; any other value leaves
			// the text the view had after inflation.
			if (bean.getPayInfo().equals("0"))
			{
				payInfoTxt.setText("线下支付");
			}
			else if (bean.getPayInfo().equals("1"))
			{
				payInfoTxt.setText("线上支付");
			}

			// Footers are added before setAdapter, which older Android ListView versions require.
			detailList.addFooterView(header);

			if (detail.getBuyer_remark().length() > 0)
			{
				View footer = LayoutInflater.from(getActivity()).inflate(
						R.layout.of_listbottom_comment, null);
				EditText remarkTxt = (EditText) footer
						.findViewById(R.id.foodComment);
				remarkTxt.setText(detail.getBuyer_remark());
				remarkTxt.setEnabled(false);
				// Disabled so the remark cannot be edited, with 30 pixels of top and bottom
				// padding; the hint view in the same footer is hidden.
				remarkTxt.setPadding(0, 30, 0, 30);
				footer.findViewById(R.id.commentHint).setVisibility(View.GONE);
				detailList.addFooterView(footer);
			}

		}

		detailList.setAdapter(new GoodsListAdapter2(this, getActivity(), detail
				.getGoods_info()));

		return view;
	}

}
