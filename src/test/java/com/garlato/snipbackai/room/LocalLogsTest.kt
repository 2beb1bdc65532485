package com.garlato.snipbackai.room

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.DbLogItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Local logs: NoopHelper.logToDatabase fills the logs table, DBRepository prunes it. */
@RunWith(RobolectricTestRunner::class)
class LocalLogsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        SnipBackAIRoomDB.INSTANCE?.close()
        SnipBackAIRoomDB.INSTANCE = null
    }

    private fun logs() = SnipBackAIRoomDB.getDatabase(context)!!.dbLogDao().getAll()

    @Test
    fun logsAreWrittenAndOldOnesPruned() {
        NoopHelper.logToDatabase(context, "LocalLogsTest", LogCategory.ERROR, "upload failed")
        // The write runs on a background coroutine.
        val deadline = System.currentTimeMillis() + 180_000
        while (logs().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val written = logs().single()
        assertEquals("LocalLogsTest", written.calledFrom)
        assertEquals(LogCategory.ERROR, written.logType)
        assertEquals("upload failed", written.comments)

        val repo = DBRepository(context)
        val now = System.currentTimeMillis() / 1000
        val day = 24 * 60 * 60
        repo.writeLog(DbLogItem(timeStamp = now - 15 * day, calledFrom = "old", logType = LogCategory.INFO, comments = "a"))
        repo.writeLog(DbLogItem(timeStamp = now - 13 * day, calledFrom = "recent", logType = LogCategory.INFO, comments = "b"))
        repo.removeOldLogs()
        assertEquals(setOf("LocalLogsTest", "recent"), logs().map { it.calledFrom }.toSet())
    }
}
