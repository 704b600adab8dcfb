/*
 * Fans each log call out to every tree in the volatile trees array through a single broadcast
 * tree. With the initial empty array, a call does nothing.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    public static void log(String message, Object... args) {
        Logger.broadcastTree.log(message, args);
    }

    public static abstract class LogTree {
        final ThreadLocal<String> tag = new ThreadLocal<>();
        public abstract void log(String message, Object... args);
    }

    private static final LogTree[] EMPTY_TREES = new LogTree[0];
    private static final List<LogTree> treeList = new ArrayList<>();
    /**
     * The for-each loop reads this field once. A call therefore keeps iterating the array it
     * started with, even if the field is reassigned meanwhile.
     */
    static volatile LogTree[] trees = EMPTY_TREES;
    private static final LogTree broadcastTree = new LogTree() {
        @Override
        public void log(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.log(message, args);
            }
        }
    };
}
