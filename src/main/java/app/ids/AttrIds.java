/*
 * Integer resource ids for attributes used by fast scrolling, font providers and list layout, kept
 * as static fields of an abstract class that has only static members and so acts as a namespace.
 * All but one are compile-time constants.
 */
package app.ids;

public abstract class AttrIds {

	public static final int alpha = 2130968616;

	public static final int fastScrollEnabled = 2130968911;

	public static final int fastScrollHorizontalThumbDrawable = 2130968912;

	public static final int fastScrollHorizontalTrackDrawable = 2130968913;

	public static final int fastScrollVerticalThumbDrawable = 2130968914;

	public static final int fastScrollVerticalTrackDrawable = 2130968915;

	public static final int font = 2130968937;

	public static final int fontProviderAuthority = 2130968939;

	public static final int fontProviderCerts = 2130968940;

	public static final int fontProviderFetchStrategy = 2130968941;

	public static final int fontProviderFetchTimeout = 2130968942;

	public static final int fontProviderPackage = 2130968943;

	public static final int fontProviderQuery = 2130968944;

	public static final int fontStyle = 2130968946;

	public static final int fontVariationSettings = 2130968947;

	public static final int fontWeight = 2130968948;

	public static final int layoutManager = 2130969034;

	/**
	 * Blank final set in the static block, so it is not a compile-time constant and other classes
	 * read the field at run time instead of copying in the number.
	 */
	public static final int recyclerViewStyle;

	public static final int reverseLayout = 2130969266;

	public static final int spanCount = 2130969309;

	public static final int stackFromEnd = 2130969316;

	public static final int ttcIndex = 2130969474;

	static {
		recyclerViewStyle = 2130969261;
	}
}
