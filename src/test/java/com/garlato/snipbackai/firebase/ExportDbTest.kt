package com.garlato.snipbackai.firebase

import android.util.Base64
import app.config2.ApiConfig
import app.download2.getAppPreferences
import com.garlato.snipbackai.aws.AmazonUploader
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import s3.S3Server
import java.io.File
import java.nio.file.Files

/** The export flag leads to AmazonUploader.uploadDb, and its completion is written back. */
@RunWith(RobolectricTestRunner::class)
class ExportDbTest : FirebaseTestSupport() {
    @Test
    fun exportFlagLeadsToTheDatabaseUploadAndItsCompletionIsWritten() {
        val prefs = getAppPreferences(context)
        prefs.edit().putInt("unique_id", 777).putBoolean("is_db_export_on_going", false)
            .putString("ai_aws_endpoint", s3.url())
            .putString("ai_aws_key", Base64.encodeToString("local".toByteArray(), Base64.NO_WRAP))
            .putString("ai_aws_sec", Base64.encodeToString("local-secret".toByteArray(), Base64.NO_WRAP))
            .commit()
        listen("export_db_receiver")
        val node = FirebaseUtil.getAIReference().getReference("${ApiConfig.exportDbTable}/777")
        node.updateChildren(mapOf("status" to false))
        FirebaseUtil.setFirebaseExportDbListener(ref)
        idle()
        received.clear()

        // an administrator asks for this device's database
        node.updateChildren(mapOf("status" to true))
        idle()
        assertTrue(received.single().getBooleanExtra("export_db_status_extra", false))
        assertTrue(prefs.getBoolean("is_db_export_on_going", false))

        // what AppMainActivity's receiver does next: upload the zipped copy of the database
        val zip = File(context.filesDir, "snipbackai/export.zip")
        zip.parentFile!!.mkdirs()
        zip.writeBytes(ByteArray(2048) { it.toByte() })
        AmazonUploader(context).uploadDb(777, zip.absolutePath)
        waitFor("the export to complete") {
            read("${ApiConfig.exportDbTable}/777/status").getValue(Boolean::class.java) == false
        }
        assertFalse(prefs.getBoolean("is_db_export_on_going", true))
        assertTrue(s3.folder().walk().any { it.isFile && it.length() == 2048L })
    }

    @Test
    fun theListenerRemovedOnDestroyNoLongerReactsToTheFlag() {
        val prefs = getAppPreferences(context)
        prefs.edit().putInt("unique_id", 778).putBoolean("is_db_export_on_going", false).commit()
        listen("export_db_receiver")
        val node = FirebaseUtil.getAIReference().getReference("${ApiConfig.exportDbTable}/778")
        node.updateChildren(mapOf("status" to false))
        FirebaseUtil.setFirebaseExportDbListener(ref)
        idle()

        // AppMainActivity.onDestroy detaches it; a later request must not start an export for that activity
        FirebaseUtil.removeFirebaseExportDbListener()
        node.updateChildren(mapOf("status" to true))
        idle()
        assertTrue(received.isEmpty())
        assertFalse(prefs.getBoolean("is_db_export_on_going", false))
    }

    companion object {
        private lateinit var s3: S3Server

        @BeforeClass
        @JvmStatic
        fun startS3() {
            s3 = S3Server.start(0, Files.createTempDirectory("s3").toFile())
        }

        @AfterClass
        @JvmStatic
        fun stopS3() {
            s3.stop()
        }
    }
}
