package unnamed;

import kotlin.Unit;

public final class ResetAction extends BoundFunctionReference implements Factory {
	public final int kind;

	public ResetAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
		super(arity, receiver, owner, name, signature, flags, mode);
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// Both kinds call reset on the receiver in boundReceiver and return Unit, so kind does not change
		// behavior.
		switch (this.kind) {
			case 0: {
				((Resettable) this.boundReceiver).reset();
				return Unit.INSTANCE;
			}
			default: {
				((Resettable) this.boundReceiver).reset();
				return Unit.INSTANCE;
			}
		}
	}
}
