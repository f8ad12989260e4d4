/*
 * Mutable holder with a single public field, stackWalker, and no behavior of its own.
 */
package crash.minidump;

import ja.c_2;

public class MinidumpHolder {

    public c_2 stackWalker;
}
