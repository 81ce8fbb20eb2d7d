/*
 * Keeps the registry of planted log trees. plant checks every argument before adding any; a null
 * or rootTree calls fail and adds nothing. Under the list's lock it then appends the trees and
 * republishes treeSnapshot, a volatile array copy of the list.
 */
package unnamed

import java.util.Collections

object LogForest {
    @JvmField
    val rootTree: LogTree = LogTree()

    init {
        ThreadLocal<Any?>()
    }

    @JvmField
    val plantedTrees = ArrayList<LogTree?>()

    @JvmField
    @Volatile
    var treeSnapshot: Array<LogTree?> = emptyArray()

    @JvmStatic
    fun plant(vararg trees: LogTree?) {
        for (tree in trees) {
            if (tree == null) {
                ArgumentChecks.fail("trees contained null")
                return
            }
            if (tree === rootTree) {
                ArgumentChecks.fail("Cannot plant Timber into itself.")
                return
            }
        }

        synchronized(plantedTrees) {
            Collections.addAll(plantedTrees, *trees)
            treeSnapshot = plantedTrees.toTypedArray()
        }
    }
}
