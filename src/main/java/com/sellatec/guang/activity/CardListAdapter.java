/*
 * Turns the card list screen's raw list of card beans into rows that show each badge logo and, for
 * owned cards, a seal overlay. The list is shared by reference with the screen, so
 * CardListCallback refills it in place and then calls notifyDataSetChanged. Every logo load gets a
 * CardLogoLoadingListener, which greys out the logos of cards that are not owned.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_ActivityCardBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

/**
 * @ClassName: CardListAdapter
 * @Description: 卡片列表的适配器
 */
class CardListAdapter extends BaseAdapter {
	final Guang_GB_ActivityCardListAct cardListAct;

	private LayoutInflater inflater;
	
	private ArrayList cards;
	
	public CardListAdapter(Guang_GB_ActivityCardListAct cardListAct, ArrayList cards) {
		this.cardListAct = cardListAct;
		inflater = (LayoutInflater) cardListAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions, so they do not follow a card across refills.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardViewHolder holder = null;
		// Rows are recycled. A fresh row inflates the layout and caches its two image views in a
		// CardViewHolder tag, while a reused row takes them back from that tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.guang_gb_activity_card_item, null);
			holder = new CardViewHolder(this);
			holder.logo = (ImageView) convertView.findViewById(R.id.guang_gb_activity_card_item_logo);
			holder.seal = (ImageView) convertView.findViewById(R.id.guang_gb_activity_card_item_seal);
			
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}
		Guang_GB_ActivityCardBean bean = (Guang_GB_ActivityCardBean) cards.get(position);
		ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath((Context) cardListAct, bean.getBadge_logo()), holder.logo, cardListAct.displayOptions, new CardLogoLoadingListener(this, bean));
		// Seal visibility is set on both branches because a recycled row may still show the
		// previous card's seal.
		if ("1".equals(bean.getIs_own())) {
			holder.seal.setVisibility(View.VISIBLE);
		} else {
			holder.seal.setVisibility(View.GONE);
		}

		return convertView;
	}

}
