package com.fenterio.vmms.concurrent;

/**
 * Pairs a result with an error; either or both may be null.
 */
public class ResultTask implements Runnable {
    protected Object result;
    protected Exception error;

    /**
     * @param result
     *            The result to set.
     * @param error
     *            The error to set.
     */
    public ResultTask( Object result ,  Exception error ) {
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {

    }
}
