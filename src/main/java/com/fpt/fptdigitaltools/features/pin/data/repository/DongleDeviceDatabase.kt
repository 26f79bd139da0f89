package com.fpt.fptdigitaltools.features.pin.data.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fpt.fptdigitaltools.features.pin.data.model.DongleDeviceObj
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Changing DongleDeviceObj's columns needs a version bump and a migration, or Room fails when it
 * opens the existing dd_db file.
 */
@Database(entities = [DongleDeviceObj::class], version = 1, exportSchema = false)
abstract class DongleDeviceDatabase : RoomDatabase(){
    abstract fun dongleDeviceDao() : DongleDeviceDao

    companion object{
        //define singleton instance of the databases
        @Volatile
        private var INSTANCE: DongleDeviceDatabase? = null
        fun getDatabase(context: Context) : DongleDeviceDatabase{
            //if the instance is not null, return it, else create new database instance and return it
            return INSTANCE?: synchronized(this){
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // The application context is used so the shared instance does not keep an Activity
                // alive.
                val builder = Room.databaseBuilder(context.applicationContext,
                    DongleDeviceDatabase::class.java, "dd_db")
                builder.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("~{HX}*yTfe-4QdW,".toCharArray())))
                val instance = builder.build()
                INSTANCE = instance
                instance
            }
        }
    }
}
