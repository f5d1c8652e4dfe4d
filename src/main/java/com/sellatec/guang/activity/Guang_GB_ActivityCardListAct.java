/*
 * Shows the user's stamp cards in a grid. loadCards sends the request, and CardListCallback fills
 * cardList and cards for cardAdapter. A tap on a tile without a stamp opens the stamp collection.
 * When that screen returns result 1 under request code 2, the whole list is loaded again. The
 * header's 说明 button opens the description screen with the badge text from cardList.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_ActivityCardBean;
import com.sellatec.guang.bean.Guang_GB_ActivityCardListBean;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * Stamp cards: one tile per merchant of the badge, grey until its stamp is collected. A tap on a
 * tile without a stamp opens the stamp collection for that merchant's code; "说明" shows the
 * badge's description.
 */
public class Guang_GB_ActivityCardListAct extends Guang_Base_FrameAct implements AdapterView.OnItemClickListener {

	/**
	 * Filled when the list arrives; the 说明 button reads its badge_desc, so a tap before that shows
	 * what the new bean holds.
	 */
	Guang_GB_ActivityCardListBean cardList = new Guang_GB_ActivityCardListBean();
	/**
	 * The grid's rows; the same list object is given to CardListAdapter.
	 */
	ArrayList cards = new ArrayList();
	CardListAdapter cardAdapter;

	private GridView gridView;
	private ApiClient request;
	private ApiCallback listCallback = new CardListCallback(this, this);

	private void initViews() {
		setContentView(R.layout.guang_gb_activity_card_list_act);
		setHeaderTitle("优惠卡");
		setRightTextButton("说明", this);
		gridView = (GridView) findViewById(R.id.guang_gb_activity_card_list_gridview);
		cardAdapter = new CardListAdapter(this, cards);
		gridView.setAdapter(cardAdapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * The user's badge list (ih.sns.guang.user.badge.getList).
	 */
	private void loadCards() {
		request = new ApiClient(this, listCallback);
		// Sends the stored usercode, or an empty string when none is stored, with empty values for
		// the other two arguments.
		request.listFollowers((String) SharedPreferencesUtils.getParam(this, "usercode", ""), "", "");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guang_icon_right_textview) {
			AppUtils.openDescription(this, "card", cardList.getBadge_desc());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Guang_GB_ActivityCardBean card = (Guang_GB_ActivityCardBean) cards.get(position);
		// Only an is_own of exactly "1" counts as collected; any other value, null included, opens
		// the stamp collection for that merchant code.
		if (!"1".equals(card.getIs_own())) {
			AppUtils.openLottery2(this, "card", card.getMerchant_code());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first, so the base class sees every result before the reload check.
		super.onActivityResult(requestCode, resultCode, data);
		// The stamp screen answers 1 once a stamp is collected; the tiles are loaded again.
		if (requestCode == 2 && resultCode == 1) {
			loadCards();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// initViews runs before loadCards, so the grid and cardAdapter exist before the request
		// starts.
		loadCards();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// TalkingData page tracking is paired, with onPause here and onResume below.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
