// Stand-in for ZBar's Config: the names of the scanner settings the app sets.
package net.sourceforge.zbar;

public class Config {
	public static final int ENABLE = 0;
	public static final int X_DENSITY = 256;
	public static final int Y_DENSITY = 257;
}
