// Stand-in for the vivo push SDK (com.vivo.push.IPushActionListener), which the package registry does not serve.
package com.vivo.push;

/** The outcome of a push action; state 0 means success. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
