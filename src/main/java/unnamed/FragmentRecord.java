/*
 * Holds one entry's index, HostComponent, four animation values, added flag, and current and
 * maximum LifecycleState. Both value constructors start state and maxState at RESUMED and differ
 * only in the added flag. The no-argument constructor leaves every field at its default.
 */
package unnamed;

public final class FragmentRecord {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int index;
    public HostComponent fragment;
    public boolean added;
    public LifecycleState state;
    public LifecycleState maxState;


    public FragmentRecord(int index, HostComponent fragment) {
        this.index = index;
        this.fragment = fragment;
        this.added = false;
        LifecycleState resumed = LifecycleState.RESUMED;
        this.maxState = resumed;
        this.state = resumed;
    }

    public FragmentRecord(int index, HostComponent fragment, int mode) {
        this.index = index;
        this.fragment = fragment;
        this.added = true;
        LifecycleState resumed = LifecycleState.RESUMED;
        this.maxState = resumed;
        this.state = resumed;
    }

    public FragmentRecord() {
    }
}
