package androidx.sqlite.db.framework

import Z.h_2

/**
 * An implementation of [h_2.c_2] that creates instances of
 * [FrameworkSQLiteOpenHelper] from the given configuration.
 */
class FrameworkSQLiteOpenHelperFactory : h_2.c_2 {
    override fun a(
        configuration: h_2.b_2,
    ): h_2 {
        // Passes the five configuration values through in the same order. Each call builds a new
        // helper, and nothing is cached.
        return FrameworkSQLiteOpenHelper(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e,
        )
    }
}
