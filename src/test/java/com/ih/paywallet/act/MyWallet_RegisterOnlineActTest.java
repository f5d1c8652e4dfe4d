package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ih.paywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWallet_RegisterOnlineActTest {

	@Test
	public void theWalletHomeOffersToOpenAWalletNotYetOpened() {
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("我的钱包", ((TextView) act.findViewById(R.id.mallstore_app_header_title_tv)).getText().toString());
		Fragment shown = act.getSupportFragmentManager().findFragmentById(R.id.my_wallet_register_online_content);
		assertTrue(String.valueOf(shown), shown instanceof MyWallet_RegisterOnlinePromptFragment);
		assertNotNull(act.findViewById(R.id.my_wallet_register_online_btn));
	}
}
