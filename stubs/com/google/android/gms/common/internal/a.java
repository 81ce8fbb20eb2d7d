package com.google.android.gms.common.internal;

import unnamed.MultiCallback;

/**
 * Stand-in for the minified Play services client base that the code names: x holds the scopes
 * that a connected client asks its service for, o the connection failure callback.
 */
public abstract class a {
    public Object x;
    public MultiCallback o;

    /** Asks the remote service for the scopes; the stand-in has no remote service. */
    public void h(Object accountAccessor, Object scopes) {
    }
}
