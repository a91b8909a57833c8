// Stand-in for AndPermission (not served): goes on with a request after a rationale, or cancels it.
package com.yanzhenjie.permission;

public interface RequestExecutor {

    /** Asks for the permissions. */
    void execute();

    /** Gives up: the request ends as denied. */
    void cancel();
}
