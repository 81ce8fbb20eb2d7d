package com.google.android.gms.common.internal;

import unnamed.MultiCallback;

/**
 * Stand-in for the minified Play services client base that the code names: scopes holds the
 * scopes that a connected client asks its service for, connectionFailedListener the connection
 * failure callback.
 */
public abstract class a {
    public Object scopes;
    public MultiCallback connectionFailedListener;

    /** Asks the remote service for the scopes; the stand-in has no remote service. */
    public void getRemoteService(Object accountAccessor, Object scopes) {
    }
}
