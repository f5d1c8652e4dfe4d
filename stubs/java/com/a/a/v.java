// Stand-in for a QR library's writer exception under its shrunk name com.a.a.v: thrown when a QR
// code cannot be made.
package com.a.a;

public class v extends Exception {
	public v() {
	}

	public v(String message) {
		super(message);
	}

	public v(Throwable cause) {
		super(cause);
	}
}
