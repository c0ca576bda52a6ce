/*
 * Runnable that, when run, calls d() on the result of UnityPlayer.c for owner's this$0, then e()
 * on that same this$0.
 */
package com.unity3d.player;

final class ReleaseRunnable implements Runnable {

    final UnityPlayer$15 owner;

    ReleaseRunnable(UnityPlayer$15 outer)
    {
        owner = outer;
    }

    @Override
    public final void run()
    {
        UnityPlayer.c(owner.this$0).d();
        owner.this$0.e();
    }
}
