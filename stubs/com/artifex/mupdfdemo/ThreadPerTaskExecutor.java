/*
 * Stand-in for MuPDF's ThreadPerTaskExecutor: runs each task on a thread of its own.
 */
package com.artifex.mupdfdemo;

import java.util.concurrent.Executor;

public class ThreadPerTaskExecutor implements Executor {
    public void execute(Runnable r) {
        new Thread(r).start();
    }
}
