package stubserver;

/**
 * The platform library's methods (ih.autoexpo.*, ih.train.*, the railway query server, the movie server, ih.filmticket.*, ih.dining.user.login).
 */
class LibraryMethods {

	static void register(final StubServer s) {
	}
}
