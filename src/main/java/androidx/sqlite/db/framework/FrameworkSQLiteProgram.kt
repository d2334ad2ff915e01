/*
 * Wraps an Android SQLiteProgram as an i_2, passing each bind override and close straight to it;
 * bind indices are 1-based, as SQLiteProgram expects.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteProgram
import Z.i_2

open class FrameworkSQLiteProgram(private val program: SQLiteProgram) : i_2 {

    override fun C(index: Int) = program.bindNull(index)

    override fun F(index: Int, value: Double) = program.bindDouble(index, value)

    override fun W(index: Int, value: Long) = program.bindLong(index, value)

    override fun a0(index: Int, value: ByteArray) = program.bindBlob(index, value)

    override fun close() = program.close()

    override fun q(index: Int, value: String) = program.bindString(index, value)
}
