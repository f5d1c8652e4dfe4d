/*
 * Tests private messages between logged-in user 10001 and user 10002, with a session for 10002
 * opened in @Before so the test can send as that user through the server. The first test checks
 * the conversations page and the side menu's list, both showing the other user, the last message
 * and the unread count. The second checks a chat: 20 messages first, five older ones added above
 * by a pull, a new message shown only once by the 30-second poll, and sending. poll() moves the
 * main looper's clock forward and then lets background answers arrive. send() posts through the
 * server directly, and msg() reads a message from the chat's list.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;
import com.sellatec.guang.bean.Guang_SNS_MessageGetListBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Conversations (page 12 and the side menu's link) and a chat: history, older above, polling, sending. */
@RunWith(RobolectricTestRunner.class)
public class SnsMessageTest {
	@Rule
	public ServerRule rule = new ServerRule();
	Guang_MainAct main;
	String xiaoning;

	@Before
	public void logIn() {
		rule.loginAs("13800000001");
		// Holds a server session for user 10002, so send() can post messages as that user.
		xiaoning = rule.server.openSession(rule.server.users.get("13800000002"));
		main = SnsRun.main();
	}

	@Test
	public void conversationsListTheOtherUserWithTheLastMessageAndUnreadCount() throws Exception {
		MessageLetterListFragment page = (MessageLetterListFragment) SnsRun.openPage(main, "privateMessageItem");
		// The fixture holds one conversation, with user 10002.
		ServerRule.waitFor(() -> page.letters.size() == 1);
		Guang_SNS_MessageGetListBean talk = (Guang_SNS_MessageGetListBean) page.letters.get(0);
		assertEquals("小宁", talk.getRemark_name());
		assertEquals("八点在西关见", talk.getLast_msg());
		assertEquals("1", talk.getNot_read_count());
		// Position 1 opens the only conversation, since position 0 is not a data row.
		page.listView.performItemClick(null, 1, 1);
		Intent chat = SnsRun.started(main, Guang_SNS_MessageDetailAct.class);
		assertEquals("10002", chat.getStringExtra("usercode"));
		// back from the chat (result 1), the page shows the conversation as it is now
		send(rule.server.openSession(rule.server.users.get("13800000001")), "10002", "马上到");
		// Result 1 is what the chat hands back; on it the page reloads, and its last message
		// changes.
		shadowOf(main).receiveResult(chat, 1, null);
		ServerRule.waitFor(() -> page.letters.size() == 1 && "马上到".equals(((Guang_SNS_MessageGetListBean) page.letters.get(0)).getLast_msg()));

		// the side menu's link opens the same list as a screen
		SnsRun.openPage(main, "messageText");
		Guang_SNS_MessageListAct list = SnsRun.follow(main, Guang_SNS_MessageListAct.class);
		ServerRule.waitFor(() -> list.letters.size() == 1);
		assertEquals("小宁", ((Guang_SNS_MessageGetListBean) list.letters.get(0)).getRemark_name());
	}

	@Test
	public void chatShowsHistoryOlderAbovePollsOnceAndSends() throws Exception {
		// Twenty-two messages from 10002 are added after the fixture's own.
		for (int i = 1; i <= 22; i++) {
			send(xiaoning, "10001", "第" + i + "句");
		}
		Intent open = new Intent(main, Guang_SNS_MessageDetailAct.class).putExtra("usercode", "10002");
		Guang_SNS_MessageDetailAct chat = Robolectric.buildActivity(Guang_SNS_MessageDetailAct.class, open).setup().get();
		// The newest 20 of those are shown: 第3句 to 第22句, oldest at index 0.
		ServerRule.waitFor(() -> chat.messages.size() == 20);
		assertEquals("第3句", msg(chat, 0));
		assertEquals("第22句", msg(chat, 19));

		// scrolled to the top, a pull on the list brings the older five above
		chat.listView.setSelection(0);
		SnsRun.idle();
		SnsFeedTest.pull(chat.listView);
		// The pull adds five older messages in front: three fixture messages, then 第1句 and 第2句,
		// which puts 第2句 at index 4.
		ServerRule.waitFor(() -> chat.messages.size() == 25);
		assertEquals("周末去爬山吗？", msg(chat, 0));
		assertEquals("第2句", msg(chat, 4));
		assertEquals("第22句", msg(chat, 24));

		// a new message arrives; the 30 s poll shows it once
		send(xiaoning, "10001", "到了吗？");
		// Only one new message came after the load, so the first poll adds one.
		poll();
		ServerRule.waitFor(() -> chat.messages.size() == 26);
		poll();
		// Two more polls must not add it again, which would happen if each poll appended
		// everything since the load.
		poll();
		assertEquals(26, chat.messages.size());
		assertEquals("到了吗？", msg(chat, 25));

		// sending: the message is shown, the input cleared, and it is in 小宁's conversations
		((EditText) chat.findViewById(R.id.center_comment_et_content)).setText("马上到");
		chat.findViewById(R.id.center_comment_btn_commit).performClick();
		ServerRule.waitFor(() -> chat.messages.size() == 27);
		assertEquals("马上到", msg(chat, 26));
		// The sent message is stored with the sender's code, 10001.
		assertEquals("10001", ((Guang_SNS_MessageFriendBean) chat.messages.get(26)).getUsercode());
		// The input is emptied once the message is sent.
		assertEquals("", ((EditText) chat.findViewById(R.id.center_comment_et_content)).getText().toString());
		Map<String, String> list = new HashMap<String, String>();
		list.put("method", "ih.sns.guang.message.getList");
		list.put("sessionid", xiaoning);
		JSONArray talks = rule.server.call(list).getJSONArray("data");
		assertEquals("马上到", talks.getJSONObject(0).getString("last_msg"));
		// For user 10002 the conversation shows the new message as last and one unread, since
		// 10002 has not opened it.
		assertEquals("1", talks.getJSONObject(0).getString("not_read_count"));
	}

	/** 30 s pass, and the answers of the polls that ran arrive. */
	static void poll() throws Exception {
		// idleFor runs every main-looper task due within the next 30 s, including any poll posted
		// for that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// Three rounds of a 100 ms sleep and an idle give answers from background threads time to
		// arrive and their callbacks time to run.
		for (int i = 0; i < 3; i++) {
			Thread.sleep(100);
			SnsRun.idle();
		}
	}

	void send(String session, String to, String text) {
		Map<String, String> p = new HashMap<String, String>();
		p.put("method", "ih.sns.guang.message.send");
		p.put("sessionid", session);
		p.put("usercode", to);
		p.put("msg", text);
		// The send must be accepted; a refused send fails the test here rather than at a later
		// count.
		assertEquals("0", rule.server.call(p).getString("return_code"));
	}

	static String msg(Guang_SNS_MessageDetailAct chat, int i) {
		return ((Guang_SNS_MessageFriendBean) chat.messages.get(i)).getMsg();
	}
}
