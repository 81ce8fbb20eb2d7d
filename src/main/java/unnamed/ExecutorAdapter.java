/*
 * Lets an Android Handler (kind 0) or another target (any other kind) act as an Executor. execute
 * posts the runnable to the handler or passes it to the target's c method.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
	public final int kind;
	public final Object target;

	public ExecutorAdapter(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (this.kind) {
			case 0:
				((Handler) this.target).post(runnable);
				return;
			default:
				((p12) this.target).c(runnable);
				return;
		}
	}
}
