package unnamed;

import kotlin.Unit;

public final class ResetAction extends eg0 implements Factory {
	public final int kind;

	public ResetAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
		super(arity, receiver, owner, name, signature, flags, mode);
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// Both kinds call e on the receiver in l and return Unit, so kind does not change
		// behavior.
		switch (this.kind) {
			case 0: {
				((hc1) this.l).e();
				return Unit.INSTANCE;
			}
			default: {
				((hc1) this.l).e();
				return Unit.INSTANCE;
			}
		}
	}
}
