/*
 * A Timeline that forwards each of its queries unchanged to a wrapped timeline. The window index
 * navigation methods, h and o are final, so subclasses keep the wrapped timeline's window order
 * and counts. b, f, l and m are not final, so a subclass can replace their results while the other
 * queries still come from the wrapped timeline.
 */
package unnamed;

public abstract class DelegatingTimeline extends Timeline {

	/**
	 * Set once in the constructor, and every forwarded call reads it.
	 */
	public final Timeline timeline;

	public DelegatingTimeline(Timeline timeline) {
		this.timeline = timeline;
	}

	@Override
	public final int getFirstWindowIndex(boolean enabled) {
		return this.timeline.getFirstWindowIndex(enabled);
	}

	@Override
	public int b(Object uid) {
		return this.timeline.b(uid);
	}

	@Override
	public final int getLastWindowIndex(boolean enabled) {
		return this.timeline.getLastWindowIndex(enabled);
	}

	@Override
	public final int getNextWindowIndex(int index, int mode, boolean enabled) {
		return this.timeline.getNextWindowIndex(index, mode, enabled);
	}

	@Override
	public PeriodInfo f(int index, PeriodInfo period, boolean set) {
		return this.timeline.f(index, period, set);
	}

	@Override
	public final int h() {
		return this.timeline.h();
	}

	@Override
	public final int getPreviousWindowIndex(int index, int mode) {
		return this.timeline.getPreviousWindowIndex(index, mode);
	}

	@Override
	public Object l(int index) {
		return this.timeline.l(index);
	}

	@Override
	public WindowInfo m(int index, WindowInfo window, long position) {
		return this.timeline.m(index, window, position);
	}

	@Override
	public final int o() {
		return this.timeline.o();
	}
}
