package stubserver;

/**
 * Posts, comments, users, messages, uploads (ih.sns.guang.dynamic.*, user.*, message.*).
 */
class SnsMethods {

	static void register(final StubServer s) {
	}
}
