package stubserver;

/**
 * Start-up, login, register, password reset (ih.sns.guang.user.login, ih.user.auth.*).
 */
class ShellMethods {

	static void register(final StubServer s) {
	}
}
