// Replacement for SQLCipher's SupportFactory: SQLCipher's native libraries are Android-only and do
// not load on the JVM, so this hands on to androidx.sqlite's FrameworkSQLiteOpenHelperFactory.
// NO ENCRYPTION: the passphrase is kept but not used, and the database file is plain SQLite.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase == null ? new byte[0] : passphrase.clone();
    }

    /** The passphrase given to the constructor (a copy); it encrypts nothing here. */
    public byte[] getPassphrase() {
        return Arrays.copyOf(passphrase, passphrase.length);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
