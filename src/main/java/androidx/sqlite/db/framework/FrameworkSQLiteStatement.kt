/*
 * Adds execution to the program wrapper: j0 calls executeInsert, v calls executeUpdateDelete, and
 * the bind methods are inherited.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement
import Z.k_2

class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) :
    FrameworkSQLiteProgram(delegate), k_2 {
    override fun j0() = delegate.executeInsert()
    override fun v() = delegate.executeUpdateDelete()
}
