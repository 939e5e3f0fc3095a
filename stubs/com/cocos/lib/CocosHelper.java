package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's helper: there is no game thread here, so a task runs at once.
 */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs the task on the caller's thread before returning, where Cocos queues it for the
        // game thread.
        runnable.run();
    }
}
