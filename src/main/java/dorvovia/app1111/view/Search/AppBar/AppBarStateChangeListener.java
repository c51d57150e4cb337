/*
 * Turns AppBarLayout scroll offsets into three states and reports them to a subclass. An offset of
 * 0 means EXPANDED. An absolute offset at or beyond getTotalScrollRange means COLLAPSED, and
 * anything in between is IDLE. onStateChanged fires only when the state changes. onChangedSize
 * fires on entering EXPANDED or COLLAPSED and on every new offset while IDLE.
 */
package dorvovia.app1111.view.Search.AppBar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * The starting state is IDLE, so the first offset of 0 still reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;
    /**
     * Used only in the IDLE branch, to skip repeated callbacks for the same offset.
     */
    private int lastOffset = 0;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
                onChangedSize(i);
            }
            mCurrentState = State.EXPANDED;
            lastOffset = i;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
                onChangedSize(i);
            }
            mCurrentState = State.COLLAPSED;
            lastOffset = i;
        } else {
            // While between the ends, the size callback runs before the state callback.
            if (lastOffset != i) {
                lastOffset = i;
                onChangedSize(i);
            }
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    abstract public void onChangedSize(int i);

    /**
     * Notifies listener when state is changed
     */
    abstract public void onStateChanged(AppBarLayout appBarLayout, State state);

}
