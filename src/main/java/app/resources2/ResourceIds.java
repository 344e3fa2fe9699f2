/*
 * Holds three int ids, each assigned once in the static initializer.
 */
package app.resources2;

public abstract class ResourceIds {
	public static final int ButtonId;
	public static final int ContainerId;
	public static final int TitleId;

	static {
		TitleId = 0x7f0a016e;
		ContainerId = 0x7f0a02d9;
		ButtonId = 0x7f0a0346;
	}
}
